/*
 * Shows a list of product activity entries as event rows grouped under date headers.
 * onCreateViewHolder inflates the row layout, finds its five child views by id and wraps them in
 * an ItemPetDetailsBinding and EventViewHolder. onBindViewHolder maps each entry's code to a
 * RakeState, whose code is used as a string-array resource holding description, title and icon
 * name, and shows a header only when the entry's local calendar day differs from the previous
 * entry's. Item comparison for list updates comes from the DiffUtil callback passed to the
 * constructor.
 */
package app.ui.lists;

import device2.RakeState;

import app.ui.binding.ItemPetDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBindings;

import app.util3.TimeUtilsKt;
import app.util3.ViewExtensions;

import java.util.Date;
import java.util.TimeZone;

import net.rensatix.platform.data.models.belnelix.PsProductActivity;

public final class ProductActivityAdapter extends ListAdapter {
    public ProductActivityAdapter(DiffUtil.ItemCallback diffCallback) {

        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_activity, parent, false);
        // remembers which child id was looked up last, for the error message
        int missingId = 2131363748;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, 2131363748);
        // The lookups nest, so the first absent id stops the chain and missingId still holds it
        // for the message below.
        if (descriptionView != null) {
            missingId = 2131363750;
            TextView timeView = (TextView) ViewBindings.findChildViewById(view, 2131363750);
            if (timeView != null) {
                missingId = 2131363751;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363751);
                if (titleView != null) {
                    missingId = 2131363800;
                    LinearLayout headerDateLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363800);
                    if (headerDateLayout != null) {
                        missingId = 2131363801;
                        TextView headerDateTextView = (TextView) ViewBindings.findChildViewById(view, 2131363801);
                        if (headerDateTextView != null) {
                            LinearLayout rootLayout = (LinearLayout) view;
                            ItemPetDetailsBinding itemPetDetailsBinding = new ItemPetDetailsBinding(rootLayout, descriptionView, timeView, titleView, headerDateLayout, headerDateTextView);
                            return new EventViewHolder(itemPetDetailsBinding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EventViewHolder holder = (EventViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A recycled holder may still show a header from an earlier item, so it is hidden first
        // and shown again below only when needed.
        ViewExtensions.fadeOutGone(holder.headerDateLayout);
        Context itemContext = holder.itemView.getContext();
        String titleText;
        String descriptionText;
        Resources resources;
        RakeState rakeState = RakeState.Companion.fromString(((PsProductActivity) getItem(i)).getCode());
        // An unknown code leaves the row with its header hidden and its texts unchanged from
        // whatever the holder showed last.
        if (rakeState == null) return;

        //showing header date based on -  1-if current item position eqaul to 0 or first position..2-if current index value not equal to 0 and previous timestamp and current timestamp is not equal.
        //hide header date if both index timestamp is same
        boolean isFirstIndex = i == 0;
        boolean isBothDateSame = false;
        //check if both index timestamp is same or not
        if (!isFirstIndex) {
            String prevTimeStamp = ((PsProductActivity) getItem(i - 1)).getTimestamp();
            String currentTimeStamp = ((PsProductActivity) getItem(i)).getTimestamp();
            TimeZone defaultTimeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
            Intrinsics.checkNotNullParameter(prevTimeStamp, "firstIsoDateInUtc");
            Intrinsics.checkNotNullParameter(currentTimeStamp, "secondIsoDateInUtc");
            // Both timestamps are parsed as UTC, then compared as yyyy-MM-dd strings in the device
            // time zone; for instance at UTC+2, entries at 23:30 and 00:30 UTC on successive UTC
            // days both fall on the same local day, so no header is shown.
            Date date_first = TimeUtilsKt.parseDate(prevTimeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeUtilsKt.utcTimeZone());
            // If either timestamp fails to parse, isBothDateSame stays false and the header is
            // shown.
            if (date_first != null) {
                Date date_sec = TimeUtilsKt.parseDate(currentTimeStamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeUtilsKt.utcTimeZone());
                if (date_sec != null) {
                    isBothDateSame = Intrinsics.areEqual(TimeUtilsKt.formatDate(date_first, "yyyy-MM-dd", defaultTimeZone), TimeUtilsKt.formatDate(date_sec, "yyyy-MM-dd", defaultTimeZone));
                }
            }
        }
        if (isFirstIndex || !isBothDateSame) {
            ViewExtensions.fadeIn(holder.headerDateLayout);
            String isoDateInUtc = ((PsProductActivity) getItem(i)).getTimestamp();
            String todayLabel = itemContext.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(todayLabel, "getString(...)");
            String yesterdayLabel = itemContext.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(yesterdayLabel, "getString(...)");
            TimeZone defaultTimeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
            String relativeDate = TimeUtilsKt.formatRelativeDate(isoDateInUtc, todayLabel, yesterdayLabel, defaultTimeZone);
            holder.headerDateText.setText(relativeDate);
        }
        // The array at rakeState's code is read by position: index 1 is the title, index 0 the
        // description and index 2 an icon name, so each such array needs at least three entries or
        // this throws ArrayIndexOutOfBoundsException.
        titleText = itemContext.getResources().getStringArray(rakeState.getCode())[1];
        holder.titleText.setText(titleText);
        descriptionText = itemContext.getResources().getStringArray(rakeState.getCode())[0];
        holder.descriptionText.setText(descriptionText);
        // The time of day is formatted in UTC, while the header date above uses the device time
        // zone.
        holder.timeText.setText(TimeUtilsKt.formatIsoTimeOfDay(((PsProductActivity) getItem(i)).getTimestamp(), TimeUtilsKt.utcTimeZone()));
        String s = itemContext.getResources().getStringArray(rakeState.getCode())[2];
        if (s == null) throw new Resources.NotFoundException();
        resources = itemContext.getResources();
        // getIdentifier looks the icon name up among drawables in this package; it returns 0 for
        // an unknown name, and a 0 id sets no left drawable.
        holder.descriptionText.setCompoundDrawablesWithIntrinsicBounds(resources.getIdentifier(s, "drawable", itemContext.getPackageName()), 0, 0, 0);    }

    }
