/*
 * Gives typed access to the views of a debug session layout: a session data container, three
 * device status groups, three texts, three token containers and two action views. Both inflate
 * overloads end in bind. bind resolves every view through one generic helper that throws on a
 * missing id. The target type of each view is inferred from the matching constructor parameter.
 * Every field is final and comes from a single root, which is a ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.rensatix.platform.R;

/**
 * View binding of layout frag_debug_session_options (the debug session screen: tokens, account
 * state, revoke and global sign-out), written in the shape of the generated ones.
 */
public final class FragDebugSessionOptionsBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * Most containers are held only as ViewGroup and the two action views only as View. Any view
     * type in the layout is accepted, as long as it fits these declared types.
     */
    public final ViewGroup cvSessionData;
    public final ViewGroup device1Status;
    public final ViewGroup device2Status;
    public final ViewGroup device3Status;
    public final TextView tvExpiration;
    public final TextView tvToken;
    public final TextView tvUsername;
    public final ViewGroup cvAccessToken;
    public final ViewGroup cvIdToken;
    public final ViewGroup cvRefreshToken;
    public final View cvRevokeToken;
    public final View cvGlobalSignOut;

    public FragDebugSessionOptionsBinding(ScrollView rootView, ViewGroup cvSessionData, ViewGroup device1Status, ViewGroup device2Status, ViewGroup device3Status, TextView tvExpiration, TextView tvToken, TextView tvUsername, ViewGroup cvAccessToken, ViewGroup cvIdToken, ViewGroup cvRefreshToken, View cvRevokeToken, View cvGlobalSignOut) {
        this.rootView = rootView;
        this.cvSessionData = cvSessionData;
        this.device1Status = device1Status;
        this.device2Status = device2Status;
        this.device3Status = device3Status;
        this.tvExpiration = tvExpiration;
        this.tvToken = tvToken;
        this.tvUsername = tvUsername;
        this.cvAccessToken = cvAccessToken;
        this.cvIdToken = cvIdToken;
        this.cvRefreshToken = cvRefreshToken;
        this.cvRevokeToken = cvRevokeToken;
        this.cvGlobalSignOut = cvGlobalSignOut;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragDebugSessionOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragDebugSessionOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching is done by addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_debug_session_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragDebugSessionOptionsBinding bind(View rootView) {
        // Java evaluates these arguments from left to right. The cast runs first, then the lookups
        // in the order written, so the first missing id in this list is the one reported and the
        // rest are never searched.
        return new FragDebugSessionOptionsBinding((ScrollView) rootView,
                find(rootView, R.id.cv_session_data), find(rootView, R.id.device1_status),
                find(rootView, R.id.device2_status), find(rootView, R.id.device3_status),
                find(rootView, R.id.tv_expiration), find(rootView, R.id.tv_token), find(rootView, R.id.tv_username),
                find(rootView, R.id.cv_access_token), find(rootView, R.id.cv_id_token), find(rootView, R.id.cv_refresh_token),
                find(rootView, R.id.cv_revoke_token), find(rootView, R.id.cv_global_sign_out));
    }

    /**
     * T is inferred from where the result goes, here the constructor parameter. A view of an
     * unsuitable type therefore fails with a ClassCastException at the call in bind, while a
     * missing one fails here with the id's resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
