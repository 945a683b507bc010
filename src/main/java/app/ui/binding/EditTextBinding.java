package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A ScrollView root with a MaterialButton, an EditText and an included header (back button and
 * item layout). getRoot returns the ScrollView.
 */
public final class EditTextBinding implements ViewBinding {
    public final ScrollView layout;
    public final MaterialButton button;
    public final EditText editText;
    public final ProfileItemBinding header;

    public EditTextBinding(ScrollView rootView, MaterialButton button, EditText editText, ProfileItemBinding header) {
        this.layout = rootView;
        this.button = button;
        this.editText = editText;
        this.header = header;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.layout;
    }
}
