/*
 * Holds typed references to the views of the web_view_screen layout: a scroll view, a done button,
 * a progress bar, a label, a WebView and a close image. The inflate overloads end in the
 * three-argument form, which inflates the layout and passes the tree to bind. bind uses the
 * inflated view as the RelativeLayout root and finds the other six views by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/** View binding of the web_view_screen layout. */
public final class WebViewScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ScrollView scrollView;
    public final MaterialButton btnDone;
    public final ProgressBar progressBar;
    public final TextView label;
    public final WebView webView;
    public final ImageView btnClose;

    public WebViewScreenBinding(RelativeLayout root, ScrollView scrollView, MaterialButton btnDone, ProgressBar progressBar, TextView label, WebView webView, ImageView btnClose) {
        this.root = root;
        this.scrollView = scrollView;
        this.btnDone = btnDone;
        this.progressBar = progressBar;
        this.label = label;
        this.webView = webView;
        this.btnClose = btnClose;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static WebViewScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static WebViewScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static WebViewScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; addView below attaches it when requested,
        // which needs a non-null parent.
        View view = inflater.inflate(R.layout.web_view_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static WebViewScreenBinding bind(View view) {
        // Each child is found by id within the inflated tree; an absent id leaves that field null,
        // and a view of another type, or a root that is not a RelativeLayout, throws
        // ClassCastException.
        return new WebViewScreenBinding((RelativeLayout) view, (ScrollView) view.findViewById(R.id.scrollView_02a0), (MaterialButton) view.findViewById(R.id.actionButton_9), (ProgressBar) view.findViewById(R.id.progress_2), (TextView) view.findViewById(R.id.label_4), (WebView) view.findViewById(R.id.web), (ImageView) view.findViewById(R.id.imageView_0347));
    }
}
