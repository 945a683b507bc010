/*
 * Holds the views of a camera screen: a ConstraintLayout root with a preview surface, a back
 * button and a button for selecting from a list.
 */
package app.ui.binding;

import android.view.View;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the camera_preview layout. */
public final class CameraPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnSelectFromList;
    /**
     * A CameraX PreviewView; nothing here starts the camera, so frames appear only once other code
     * connects a preview use case to it.
     */
    public final PreviewView previewView;
    public final PsArrowBackButtonView ivBackButton;

    public CameraPreviewBinding(ConstraintLayout root, MaterialButton btnSelectFromList, PreviewView previewView, PsArrowBackButtonView ivBackButton) {
        this.root = root;
        this.btnSelectFromList = btnSelectFromList;
        this.previewView = previewView;
        this.ivBackButton = ivBackButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
