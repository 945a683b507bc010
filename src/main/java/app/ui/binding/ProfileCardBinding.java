/*
 * Holds a ConstraintLayout root with a Material button, a CircleImageView, a plain ImageView and
 * five TextViews, all stored once by the constructor. There is no lookup code here, so the caller
 * maps each view to its field. getRoot returns the root with its narrowed type.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout profile_card: a ConstraintLayout root and the views the screen keeps.
 */
public final class ProfileCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final CircleImageView profileImage;

    public final ImageView imageView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * The five TextViews are matched by position: firstText through fifthText take the fifth to
     * ninth arguments in order. A reordering compiles unnoticed, and nulls are stored as given.
     */
    public ProfileCardBinding(ConstraintLayout rootView, MaterialButton button, CircleImageView profileImage, ImageView imageView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.button = button;
        this.profileImage = profileImage;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
