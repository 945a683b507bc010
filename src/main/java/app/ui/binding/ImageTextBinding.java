/*
 * Holds the views of a status screen built on a FrameLayout root: an action button, a status
 * image, and title and description texts. inflate reads the layout with no parent and hands it to
 * bind. bind finds each child by id and builds the instance, failing on the first one that is
 * absent.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout image_text: a FrameLayout root and the views the screen keeps.
 */
public final class ImageTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaterialButton btnAction;

    public final ImageView ivStatus;

    public final TextView tvDescription;

    public final TextView tvTitle;

    /**
     * The texts arrive as title then description, although the fields are declared description
     * then title. bind passes them in the constructor's order, so each still reaches its matching
     * field.
     */
    public ImageTextBinding(FrameLayout rootView, MaterialButton btnAction, ImageView ivStatus, TextView tvTitle, TextView tvDescription) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.ivStatus = ivStatus;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** Inflates image_text (as ViewBindingProperty does for a fragment that reads its binding in onCreateView). */
    public static ImageTextBinding inflate(android.view.LayoutInflater inflater) {
        return bind(inflater.inflate(net.rensatix.platform.R.layout.image_text, null, false));
    }

    /**
     * id is reassigned before every lookup, so the exception names the view that is missing.
     * btnAction, ivStatus, tvDescription and tvTitle are matched under circleImageView, errorIcon,
     * errorSubtitle and errorTitle, in that order. The root must be a FrameLayout for the final
     * cast.
     */
    public static ImageTextBinding bind(android.view.View rootView) {
        int id;
        id = net.rensatix.platform.R.id.circleImageView;
        MaterialButton btnAction = rootView.findViewById(id);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.errorIcon;
        ImageView ivStatus = rootView.findViewById(id);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.errorSubtitle;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.errorTitle;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ImageTextBinding((FrameLayout) rootView, btnAction, ivStatus, tvTitle, tvDescription);
    }
}
