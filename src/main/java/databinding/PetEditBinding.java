/*
 * Binds the pet form over a root the caller already holds; there is no inflate. bind looks up 26
 * required views in a fixed order, throws a NullPointerException naming the first one missing,
 * then builds the binding and lets bindPickers fill the mutable picker fields. Those picker
 * lookups are not checked, so any picker field is null when the layout lacks its id, while the
 * required fields are never null on a binding from bind. Several picker fields are second names
 * for the same objects as other fields, so a change through one shows through the other.
 */
package databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.shawnlin.numberpicker.NumberPicker;
import net.rensatix.platform.R;

/**
 * View binding of the pet form of layout act_pet_edit, bound over that layout's root (written in the shape of the generated ones).
 */
public final class PetEditBinding implements ViewBinding {
    /**
     * Typed View and stored uncast, so bind accepts any root class with no cast that could fail.
     */
    public final View rootView;
    public final EditText etRenamePet;
    /**
     * Rows are kept as plain View; only View methods such as listeners and visibility are
     * reachable without a cast.
     */
    public final View rlBtnPetName;
    public final ImageView petAvatar;
    public final TextView tvPetTitle;
    public final TextView tvPetName;
    public final TextView tvPetDivider;
    public final View rlPetType;
    public final TextView tvPetTypeValue;
    public final View rlBreed;
    public final TextView tvPetBreed;
    public final FlexboxLayout fbLytBreedChips;
    public final View rlGender;
    public final TextView tvPetGenderValue;
    public final View rlBirthday;
    public final TextView tvPetBirthdayValue;
    public final View rlWeight;
    public final TextView tvPetWeightValue;
    public final TextView tvPetProfileTitle;
    /**
     * Dividers are required like the rest: a layout missing any of these ids makes bind throw.
     */
    public final View dividerIv1;
    public final View dividerIv2;
    public final View dividerIv3;
    public final View dividerCentral;
    public final View dividerCentral2;
    public final View dividerCentral3;
    public final View dividerCentral4;
    public final View dividerCentral6;

    // The inline pickers of the pet form (app.pet.edit.PetEditLambda and the picker updaters): each row's chevron,
    // its "done" label and the panel it opens. The value rows and pickers also go by the second names those files use.
    public TextView tvPetType, tvGender, tvBirthday, tvWeight, tvPetTypeLabel;
    /**
     * Unlike the fields above, these are not final and not set by the constructor. Only
     * bindPickers fills them, so a binding made straight through the constructor leaves them all
     * null.
     */
    public ImageView ivPetNameEdit, ivTypeChevron, ivGenderChevron, ivBirthdayChevron, ivWeightChevron;
    public TextView tvPetTypeSelected, tvGenderSelected, tvBirthdaySelected, tvWeightSelected;
    public LinearLayout llPetsType, llGenderType, llBirthdayType, llWeightType;
    public LinearLayout numberPickerContainer, numberPickerContainerGender, numberPickerContainerWeight;
    public NumberPicker numberPickerPetType, numberPickerGender, numberPickerWeight, numberPickerWeightDecimal, numberPickerWeightUnit;
    /**
     * Each field on this line is the same object as the one in the same position on the line
     * above.
     */
    public NumberPicker petTypePicker, genderPicker, weightIntegerPicker, weightDecimalPicker, weightUnitPicker;
    /**
     * datePicker is the same object as datePickerBirthday.
     */
    public DatePicker datePickerBirthday, datePicker;

