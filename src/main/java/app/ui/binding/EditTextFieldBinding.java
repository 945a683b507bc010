package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a ConstraintLayout root with an EditText and a TextView. All fields are final.
 */
public final class EditTextFieldBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText input;

  public final TextView hint;

  public EditTextFieldBinding(ConstraintLayout rootView, EditText input, TextView hint) {
    this.rootView = rootView;
    this.input = input;
    this.hint = hint;
  }

  /**
   * Returns the ConstraintLayout given to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
