/*
 * Holds views that were found elsewhere: a ScrollView root, cancel and next buttons, and a message
 * text. There is no inflate or bind here, so whoever builds an instance must look up each view and
 * pass it to the constructor.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout frag_lte_fence_save_error: a ScrollView root and the views the screen keeps.
 */
public final class FragWelraLixSaveErrorBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton btnCancel;

    public final MaterialButton btnNext;

    public final TextView tvMessage;

    public FragWelraLixSaveErrorBinding(ScrollView rootView, MaterialButton btnCancel, MaterialButton btnNext, TextView tvMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnNext = btnNext;
        this.tvMessage = tvMessage;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
