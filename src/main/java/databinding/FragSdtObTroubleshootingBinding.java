/*
 * Gives typed access to the troubleshooting screen: a close button and a WebView under a
 * LinearLayout root. inflate passes the new layout to bind, which finds both children by id, fails
 * on the first absent one, and builds the object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_ob_troubleshooting.
 */
public final class FragSdtObTroubleshootingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton ibCloseButton;
    /**
     * The WebView is only referenced here; loading content and any settings are left to the code
     * that holds this binding.
     */
    public final WebView webViewTroubleShooting;

    public FragSdtObTroubleshootingBinding(LinearLayout rootView, ImageButton ibCloseButton, WebView webViewTroubleShooting) {
        this.rootView = rootView;
        this.ibCloseButton = ibCloseButton;
        this.webViewTroubleShooting = webViewTroubleShooting;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtObTroubleshootingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtObTroubleshootingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_sdt_ob_troubleshooting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * ViewBindings.findChildViewById searches beneath the root only, so the root cannot itself
     * match either id.
     */
    public static FragSdtObTroubleshootingBinding bind(View view) {
        int id;
        id = R.id.ibCloseButton;
        ImageButton ibCloseButton = ViewBindings.findChildViewById(view, id);
        if (ibCloseButton == null) {
            throw missing(view, id);
        }
        id = R.id.webViewTroubleShooting;
        WebView webViewTroubleShooting = ViewBindings.findChildViewById(view, id);
        if (webViewTroubleShooting == null) {
            throw missing(view, id);
        }
        // The root cast follows both lookups; a root other than LinearLayout throws
        // ClassCastException here.
        return new FragSdtObTroubleshootingBinding((LinearLayout) view, ibCloseButton, webViewTroubleShooting);
    }

    /**
     * Returns the exception, with the id's full package:id/entry name, for bind to throw.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
