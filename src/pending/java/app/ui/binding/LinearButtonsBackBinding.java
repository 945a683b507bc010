package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Holds a LinearLayout root, two MaterialButtons and a back button. button and button2 share a
 * type, so swapping their arguments goes unnoticed.
 */
public final class LinearButtonsBackBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialButton button2;
    @NonNull
    public final PsArrowBackButtonView backButton;

    public LinearButtonsBackBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2,
            @NonNull PsArrowBackButtonView backButton
    ) {
        this.root = root;
        this.button = button;
        this.button2 = button2;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
