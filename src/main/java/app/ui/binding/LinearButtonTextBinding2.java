/*
 * Holds a LinearLayout root with a Material button and a text view, all supplied by the caller;
 * getRoot() returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonTextBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    
    public final MaterialButton button;
    
    public final TextView textView;
    
    /**
     * Only stores the given references and performs no null or type checks.
     */
    public LinearButtonTextBinding2(LinearLayout rootView,
            MaterialButton button, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
    }
    
    @Override
    public final View getRoot() {
        return rootView;
    }
}
