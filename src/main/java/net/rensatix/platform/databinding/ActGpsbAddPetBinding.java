/*
 * Binds the add-pet screen's layout. inflate builds the view tree without a parent, and bind looks
 * up the toolbar include and the step container in it, failing fast if either is absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_gpsb_add_pet: the add-pet flow's toolbar (content) above the step
 * container (containerViewId).
 */
public final class ActGpsbAddPetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActGpsbAddPetToolbarBinding content;
    public final FrameLayout containerViewId;

    public ActGpsbAddPetBinding(LinearLayout rootView, ActGpsbAddPetToolbarBinding content, FrameLayout containerViewId) {
        this.rootView = rootView;
        this.content = content;
        this.containerViewId = containerViewId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActGpsbAddPetBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return bind(inflater.inflate(R.layout.act_gpsb_add_pet, null, false));
    }

    public static ActGpsbAddPetBinding bind(View rootView) {
        View content = rootView.findViewById(R.id.toolbar_content);
        FrameLayout container = rootView.findViewById(R.id.containerViewId);
        if (content == null || container == null) {
            // Names the first missing view; the toolbar takes precedence when both are absent.
            int id = content == null ? R.id.toolbar_content : R.id.containerViewId;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or the cast throws; the toolbar include gets its own
        // binding.
        return new ActGpsbAddPetBinding((LinearLayout) rootView, ActGpsbAddPetToolbarBinding.bind(content), container);
    }
}
