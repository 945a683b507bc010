/*
 * Holds a ScrollView root and its image view, both supplied by the caller; getRoot() returns the
 * scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageView imageView;

  public ScrollImageBinding(ScrollView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
