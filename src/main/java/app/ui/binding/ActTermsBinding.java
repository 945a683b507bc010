/*
 * Inflates the terms screen and collects its back button, title, progress bar and web view into
 * one object. inflate(inflater) delegates to the three-argument form with no parent, which
 * inflates, optionally attaches and then calls bind. bind looks each view up by id in a fixed
 * order and fails on the first one absent. The fields are final and set once, and getRoot returns
 * the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout act_terms, written in the shape of the generated ones.
 */
public final class ActTermsBinding implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView backButton;
    public final TextView titleView;
    public final ProgressBar pbContent;
    public final WebView webView;

    public ActTermsBinding(LinearLayout rootView, PsArrowBackButtonView backButton, TextView titleView, ProgressBar pbContent, WebView webView) {
        this.root = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.pbContent = pbContent;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActTermsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a parent, and attachToParent has
        // to stay false, since addView would otherwise be called on null.
        return inflate(inflater, null, false);
    }

    public static ActTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActTermsBinding bind(View rootView) {
        // id is reassigned before each lookup, so missingView reports the id that just failed; the
        // initial 0 is never used for a lookup.
        int id = 0;
        id = R.id.back_button;
        PsArrowBackButtonView backButton = rootView.findViewById(id);
        if (backButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_view;
        TextView titleView = rootView.findViewById(id);
        if (titleView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pb_content;
        ProgressBar pbContent = rootView.findViewById(id);
        if (pbContent == null) {
            throw missingView(rootView, id);
        }
        id = R.id.web_view;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            throw missingView(rootView, id);
        }
        // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActTermsBinding((LinearLayout) rootView, backButton, titleView, pbContent, webView);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw, which
     * tells the compiler the branch ends there.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
