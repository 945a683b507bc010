/*
 * Holds a LinearLayout root with its back button and Material button; nothing is looked up, and
 * getRoot() returns the stored layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import androidx.viewbinding.ViewBinding;

public final class LinearBackButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PsArrowBackButtonView backButton;

  public final MaterialButton materialButton;

  /**
   * Takes the Material button before the back button, the reverse of the field order, so check the
   * argument order at call sites.
   */
  public LinearBackButtonBinding(LinearLayout rootView,
      MaterialButton materialButton, PsArrowBackButtonView backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.materialButton = materialButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
