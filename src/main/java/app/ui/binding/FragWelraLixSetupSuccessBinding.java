/*
 * Wraps a ConstraintLayout root together with its button and its title and description texts. The
 * constructor only stores the references it is given. getRoot returns the root typed as a plain
 * View, so callers that need the ConstraintLayout read the root field instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558741, built by FragmentBindingFactory.kt from the views it looks up.
 */
public final class FragWelraLixSetupSuccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSetupSuccess;
    public final TextView tvSetupSuccessDesc;
    public final TextView tvSetupSuccessTitle;

    public FragWelraLixSetupSuccessBinding(ConstraintLayout root, MaterialButton btnSetupSuccess, TextView tvSetupSuccessDesc, TextView tvSetupSuccessTitle) {
        this.root = root;
        this.btnSetupSuccess = btnSetupSuccess;
        this.tvSetupSuccessDesc = tvSetupSuccessDesc;
        this.tvSetupSuccessTitle = tvSetupSuccessTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
