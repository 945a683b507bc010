/*
 * Holds a LinearLayout root with an image view and a Material button, all passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearImageButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final MaterialButton materialButton;

  /**
   * Stores the references unchecked; getRoot() returns the first argument.
   */
  public LinearImageButtonBinding(LinearLayout rootView, ImageView imageView,
      MaterialButton materialButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.materialButton = materialButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
