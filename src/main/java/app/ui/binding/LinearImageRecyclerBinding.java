/*
 * Holds a LinearLayout root with an image view and a recycler view, and also looks up an optional
 * close image inside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearImageRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /** The close image at the top right (id img_close_button_right); null if the layout has none. */
  public final ImageView imgCloseButtonRight;

  public LinearImageRecyclerBinding(LinearLayout rootView, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    // Looked up once at construction, so a close image added to the hierarchy later is not picked
    // up; findViewById searches the root's whole subtree.
    this.imgCloseButtonRight = rootView.findViewById(net.rensatix.platform.R.id.img_close_button_right);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
