/*
 * Holds typed references to the views of the act_debug_product_connection_status layout: a back
 * button, five MaterialButtons and five TextViews under a LinearLayout root. inflate inflates the
 * layout and passes the root to bind. bind looks up the eleven views one by one in field order and
 * throws on the first missing one, so a returned binding has none null. The binding only holds
 * references; no listener or text is set here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout act_debug_product_connection_status, written in the shape of the generated ones.
 */
public final class ActDebugProductConnectionStatusBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnBack;
    /**
     * The request and clear buttons come in pairs whose names end in Api and Mqtt, matching the
     * two result views tvConnectionStatusResultApi and tvConnectionStatusResultMqtt.
     */
    public final MaterialButton btnRequestConnectionStatusApi;
    public final MaterialButton btnRequestConnectionStatusMqtt;
    public final MaterialButton btnClearConnectionStatusApi;
    public final MaterialButton btnClearConnectionStatusMqtt;
    /**
     * Looked up by btn_load_product_summaries; like the others it is required, so bind throws if
     * the layout lacks it.
     */
    public final MaterialButton btnLoadProductSummaries;
    public final TextView tvConnectionStatusResultApi;
    public final TextView tvConnectionStatusResultMqtt;
    /**
     * The last three TextViews have names without a tv prefix, and their ids follow the same words
     * in snake case, e.g. organized_response_count_text_view.
     */
    public final TextView organizedResponseCountTextView;
    public final TextView debugAllSerialsTextView;
    public final TextView debugAllSerialListTextView;

    /**
     * Arguments are positional and many share a type, so swapping two MaterialButton or two
     * TextView arguments still compiles and silently swaps the fields; bind passes them in field
     * order.
     */
    public ActDebugProductConnectionStatusBinding(LinearLayout rootView, ImageButton btnBack, MaterialButton btnRequestConnectionStatusApi, MaterialButton btnRequestConnectionStatusMqtt, MaterialButton btnClearConnectionStatusApi, MaterialButton btnClearConnectionStatusMqtt, MaterialButton btnLoadProductSummaries, TextView tvConnectionStatusResultApi, TextView tvConnectionStatusResultMqtt, TextView organizedResponseCountTextView, TextView debugAllSerialsTextView, TextView debugAllSerialListTextView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRequestConnectionStatusApi = btnRequestConnectionStatusApi;
        this.btnRequestConnectionStatusMqtt = btnRequestConnectionStatusMqtt;
        this.btnClearConnectionStatusApi = btnClearConnectionStatusApi;
        this.btnClearConnectionStatusMqtt = btnClearConnectionStatusMqtt;
        this.btnLoadProductSummaries = btnLoadProductSummaries;
        this.tvConnectionStatusResultApi = tvConnectionStatusResultApi;
        this.tvConnectionStatusResultMqtt = tvConnectionStatusResultMqtt;
        this.organizedResponseCountTextView = organizedResponseCountTextView;
        this.debugAllSerialsTextView = debugAllSerialsTextView;
        this.debugAllSerialListTextView = debugAllSerialListTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActDebugProductConnectionStatusBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes cannot become LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActDebugProductConnectionStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_debug_product_connection_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActDebugProductConnectionStatusBinding bind(View rootView) {
        // id is set before each lookup so missingView reports the view being checked; with several
        // views absent, only the first in this order, starting at btn_back, is named.
        int id = 0;
        id = R.id.btn_back;
        ImageButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_request_connection_status_api;
        MaterialButton btnRequestConnectionStatusApi = rootView.findViewById(id);
        if (btnRequestConnectionStatusApi == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_request_connection_status_mqtt;
        MaterialButton btnRequestConnectionStatusMqtt = rootView.findViewById(id);
        if (btnRequestConnectionStatusMqtt == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_clear_connection_status_api;
        MaterialButton btnClearConnectionStatusApi = rootView.findViewById(id);
        if (btnClearConnectionStatusApi == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_clear_connection_status_mqtt;
        MaterialButton btnClearConnectionStatusMqtt = rootView.findViewById(id);
        if (btnClearConnectionStatusMqtt == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_load_product_summaries;
        MaterialButton btnLoadProductSummaries = rootView.findViewById(id);
        if (btnLoadProductSummaries == null) {
            throw missingView(rootView, id);
        }
        // Result text views are checked after all buttons, so a layout missing both a button and a
        // text view reports the button.
        id = R.id.tv_connection_status_result_api;
        TextView tvConnectionStatusResultApi = rootView.findViewById(id);
        if (tvConnectionStatusResultApi == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_connection_status_result_mqtt;
        TextView tvConnectionStatusResultMqtt = rootView.findViewById(id);
        if (tvConnectionStatusResultMqtt == null) {
            throw missingView(rootView, id);
        }
        id = R.id.organized_response_count_text_view;
        TextView organizedResponseCountTextView = rootView.findViewById(id);
        if (organizedResponseCountTextView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.debug_all_serials_text_view;
        TextView debugAllSerialsTextView = rootView.findViewById(id);
        if (debugAllSerialsTextView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.debug_all_serial_list_text_view;
        TextView debugAllSerialListTextView = rootView.findViewById(id);
        if (debugAllSerialListTextView == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to LinearLayout; any other root type fails with ClassCastException
        // before a binding exists.
        return new ActDebugProductConnectionStatusBinding((LinearLayout) rootView, btnBack, btnRequestConnectionStatusApi, btnRequestConnectionStatusMqtt, btnClearConnectionStatusApi, btnClearConnectionStatusMqtt, btnLoadProductSummaries, tvConnectionStatusResultApi, tvConnectionStatusResultMqtt, organizedResponseCountTextView, debugAllSerialsTextView, debugAllSerialListTextView);
    }

    /**
     * Gives the exception for the caller to throw, with the id's full resource name from
     * getResourceName in the message rather than its number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
