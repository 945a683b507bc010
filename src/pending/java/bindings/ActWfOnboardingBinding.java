package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding of layout act_wf_onboarding: the host of the wireless fence onboarding screens.
 */
public final class ActWfOnboardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout wfOnboardingContainer;

    public ActWfOnboardingBinding(LinearLayout rootView, FrameLayout wfOnboardingContainer) {
        this.rootView = rootView;
        this.wfOnboardingContainer = wfOnboardingContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActWfOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActWfOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.act_wf_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActWfOnboardingBinding bind(View view) {
        int id;
        id = R.id.wfOnboardingContainer;
        FrameLayout wfOnboardingContainer = ViewBindings.findChildViewById(view, id);
        if (wfOnboardingContainer == null) {
            throw missing(view, id);
        }
        return new ActWfOnboardingBinding((LinearLayout) view, wfOnboardingContainer);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
