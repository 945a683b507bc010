/*
 * Binds the frag_welra_lix_builder_intro layout: a ScrollView whose children must include a back
 * button, a start button and a title text. inflate creates the tree and passes it to bind, which
 * finds the three views through ViewBindings and stops at the first one absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_welra_lix_builder_intro: a ScrollView root and the views the screen uses.
 */
public final class FragWelraLixBuilderIntroBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ScrollView only after all three children were found.
     */
    public final ScrollView rootView;

    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btnStartBuilding;

    public final TextView title;

    public FragWelraLixBuilderIntroBinding(ScrollView rootView, PsArrowBackButtonView btnBack, MaterialButton btnStartBuilding, TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnStartBuilding = btnStartBuilding;
        this.title = title;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragWelraLixBuilderIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragWelraLixBuilderIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams; addView
        // attaches the view when asked, and then the parent must be non-null.
        View view = inflater.inflate(R.layout.frag_welra_lix_builder_intro, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragWelraLixBuilderIntroBinding bind(View view) {
        // findChildViewById searches the root's children and their descendants but not the root
        // itself, and finds nothing if the root is not a ViewGroup, so the first check then fails.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        MaterialButton btnStartBuilding = ViewBindings.findChildViewById(view, R.id.btnStartBuilding);
        if (btnStartBuilding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnStartBuilding)));
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        // The checks run btnBack, btnStartBuilding, title, and the first missing one is the only
        // one named in the exception.
        return new FragWelraLixBuilderIntroBinding((ScrollView) view, btnBack, btnStartBuilding, title);
    }
}
