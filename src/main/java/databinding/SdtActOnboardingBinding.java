/*
 * Binds the onboarding host layout, a LinearLayout root around one FrameLayout, through either
 * inflate or bind. bind returns a binding only when that frame is found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding of layout sdt_act_onboarding: the host of the collar onboarding screens.
 */
public final class SdtActOnboardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout containerViewId;

    public SdtActOnboardingBinding(LinearLayout rootView, FrameLayout containerViewId) {
        this.rootView = rootView;
        this.containerViewId = containerViewId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SdtActOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only on request; attachToParent true with a
     * null parent throws at addView.
     */
    public static SdtActOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.sdt_act_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SdtActOnboardingBinding bind(View view) {
        int id;
        id = R.id.containerViewId;
        // findChildViewById searches only the root's descendants, never the root itself, and
        // returns null when the root is not a ViewGroup. Either case ends in the missing-view
        // exception below.
        FrameLayout containerViewId = ViewBindings.findChildViewById(view, id);
        if (containerViewId == null) {
            throw missing(view, id);
        }
        // Throws ClassCastException when the root view is not a LinearLayout.
        return new SdtActOnboardingBinding((LinearLayout) view, containerViewId);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
