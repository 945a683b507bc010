/*
 * Holds the views of layout act_splash, including the logo image. inflate reads the layout without
 * attaching it, adds it to the parent only on request, and gives the root to bind. bind looks up
 * four children through ViewBindings.findChildViewById and builds the instance only when all four
 * are found; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.R;

/**
 * Binding of the splash screen (layout act_splash): the sign-up and login buttons and the version
 * line.
 */
public final class InjectedSheetEntryPoint implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton btnNotGetStarted;
    @NonNull
    public final MaterialButton btnLogin;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final ImageView logoView;

    public InjectedSheetEntryPoint(@NonNull ConstraintLayout root, @NonNull MaterialButton btnNotGetStarted,
            @NonNull MaterialButton btnLogin, @NonNull TextView versionText, @NonNull ImageView logoView) {
        this.root = root;
        this.logoView = logoView;
        this.btnNotGetStarted = btnNotGetStarted;
        this.btnLogin = btnLogin;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InjectedSheetEntryPoint inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InjectedSheetEntryPoint inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View view = inflater.inflate(R.layout.act_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id is reassigned before every lookup, and the nested checks stop at the first child that is
     * missing. The single throw at the end therefore names that missing view. findChildViewById
     * searches the children of view, not view itself, and view must be a ConstraintLayout for the
     * cast.
     */
    @NonNull
    public static InjectedSheetEntryPoint bind(@NonNull View view) {
        int id = R.id.btn_not_get_started;
        MaterialButton btnNotGetStarted = ViewBindings.findChildViewById(view, id);
        if (btnNotGetStarted != null) {
            id = R.id.btn_login;
            MaterialButton btnLogin = ViewBindings.findChildViewById(view, id);
            if (btnLogin != null) {
                id = R.id.version_text;
                TextView versionText = ViewBindings.findChildViewById(view, id);
                if (versionText != null) {
                    id = R.id.logo_view;
                    ImageView logoView = ViewBindings.findChildViewById(view, id);
                    if (logoView != null) {
                        return new InjectedSheetEntryPoint((ConstraintLayout) view, btnNotGetStarted, btnLogin, versionText, logoView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
