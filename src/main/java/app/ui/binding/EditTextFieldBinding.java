/*
 * Binds the edit_text_field layout, a ConstraintLayout holding an EditText and a TextView, and
 * exposes each view under two names. Both inflate methods end in bind, which looks up the two
 * children and throws if either is missing. The one-argument inflate passes a null parent and does
 * not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.rensatix.platform.R;

public final class EditTextFieldBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText input;

  public final TextView hint;

  /** The same views under the names the e-mail screen reads: the address field and its error. */
  public final EditText etEmail;

  public final TextView tvEmailError;

  public EditTextFieldBinding(ConstraintLayout rootView, EditText input, TextView hint) {
    this.rootView = rootView;
    this.input = input;
    this.hint = hint;
    this.etEmail = input;
    this.tvEmailError = hint;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static EditTextFieldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditTextFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true; a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.edit_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** As SettingsBindingInflater kind 6: the edit field and the error text of the ConstraintLayout root. */
  public static EditTextFieldBinding bind(View rootView) {
    // id is updated before each lookup so the exception names the missing child. For example, if
    // only the field is found, the message names the error text.
    int id = R.id.editTextId;
    EditText input = rootView.findViewById(id);
    if (input != null) {
      id = R.id.view_079e;
      TextView hint = rootView.findViewById(id);
      if (hint != null) {
        // rootView is cast only after both children are found, so a wrong root type surfaces as
        // ClassCastException rather than as the missing-view error.
        return new EditTextFieldBinding((ConstraintLayout) rootView, input, hint);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
