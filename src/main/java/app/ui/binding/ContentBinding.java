/*
 * Holds a FrameLayout root with a close button, two action buttons, a title and a body text, all
 * passed in through the constructor; there is no inflate or bind, so the caller supplies every
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the flx_pet_avatar_dialog layout. */
public final class ContentBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageButton ivCloseButton;
    public final MaterialButton btnClaim;
    public final MaterialButton btnSkip;
    public final TextView tvContentTitle;
    public final TextView tvContentText;

    /**
     * Views are stored as given with no null check, so a missing view only shows up when its field
     * is used.
     */
    public ContentBinding(FrameLayout root, ImageButton ivCloseButton, MaterialButton btnClaim, MaterialButton btnSkip, TextView tvContentTitle, TextView tvContentText) {
        this.root = root;
        this.ivCloseButton = ivCloseButton;
        this.btnClaim = btnClaim;
        this.btnSkip = btnSkip;
        this.tvContentTitle = tvContentTitle;
        this.tvContentText = tvContentText;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
