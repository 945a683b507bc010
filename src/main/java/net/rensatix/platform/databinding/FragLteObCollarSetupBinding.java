/*
 * Binds the collar setup layout, whose root is a ScrollView, to six typed children: a back widget,
 * a title, an image, a container and two buttons. Either inflate overload inflates the layout and
 * forwards it to bind. bind checks the children one by one and throws NullPointerException at the
 * first id it cannot find, so only a complete set reaches the constructor. After that the object
 * is a fixed map from names to views, and getRoot gives back the scrolling root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_collar_setup: a ScrollView root and the views the screen uses.
 */
public final class FragLteObCollarSetupBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsArrowBackButtonView btnBack;

    public final TextView titleText;

    public final ImageView collarImage;

    /**
     * Held as a ConstraintLayout, so the child with id clBlueContainer must be that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    public final ConstraintLayout clBlueContainer;

    public final MaterialButton btnCollarConnected;

    public final MaterialButton btnCollarTroubleShooting;

    /**
     * Stores the views as given, without checks; the null checks live in bind, which is how
     * inflate creates instances.
     */
    public FragLteObCollarSetupBinding(ScrollView rootView, PsArrowBackButtonView btnBack, TextView titleText, ImageView collarImage, ConstraintLayout clBlueContainer, MaterialButton btnCollarConnected, MaterialButton btnCollarTroubleShooting) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.titleText = titleText;
        this.collarImage = collarImage;
        this.clBlueContainer = clBlueContainer;
        this.btnCollarConnected = btnCollarConnected;
        this.btnCollarTroubleShooting = btnCollarTroubleShooting;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteObCollarSetupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false.
     */
    public static FragLteObCollarSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_collar_setup, parent, false);
        // Adding the view here, after inflating with attach set to false, keeps view pointing at
        // the layout root that bind expects.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObCollarSetupBinding bind(View view) {
        // The id btnBack is also used by other bindings in this package. The search covers only
        // the subtree under view, so it finds this layout's copy.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        ImageView collarImage = ViewBindings.findChildViewById(view, R.id.collarImage);
        if (collarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.collarImage)));
        }
        ConstraintLayout clBlueContainer = ViewBindings.findChildViewById(view, R.id.clBlueContainer);
        if (clBlueContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clBlueContainer)));
        }
        MaterialButton btnCollarConnected = ViewBindings.findChildViewById(view, R.id.btnCollarConnected);
        if (btnCollarConnected == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCollarConnected)));
        }
        MaterialButton btnCollarTroubleShooting = ViewBindings.findChildViewById(view, R.id.btnCollarTroubleShooting);
        if (btnCollarTroubleShooting == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCollarTroubleShooting)));
        }
        // The arguments must follow the constructor's parameter order. The two MaterialButtons
        // share a type, so swapping them would still compile but bind the wrong buttons.
        return new FragLteObCollarSetupBinding((ScrollView) view, btnBack, titleText, collarImage, clBlueContainer, btnCollarConnected, btnCollarTroubleShooting);
    }
}
