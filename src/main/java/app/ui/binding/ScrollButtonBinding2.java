/*
 * Pairs a ScrollView root with a single MaterialButton; the constructor only stores them, and
 * getRoot returns the ScrollView so it can be attached or shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollButtonBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final ScrollView scrollView;

    public ScrollButtonBinding2(ScrollView rootView, MaterialButton button) {
        this.scrollView = rootView;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }
}
