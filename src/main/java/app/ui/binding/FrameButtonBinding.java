/*
 * Holds a FrameLayout root with its image button and Material button, so callers reach those
 * children without id lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageButton imageButton;

  public final MaterialButton materialButton;

  /**
   * Performs no lookups or checks: the caller supplies all three views, and getRoot() returns the
   * first one unchanged.
   */
  public FrameButtonBinding(FrameLayout rootView, ImageButton imageButton,
      MaterialButton materialButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.materialButton = materialButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
