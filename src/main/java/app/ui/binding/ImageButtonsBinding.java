/*
 * Stores views that were looked up elsewhere and exposes the ScrollView as the root. The class
 * performs no inflation or lookups, and nothing here checks for null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout image_buttons (a status image over two buttons and a back arrow), built
 * view by view by belnelix.onboarding.FragmentBindingInflater.
 */
public final class ImageButtonsBinding implements ViewBinding {
    public final ImageView statusIcon;
    public final ScrollView rootView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final PsArrowBackButtonView backButton;

    /**
     * The root is the second argument, after statusIcon, not the first. The two MaterialButtons
     * are adjacent and share a type, so their order at the call site decides which one becomes
     * primaryButton and which becomes secondaryButton.
     */
    public ImageButtonsBinding(ImageView statusIcon, ScrollView rootView, MaterialButton primaryButton,
            MaterialButton secondaryButton, PsArrowBackButtonView backButton) {
        this.statusIcon = statusIcon;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.backButton = backButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
