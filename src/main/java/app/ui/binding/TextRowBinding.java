/*
 * Holds a ConstraintLayout root and one TextView label given to the constructor, and returns the
 * root from getRoot without looking anything up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView label;

  public TextRowBinding(ConstraintLayout rootView, TextView label, int i) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
