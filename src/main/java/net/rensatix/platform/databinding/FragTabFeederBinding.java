/*
 * Binds the frag_tab_feeder layout, a RelativeLayout root with 21 required children: text, image,
 * layout, pager, frame and button views. inflate builds the tree and hands it to bind. bind looks
 * each child up in field order and aborts with a NullPointerException naming the first absent id.
 * Callers read the resulting final fields; the binding attaches no listeners, sets no content and
 * keeps no other state.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_tab_feeder, written in the shape of the generated ones.
 */
public final class FragTabFeederBinding implements ViewBinding {
    /**
     * The bound view, cast in bind; unlike the LinearLayout roots elsewhere in this package, this
     * layout must have a RelativeLayout at the top.
     */
    public final RelativeLayout rootView;
    public final LinearLayout feederHeader;
    public final TextView tvFeederName;
    public final TextView tvOfflineStatus;
    public final ImageView ivSlowFeedIcon;
    public final TextView tvNextMeal;
    public final LinearLayout feedInfo;
    public final TextView tvAmountPlate;
    /**
     * The ViewPager2 found under id pager; bind sets no adapter on it, so giving it pages is up to
     * the caller.
     */
    public final ViewPager2 pager;
    public final LinearLayout llFeedAmountPicker;
    public final ImageView feedMinus;
    /**
     * btnFeedNowAction and btnFeedNow come from two distinct ids, btn_feed_now_action and
     * btn_feed_now. The typed assignment in bind fails with ClassCastException unless the first is
     * a MaterialButton and the second a FrameLayout.
     */
    public final MaterialButton btnFeedNowAction;
    public final FrameLayout btnFeedNow;
    /**
     * Declared as plain View, so the layout may use any widget class for v_feed_button_background
     * and v_feed_button without breaking bind.
     */
    public final View vFeedButtonBackground;
    public final View vFeedButton;
    public final ImageView ivFeedButtonIcon;
    public final TextView tvFeedButtonText;
    public final ImageView ivFeedIconOpacity;
    /**
     * The three MaterialButtons after this container are looked up from the root on their own, so
     * moving them elsewhere in the tree would not break binding.
     */
    public final LinearLayout tlBottomContainer;
    public final MaterialButton btnFeedSchedule;
    public final MaterialButton btnFoodTracker;
    public final MaterialButton btnFeederControls;

