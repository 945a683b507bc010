/*
 * Holds typed references to thirty-two child views of the frag_scf_chart layout under a
 * RelativeLayout root. These include a line chart and its container, a back button, images,
 * dividers, alert and sync rows, and text views for battery level and number gaps. The only way in
 * is the public constructor, which stores each argument as given and checks none for null. getRoot
 * returns the root to meet the ViewBinding contract.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.LineChart;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_chart, built view by view by its factory.
 */
public final class FragScfChartBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout llBatteryAlert;
    /**
     * Chart view from the MPAndroidChart library; chartContainer is a separate LinearLayout field.
     */
    public final LineChart chart;
    public final LinearLayout chartContainer;
    /**
     * Held with its own custom type, so callers can use its methods without a cast.
     */
    public final PsArrowBackButtonView ibBackContainer;
    public final ImageView ivItemImage;
    public final ImageView ivItemImageClean;
    public final ImageView ivScfChartCleanNoneInRake;
    public final RelativeLayout rlTabsCurve;
    public final ImageView ivTabsCurveRight;
    public final LinearLayout llDataSynced;
    public final LinearLayout llDivider1;
    public final LinearLayout llDivider2;
    public final LinearLayout llDivider3;
    public final LinearLayout llDivider5;
    public final LinearLayout llDivider6;
    public final LinearLayout llLitterBoxFull;
    public final TextView tvBatteryAlertMessage;
    public final TextView tvCurrentBatteryLevel;
    public final TextView tvDataSyncedDescription;
    /**
     * A RelativeLayout field separate from rootView; the constructor takes both and nothing here
     * requires them to be the same view.
     */
    public final RelativeLayout scfChartRoot;
    public final LinearLayout llHealthEventSync;
    public final RelativeLayout rlInfoContainer;
    /**
     * Typed ConstraintLayout even though its name starts with rl like the RelativeLayout fields;
     * callers get the declared type.
     */
    public final ConstraintLayout rlScfChartOperationModeCalibration;
    public final TextView tvBatteryAlertTitle;
    public final TextView tvItemType;
    public final TextView tvMin;
    /**
     * tvNumbersGap1 to tvNumbersGap5 are five separate TextView fields rather than an array, so
     * code reaches each one by name.
     */
    public final TextView tvNumbersGap1;
    public final TextView tvNumbersGap2;
    public final TextView tvNumbersGap3;
    public final TextView tvNumbersGap4;
    public final TextView tvNumbersGap5;
    public final TextView tvScfSettingsItemTitle;

    /**
     * Parameters follow the field declaration order one to one; with thirty-three of them,
     * swapping two of the same type, such as two TextViews, still compiles, so keep call sites in
     * this order.
     */
    public FragScfChartBinding(RelativeLayout rootView, LinearLayout llBatteryAlert, LineChart chart, LinearLayout chartContainer, PsArrowBackButtonView ibBackContainer, ImageView ivItemImage, ImageView ivItemImageClean, ImageView ivScfChartCleanNoneInRake, RelativeLayout rlTabsCurve, ImageView ivTabsCurveRight, LinearLayout llDataSynced, LinearLayout llDivider1, LinearLayout llDivider2, LinearLayout llDivider3, LinearLayout llDivider5, LinearLayout llDivider6, LinearLayout llLitterBoxFull, TextView tvBatteryAlertMessage, TextView tvCurrentBatteryLevel, TextView tvDataSyncedDescription, RelativeLayout scfChartRoot, LinearLayout llHealthEventSync, RelativeLayout rlInfoContainer, ConstraintLayout rlScfChartOperationModeCalibration, TextView tvBatteryAlertTitle, TextView tvItemType, TextView tvMin, TextView tvNumbersGap1, TextView tvNumbersGap2, TextView tvNumbersGap3, TextView tvNumbersGap4, TextView tvNumbersGap5, TextView tvScfSettingsItemTitle) {
        this.rootView = rootView;
        this.llBatteryAlert = llBatteryAlert;
        this.chart = chart;
        this.chartContainer = chartContainer;
        this.ibBackContainer = ibBackContainer;
        this.ivItemImage = ivItemImage;
        this.ivItemImageClean = ivItemImageClean;
        this.ivScfChartCleanNoneInRake = ivScfChartCleanNoneInRake;
        this.rlTabsCurve = rlTabsCurve;
        this.ivTabsCurveRight = ivTabsCurveRight;
        this.llDataSynced = llDataSynced;
        this.llDivider1 = llDivider1;
        this.llDivider2 = llDivider2;
        this.llDivider3 = llDivider3;
        this.llDivider5 = llDivider5;
        this.llDivider6 = llDivider6;
        this.llLitterBoxFull = llLitterBoxFull;
        this.tvBatteryAlertMessage = tvBatteryAlertMessage;
        this.tvCurrentBatteryLevel = tvCurrentBatteryLevel;
        this.tvDataSyncedDescription = tvDataSyncedDescription;
        this.scfChartRoot = scfChartRoot;
        this.llHealthEventSync = llHealthEventSync;
        this.rlInfoContainer = rlInfoContainer;
        this.rlScfChartOperationModeCalibration = rlScfChartOperationModeCalibration;
        this.tvBatteryAlertTitle = tvBatteryAlertTitle;
        this.tvItemType = tvItemType;
        this.tvMin = tvMin;
        this.tvNumbersGap1 = tvNumbersGap1;
        this.tvNumbersGap2 = tvNumbersGap2;
        this.tvNumbersGap3 = tvNumbersGap3;
        this.tvNumbersGap4 = tvNumbersGap4;
        this.tvNumbersGap5 = tvNumbersGap5;
        this.tvScfSettingsItemTitle = tvScfSettingsItemTitle;
    }

    /**
     * Returns the RelativeLayout root given to the constructor, as a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
