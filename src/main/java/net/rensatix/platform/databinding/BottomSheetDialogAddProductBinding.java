/*
 * Inflates the add-product sheet, or binds an inflated copy, and exposes its close icon and three
 * text items (add from list, scan QR, scan BLE) as typed fields. Both inflate overloads end in
 * bind, which resolves the four children in a fixed order, stops at the first absent one and
 * throws an exception naming its resource.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout bottom_sheet_dialog_add_product (the add-product sheet), written in the shape of the generated ones.
 */
public final class BottomSheetDialogAddProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView itemAddFromList;
    public final TextView itemScanQr;
    public final TextView itemScanBle;

    public BottomSheetDialogAddProductBinding(LinearLayout rootView, ImageView ivClose, TextView itemAddFromList, TextView itemScanQr, TextView itemScanBle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.itemAddFromList = itemAddFromList;
        this.itemScanQr = itemScanQr;
        this.itemScanBle = itemScanBle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDialogAddProductBinding inflate(LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static BottomSheetDialogAddProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_add_product, parent, false);
        // Adding by hand after inflating detached keeps the returned root the sheet's own view
        // rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDialogAddProductBinding bind(View rootView) {
        // Declared without a value because each step assigns it before use; it holds the ID
        // currently looked up, so the exception names that view, e.g. item_scan_qr when the first
        // two were found.
        int id;
        id = R.id.iv_close;
        ImageView ivClose = rootView.findViewById(id);
        if (ivClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_add_from_list;
        TextView itemAddFromList = rootView.findViewById(id);
        if (itemAddFromList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_scan_qr;
        TextView itemScanQr = rootView.findViewById(id);
        if (itemScanQr == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_scan_ble;
        TextView itemScanBle = rootView.findViewById(id);
        if (itemScanBle == null) {
            throw missingView(rootView, id);
        }
        // The root is cast, not checked, so binding a view that is not a LinearLayout throws
        // ClassCastException after all four children are found.
        return new BottomSheetDialogAddProductBinding((LinearLayout) rootView, ivClose, itemAddFromList, itemScanQr, itemScanBle);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
