/*
 * Holds a LinearLayout root with a close button, an image and a text view, all supplied through
 * the constructor; nothing here looks views up, so the caller must pass each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout correction_dialog (built by app.sdt.settings.BindingFactory kind 1): the correction tutorial dialog.
 */
public final class CorrectionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnClose;
    public final ImageView image;
    public final TextView text;

    public CorrectionDialogBinding(LinearLayout rootView, MaterialButton btnClose, ImageView image, TextView text) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.image = image;
        this.text = text;
    }

    /**
     * Returns the LinearLayout type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
