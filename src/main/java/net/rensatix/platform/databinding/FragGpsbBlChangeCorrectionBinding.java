/*
 * Binds the sixteen views of the correction-change layout to final fields: two close icons, the
 * av_change_correction image, a title, a card holding static and vibration containers, a level
 * container, and save and cancel buttons. inflate builds the layout from its resource and passes
 * the root to bind, and bind may also be called on a tree inflated elsewhere. bind resolves each
 * id in the order the constructor takes its arguments, throws a NullPointerException naming the
 * first id it cannot find, and casts the root to LinearLayout. Nothing is set on the views here;
 * all state and listeners belong to the caller.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_bl_change_correction, written in the shape of the generated ones.
 */
public final class FragGpsbBlChangeCorrectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivChangeCorrectionClose;
    /**
     * Typed ImageView here, while the binding of frag_gpsb_change_correction holds a view under
     * the same id name as a custom widget class. Each binding accepts only the class that its own
     * layout places at that id.
     */
    public final ImageView avChangeCorrection;
    public final TextView titleText;
    public final MaterialCardView cvNewCorrectionType;
    public final ImageView ivNewCorrectionTypeClose;
    public final LinearLayout llStaticContainer;
    /**
     * staticIndicator and vibrationIndicator are plain View, so any view class at those ids passes
     * bind. A caller needing a subclass method must cast it.
     */
    public final View staticIndicator;
    public final ImageView typeIcon;
    public final TextView staticTitle;
    public final LinearLayout llVibrationContainer;
    public final View vibrationIndicator;
    public final ImageView vibrationIcon;
    public final TextView vibrationTitle;
    /**
     * Typed LinearLayout, so the element at cl_static_level_container must be a LinearLayout or a
     * subclass, or bind throws ClassCastException at its lookup.
     */
    public final LinearLayout clStaticLevelContainer;
    public final MaterialButton btnChangeCorrectionSave;
    public final MaterialButton btnChangeCorrectionCancel;

    /**
     * Takes the root plus sixteen views, and bind passes them in exactly this order. Adding a view
     * means changing the field list, this signature and bind together.
     */
    public FragGpsbBlChangeCorrectionBinding(LinearLayout rootView, ImageView ivChangeCorrectionClose, ImageView avChangeCorrection, TextView titleText, MaterialCardView cvNewCorrectionType, ImageView ivNewCorrectionTypeClose, LinearLayout llStaticContainer, View staticIndicator, ImageView typeIcon, TextView staticTitle, LinearLayout llVibrationContainer, View vibrationIndicator, ImageView vibrationIcon, TextView vibrationTitle, LinearLayout clStaticLevelContainer, MaterialButton btnChangeCorrectionSave, MaterialButton btnChangeCorrectionCancel) {
        this.rootView = rootView;
        this.ivChangeCorrectionClose = ivChangeCorrectionClose;
        this.avChangeCorrection = avChangeCorrection;
        this.titleText = titleText;
        this.cvNewCorrectionType = cvNewCorrectionType;
        this.ivNewCorrectionTypeClose = ivNewCorrectionTypeClose;
        this.llStaticContainer = llStaticContainer;
        this.staticIndicator = staticIndicator;
        this.typeIcon = typeIcon;
        this.staticTitle = staticTitle;
        this.llVibrationContainer = llVibrationContainer;
        this.vibrationIndicator = vibrationIndicator;
        this.vibrationIcon = vibrationIcon;
        this.vibrationTitle = vibrationTitle;
        this.clStaticLevelContainer = clStaticLevelContainer;
        this.btnChangeCorrectionSave = btnChangeCorrectionSave;
        this.btnChangeCorrectionCancel = btnChangeCorrectionCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbBlChangeCorrectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout params. The view is then added
     * only if attachToParent is true, and parent must not be null in that case.
     */
    public static FragGpsbBlChangeCorrectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_bl_change_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbBlChangeCorrectionBinding bind(View rootView) {
        // id holds the last id looked up so missingView can name it. The sixteen checks run top to
        // bottom, so with both close icons absent, iv_change_correction_close is reported rather
        // than iv_new_correction_type_close.
        int id = 0;
        id = R.id.iv_change_correction_close;
        ImageView ivChangeCorrectionClose = rootView.findViewById(id);
        if (ivChangeCorrectionClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.av_change_correction;
        ImageView avChangeCorrection = rootView.findViewById(id);
        if (avChangeCorrection == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_text;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_new_correction_type;
        // The cast to MaterialCardView happens on assignment, so a different class at this id
        // throws ClassCastException rather than the null-check exception.
        MaterialCardView cvNewCorrectionType = rootView.findViewById(id);
        if (cvNewCorrectionType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_new_correction_type_close;
        ImageView ivNewCorrectionTypeClose = rootView.findViewById(id);
        if (ivNewCorrectionTypeClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_static_container;
        LinearLayout llStaticContainer = rootView.findViewById(id);
        if (llStaticContainer == null) {
            throw missingView(rootView, id);
        }
        // Any View subclass satisfies this lookup; only absence fails it.
        id = R.id.static_indicator;
        View staticIndicator = rootView.findViewById(id);
        if (staticIndicator == null) {
            throw missingView(rootView, id);
        }
        id = R.id.type_icon;
        ImageView typeIcon = rootView.findViewById(id);
        if (typeIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.static_title;
        TextView staticTitle = rootView.findViewById(id);
        if (staticTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_vibration_container;
        LinearLayout llVibrationContainer = rootView.findViewById(id);
        if (llVibrationContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.vibration_indicator;
        View vibrationIndicator = rootView.findViewById(id);
        if (vibrationIndicator == null) {
            throw missingView(rootView, id);
        }
        id = R.id.vibration_icon;
        ImageView vibrationIcon = rootView.findViewById(id);
        if (vibrationIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.vibration_title;
        TextView vibrationTitle = rootView.findViewById(id);
        if (vibrationTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cl_static_level_container;
        LinearLayout clStaticLevelContainer = rootView.findViewById(id);
        if (clStaticLevelContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_change_correction_save;
        MaterialButton btnChangeCorrectionSave = rootView.findViewById(id);
        if (btnChangeCorrectionSave == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_change_correction_cancel;
        MaterialButton btnChangeCorrectionCancel = rootView.findViewById(id);
        if (btnChangeCorrectionCancel == null) {
            throw missingView(rootView, id);
        }
        // The root cast is the last check, so a root that is not a LinearLayout fails here with
        // ClassCastException after every child was found.
        return new FragGpsbBlChangeCorrectionBinding((LinearLayout) rootView, ivChangeCorrectionClose, avChangeCorrection, titleText, cvNewCorrectionType, ivNewCorrectionTypeClose, llStaticContainer, staticIndicator, typeIcon, staticTitle, llVibrationContainer, vibrationIndicator, vibrationIcon, vibrationTitle, clStaticLevelContainer, btnChangeCorrectionSave, btnChangeCorrectionCancel);
    }

    /**
     * Returns the exception for bind to throw. The message ends with the resource name that
     * getResourceName resolves from the numeric id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
