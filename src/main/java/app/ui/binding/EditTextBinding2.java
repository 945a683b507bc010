/*
 * Binds a LinearLayout root to an EditText and a MaterialButton. The constructor takes its
 * arguments in the order root, button, then editText, and getRoot returns the root stored in the
 * field named layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class EditTextBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final EditText editText;
    public final LinearLayout layout;

    public EditTextBinding2(LinearLayout rootView, MaterialButton button, EditText editText) {
        this.layout = rootView;
        this.button = button;
        this.editText = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.layout;
    }
}
