/*
 * Stores a LinearLayout and a TextView along with a viewType supplied by the caller. getRoot
 * checks viewType, but both of its branches return the same layout, so any viewType value yields
 * the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayout layout;
    public final int viewType;
    public final TextView textView;

    public LinearTextBinding(LinearLayout layout, TextView textView, int viewType) {
        this.viewType = viewType;
        this.layout = layout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        if (this.viewType != 0) {
            return this.layout;
        }
        return this.layout;
    }
}
