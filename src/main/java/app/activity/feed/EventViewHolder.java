/*
 * Holds the views of one activity-feed event card and turns an event's timestamp into whole days,
 * hours and minutes elapsed. The constructor takes the card's views out of a shared card binding
 * under event-specific names and starts an empty list for overlapping pets. computeElapsedTime
 * reads the door activity's timestamp and hands the three counts, with the owning adapter, to a
 * new ActivityCounts.
 */
package app.activity.feed;

import app.ui.binding.CardProfileBinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import app.activity.ActivityCounts;
import prirobex.activity.ActivityItem2;
import app.util3.TimeUtilsKt;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public final ActivityFeedAdapter adapter;

    public final TextView startTime;

    public final TextView title;

    public final TextView description;

    public final CircleImageView bgEventDoorStatus;

    public final CircleImageView bgPetEventDoorStatus;

    public final AppCompatImageView eventDoorStatus;

    public final RecyclerView overlapPets;

    public final ArrayList overlapPetList;

    public EventViewHolder(ActivityFeedAdapter activityFeedAdapter, CardProfileBinding binding) {
        super((MaterialCardView) binding.cardView);
        this.adapter = activityFeedAdapter;
        TextView tvEventStartTime = binding.subtitleView;
        this.startTime = tvEventStartTime;
        TextView tvEventTitle = binding.statusView;
        this.title = tvEventTitle;
        TextView tvEventDescription = binding.titleView;
        this.description = tvEventDescription;
        CircleImageView ivBgEventDoorStatus = (CircleImageView) binding.view;
        this.bgEventDoorStatus = ivBgEventDoorStatus;
        CircleImageView ivBgPetEventDoorStatus = (CircleImageView) binding.imageView;
        this.bgPetEventDoorStatus = ivBgPetEventDoorStatus;
        AppCompatImageView ivEventDoorStatus = (AppCompatImageView) binding.avatarView;
        this.eventDoorStatus = ivEventDoorStatus;
        RecyclerView rvOverlapPets = (RecyclerView) binding.buttonView;
        this.overlapPets = rvOverlapPets;
        this.overlapPetList = new ArrayList<>();
    }

    public final ActivityCounts computeElapsedTime(ActivityItem2 extractData) {
        String timestamp = extractData.doorActivity.getTimestamp();
        // The timestamp is parsed with a year-month-day pattern, a literal T, a time with
        // milliseconds and a literal Z.
        Date dateOrNowWithDefaults = TimeUtilsKt.parseDateOrNowWithDefaults(2, timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null);
        // Elapsed time is now minus the event time in milliseconds; a future timestamp makes it
        // negative, and since Java division truncates toward zero the counts below are then
        // negative too.
        long elapsed = new Date().getTime() - dateOrNowWithDefaults.getTime();
        long sixty = 60;
        long minuteMillis = 1000L * sixty;
        long hourMillis = sixty * minuteMillis;
        long dayMillis = 24 * hourMillis;
        // Splits by integer division and remainder: e.g. 90,061,000 ms is 1 day of 86,400,000,
        // leaving 3,661,000, which is 1 hour with 61,000 left, which is 1 minute; the leftover
        // seconds do not reach the result.
        long days = elapsed / dayMillis;
        long dayRest = elapsed % dayMillis;
        long hours = dayRest / hourMillis;
        long hourRest = dayRest % hourMillis;
        long minutes = hourRest / minuteMillis;
        long minuteRest = hourRest % minuteMillis;
        return new ActivityCounts(this.adapter, (int) days, (int) hours, (int) minutes);
    }
}
