/*
 * Holds a LinearLayout root with an edit field and a text view; the constructor stores them as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearEditTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText editText;

  public final TextView textView;

  public LinearEditTextBinding(LinearLayout rootView, EditText editText,
      TextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
  }

  /**
   * Returns the layout passed to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
