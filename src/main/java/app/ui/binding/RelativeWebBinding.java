/*
 * Groups a RelativeLayout root with a back-arrow button, a ProgressBar and a WebView, so one
 * object gives a screen all three controls.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class RelativeWebBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final PsArrowBackButtonView backButton;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final WebView webView;


    public RelativeWebBinding(
            @NonNull RelativeLayout root,
            @NonNull PsArrowBackButtonView backButton,
            @NonNull ProgressBar progress,
            @NonNull WebView web
    ) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        // The parameter is named web but is stored as webView, the name callers use.
        this.webView = web;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout root rather than the WebView.
        return root;
    }

}
