/*
 * Binds a ScrollView root to a TextView and a MaterialButton, which the constructor takes in that
 * order. The references are final, and getRoot returns the ScrollView for the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollTextButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final ScrollView scrollView;
    public final TextView textView;

    public ScrollTextButtonBinding(ScrollView rootView, TextView textView, MaterialButton button) {
        this.scrollView = rootView;
        this.textView = textView;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }
}
