/*
 * Holds ten view references for a ConstraintLayout screen: the root, five MaterialButtons, two
 * FrameLayouts and two TextViews. The constructor only stores what it is given; no lookup or check
 * runs here, so whoever builds it decides which references are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the form_layout layout. */
public final class FormLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnFirst;
    public final MaterialButton btnSecond;
    /**
     * btnSecond and btnThird each have an Outlined counterpart; both of each pair are kept, and
     * nothing in this class chooses between them.
     */
    public final MaterialButton btnSecondOutlined;
    public final MaterialButton btnThird;
    public final MaterialButton btnThirdOutlined;
    public final FrameLayout flBtnSecondContainer;
    public final FrameLayout flBtnThirdContainer;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public FormLayoutBinding(ConstraintLayout root, MaterialButton btnFirst, MaterialButton btnSecond, MaterialButton btnSecondOutlined, MaterialButton btnThird, MaterialButton btnThirdOutlined, FrameLayout flBtnSecondContainer, FrameLayout flBtnThirdContainer, TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnSecondOutlined = btnSecondOutlined;
        this.btnThird = btnThird;
        this.btnThirdOutlined = btnThirdOutlined;
        this.flBtnSecondContainer = flBtnSecondContainer;
        this.flBtnThirdContainer = flBtnThirdContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
