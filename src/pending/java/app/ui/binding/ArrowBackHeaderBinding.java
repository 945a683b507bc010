package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for a layout whose root is a LinearLayout holding a back button and a title. Each field
 * is set once in the constructor.
 */
public final class ArrowBackHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final PsArrowBackButtonView backButton;

  public final TextView title;

  public ArrowBackHeaderBinding(LinearLayout rootView, PsArrowBackButtonView backButton,
      TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  /**
   * Returns the root layout, the same object the constructor received as rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
