/*
 * Inflates or binds the frag_auth_notifications layout and holds its LinearLayout root and two
 * MaterialButtons. Both inflate overloads end in bind, which looks up the two buttons by id,
 * throws a NullPointerException naming the first missing one, and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_auth_notifications, written in the shape of the generated ones.
 */
public final class FragAuthNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnNotGetStarted;
    public final MaterialButton btnNotificationsNotRightNow;

    public FragAuthNotificationsBinding(LinearLayout rootView, MaterialButton btnNotGetStarted, MaterialButton btnNotificationsNotRightNow) {
        this.rootView = rootView;
        this.btnNotGetStarted = btnNotGetStarted;
        this.btnNotificationsNotRightNow = btnNotificationsNotRightNow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragAuthNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
     * layout params and adding it happens afterwards by hand. A true attachToParent with a null
     * parent fails at addView with a NullPointerException.
     */
    public static FragAuthNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_auth_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAuthNotificationsBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_not_get_started;
        MaterialButton btnNotGetStarted = rootView.findViewById(id);
        if (btnNotGetStarted == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_notifications_not_right_now;
        MaterialButton btnNotificationsNotRightNow = rootView.findViewById(id);
        if (btnNotificationsNotRightNow == null) {
            throw missingView(rootView, id);
        }
        return new FragAuthNotificationsBinding((LinearLayout) rootView, btnNotGetStarted, btnNotificationsNotRightNow);
    }

    /**
     * Builds the exception but does not throw it; callers write throw missingView(...) so the
     * compiler sees each branch end.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
