/*
 * Shows a schedule's time in one feed row, formatted as a relative date from the item's ISO time
 * using two app strings and the adapter's time zone.
 */
package app.activity.feed;

import app.ui.binding.MultiLayoutBinding;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.TimeUtilsKt;

import java.util.TimeZone;

import prirobex.activity.TimedKeyItem;

public final class ScheduleTimeViewHolder extends RecyclerView.ViewHolder {

    public final ActivityFeedAdapter adapter;

    public final AppCompatTextView scheduleTime;

    public ScheduleTimeViewHolder(ActivityFeedAdapter activityFeedAdapter, MultiLayoutBinding binding) {
        super(binding.asCardView());
        this.adapter = activityFeedAdapter;
        AppCompatTextView tvScheduleTime = (AppCompatTextView) binding.secondView;
        this.scheduleTime = tvScheduleTime;
    }

    public final void bind(TimedKeyItem item) {
        AppCompatTextView scheduleTime = this.scheduleTime;
        Context context = scheduleTime.getContext();
        String string = context.getString(2131952021);
        String string2 = context.getString(2131952022);
        // The time zone is read from the adapter on each bind, so a change to it shows up the next
        // time a row is bound.
        TimeZone timeZone = this.adapter.timeZone;
        scheduleTime.setText(TimeUtilsKt.formatRelativeDate(item.isoTime, string, string2, timeZone));
    }
}
