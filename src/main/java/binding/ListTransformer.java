/*
 * Binds the subscription screen's layout to two FrameLayouts, the root and the container child.
 * inflate builds the view without attaching it, adds it to parent only on request and hands it to
 * bind. bind throws a NullPointerException naming the id when the container is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.R;

/**
 * Binding for layout act_lte_subscription (ActLteSubscription): a FrameLayout root holding the
 * fragment container (frgContainer) that BaseNavActivity.replaceFragment fills.
 */
public final class ListTransformer implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout frgContainer;

    public ListTransformer(FrameLayout root, FrameLayout frgContainer) {
        this.root = root;
        this.frgContainer = frgContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ListTransformer inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListTransformer inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_lte_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListTransformer bind(View view) {
        // findChildViewById searches the root's children, not the root itself, so the container
        // must be a descendant of the inflated view.
        FrameLayout frgContainer = ViewBindings.findChildViewById(view, R.id.frgContainer);
        if (frgContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.frgContainer)));
        }
        return new ListTransformer((FrameLayout) view, frgContainer);
    }
}
