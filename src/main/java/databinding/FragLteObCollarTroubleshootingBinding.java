/*
 * Binds the frag_lte_ob_collar_troubleshooting layout, whose root is a ScrollView. inflate
 * inflates it and calls bind, which needs an image view and a text view under the root and builds
 * the binding only when both are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_ob_collar_troubleshooting: a ScrollView root and the views the screen uses.
 */
public final class FragLteObCollarTroubleshootingBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageView imageView;

    public final TextView textView;

    public FragLteObCollarTroubleshootingBinding(ScrollView rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteObCollarTroubleshootingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it before bind
     * checks the tree.
     */
    public static FragLteObCollarTroubleshootingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_collar_troubleshooting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObCollarTroubleshootingBinding bind(View view) {
        // Searches the root's children and their subtrees, not the root itself. A root that is not
        // a ViewGroup gives null and so a missing-view error for imageView.
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imageView)));
        }
        TextView textView = ViewBindings.findChildViewById(view, R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView)));
        }
        // A root of any type other than ScrollView fails this cast with a ClassCastException,
        // after both lookups have passed.
        return new FragLteObCollarTroubleshootingBinding((ScrollView) view, imageView, textView);
    }
}
