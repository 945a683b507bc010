/*
 * Assembles a dashboard card from a bar chart, two PsChartOptionView choices, a tab row, a title
 * and an end view. It fails with a NullPointerException that names the first child id the layout
 * lacks. The constructor labels the title and both options from XML attributes and adds one tab
 * per StyleSize constant. getChart exposes the chart, and setSelectedOption switches which option
 * card shows the selected colours.
 */
package net.rensatix.platform.views.customview;

import app.ui.binding.DashboardCardBinding;

import checks.NullChecks;

import app.decor.SelectionMode;
import app.decor.StyleSize;


import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import styleables.Styleables;


public final class PsChartWithTabsView extends LinearLayout {

    public final DashboardCardBinding binding;

    public PsChartWithTabsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        View inflate = LayoutInflater.from(context).inflate(2131558572, this, false);
        // Updated before each lookup, so the exception names the first missing child.
        int missingId = 2131362134;
        BarChart barChart = (BarChart) ViewBindings.findChildViewById(inflate, 2131362134);
        if (barChart != null) {
            missingId = 2131362417;
            // These children are inflated with the layout, so their own constructors have already
            // styled them before the titles set below.
            PsChartOptionView psChartOptionViewLeft = (PsChartOptionView) ViewBindings.findChildViewById(inflate, 2131362417);
            if (psChartOptionViewLeft != null) {
                missingId = 2131363450;
                PsChartOptionView psChartOptionViewRight = (PsChartOptionView) ViewBindings.findChildViewById(inflate, 2131363450);
                if (psChartOptionViewRight != null) {
                    missingId = 2131363616;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131363616);
                    if (tabLayout != null) {
                        missingId = 2131364029;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131364029);
                        if (title != null) {
                            missingId = 2131364172;
                            View viewEnd = ViewBindings.findChildViewById(inflate, 2131364172);
                            if (viewEnd != null) {
                                binding = new DashboardCardBinding((LinearLayout) inflate, barChart, psChartOptionViewLeft,
                                        psChartOptionViewRight, tabLayout, title, viewEnd);

                                addView(binding.asLinearLayout());

                                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_CHART_WITH_TABS_VIEW, 0, 0);
                                NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                                title.setText(styledAttributes.getString(6));

                                // The title is visible unless attribute 4 is false; GONE removes
                                // it from the layout entirely.
                                int isActive = styledAttributes.getBoolean(4, true) ? View.VISIBLE : View.GONE;
                                title.setVisibility(isActive);

                                String title1 = styledAttributes.getString(0);
                                // A missing attribute gives null, which is replaced by "" because
                                // setTitle rejects null.
                                psChartOptionViewLeft.setTitle(title1 == null ? "" : title1);

                                String title2 = styledAttributes.getString(2);
                                psChartOptionViewRight.setTitle(title2 == null ? "" : title2);

                                // Append one tab per StyleSize, labelled from its styleable attribute
                                for (StyleSize style : StyleSize.values()) {
                                    TabLayout tabLayout1 = (TabLayout) binding.quaternaryView;
                                    // Each constant supplies its own attribute index, and an
                                    // absent attribute becomes an empty label, so the tab count
                                    // always equals the number of StyleSize constants.
                                    String string = styledAttributes.getString(style.getStyleable());
                                    String contentDescription = string != null ? string : "";
                                    // The label is also the tab's content description; tabs are
                                    // appended in declaration order.
                                    tabLayout1.addTab(tabLayout1.newTab().setText(contentDescription));
                                }
                                // Recycled only after the loop, because every pass reads from the
                                // array.
                                styledAttributes.recycle();
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the binding's content as a BarChart after checking it is not null.
     */
    public final BarChart getChart() {
        BarChart barChart = (BarChart) binding.content;
        NullChecks.checkExpressionNotNull(barChart, "chart");
        return barChart;
    }

    public final void setSelectedOption(final SelectionMode option) {
        NullChecks.checkParameterNotNull(option, "option");
        int ordinal = option.ordinal();
        DashboardCardBinding binding = this.binding;
        // The cases follow SelectionMode declaration order. Ordinal 0 selects only secondaryView,
        // 1 selects only tertiaryView, 2 clears both, and any other ordinal leaves both unchanged,
        // so reordering the constants changes which card is highlighted.
        switch (ordinal) {
            case 2:
                ((PsChartOptionView) binding.secondaryView).setState(false);
                ((PsChartOptionView) binding.tertiaryView).setState(false);
                break;
            case 0:
                ((PsChartOptionView) binding.secondaryView).setState(true);
                ((PsChartOptionView) binding.tertiaryView).setState(false);
                break;
            case 1:
                ((PsChartOptionView) binding.tertiaryView).setState(true);
                ((PsChartOptionView) binding.secondaryView).setState(false);
        }
    }
}