    /**
     * Stores the 27 views as given, with no checks; only bind guarantees they are present and adds
     * the picker fields.
     */
    public PetEditBinding(View rootView, EditText etRenamePet, View rlBtnPetName, ImageView petAvatar, TextView tvPetTitle, TextView tvPetName, TextView tvPetDivider, View rlPetType, TextView tvPetTypeValue, View rlBreed, TextView tvPetBreed, FlexboxLayout fbLytBreedChips, View rlGender, TextView tvPetGenderValue, View rlBirthday, TextView tvPetBirthdayValue, View rlWeight, TextView tvPetWeightValue, TextView tvPetProfileTitle, View dividerIv1, View dividerIv2, View dividerIv3, View dividerCentral, View dividerCentral2, View dividerCentral3, View dividerCentral4, View dividerCentral6) {
        this.rootView = rootView;
        this.etRenamePet = etRenamePet;
        this.rlBtnPetName = rlBtnPetName;
        this.petAvatar = petAvatar;
        this.tvPetTitle = tvPetTitle;
        this.tvPetName = tvPetName;
        this.tvPetDivider = tvPetDivider;
        this.rlPetType = rlPetType;
        this.tvPetTypeValue = tvPetTypeValue;
        this.rlBreed = rlBreed;
        this.tvPetBreed = tvPetBreed;
        this.fbLytBreedChips = fbLytBreedChips;
        this.rlGender = rlGender;
        this.tvPetGenderValue = tvPetGenderValue;
        this.rlBirthday = rlBirthday;
        this.tvPetBirthdayValue = tvPetBirthdayValue;
        this.rlWeight = rlWeight;
        this.tvPetWeightValue = tvPetWeightValue;
        this.tvPetProfileTitle = tvPetProfileTitle;
        this.dividerIv1 = dividerIv1;
        this.dividerIv2 = dividerIv2;
        this.dividerIv3 = dividerIv3;
        this.dividerCentral = dividerCentral;
        this.dividerCentral2 = dividerCentral2;
        this.dividerCentral3 = dividerCentral3;
        this.dividerCentral4 = dividerCentral4;
        this.dividerCentral6 = dividerCentral6;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks stop at the first missing id, so only that id appears in the exception even when
     * several are absent.
     */
    public static PetEditBinding bind(View rootView) {
        int id = 0;
        id = R.id.et_rename_pet;
        EditText etRenamePet = rootView.findViewById(id);
        if (etRenamePet == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_pet_name;
        // A View-typed lookup accepts any widget at rl_btn_pet_name. The typed lookups around it
        // cast the result and throw ClassCastException on a class mismatch.
        View rlBtnPetName = rootView.findViewById(id);
        if (rlBtnPetName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_avatar;
        ImageView petAvatar = rootView.findViewById(id);
        if (petAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_title;
        TextView tvPetTitle = rootView.findViewById(id);
        if (tvPetTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_name;
        TextView tvPetName = rootView.findViewById(id);
        if (tvPetName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_divider;
        TextView tvPetDivider = rootView.findViewById(id);
        if (tvPetDivider == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_pet_type;
        View rlPetType = rootView.findViewById(id);
        if (rlPetType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_type_value;
        TextView tvPetTypeValue = rootView.findViewById(id);
        if (tvPetTypeValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_breed;
        View rlBreed = rootView.findViewById(id);
        if (rlBreed == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_breed;
        TextView tvPetBreed = rootView.findViewById(id);
        if (tvPetBreed == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fb_lyt_breed_chips;
        // The view at fb_lyt_breed_chips must be the flexbox library's FlexboxLayout for this cast
        // to hold.
        FlexboxLayout fbLytBreedChips = rootView.findViewById(id);
        if (fbLytBreedChips == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_gender;
        View rlGender = rootView.findViewById(id);
        if (rlGender == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_gender_value;
        TextView tvPetGenderValue = rootView.findViewById(id);
        if (tvPetGenderValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_birthday;
        View rlBirthday = rootView.findViewById(id);
        if (rlBirthday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_birthday_value;
        TextView tvPetBirthdayValue = rootView.findViewById(id);
        if (tvPetBirthdayValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_weight;
        View rlWeight = rootView.findViewById(id);
        if (rlWeight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_weight_value;
        TextView tvPetWeightValue = rootView.findViewById(id);
        if (tvPetWeightValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pet_profile_title;
        TextView tvPetProfileTitle = rootView.findViewById(id);
        if (tvPetProfileTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_iv1;
        View dividerIv1 = rootView.findViewById(id);
        if (dividerIv1 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_iv2;
        View dividerIv2 = rootView.findViewById(id);
        if (dividerIv2 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_iv3;
        View dividerIv3 = rootView.findViewById(id);
        if (dividerIv3 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_central;
        View dividerCentral = rootView.findViewById(id);
        if (dividerCentral == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_central2;
        View dividerCentral2 = rootView.findViewById(id);
        if (dividerCentral2 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_central3;
        View dividerCentral3 = rootView.findViewById(id);
        if (dividerCentral3 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_central4;
        View dividerCentral4 = rootView.findViewById(id);
        if (dividerCentral4 == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider_central6;
        View dividerCentral6 = rootView.findViewById(id);
        if (dividerCentral6 == null) {
            throw missingView(rootView, id);
        }
        // The binding must exist before bindPickers runs, since that method copies value-row
        // fields the constructor has just stored.
        PetEditBinding binding = new PetEditBinding(rootView, etRenamePet, rlBtnPetName, petAvatar, tvPetTitle, tvPetName, tvPetDivider, rlPetType, tvPetTypeValue, rlBreed, tvPetBreed, fbLytBreedChips, rlGender, tvPetGenderValue, rlBirthday, tvPetBirthdayValue, rlWeight, tvPetWeightValue, tvPetProfileTitle, dividerIv1, dividerIv2, dividerIv3, dividerCentral, dividerCentral2, dividerCentral3, dividerCentral4, dividerCentral6);
        binding.bindPickers(rootView);
        return binding;
    }

    /** Looks up the inline-picker views; the value rows' second names are the same views. */
    private void bindPickers(View root) {
        // These four are copied from required fields, not looked up, so they are non-null on a
        // binding from bind.
        tvPetType = tvPetTypeValue;
        tvGender = tvPetGenderValue;
        tvBirthday = tvPetBirthdayValue;
        tvWeight = tvPetWeightValue;
        // From here on, results are stored without a null check. A layout lacking iv_type_chevron,
        // for example, binds fine and leaves ivTypeChevron null, so callers must check before use.
        tvPetTypeLabel = root.findViewById(R.id.tv_pet_type_label);
        ivPetNameEdit = root.findViewById(R.id.iv_pet_name_edit);
        ivTypeChevron = root.findViewById(R.id.iv_type_chevron);
        ivGenderChevron = root.findViewById(R.id.iv_gender_chevron);
        ivBirthdayChevron = root.findViewById(R.id.iv_birthday_chevron);
        ivWeightChevron = root.findViewById(R.id.iv_weight_chevron);
        tvPetTypeSelected = root.findViewById(R.id.tv_pet_type_selected);
        tvGenderSelected = root.findViewById(R.id.tv_gender_selected);
        tvBirthdaySelected = root.findViewById(R.id.tv_birthday_selected);
        tvWeightSelected = root.findViewById(R.id.tv_weight_selected);
        llPetsType = root.findViewById(R.id.ll_pets_type);
        llGenderType = root.findViewById(R.id.ll_gender_type);
        llBirthdayType = root.findViewById(R.id.ll_birthday_type);
        llWeightType = root.findViewById(R.id.ll_weight_type);
        numberPickerContainer = root.findViewById(R.id.number_picker_container);
        numberPickerContainerGender = root.findViewById(R.id.number_picker_container_gender);
        numberPickerContainerWeight = root.findViewById(R.id.number_picker_container_weight);
        // These casts expect the com.shawnlin NumberPicker; a platform NumberPicker at these ids
        // throws ClassCastException rather than giving null.
        numberPickerPetType = root.findViewById(R.id.number_picker_pet_type);
        numberPickerGender = root.findViewById(R.id.number_picker_gender);
        numberPickerWeight = root.findViewById(R.id.number_picker_weight);
        numberPickerWeightDecimal = root.findViewById(R.id.number_picker_weight_decimal);
        numberPickerWeightUnit = root.findViewById(R.id.number_picker_weight_unit);
        // These copies must follow the lookups above, or they would copy null. A missing
        // number_picker_weight leaves both numberPickerWeight and weightIntegerPicker null.
        petTypePicker = numberPickerPetType;
        genderPicker = numberPickerGender;
        weightIntegerPicker = numberPickerWeight;
        weightDecimalPicker = numberPickerWeightDecimal;
        weightUnitPicker = numberPickerWeightUnit;
        datePickerBirthday = root.findViewById(R.id.date_picker_birthday);
        // Same ordering rule: the copy comes after datePickerBirthday is looked up.
        datePicker = datePickerBirthday;
    }

    /**
     * Used by every required lookup in bind; for a missing rl_gender the message ends in
     * id/rl_gender.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
