/*
 * Holds a ScrollView root with an image view and a text view, all passed in by the caller;
 * getRoot() returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageTextBinding2 implements ViewBinding {
  public final ScrollView rootView;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * Stores the references without lookups or checks.
   */
  public ScrollImageTextBinding2(ScrollView rootView, ImageView imageView,
      TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
