/*
 * Holds a LinearLayout root with an image button and a web view, all supplied by the caller;
 * getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearWebBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageButton imageButton;

  public final WebView webView;

  /**
   * Only stores references; nothing is looked up or checked.
   */
  public LinearWebBinding(LinearLayout rootView, ImageButton imageButton,
      WebView webView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
