/*
 * Stores a LinearLayout root, a back button and a title TextView exactly as the constructor
 * receives them, and returns the LinearLayout from getRoot. It looks up nothing, so callers must
 * pass views they have already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ArrowBackLinearBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final PsArrowBackButtonView backButton;

  public final TextView title;

  public ArrowBackLinearBinding(LinearLayout rootView, PsArrowBackButtonView backButton,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
