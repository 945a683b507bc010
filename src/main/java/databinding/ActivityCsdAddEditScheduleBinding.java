/*
 * Holds typed references to the views of the activity_csd_add_edit_schedule layout: a toolbar
 * include, then title, start time, repeat, pets and access sections, each a card with value, error
 * and chevron views where the layout has them, followed by a divider and a remove button. inflate
 * passes the inflated root to bind, which checks the views in field order, throws on the first
 * missing one and builds the two include bindings from their roots as it reaches them. The
 * constructor's 29 arguments fill 31 fields, since two fields repeat others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.rensatix.platform.views.customview.PsTimePickerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_csd_add_edit_schedule, written in the shape of the generated ones.
 */
public final class ActivityCsdAddEditScheduleBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding, built by IncludeToolbarBinding.bind from the incl_toolbar view.
     */
    public final IncludeToolbarBinding inclToolbar;
    /**
     * Title section: the card and four views found by their own ids inside the layout;
     * ivTitleChevron below is not a fifth view.
     */
    public final MaterialCardView cvTitle;
    public final TextView tvTitle;
    public final TextView tvTitleValue;
    public final TextInputEditText etTitle;
    public final ImageView ivTitleEdit;
    /** The chevron beside the title: the same view as ivTitleEdit (the click handler swaps its image). */
    public final ImageView ivTitleChevron;
    /**
     * Start time section: card, value and error text, chevron image and the PsTimePickerView
     * npStartTime.
     */
    public final MaterialCardView cvStartTime;
    public final TextView tvStartTimeValue;
    /** tvStartTimeValue under the name PsTimePickerView writes the picked time to. */
    public final TextView timeText;
    public final TextView tvStartTimeError;
    public final ImageView ivStartTimeChevron;
    public final PsTimePickerView npStartTime;
    /**
     * Repeat section: the card, value and error text, chevron and a nested binding of the repeat
     * chooser include.
     */
    public final MaterialCardView cvRepeat;
    public final TextView tvRepeatValue;
    public final TextView tvRepeatError;
    public final ImageView ivRepeatChevron;
    public final IncludeRepeatChooserBinding inclRepeatChooser;
    /**
     * Pets section: card, value and error text, chevron and the RecyclerView rvPets.
     */
    public final MaterialCardView cvPets;
    public final TextView tvPetsValue;
    public final TextView tvPetsError;
    public final ImageView ivPetsChevron;
    public final RecyclerView rvPets;
    /**
     * Access section: card, value and error text, chevron and the FrameLayout
     * flInclDoorAccessChooser, held as a plain frame rather than a nested binding.
     */
    public final MaterialCardView cvAccess;
    public final TextView tvAccessValue;
    public final TextView tvAccessError;
    public final ImageView ivAccessChevron;
    public final FrameLayout flInclDoorAccessChooser;
    /**
     * Held as a plain View, so any view class with id divider2 satisfies the lookup.
     */
    public final View divider2;
    public final MaterialButton btnRemoveEvent;

    /**
     * The two fields without parameters are copied from others, so no argument can set them apart.
     * Many arguments share a type, so a swap of two TextView or ImageView arguments compiles and
     * silently swaps fields.
     */
    public ActivityCsdAddEditScheduleBinding(LinearLayout rootView, IncludeToolbarBinding inclToolbar, MaterialCardView cvTitle, TextView tvTitle, TextView tvTitleValue, TextInputEditText etTitle, ImageView ivTitleEdit, MaterialCardView cvStartTime, TextView tvStartTimeValue, TextView tvStartTimeError, ImageView ivStartTimeChevron, PsTimePickerView npStartTime, MaterialCardView cvRepeat, TextView tvRepeatValue, TextView tvRepeatError, ImageView ivRepeatChevron, IncludeRepeatChooserBinding inclRepeatChooser, MaterialCardView cvPets, TextView tvPetsValue, TextView tvPetsError, ImageView ivPetsChevron, RecyclerView rvPets, MaterialCardView cvAccess, TextView tvAccessValue, TextView tvAccessError, ImageView ivAccessChevron, FrameLayout flInclDoorAccessChooser, View divider2, MaterialButton btnRemoveEvent) {
        this.rootView = rootView;
        this.inclToolbar = inclToolbar;
        this.cvTitle = cvTitle;
        this.tvTitle = tvTitle;
        this.tvTitleValue = tvTitleValue;
        this.etTitle = etTitle;
        this.ivTitleEdit = ivTitleEdit;
        this.ivTitleChevron = ivTitleEdit;
        this.cvStartTime = cvStartTime;
        this.tvStartTimeValue = tvStartTimeValue;
        this.timeText = tvStartTimeValue;
        this.tvStartTimeError = tvStartTimeError;
        this.ivStartTimeChevron = ivStartTimeChevron;
        this.npStartTime = npStartTime;
        this.cvRepeat = cvRepeat;
        this.tvRepeatValue = tvRepeatValue;
        this.tvRepeatError = tvRepeatError;
        this.ivRepeatChevron = ivRepeatChevron;
        this.inclRepeatChooser = inclRepeatChooser;
        this.cvPets = cvPets;
        this.tvPetsValue = tvPetsValue;
        this.tvPetsError = tvPetsError;
        this.ivPetsChevron = ivPetsChevron;
        this.rvPets = rvPets;
        this.cvAccess = cvAccess;
        this.tvAccessValue = tvAccessValue;
        this.tvAccessError = tvAccessError;
        this.ivAccessChevron = ivAccessChevron;
        this.flInclDoorAccessChooser = flInclDoorAccessChooser;
        this.divider2 = divider2;
        this.btnRemoveEvent = btnRemoveEvent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCsdAddEditScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCsdAddEditScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_csd_add_edit_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCsdAddEditScheduleBinding bind(View rootView) {
        // id is set before each lookup so missingView names the view being checked; with several
        // views absent, only the first in field order is reported.
        int id = 0;
        id = R.id.incl_toolbar;
        // Looked up as a plain View: only the include's root is needed to build its binding.
        View inclToolbarView = rootView.findViewById(id);
        if (inclToolbarView == null) {
            throw missingView(rootView, id);
        }
        // Runs as soon as the include is found, so a failure inside the toolbar's own bind
        // surfaces before any later view here is checked.
        IncludeToolbarBinding inclToolbar = IncludeToolbarBinding.bind(inclToolbarView);
        id = R.id.cv_title;
        MaterialCardView cvTitle = rootView.findViewById(id);
        if (cvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title_value;
        TextView tvTitleValue = rootView.findViewById(id);
        if (tvTitleValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_title;
        TextInputEditText etTitle = rootView.findViewById(id);
        if (etTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_title_edit;
        ImageView ivTitleEdit = rootView.findViewById(id);
        if (ivTitleEdit == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_start_time;
        MaterialCardView cvStartTime = rootView.findViewById(id);
        if (cvStartTime == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_start_time_value;
        TextView tvStartTimeValue = rootView.findViewById(id);
        if (tvStartTimeValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_start_time_error;
        TextView tvStartTimeError = rootView.findViewById(id);
        if (tvStartTimeError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_start_time_chevron;
        ImageView ivStartTimeChevron = rootView.findViewById(id);
        if (ivStartTimeChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.np_start_time;
        // The generic findViewById casts to PsTimePickerView, so a view of another class under
        // np_start_time throws ClassCastException here rather than returning null.
        PsTimePickerView npStartTime = rootView.findViewById(id);
        if (npStartTime == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_repeat;
        MaterialCardView cvRepeat = rootView.findViewById(id);
        if (cvRepeat == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_repeat_value;
        TextView tvRepeatValue = rootView.findViewById(id);
        if (tvRepeatValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_repeat_error;
        TextView tvRepeatError = rootView.findViewById(id);
        if (tvRepeatError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_repeat_chevron;
        ImageView ivRepeatChevron = rootView.findViewById(id);
        if (ivRepeatChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.incl_repeat_chooser;
        View inclRepeatChooserView = rootView.findViewById(id);
        if (inclRepeatChooserView == null) {
            throw missingView(rootView, id);
        }
        // Bound immediately, like the toolbar, so a failure inside the chooser is reported before
        // the pets and access views are checked.
        IncludeRepeatChooserBinding inclRepeatChooser = IncludeRepeatChooserBinding.bind(inclRepeatChooserView);
        id = R.id.cv_pets;
        MaterialCardView cvPets = rootView.findViewById(id);
        if (cvPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pets_value;
        TextView tvPetsValue = rootView.findViewById(id);
        if (tvPetsValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_pets_error;
        TextView tvPetsError = rootView.findViewById(id);
        if (tvPetsError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_pets_chevron;
        ImageView ivPetsChevron = rootView.findViewById(id);
        if (ivPetsChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pets;
        RecyclerView rvPets = rootView.findViewById(id);
        if (rvPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_access;
        MaterialCardView cvAccess = rootView.findViewById(id);
        if (cvAccess == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_access_value;
        TextView tvAccessValue = rootView.findViewById(id);
        if (tvAccessValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_access_error;
        TextView tvAccessError = rootView.findViewById(id);
        if (tvAccessError == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_access_chevron;
        ImageView ivAccessChevron = rootView.findViewById(id);
        if (ivAccessChevron == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_incl_door_access_chooser;
        // Only the frame itself is required; what it later holds is not checked by bind.
        FrameLayout flInclDoorAccessChooser = rootView.findViewById(id);
        if (flInclDoorAccessChooser == null) {
            throw missingView(rootView, id);
        }
        id = R.id.divider2;
        View divider2 = rootView.findViewById(id);
        if (divider2 == null) {
            throw missingView(rootView, id);
        }
        // Checked last, so a layout missing only the remove button fails after every other view
        // and both includes were found.
        id = R.id.btn_remove_event;
        MaterialButton btnRemoveEvent = rootView.findViewById(id);
        if (btnRemoveEvent == null) {
            throw missingView(rootView, id);
        }
        // The root cast to LinearLayout happens after every lookup, so a wrong root type is
        // reported only when all views and both includes were found.
        return new ActivityCsdAddEditScheduleBinding((LinearLayout) rootView, inclToolbar, cvTitle, tvTitle, tvTitleValue, etTitle, ivTitleEdit, cvStartTime, tvStartTimeValue, tvStartTimeError, ivStartTimeChevron, npStartTime, cvRepeat, tvRepeatValue, tvRepeatError, ivRepeatChevron, inclRepeatChooser, cvPets, tvPetsValue, tvPetsError, ivPetsChevron, rvPets, cvAccess, tvAccessValue, tvAccessError, ivAccessChevron, flInclDoorAccessChooser, divider2, btnRemoveEvent);
    }

    /**
     * Returns the exception for the caller to throw, its message carrying the id's full resource
     * name from getResourceName.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
