package app.activity.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DispatchLambda;
import app.feeditems.SelreTraActivityItem;
import app.feeditems.SelreTraHeaderItem;
import app.navigation.FeederAlertCode;
import app.ui.adapters.EventHolder;
import app.ui.adapters.ScheduleTimeHolder;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardProfileBinding;
import app.ui.binding.MultiLayoutBinding;
import app.ui.common.ItemAdapter;
import app.util3.TimeUtilsKt;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityType;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;

import prirobex.activity.ActivityItem2;
import prirobex.activity.TimedKeyItem;

/**
 * The activity feed list. viewMode 0 is a door's feed (TimedKeyItem day headers, then ActivityItem2
 * events), any other value the feeder's (SelreTraHeaderItem headers, then SelreTraActivityItem
 * events). items is the caller's list, shared by reference: the caller refills it and calls
 * notifyDataSetChanged. Times show in timeZone, the product's zone.
 */
public final class ActivityFeedAdapter extends ItemAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_EVENT = 1;
    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public final int viewMode;
    public final Context context;
    public final TimeZone timeZone;
    public final List<Object> items;
    /** The door feed's day list, as the door tab keeps it beside the rows. */
    public final List<Object> dates;
    public final Lazy inflater = LazyKt.lazy(new DispatchLambda(25, this));

    /** The door feed (viewMode 0). */
    public ActivityFeedAdapter(Context context, List activities, List activityDates, TimeZone timeZone) {
        this.viewMode = 0;
        this.context = context;
        this.items = activities;
        this.dates = activityDates;
        this.timeZone = timeZone;
    }

    /** The feeder feed (viewMode 1). */
    public ActivityFeedAdapter(Context context, TimeZone timeZone, List items) {
        this.viewMode = 1;
        this.context = context;
        this.items = items;
        this.dates = null;
        this.timeZone = timeZone;
    }

    /** Whether the row at position starts a section (a day's header). */
    public final boolean isHeaderAt(int position) {
        if (position < 0 || position >= this.items.size()) {
            return false;
        }
        Object item = this.items.get(position);
        return this.viewMode == 0 ? item instanceof TimedKeyItem : item instanceof SelreTraHeaderItem;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderAt(position) ? TYPE_HEADER : TYPE_EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) this.inflater.getValue();
        if (this.viewMode == 0) {
            if (viewType == TYPE_HEADER) {
                return new ScheduleTimeViewHolder(this, MultiLayoutBinding.inflateCompat(layoutInflater, parent));
            }
            return new EventViewHolder(this, CardProfileBinding.inflateEvent(layoutInflater, parent));
        }
        if (viewType == TYPE_HEADER) {
            return new ScheduleTimeHolder(this, MultiLayoutBinding.inflate(layoutInflater, parent));
        }
        return new EventHolder(this, CardItemBinding.inflateFeedEvent(layoutInflater, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        if (holder instanceof ScheduleTimeViewHolder) {
            ((ScheduleTimeViewHolder) holder).bind((TimedKeyItem) item);
        } else if (holder instanceof ScheduleTimeHolder) {
            ((ScheduleTimeHolder) holder).bindSchedule(this.context, (SelreTraHeaderItem) item);
        } else if (holder instanceof EventViewHolder) {
            bindDoorEvent((EventViewHolder) holder, (ActivityItem2) item);
        } else {
            bindFeederEvent((EventHolder) holder, ((SelreTraActivityItem) item).getActivity());
        }
    }

    /** A door event: its time of day, its title (or its type), and the door's name. */
    private void bindDoorEvent(EventViewHolder holder, ActivityItem2 item) {
        PsCSDDoorActivity activity = item.doorActivity;
        holder.startTime.setText(TimeUtilsKt.formatTimeOfDay(activity.getDate(), this.timeZone, null, null, 6));
        String title = activity.getTitle();
        PsCSDDoorActivityType type = activity.getActivityType();
        holder.title.setText(title != null ? title : type != null ? type.name() : activity.getCode());
        holder.description.setText(item.productName);
    }

    /**
     * A feeder event: its kind's title, text and icon (the FeederAlertCode named by its type, a meal's also by its
     * source: FEED_DONE from "button" is FEED_DONE_MANUAL_BUTTON), the amount dispensed when there is one, and its
     * time of day. A type without a kind shows the type itself.
     */
    private void bindFeederEvent(EventHolder holder, PsSelreTraActivity activity) {
        String type = activity.getMessageType();
        String[] texts = {"", type, ""};
        for (FeederAlertCode kind : FeederAlertCode.values()) {
            if (kind.name().equals(type) || kind.name().startsWith(type + "_") && kind.name().endsWith("_" + activity.getSource().toUpperCase(Locale.ROOT))) {
                texts = this.context.getResources().getStringArray(kind.getCode());
                break;
            }
        }
        String description = EventHolder.elementAtOrEmpty(holder, 0, texts);
        holder.title.setText(EventHolder.elementAtOrEmpty(holder, 1, texts));
        holder.description.setText(activity.getAmount() > 0 ? EventHolder.formatAmount(this.context, description.isEmpty() ? "" : description + " ", activity) : description);
        holder.icon.setImageResource(this.context.getResources().getIdentifier(EventHolder.elementAtOrEmpty(holder, 2, texts), "drawable", this.context.getPackageName()));
        holder.time.setText(TimeUtilsKt.formatTimeOfDay(
                TimeUtilsKt.parseDateOrNowWithDefaults(2, activity.getTime(), ISO_FORMAT, null), this.timeZone, null, null, 6));
    }
}
