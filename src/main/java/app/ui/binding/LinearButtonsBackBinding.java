/*
 * Holds a back button and two MaterialButtons under a ViewGroup root, with two constructors for
 * two root shapes: a LinearLayout one that leaves the four list fields null and a general
 * ViewGroup one that fills them. Code reading the lists must null-check them, because which
 * constructor built the object is not recorded.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class LinearButtonsBackBinding implements ViewBinding {

    @NonNull
    public final ViewGroup root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialButton button2;
    @NonNull
    public final PsArrowBackButtonView backButton;
    /** The four lists of the ConstraintLayout variant; null in the LinearLayout one. */
    @Nullable
    public final RecyclerView firstList, secondList, thirdList, fourthList;

    /**
     * LinearLayout shape: every list field is set to null so each final field is definitely
     * assigned.
     */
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
        this.firstList = null;
        this.secondList = null;
        this.thirdList = null;
        this.fourthList = null;
    }

    /**
     * Parameter order differs from the other constructor, with backButton second and the buttons
     * after it; the four lists are stored in the order given.
     */
    public LinearButtonsBackBinding(
            @NonNull ViewGroup root,
            @NonNull PsArrowBackButtonView backButton,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2,
            @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList,
            @NonNull RecyclerView thirdList,
            @NonNull RecyclerView fourthList
    ) {
        this.root = root;
        this.button = button;
        this.button2 = button2;
        this.backButton = backButton;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ViewGroup root whichever constructor was used.
        return root;
    }

}
