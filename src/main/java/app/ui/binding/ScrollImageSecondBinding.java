/*
 * Holds a ScrollView root and its image view as given; getRoot() returns the scroll view
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageSecondBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageView imageView;

  public ScrollImageSecondBinding(ScrollView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
