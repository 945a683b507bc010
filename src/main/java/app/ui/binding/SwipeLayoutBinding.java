/*
 * Holds a LinearLayoutWithSwipeGestureView root, a MultiLayoutBinding stored as content, and a
 * second LinearLayoutWithSwipeGestureView reference. The constructor stores all three without
 * checks, and getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;

import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

public final class SwipeLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayoutWithSwipeGestureView rootView;

  public final MultiLayoutBinding content;

  public final LinearLayoutWithSwipeGestureView secondary;

  public SwipeLayoutBinding(LinearLayoutWithSwipeGestureView rootView, MultiLayoutBinding content,
      LinearLayoutWithSwipeGestureView secondary) {
    this.rootView = rootView;
    this.content = content;
    this.secondary = secondary;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
