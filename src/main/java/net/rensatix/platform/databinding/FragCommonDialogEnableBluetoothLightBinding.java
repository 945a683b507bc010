/*
 * Collects the views of the Bluetooth prompt dialog layout under a FrameLayout root: a
 * ConstraintLayout container, title and message texts, two MaterialButtons and a close image. bind
 * resolves them through ViewBindings.findChildViewById in nested checks, so each later lookup runs
 * only once the earlier one succeeded. The single throw at the end reports whichever id was
 * current when a check failed.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.R;

/**
 * Binding of layout frag_common_dialog_enable_bluetooth_light (the enable-Bluetooth dialog).
 */
public final class FragCommonDialogEnableBluetoothLightBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout container;
    public final TextView title;
    public final TextView message;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;
    public final ImageView ivClose;

    public FragCommonDialogEnableBluetoothLightBinding(FrameLayout root, ConstraintLayout container, TextView title, TextView message,
            MaterialButton btnPrimary, MaterialButton btnSecondary, ImageView ivClose) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.message = message;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.ivClose = ivClose;
    }

    /**
     * The declared return type is View, not FrameLayout, so code that needs the FrameLayout type
     * reads the root field directly.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static FragCommonDialogEnableBluetoothLightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated with attachToRoot false, so the FrameLayout itself comes back even when a parent is
     * given. parent must be non-null if attachToParent is true.
     */
    public static FragCommonDialogEnableBluetoothLightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_common_dialog_enable_bluetooth_light, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragCommonDialogEnableBluetoothLightBinding bind(View view) {
        int id = R.id.container;
        // findChildViewById searches only the children of the given view, skipping the view
        // itself, and returns null when the view is not a ViewGroup. In that case the container
        // lookup fails first and the error names container.
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.message;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.btnPrimary;
                    MaterialButton btnPrimary = ViewBindings.findChildViewById(view, id);
                    if (btnPrimary != null) {
                        id = R.id.btnSecondary;
                        MaterialButton btnSecondary = ViewBindings.findChildViewById(view, id);
                        if (btnSecondary != null) {
                            id = R.id.ivClose;
                            ImageView ivClose = ViewBindings.findChildViewById(view, id);
                            if (ivClose != null) {
                                return new FragCommonDialogEnableBluetoothLightBinding((FrameLayout) view, container, title, message,
                                        btnPrimary, btnSecondary, ivClose);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested check fails, and id then holds that lookup's id. For example,
        // a missing close image leaves id at ivClose.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
