/*
 * Binds the frag_lte_subscription_webview layout: a close image, a title text, a URL text, a
 * loading bar and a WebView. inflate builds the tree without attaching it, attaches it on request
 * and passes the root to bind. bind checks the five children in order and builds the binding from
 * them. The binding keeps only these references.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_subscription_webview: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteSubscriptionWebviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgCloseButton;

    public final TextView titleText;

    public final TextView urlText;

    public final ProgressBar loadingProgress;

    public final WebView webView;

    /**
     * Assigns the views unchecked; a binding made here directly can hold null fields, which bind
     * never produces.
     */
    public FragLteSubscriptionWebviewBinding(ConstraintLayout rootView, ImageView imgCloseButton, TextView titleText, TextView urlText, ProgressBar loadingProgress, WebView webView) {
        this.rootView = rootView;
        this.imgCloseButton = imgCloseButton;
        this.titleText = titleText;
        this.urlText = urlText;
        this.loadingProgress = loadingProgress;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container layout params and stays unattached.
     */
    public static FragLteSubscriptionWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSubscriptionWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root instead of the parent, which bind
        // requires. A given parent only supplies layout params.
        View view = inflater.inflate(R.layout.frag_lte_subscription_webview, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSubscriptionWebviewBinding bind(View view) {
        // Searched below the root in this order. If both imgCloseButton and webView are absent,
        // only imgCloseButton is named, because the throw ends bind.
        ImageView imgCloseButton = ViewBindings.findChildViewById(view, R.id.imgCloseButton);
        if (imgCloseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgCloseButton)));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        TextView urlText = ViewBindings.findChildViewById(view, R.id.urlText);
        if (urlText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.urlText)));
        }
        ProgressBar loadingProgress = ViewBindings.findChildViewById(view, R.id.loadingProgress);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loadingProgress)));
        }
        // The WebView is looked up like the other views; bind neither configures it nor loads
        // anything into it.
        WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new FragLteSubscriptionWebviewBinding((ConstraintLayout) view, imgCloseButton, titleText, urlText, loadingProgress, webView);
    }
}
