package net.rensatix.platform.views.customview;

import app.ui.binding.DashboardCardBinding;

import checks.NullChecks;

import app.decor.SelectionMode;
import app.decor.StyleSize;

import tabs.TabEntry;
import tabs.TabEntryView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import styleables.Styleables;

import java.util.ArrayList;

/**
 * Dashboard card with a title, a bar chart, left and right option cards, and one tab per
 * StyleSize.
 */
public final class PsChartWithTabsView extends LinearLayout {

    public final DashboardCardBinding binding;

    public PsChartWithTabsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        View inflate = LayoutInflater.from(context).inflate(2131558572, this, false);
        int missingId = 2131362134;
        BarChart barChart = (BarChart) d_2.n(inflate, 2131362134);
        if (barChart != null) {
            missingId = 2131362417;
            PsChartOptionView psChartOptionViewLeft = (PsChartOptionView) d_2.n(inflate, 2131362417);
            if (psChartOptionViewLeft != null) {
                missingId = 2131363450;
                PsChartOptionView psChartOptionViewRight = (PsChartOptionView) d_2.n(inflate, 2131363450);
                if (psChartOptionViewRight != null) {
                    missingId = 2131363616;
                    TabLayout tabLayout = (TabLayout) d_2.n(inflate, 2131363616);
                    if (tabLayout != null) {
                        missingId = 2131364029;
                        TextView title = (TextView) d_2.n(inflate, 2131364029);
                        if (title != null) {
                            missingId = 2131364172;
                            View viewEnd = d_2.n(inflate, 2131364172);
                            if (viewEnd != null) {
                                binding = new DashboardCardBinding((LinearLayout) inflate, barChart, psChartOptionViewLeft,
                                        psChartOptionViewRight, tabLayout, title, viewEnd);

                                addView(binding.getLinearLayout());

                                // Attribute indices: 6 is the title, 4 is title visibility, 0 and
                                // 2 are the left and right option titles.
                                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_CHART_WITH_TABS_VIEW, 0, 0);
                                NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                                title.setText(styledAttributes.getString(6));

                                // Title visibility defaults to true. When false the title is GONE
                                // and takes no space.
                                int isActive = styledAttributes.getBoolean(4, true) ? View.VISIBLE : View.GONE;
                                title.setVisibility(isActive);

                                // A missing option title becomes "" because setTitle rejects null.
                                String title1 = styledAttributes.getString(0);
                                psChartOptionViewLeft.setTitle(title1 == null ? "" : title1);

                                String title2 = styledAttributes.getString(2);
                                psChartOptionViewRight.setTitle(title2 == null ? "" : title2);

                                // Append one tab per StyleSize, labelled from its styleable attribute
                                for (StyleSize style : StyleSize.values()) {
                                    TabLayout tabLayout1 = (TabLayout) binding.quaternaryView;
                                    TabEntry tab = tabLayout1.e();
                                    // Each StyleSize names its own attribute index, and a missing
                                    // label becomes "". Tabs are added in declaration order.
                                    String string = styledAttributes.getString(style.getStyleable());
                                    String contentDescription = string != null ? string : "";
                                    // An existing content description is kept. An empty label
                                    // never overwrites it.
                                    if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(contentDescription)) {
                                        tab.view.setContentDescription(contentDescription);
                                    }
                                    tab.text = contentDescription;
                                    TabEntryView entryView = tab.view;
                                    if (entryView != null) {
                                        entryView.update();
                                    }
                                    // position equals the list size before the add, so every tab
                                    // is appended at the end.
                                    ArrayList arrayList = tabLayout1.f0;
                                    boolean wasEmpty = arrayList.isEmpty();
                                    int position = arrayList.size();
                                    // Tabs that belong to another TabLayout are rejected before
                                    // anything is added.
                                    if (tab.parent != tabLayout1) {
                                        throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                                    }
                                    tab.position = position;
                                    arrayList.add(position, tab);
                                    int count = arrayList.size();
                                    // position now equals count, so the renumber loop never runs
                                    // and i stays -1.
                                    position++;
                                    int i = -1;
                                    // Renumber the tabs after the inserted one
                                    for (; position < count; position++) {
                                        if (((TabEntry) arrayList.get(position)).position == tabLayout1.e0) {
                                            i = position;
                                        }
                                        ((TabEntry) arrayList.get(position)).position = position;
                                    }
                                    // Because the loop is skipped, e0 is set to -1 after every
                                    // append.
                                    tabLayout1.e0 = i;
                                    TabEntryView tabView = tab.view;
                                    tabView.setSelected(false);
                                    tabView.setActivated(false);
                                    int newPosition = tab.position;
                                    // The defaults here are WRAP_CONTENT width and MATCH_PARENT
                                    // height.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
                                    // With G0 == 1 and D0 == 0, every tab gets width 0 and weight
                                    // 1, so all tabs split the width equally. Otherwise each tab
                                    // wraps its content.
                                    if (tabLayout1.G0 == 1 && tabLayout1.D0 == 0) {
                                        layoutParams.width = 0;
                                        layoutParams.weight = 1.0F;
                                    } else {
                                        layoutParams.width = -2;
                                        layoutParams.weight = 0.0F;
                                    }

                                    tabLayout1.h0.addView(tabView, newPosition, layoutParams);
                                    // Only the first tab added to an empty list goes through g. It
                                    // throws if that tab has no parent.
                                    if (wasEmpty) {
                                        TabLayout parentLayout = tab.parent;
                                        if (parentLayout == null) {
                                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                        }
                                        parentLayout.g(tab);
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final BarChart getChart() {
        BarChart barChart = (BarChart) binding.contentView;
        NullChecks.checkExpressionNotNull(barChart, "chart");
        return barChart;
    }

    /**
     * This depends on the enum's ordinal: 0 selects secondaryView, 1 selects tertiaryView, 2
     * clears both, and any other ordinal changes nothing. Reordering SelectionMode changes this
     * mapping.
     */
    public final void setSelectedOption(final SelectionMode option) {
        NullChecks.checkParameterNotNull(option, "option");
        int ordinal = option.ordinal();
        DashboardCardBinding binding = this.binding;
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
