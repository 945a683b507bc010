/*
 * Holds a preview screen: a ConstraintLayout root with a title, an image preview, a back button
 * and a continue button, each stored as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the card_preview layout. */
public final class CardPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnContinue;
    public final PsArrowBackButtonView ivBackButton;
    /**
     * Plain ImageView for the previewed picture; this class only holds it, and loading the image
     * is up to the caller.
     */
    public final ImageView ivPreview;
    public final TextView tvTitle;

    public CardPreviewBinding(ConstraintLayout root, MaterialButton btnContinue, PsArrowBackButtonView ivBackButton, ImageView ivPreview, TextView tvTitle) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.ivBackButton = ivBackButton;
        this.ivPreview = ivPreview;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
