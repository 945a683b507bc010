/*
 * Binds the bottom sheet layout: inflate inflates it and passes the root to bind, which finds the
 * two containers by id. A missing container fails with a NullPointerException naming the first
 * absent one. The root is kept as a plain View, so a root of any type is accepted.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout bottom_sheet, written in the shape of the generated ones.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout bsContainer;
    public final LinearLayout flBottomSheetContainer;

    public BottomSheetBinding(View rootView, FrameLayout bsContainer, LinearLayout flBottomSheetContainer) {
        this.rootView = rootView;
        this.bsContainer = bsContainer;
        this.flBottomSheetContainer = flBottomSheetContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the root is added before bind runs its
     * checks.
     */
    public static BottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBinding bind(View rootView) {
        // The starting zero is overwritten before any use; id always holds the id being looked up,
        // so missingView names the right one.
        int id = 0;
        id = R.id.bs_container;
        FrameLayout bsContainer = rootView.findViewById(id);
        if (bsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_bottom_sheet_container;
        LinearLayout flBottomSheetContainer = rootView.findViewById(id);
        if (flBottomSheetContainer == null) {
            throw missingView(rootView, id);
        }
        // The cast to View changes nothing, so this binding performs no root-type check.
        return new BottomSheetBinding((View) rootView, bsContainer, flBottomSheetContainer);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