    /**
     * Takes the root and all 21 children by position, and bind must pass them in the same order.
     * Neighbouring parameters of one type, such as the three trailing MaterialButtons, can be
     * swapped without a compile error.
     */
    public FragTabFeederBinding(RelativeLayout rootView, LinearLayout feederHeader, TextView tvFeederName, TextView tvOfflineStatus, ImageView ivSlowFeedIcon, TextView tvNextMeal, LinearLayout feedInfo, TextView tvAmountPlate, ViewPager2 pager, LinearLayout llFeedAmountPicker, ImageView feedMinus, MaterialButton btnFeedNowAction, FrameLayout btnFeedNow, View vFeedButtonBackground, View vFeedButton, ImageView ivFeedButtonIcon, TextView tvFeedButtonText, ImageView ivFeedIconOpacity, LinearLayout tlBottomContainer, MaterialButton btnFeedSchedule, MaterialButton btnFoodTracker, MaterialButton btnFeederControls) {
        this.rootView = rootView;
        this.feederHeader = feederHeader;
        this.tvFeederName = tvFeederName;
        this.tvOfflineStatus = tvOfflineStatus;
        this.ivSlowFeedIcon = ivSlowFeedIcon;
        this.tvNextMeal = tvNextMeal;
        this.feedInfo = feedInfo;
        this.tvAmountPlate = tvAmountPlate;
        this.pager = pager;
        this.llFeedAmountPicker = llFeedAmountPicker;
        this.feedMinus = feedMinus;
        this.btnFeedNowAction = btnFeedNowAction;
        this.btnFeedNow = btnFeedNow;
        this.vFeedButtonBackground = vFeedButtonBackground;
        this.vFeedButton = vFeedButton;
        this.ivFeedButtonIcon = ivFeedButtonIcon;
        this.tvFeedButtonText = tvFeedButtonText;
        this.ivFeedIconOpacity = ivFeedIconOpacity;
        this.tlBottomContainer = tlBottomContainer;
        this.btnFeedSchedule = btnFeedSchedule;
        this.btnFoodTracker = btnFoodTracker;
        this.btnFeederControls = btnFeederControls;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragTabFeederBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragTabFeederBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for LayoutParams generation; attaching is done by addView
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_tab_feeder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragTabFeederBinding bind(View rootView) {
        // id names the lookup in progress, so each throw reports the view that was actually
        // missing.
        int id = 0;
        id = R.id.feeder_header;
        // findViewById searches depth-first from the root, including the root and nested
        // containers, and returns the first match, so a second view with the same id later in the
        // tree is never reached.
        LinearLayout feederHeader = rootView.findViewById(id);
        if (feederHeader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_feeder_name;
        TextView tvFeederName = rootView.findViewById(id);
        if (tvFeederName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_offline_status;
        TextView tvOfflineStatus = rootView.findViewById(id);
        if (tvOfflineStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_slow_feed_icon;
        ImageView ivSlowFeedIcon = rootView.findViewById(id);
        if (ivSlowFeedIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_next_meal;
        TextView tvNextMeal = rootView.findViewById(id);
        if (tvNextMeal == null) {
            throw missingView(rootView, id);
        }
        id = R.id.feed_info;
        LinearLayout feedInfo = rootView.findViewById(id);
        if (feedInfo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_amount_plate;
        TextView tvAmountPlate = rootView.findViewById(id);
        if (tvAmountPlate == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pager;
        // Each result goes into a typed local, so a view of the wrong class under an id such as
        // pager fails here with ClassCastException rather than NullPointerException.
        ViewPager2 pager = rootView.findViewById(id);
        if (pager == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_feed_amount_picker;
        LinearLayout llFeedAmountPicker = rootView.findViewById(id);
        if (llFeedAmountPicker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.feed_minus;
        ImageView feedMinus = rootView.findViewById(id);
        if (feedMinus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_feed_now_action;
        MaterialButton btnFeedNowAction = rootView.findViewById(id);
        if (btnFeedNowAction == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_feed_now;
        FrameLayout btnFeedNow = rootView.findViewById(id);
        if (btnFeedNow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.v_feed_button_background;
        View vFeedButtonBackground = rootView.findViewById(id);
        if (vFeedButtonBackground == null) {
            throw missingView(rootView, id);
        }
        id = R.id.v_feed_button;
        View vFeedButton = rootView.findViewById(id);
        if (vFeedButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_feed_button_icon;
        ImageView ivFeedButtonIcon = rootView.findViewById(id);
        if (ivFeedButtonIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_feed_button_text;
        TextView tvFeedButtonText = rootView.findViewById(id);
        if (tvFeedButtonText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_feed_icon_opacity;
        ImageView ivFeedIconOpacity = rootView.findViewById(id);
        if (ivFeedIconOpacity == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tl_bottom_container;
        LinearLayout tlBottomContainer = rootView.findViewById(id);
        if (tlBottomContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_feed_schedule;
        MaterialButton btnFeedSchedule = rootView.findViewById(id);
        if (btnFeedSchedule == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_food_tracker;
        MaterialButton btnFoodTracker = rootView.findViewById(id);
        if (btnFoodTracker == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_feeder_controls;
        MaterialButton btnFeederControls = rootView.findViewById(id);
        if (btnFeederControls == null) {
            throw missingView(rootView, id);
        }
        // Reaching this line means all 21 lookups succeeded; with tv_next_meal and
        // btn_food_tracker both absent, only tv_next_meal would have been named. The
        // RelativeLayout cast comes last, so a wrong root type shows up only on an otherwise
        // complete tree.
        return new FragTabFeederBinding((RelativeLayout) rootView, feederHeader, tvFeederName, tvOfflineStatus, ivSlowFeedIcon, tvNextMeal, feedInfo, tvAmountPlate, pager, llFeedAmountPicker, feedMinus, btnFeedNowAction, btnFeedNow, vFeedButtonBackground, vFeedButton, ivFeedButtonIcon, tvFeedButtonText, ivFeedIconOpacity, tlBottomContainer, btnFeedSchedule, btnFoodTracker, btnFeederControls);
    }

    /**
     * Returns the exception for the caller to throw, with the id's full resource name, for example
     * ending in id/btn_feed_schedule.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
