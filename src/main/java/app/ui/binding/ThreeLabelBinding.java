/*
 * Binds the dashboard layout: a root holding a full-screen message panel, bottom navigation, a
 * toolbar with its title, and two text views for the message title and body. inflate creates the
 * layout and hands its root to bind. bind looks the six views up in a fixed order and builds the
 * binding only when all are found. Any miss falls through to a single throw naming the ID that
 * failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.rensatix.platform.R;

/**
 * Binding of the feeder dashboard (layout frame_container): toolbar and title, bottom navigation,
 * and a full-screen message with its title and text.
 */
public final class ThreeLabelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout fullScreenDialog;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final TextView dialogMessage;

    public ThreeLabelBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout fullScreenDialog,
            @NonNull BottomNavigationView bottomNavigation, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull TextView dialogTitle, @NonNull TextView dialogMessage) {
        this.root = root;
        this.fullScreenDialog = fullScreenDialog;
        this.bottomNavigation = bottomNavigation;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the dashboard root. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.frame_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeLabelBinding bind(@NonNull View rootView) {
        // The field names do not follow the IDs: fullScreenDialog comes from section, dialogTitle
        // from firstLabel_4, and dialogMessage from secondLabel_4.
        int id = R.id.section;
        RelativeLayout fullScreenDialog = rootView.findViewById(id);
        // Each nested check sets id before the next lookup, so on a miss id still holds the ID
        // that was not found. For example, if section and bottomNavigation_2 are found but
        // toolbar_0724 is not, the inner blocks are skipped and the throw names toolbar_0724.
        if (fullScreenDialog != null) {
            id = R.id.bottomNavigation_2;
            BottomNavigationView bottomNavigation = rootView.findViewById(id);
            if (bottomNavigation != null) {
                id = R.id.toolbar_0724;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    id = R.id.toolbarTitle;
                    TextView toolbarTitle = rootView.findViewById(id);
                    if (toolbarTitle != null) {
                        id = R.id.firstLabel_4;
                        TextView dialogTitle = rootView.findViewById(id);
                        if (dialogTitle != null) {
                            id = R.id.secondLabel_4;
                            TextView dialogMessage = rootView.findViewById(id);
                            if (dialogMessage != null) {
                                return new ThreeLabelBinding((RelativeLayout) rootView, fullScreenDialog,
                                        bottomNavigation, toolbar, toolbarTitle, dialogTitle, dialogMessage);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Because each later lookup runs only after the
        // earlier ones succeed, the message always names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
