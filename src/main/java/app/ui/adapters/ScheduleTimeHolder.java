/*
 * Binds a schedule header row whose item view is the CardView root of a MultiLayoutBinding.
 * bindSchedule formats the header item's ISO time as a relative date. It uses two resource strings
 * and the time zone held by the parent ActivityFeedAdapter, so the text follows that adapter's
 * zone each time the row binds.
 */
package app.ui.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.activity.feed.ActivityFeedAdapter;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.util3.TimeUtilsKt;

import app.feeditems.SelreTraHeaderItem;

import java.util.TimeZone;

import parcel.ParcelWriter;

public final class ScheduleTimeHolder extends BaseViewHolder {
    public final TextView scheduleTime;
    public final ActivityFeedAdapter parent;

    public ScheduleTimeHolder(ActivityFeedAdapter activityFeedAdapter, MultiLayoutBinding multiLayoutBinding) {
        // root is static because the item view must reach super before the parent field can be
        // set.
        super(root(multiLayoutBinding));
        this.parent = activityFeedAdapter;
        TextView textView = (TextView) multiLayoutBinding.firstView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvScheduleTime");
        this.scheduleTime = textView;
    }

    private static CardView root(MultiLayoutBinding multiLayoutBinding) {
        CardView cardView = multiLayoutBinding.asCardView();
        Intrinsics.checkNotNullExpressionValue(cardView, "getRoot(...)");
        return cardView;
    }

    public final void bindSchedule(Context context, SelreTraHeaderItem selreTraHeaderItem) {
        // Two labels come from resources, one through ParcelWriter.getStringChecked and one
        // through getString with a null check. They are passed in that order to
        // formatRelativeDate.
        String stringChecked = ParcelWriter.getStringChecked(context, "context", 2131953796, "getString(...)");
        String string = context.getString(2131953797);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        TextView textView = this.scheduleTime;
        // The zone is read at bind time, so a change on the adapter shows up on the next bind.
        TimeZone timeZone = this.parent.timeZone;
        textView.setText(TimeUtilsKt.formatRelativeDate(selreTraHeaderItem.getIsoTime(), stringChecked, string, timeZone));
    }
}
