/*
 * Binds the door details layout. inflate builds the view tree from its layout resource and passes
 * the root to bind, which fetches ten child views by resource id. Among them are the door-name row
 * with its display text, edit field and done button, the power-loss card, a remove button, and the
 * firmware and thing-name texts. The first absent view aborts binding with an exception, so a
 * returned object holds only non-null views.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_door_details, written in the shape of the generated ones.
 */
public final class FragCsdDoorDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView doorIcon;
    public final TextView tvDoorTitle;
    public final RelativeLayout rlBtnDoorName;
    public final TextView tvDoorName;
    /**
     * The edit field and its done button are bound alongside tvDoorName. The layout must therefore
     * contain the display text and the edit field at the same time for bind to succeed.
     */
    public final TextInputEditText etDoor;
    public final MaterialButton btnDoorNameDone;
    public final MaterialCardView cvPowerLossBehavior;
    public final MaterialButton btnRemovePrisaNo;
    public final TextView tvFirmwareVersion;
    public final TextView tvThingName;

    /**
     * Stores the arguments as given without checks. tvFirmwareVersion and tvThingName are adjacent
     * TextView parameters, as are others, so a direct caller swapping them would compile and show
     * each text in the other's view.
     */
    public FragCsdDoorDetailsBinding(LinearLayout rootView, ImageView doorIcon, TextView tvDoorTitle, RelativeLayout rlBtnDoorName, TextView tvDoorName, TextInputEditText etDoor, MaterialButton btnDoorNameDone, MaterialCardView cvPowerLossBehavior, MaterialButton btnRemovePrisaNo, TextView tvFirmwareVersion, TextView tvThingName) {
        this.rootView = rootView;
        this.doorIcon = doorIcon;
        this.tvDoorTitle = tvDoorTitle;
        this.rlBtnDoorName = rlBtnDoorName;
        this.tvDoorName = tvDoorName;
        this.etDoor = etDoor;
        this.btnDoorNameDone = btnDoorNameDone;
        this.cvPowerLossBehavior = cvPowerLossBehavior;
        this.btnRemovePrisaNo = btnRemovePrisaNo;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.tvThingName = tvThingName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdDoorDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that the returned view is the layout root that bind expects.
     * The parent, when given, only lends layout parameters until the view is attached here, which
     * needs a non-null parent.
     */
    public static FragCsdDoorDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_door_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten children in constructor order and throws at the first null, naming only
     * that id. Ids after it are not checked.
     */
    public static FragCsdDoorDetailsBinding bind(View rootView) {
        int id = 0;
        id = R.id.door_icon;
        ImageView doorIcon = rootView.findViewById(id);
        if (doorIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_door_title;
        TextView tvDoorTitle = rootView.findViewById(id);
        if (tvDoorTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_door_name;
        RelativeLayout rlBtnDoorName = rootView.findViewById(id);
        if (rlBtnDoorName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_door_name;
        TextView tvDoorName = rootView.findViewById(id);
        if (tvDoorName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_door;
        TextInputEditText etDoor = rootView.findViewById(id);
        if (etDoor == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_door_name_done;
        MaterialButton btnDoorNameDone = rootView.findViewById(id);
        if (btnDoorNameDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_power_loss_behavior;
        MaterialCardView cvPowerLossBehavior = rootView.findViewById(id);
        if (cvPowerLossBehavior == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_remove_prisa_no;
        MaterialButton btnRemovePrisaNo = rootView.findViewById(id);
        if (btnRemovePrisaNo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_firmware_version;
        TextView tvFirmwareVersion = rootView.findViewById(id);
        if (tvFirmwareVersion == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_thing_name;
        TextView tvThingName = rootView.findViewById(id);
        if (tvThingName == null) {
            throw missingView(rootView, id);
        }
        // A root of any type other than LinearLayout fails this cast with ClassCastException.
        return new FragCsdDoorDetailsBinding((LinearLayout) rootView, doorIcon, tvDoorTitle, rlBtnDoorName, tvDoorName, etDoor, btnDoorNameDone, cvPowerLossBehavior, btnRemovePrisaNo, tvFirmwareVersion, tvThingName);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
