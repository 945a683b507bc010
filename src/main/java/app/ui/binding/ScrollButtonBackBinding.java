/*
 * Holds a ScrollView root with a MaterialButton and a back-arrow button, giving a screen both
 * navigation and its main action from one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ScrollButtonBackBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final PsArrowBackButtonView backButton;

    /**
     * Views are stored exactly as passed, with nothing checking that they sit under root.
     */
    public ScrollButtonBackBinding(
            @NonNull ScrollView root,
            @NonNull MaterialButton button,
            @NonNull PsArrowBackButtonView backButton
    ) {
        this.root = root;
        this.button = button;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView.
        return root;
    }

}
