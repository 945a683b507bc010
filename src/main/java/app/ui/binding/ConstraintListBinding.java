/*
 * Inflates or wraps the constraint_list layout and exposes its two buttons and RecyclerView beside
 * the LinearLayout root. inflate hands the new tree to bind, which finds each child by id, throws
 * through missingView on the first absent one, and only then constructs the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout constraint_list, written in the shape of the generated ones.
 */
public final class ConstraintListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnContinue;
    public final RecyclerView recyclerView;

    public ConstraintListBinding(LinearLayout rootView, MaterialButton btnCancel, MaterialButton btnContinue, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConstraintListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the inflated root, not the parent, comes back; it is
        // added to the parent by hand only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.constraint_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintListBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception built by missingView names the
        // view that was not found.
        int id = 0;
        id = R.id.btn_cancel;
        // findViewById matches the root itself as well as any descendant at any depth.
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            throw missingView(rootView, id);
        }
        // Casting the root means a layout whose root is not a LinearLayout throws
        // ClassCastException here.
        return new ConstraintListBinding((LinearLayout) rootView, btnCancel, btnContinue, recyclerView);
    }

    /**
     * Builds the exception rather than throwing it, so each caller can write throw
     * missingView(...) and the compiler sees that branch end.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
