/*
 * Holds typed references to the act_scf_onboarding layout: a FrameLayout root with one required
 * FrameLayout inside it. inflate passes the inflated root to bind, which throws if
 * fragment_placeholder is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_scf_onboarding, written in the shape of the generated ones.
 */
public final class ActScfOnboardingBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Non-null in any binding bind returns; it differs from the root unless the root itself
     * carries the id, since findViewById also matches the view it is called on.
     */
    public final FrameLayout fragmentPlaceholder;

    public ActScfOnboardingBinding(FrameLayout rootView, FrameLayout fragmentPlaceholder) {
        this.rootView = rootView;
        this.fragmentPlaceholder = fragmentPlaceholder;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActScfOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActScfOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_scf_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActScfOnboardingBinding bind(View rootView) {
        int id;
        id = R.id.fragment_placeholder;
        FrameLayout fragmentPlaceholder = rootView.findViewById(id);
        if (fragmentPlaceholder == null) {
            throw missingView(rootView, id);
        }
        // Cast to FrameLayout; another root type throws ClassCastException.
        return new ActScfOnboardingBinding((FrameLayout) rootView, fragmentPlaceholder);
    }

    /**
     * The message carries the id's full resource name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
