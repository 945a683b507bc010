package binding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout web_page: a LinearLayout root and the views the screen keeps.
 */
public final class WebPageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageButton btnBack;

    public final WebView webView;

    public WebPageBinding(LinearLayout rootView, ImageButton btnBack, WebView webView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
