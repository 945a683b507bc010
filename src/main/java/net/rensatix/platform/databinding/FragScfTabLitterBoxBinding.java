/*
 * Ties the litter-box tab layout to typed fields. inflate creates the view tree from
 * R.layout.frag_scf_tab_litter_box, and bind then looks up thirty-eight required views by ID,
 * stopping with an exception at the first one that is absent, before building the binding. After
 * construction, bind fills six extra mutable fields: three optional lookups that may stay null,
 * and three aliases that point at views already held in final fields. Callers read views only
 * through these fields, and getRoot returns the outer LinearLayout.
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
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_tab_litter_box, written in the shape of the generated ones.
 */
public final class FragScfTabLitterBoxBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Held as a plain View, so any widget type carrying this ID binds. Code needing a specific
     * type has to cast it.
     */
    public final View toolbar;
    public final LinearLayout headerLayout;
    public final TextView tvName;
    public final TextView offlineLabel;
    public final ImageView ivStatusLight;
    public final ImageView ivConnectionStatus;
    public final RelativeLayout rrTopLayout;
    public final TextView tvRakeCount;
    public final ImageView ivRakeAnimation;
    /**
     * Both animation views are plain Views; bind accepts whatever widget the layout uses under
     * these IDs.
     */
    public final View vAnimationOuter;
    public final View vAnimationInner;
    public final ImageView btnRake;
    public final ImageView ivBtnRefresh;
    public final ImageView ivHeaderReset;
    public final ImageView ivBtnRefreshSelected;
    public final LinearLayout llRefreshBackground;
    public final RelativeLayout rrToolTip;
    public final MaterialButton btnRakeNow;
    public final MaterialButton btnRakeSettings;
    public final MaterialButton btnReminders;
    public final LinearLayout llGraphWrapper;
    public final RelativeLayout rrGraph;
    public final LinearLayout llSmallGraphNumbers;
    public final TextView tvRakeCountSmall;
    public final TextView tvRakeCountTotal;
    public final TextView tvRakePeriod;
    public final TextView tvRakePeriodAbb;
    public final ImageView ivGraphIcon;
    public final ImageView ivBtnClose;
    public final LinearLayout llGraphControlsHeader;
    public final LinearLayout llBtnWeek;
    public final LinearLayout llBtnMonth;
    public final LinearLayout llBtnYear;
    /**
     * These three are TextViews despite the ll prefix. The assignment in bind casts the result of
     * findViewById to TextView, so a different widget type under these IDs throws
     * ClassCastException.
     */
    public final TextView llTvWeek;
    public final TextView llTvMonth;
    public final TextView llTvYear;
    public final LinearLayout llGraphContainer;
    public final LineChart chart1;
    /** The manual rake button (RakeCollector kind 3) and its two texts: the label, and the "raking" message. */
    public LinearLayout btnManualRake;
    public TextView tvRakingLabel;
    public TextView tvRakeText;
    /** The graph's total (tvRakeCountTotal, the text PeriodTextAnimatorListener counts up) and its row (llSmallGraphNumbers), both described for accessibility. */
    public TextView countText;
    public LinearLayout countContainer;
    /** The refresh button (ivBtnRefresh): DashboardClickListener kind 1 resets the count only while it is shown. */
    public ImageView infoPanel;

    /**
     * Stores the thirty-eight required views without checking them. It does not set the six
     * mutable fields below the final ones, which stay null unless bind, or whoever builds the
     * binding by hand, assigns them.
     */
    public FragScfTabLitterBoxBinding(LinearLayout rootView, View toolbar, LinearLayout headerLayout, TextView tvName, TextView offlineLabel, ImageView ivStatusLight, ImageView ivConnectionStatus, RelativeLayout rrTopLayout, TextView tvRakeCount, ImageView ivRakeAnimation, View vAnimationOuter, View vAnimationInner, ImageView btnRake, ImageView ivBtnRefresh, ImageView ivHeaderReset, ImageView ivBtnRefreshSelected, LinearLayout llRefreshBackground, RelativeLayout rrToolTip, MaterialButton btnRakeNow, MaterialButton btnRakeSettings, MaterialButton btnReminders, LinearLayout llGraphWrapper, RelativeLayout rrGraph, LinearLayout llSmallGraphNumbers, TextView tvRakeCountSmall, TextView tvRakeCountTotal, TextView tvRakePeriod, TextView tvRakePeriodAbb, ImageView ivGraphIcon, ImageView ivBtnClose, LinearLayout llGraphControlsHeader, LinearLayout llBtnWeek, LinearLayout llBtnMonth, LinearLayout llBtnYear, TextView llTvWeek, TextView llTvMonth, TextView llTvYear, LinearLayout llGraphContainer, LineChart chart1) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.tvName = tvName;
        this.offlineLabel = offlineLabel;
        this.ivStatusLight = ivStatusLight;
        this.ivConnectionStatus = ivConnectionStatus;
        this.rrTopLayout = rrTopLayout;
        this.tvRakeCount = tvRakeCount;
        this.ivRakeAnimation = ivRakeAnimation;
        this.vAnimationOuter = vAnimationOuter;
        this.vAnimationInner = vAnimationInner;
        this.btnRake = btnRake;
        this.ivBtnRefresh = ivBtnRefresh;
        this.ivHeaderReset = ivHeaderReset;
        this.ivBtnRefreshSelected = ivBtnRefreshSelected;
        this.llRefreshBackground = llRefreshBackground;
        this.rrToolTip = rrToolTip;
        this.btnRakeNow = btnRakeNow;
        this.btnRakeSettings = btnRakeSettings;
        this.btnReminders = btnReminders;
        this.llGraphWrapper = llGraphWrapper;
        this.rrGraph = rrGraph;
        this.llSmallGraphNumbers = llSmallGraphNumbers;
        this.tvRakeCountSmall = tvRakeCountSmall;
        this.tvRakeCountTotal = tvRakeCountTotal;
        this.tvRakePeriod = tvRakePeriod;
        this.tvRakePeriodAbb = tvRakePeriodAbb;
        this.ivGraphIcon = ivGraphIcon;
        this.ivBtnClose = ivBtnClose;
        this.llGraphControlsHeader = llGraphControlsHeader;
        this.llBtnWeek = llBtnWeek;
        this.llBtnMonth = llBtnMonth;
        this.llBtnYear = llBtnYear;
        this.llTvWeek = llTvWeek;
        this.llTvMonth = llTvMonth;
        this.llTvYear = llTvYear;
        this.llGraphContainer = llGraphContainer;
        this.chart1 = chart1;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static FragScfTabLitterBoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfTabLitterBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the call returns the layout's own root
        // rather than parent, which bind needs to cast to LinearLayout. parent, when given, still
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.frag_scf_tab_litter_box, parent, false);
        // Attaching is done by hand instead. A true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, bind receives the layout's own root, so getRoot never returns
        // parent.
        return bind(root);
    }

    /**
     * Checks views in field order and throws at the first missing ID. For example, if both tv_name
     * and chart1 are absent, only tv_name is named. id is reassigned before each lookup so that
     * missingView reports the exact resource being sought. findViewById matches rootView itself
     * and descendants at any depth.
     */
    public static FragScfTabLitterBoxBinding bind(View rootView) {
        int id;
        id = R.id.toolbar;
        View toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.header_layout;
        LinearLayout headerLayout = rootView.findViewById(id);
        if (headerLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_name;
        TextView tvName = rootView.findViewById(id);
        if (tvName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.offline_label;
        TextView offlineLabel = rootView.findViewById(id);
        if (offlineLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_status_light;
        ImageView ivStatusLight = rootView.findViewById(id);
        if (ivStatusLight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_connection_status;
        ImageView ivConnectionStatus = rootView.findViewById(id);
        if (ivConnectionStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rr_top_layout;
        RelativeLayout rrTopLayout = rootView.findViewById(id);
        if (rrTopLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_rake_count;
        TextView tvRakeCount = rootView.findViewById(id);
        if (tvRakeCount == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_rake_animation;
        ImageView ivRakeAnimation = rootView.findViewById(id);
        if (ivRakeAnimation == null) {
            throw missingView(rootView, id);
        }
        id = R.id.v_animation_outer;
        View vAnimationOuter = rootView.findViewById(id);
        if (vAnimationOuter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.v_animation_inner;
        View vAnimationInner = rootView.findViewById(id);
        if (vAnimationInner == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_rake;
        ImageView btnRake = rootView.findViewById(id);
        if (btnRake == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_refresh;
        ImageView ivBtnRefresh = rootView.findViewById(id);
        if (ivBtnRefresh == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_header_reset;
        ImageView ivHeaderReset = rootView.findViewById(id);
        if (ivHeaderReset == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_refresh_selected;
        ImageView ivBtnRefreshSelected = rootView.findViewById(id);
        if (ivBtnRefreshSelected == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_refresh_background;
        LinearLayout llRefreshBackground = rootView.findViewById(id);
        if (llRefreshBackground == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rr_tool_tip;
        RelativeLayout rrToolTip = rootView.findViewById(id);
        if (rrToolTip == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_rake_now;
        MaterialButton btnRakeNow = rootView.findViewById(id);
        if (btnRakeNow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_rake_settings;
        MaterialButton btnRakeSettings = rootView.findViewById(id);
        if (btnRakeSettings == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_reminders;
        MaterialButton btnReminders = rootView.findViewById(id);
        if (btnReminders == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_graph_wrapper;
        LinearLayout llGraphWrapper = rootView.findViewById(id);
        if (llGraphWrapper == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rr_graph;
        RelativeLayout rrGraph = rootView.findViewById(id);
        if (rrGraph == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_small_graph_numbers;
        LinearLayout llSmallGraphNumbers = rootView.findViewById(id);
        if (llSmallGraphNumbers == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_rake_count_small;
        TextView tvRakeCountSmall = rootView.findViewById(id);
        if (tvRakeCountSmall == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_rake_count_total;
        TextView tvRakeCountTotal = rootView.findViewById(id);
        if (tvRakeCountTotal == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_rake_period;
        TextView tvRakePeriod = rootView.findViewById(id);
        if (tvRakePeriod == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_rake_period_abb;
        TextView tvRakePeriodAbb = rootView.findViewById(id);
        if (tvRakePeriodAbb == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_graph_icon;
        ImageView ivGraphIcon = rootView.findViewById(id);
        if (ivGraphIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_close;
        ImageView ivBtnClose = rootView.findViewById(id);
        if (ivBtnClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_graph_controls_header;
        LinearLayout llGraphControlsHeader = rootView.findViewById(id);
        if (llGraphControlsHeader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_btn_week;
        LinearLayout llBtnWeek = rootView.findViewById(id);
        if (llBtnWeek == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_btn_month;
        LinearLayout llBtnMonth = rootView.findViewById(id);
        if (llBtnMonth == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_btn_year;
        LinearLayout llBtnYear = rootView.findViewById(id);
        if (llBtnYear == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_tv_week;
        TextView llTvWeek = rootView.findViewById(id);
        if (llTvWeek == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_tv_month;
        TextView llTvMonth = rootView.findViewById(id);
        if (llTvMonth == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_tv_year;
        TextView llTvYear = rootView.findViewById(id);
        if (llTvYear == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_graph_container;
        LinearLayout llGraphContainer = rootView.findViewById(id);
        if (llGraphContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.chart1;
        LineChart chart1 = rootView.findViewById(id);
        if (chart1 == null) {
            throw missingView(rootView, id);
        }
        // Runs only after all thirty-eight lookups succeed. The cast requires the root to be a
        // LinearLayout; any other root type throws ClassCastException here.
        FragScfTabLitterBoxBinding binding = new FragScfTabLitterBoxBinding((LinearLayout) rootView, toolbar, headerLayout, tvName, offlineLabel, ivStatusLight, ivConnectionStatus, rrTopLayout, tvRakeCount, ivRakeAnimation, vAnimationOuter, vAnimationInner, btnRake, ivBtnRefresh, ivHeaderReset, ivBtnRefreshSelected, llRefreshBackground, rrToolTip, btnRakeNow, btnRakeSettings, btnReminders, llGraphWrapper, rrGraph, llSmallGraphNumbers, tvRakeCountSmall, tvRakeCountTotal, tvRakePeriod, tvRakePeriodAbb, ivGraphIcon, ivBtnClose, llGraphControlsHeader, llBtnWeek, llBtnMonth, llBtnYear, llTvWeek, llTvMonth, llTvYear, llGraphContainer, chart1);
        // Optional lookups with no null check. A layout without btn_manual_rake, tv_raking_label
        // or tv_rake_text yields a binding whose matching field is null, so users of these three
        // must check before use.
        binding.btnManualRake = rootView.findViewById(R.id.btn_manual_rake);
        binding.tvRakingLabel = rootView.findViewById(R.id.tv_raking_label);
        binding.tvRakeText = rootView.findViewById(R.id.tv_rake_text);
        // Aliases, not new lookups. countText, countContainer and infoPanel reference the same
        // objects as tvRakeCountTotal, llSmallGraphNumbers and ivBtnRefresh, so text, listeners or
        // visibility set through either name land on one view.
        binding.countText = tvRakeCountTotal;
        binding.countContainer = llSmallGraphNumbers;
        binding.infoPanel = ivBtnRefresh;
        return binding;
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missingView(...)
     * and its null branch visibly ends there. getResourceName turns the int ID into a readable
     * resource name for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
