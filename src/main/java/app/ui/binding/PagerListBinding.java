/*
 * Keeps the views of a scrolling screen: a Material button, three ConstraintLayout sections, a
 * back arrow and two nested ItemPetDetailsBinding objects. The nested bindings are held as
 * bindings rather than as views, so callers reach the inner views through listBinding and
 * secondListBinding. getRoot returns the ScrollView root.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout item_pet_details_01b9: a ScrollView root and the views the screen keeps.
 */
public final class PagerListBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton button;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final PsArrowBackButtonView arrowButton;

    public final ItemPetDetailsBinding listBinding;

    public final ItemPetDetailsBinding secondListBinding;

    /**
     * The three ConstraintLayouts share a type, as do the two nested bindings, so the compiler
     * cannot catch an argument swap within either group. Values are stored without checks.
     */
    public PagerListBinding(ScrollView rootView, MaterialButton button, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, PsArrowBackButtonView arrowButton, ItemPetDetailsBinding listBinding, ItemPetDetailsBinding secondListBinding) {
        this.rootView = rootView;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.arrowButton = arrowButton;
        this.listBinding = listBinding;
        this.secondListBinding = secondListBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
