/*
 * Binds the litter-box settings screen of frag_scf_settings_litter_box to seventeen child views
 * and a LinearLayout root. The fields fall into a name section, a pets-count section with a picker
 * and a bottom section. inflate inflates the layout and calls bind. bind resolves the ids one by
 * one in field order and stops with a NullPointerException at the first missing one, so a returned
 * binding has no null fields. The constructor only stores the values, so the order of bind's
 * arguments decides which view each field holds.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_settings_litter_box, written in the shape of the generated ones.
 */
public final class FragScfSettingsLitterBoxBinding implements ViewBinding {
    /**
     * Fields follow the constructor's parameter order, and bind looks the ids up in this same
     * order.
     */
    public final LinearLayout rootView;
    public final LinearLayout llNameContainer;
    public final LinearLayout llBelneLixName;
    public final TextView tvProductTitle;
    public final TextView tvProductName;
    public final ImageView ivRenameChevron;
    /**
     * Typed TextInputEditText, so the view under et_rename_product must be that class or a
     * subclass; a plain EditText throws ClassCastException in bind.
     */
    public final TextInputEditText etRenameProduct;
    public final LinearLayout llPetsNumberSelect;
    public final TextView tvPetsCount;
    public final ImageView ivNumberOfPetsChevron;
    public final TextView tvPetsCountSelected;
    public final LinearLayout llPetsNumberContainer;
    public final LinearLayout numberPickerContainer;
    /**
     * The com.shawnlin library NumberPicker, with the same number_picker and
     * number_picker_container ids as the pet-count binding. Each layout must declare the library
     * class under that id.
     */
    public final NumberPicker numberPicker;
    public final LinearLayout llBottomContainer;
    public final TextView tvSerialNumber;
    public final TextView tvFirmware;
    public final TextView tvRemoveProduct;

    public FragScfSettingsLitterBoxBinding(LinearLayout rootView, LinearLayout llNameContainer, LinearLayout llBelneLixName, TextView tvProductTitle, TextView tvProductName, ImageView ivRenameChevron, TextInputEditText etRenameProduct, LinearLayout llPetsNumberSelect, TextView tvPetsCount, ImageView ivNumberOfPetsChevron, TextView tvPetsCountSelected, LinearLayout llPetsNumberContainer, LinearLayout numberPickerContainer, NumberPicker numberPicker, LinearLayout llBottomContainer, TextView tvSerialNumber, TextView tvFirmware, TextView tvRemoveProduct) {
        this.rootView = rootView;
        this.llNameContainer = llNameContainer;
        this.llBelneLixName = llBelneLixName;
        this.tvProductTitle = tvProductTitle;
        this.tvProductName = tvProductName;
        this.ivRenameChevron = ivRenameChevron;
        this.etRenameProduct = etRenameProduct;
        this.llPetsNumberSelect = llPetsNumberSelect;
        this.tvPetsCount = tvPetsCount;
        this.ivNumberOfPetsChevron = ivNumberOfPetsChevron;
        this.tvPetsCountSelected = tvPetsCountSelected;
        this.llPetsNumberContainer = llPetsNumberContainer;
        this.numberPickerContainer = numberPickerContainer;
        this.numberPicker = numberPicker;
        this.llBottomContainer = llBottomContainer;
        this.tvSerialNumber = tvSerialNumber;
        this.tvFirmware = tvFirmware;
        this.tvRemoveProduct = tvRemoveProduct;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfSettingsLitterBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so root is the layout's own top view, as bind's LinearLayout
     * cast needs. With attachToParent true, the root is added to parent here, which must then be
     * non-null.
     */
    public static FragScfSettingsLitterBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_settings_litter_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfSettingsLitterBoxBinding bind(View rootView) {
        // id is reassigned before each of the seventeen lookups, so missingView always reports the
        // lookup that just failed.
        int id;
        // First lookup: if ll_name_container is missing, the call fails here and none of the other
        // sixteen ids are checked.
        id = R.id.ll_name_container;
        LinearLayout llNameContainer = rootView.findViewById(id);
        if (llNameContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_belne_lix_name;
        LinearLayout llBelneLixName = rootView.findViewById(id);
        if (llBelneLixName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_product_title;
        TextView tvProductTitle = rootView.findViewById(id);
        if (tvProductTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_product_name;
        TextView tvProductName = rootView.findViewById(id);
        if (tvProductName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_rename_chevron;
        ImageView ivRenameChevron = rootView.findViewById(id);
        if (ivRenameChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_rename_product;
        TextInputEditText etRenameProduct = rootView.findViewById(id);
        if (etRenameProduct == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_pets_number_select;
        LinearLayout llPetsNumberSelect = rootView.findViewById(id);
        if (llPetsNumberSelect == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pets_count;
        TextView tvPetsCount = rootView.findViewById(id);
        if (tvPetsCount == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_number_of_pets_chevron;
        ImageView ivNumberOfPetsChevron = rootView.findViewById(id);
        if (ivNumberOfPetsChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pets_count_selected;
        TextView tvPetsCountSelected = rootView.findViewById(id);
        if (tvPetsCountSelected == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_pets_number_container;
        LinearLayout llPetsNumberContainer = rootView.findViewById(id);
        if (llPetsNumberContainer == null) {
            throw missingView(rootView, id);
        }
        // The container and the picker have separate ids and are checked one after the other. If
        // the picker sits inside the container, both must still be found from rootView.
        id = R.id.number_picker_container;
        LinearLayout numberPickerContainer = rootView.findViewById(id);
        if (numberPickerContainer == null) {
            throw missingView(rootView, id);
        }
        // The picker is bound here; if number_picker is missing, the exception names that id, and
        // ll_bottom_container and the ids after it are not checked.
        id = R.id.number_picker;
        NumberPicker numberPicker = rootView.findViewById(id);
        if (numberPicker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_bottom_container;
        LinearLayout llBottomContainer = rootView.findViewById(id);
        if (llBottomContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_serial_number;
        TextView tvSerialNumber = rootView.findViewById(id);
        if (tvSerialNumber == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_firmware;
        TextView tvFirmware = rootView.findViewById(id);
        if (tvFirmware == null) {
            throw missingView(rootView, id);
        }
        // Last of the seventeen checks; reaching the constructor means every id resolved.
        id = R.id.tv_remove_product;
        TextView tvRemoveProduct = rootView.findViewById(id);
        if (tvRemoveProduct == null) {
            throw missingView(rootView, id);
        }
        // Eighteen positional arguments: the cast root, then the children in lookup order. Several
        // neighbouring parameters share a type, so swapping, for example, tvSerialNumber and
        // tvFirmware would compile but bind each field to the other's view.
        return new FragScfSettingsLitterBoxBinding((LinearLayout) rootView, llNameContainer, llBelneLixName, tvProductTitle, tvProductName, ivRenameChevron, etRenameProduct, llPetsNumberSelect, tvPetsCount, ivNumberOfPetsChevron, tvPetsCountSelected, llPetsNumberContainer, numberPickerContainer, numberPicker, llBottomContainer, tvSerialNumber, tvFirmware, tvRemoveProduct);
    }

    /**
     * Builds the NullPointerException that bind throws. The message joins the fixed prefix with
     * getResourceName(id), so a missing tv_remove_product shows up as id/tv_remove_product.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
