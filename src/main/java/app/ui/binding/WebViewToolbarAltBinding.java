/*
 * Holds the RelativeLayout root of the web_view_toolbar_alt layout with a back button, a progress
 * bar and a WebView. It has no inflate or bind method, so the views come from the constructor's
 * caller, and getRoot returns the root given there.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the web_view_toolbar_alt layout. */
public final class WebViewToolbarAltBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PsArrowBackButtonView btnBack;
    public final ProgressBar pbContent;
    public final WebView wvContent;

    public WebViewToolbarAltBinding(RelativeLayout root, PsArrowBackButtonView btnBack, ProgressBar pbContent, WebView wvContent) {
        this.root = root;
        this.btnBack = btnBack;
        this.pbContent = pbContent;
        this.wvContent = wvContent;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
