/*
 * Shows door schedule events as a list of cards. Each ScheduleListItem carries an event, a map
 * from schedule ID to pet names and the time zone to render times in. onCreateViewHolder inflates
 * and wires the card views, and onBindViewHolder fills them. Both listener holders given to the
 * constructor are handed to every row holder, and each bind attaches a ScheduleSwitchListener and
 * a ClickHandler so that toggling or tapping a row reaches them. ListAdapter diffs submitted lists
 * with ItemDiffCallback.
 */
package app.activity.feed;

import app.ui.binding.MultiLayoutBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.util3.CommonUtils;
import app.util3.TimeUtilsKt;
import app.util3.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.peltalin.OwnerHolder;

import androidx.core.view.ViewCompat;

import app.ui.common.ItemDiffCallback;

import app.obledex.ScheduleListItem;

import app.accessibility.AccessibilityAction;

import app.collections.CollectionHelper;

import ui.snackbar.ClickHandler;

import app.schedule.ui.CheckableAccessibilityDelegate;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;

public final class DoorScheduleAdapter extends ListAdapter<ScheduleListItem, ScheduleRowViewHolder> {
    public final LayoutInflater inflater;
    public final OwnerHolder rowListener;
    /**
     * Passed on to each row; ScheduleSwitchListener reads its owner fragment to dispatch enable or
     * disable changes.
     */
    public final OwnerHolder stateSwipeListener;

    public DoorScheduleAdapter(Context context, OwnerHolder stateSwipeListener, OwnerHolder eventTappedListener) {
        super(new ItemDiffCallback());
        this.stateSwipeListener = stateSwipeListener;
        this.rowListener = eventTappedListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(ScheduleRowViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        ScheduleListItem itemAtPosition = getItem(position);
        PsCSDScheduleEvent event = itemAtPosition.schedule;
        Map<String, List<String>> petsMap = itemAtPosition.petsList;
        TimeZone timeZone = itemAtPosition.timeZone;
        Intrinsics.checkNotNullParameter(event, "item");
        Intrinsics.checkNotNullParameter(petsMap, "petsNames");
        Intrinsics.checkNotNullParameter(timeZone, "outputTimeZone");

        PsCSDAccess access = event.getAccess();
        AppCompatImageView doorStatusIcon = holder.doorStatusIcon;
        Context context = doorStatusIcon.getContext();
        // Picks the icon and spoken description by access mode. Any other value leaves whatever
        // the recycled view showed before.
        switch (access) {
            case FULL_ACCESS:
                doorStatusIcon.setImageResource(2131231088);
                doorStatusIcon.setContentDescription(context.getString(2131952514));
                break;
            case IN_ONLY:
                doorStatusIcon.setImageResource(2131231005);
                doorStatusIcon.setContentDescription(context.getString(2131952515));
                break;
            case NO_ACCESS:
                doorStatusIcon.setImageResource(2131231019);
                doorStatusIcon.setContentDescription(context.getString(2131952521));
                break;
            case OUT_ONLY:
                doorStatusIcon.setImageResource(2131231054);
                doorStatusIcon.setContentDescription(context.getString(2131952524));
                break;
            default:
                break;
        }
        // The date is formatted in the item's own time zone, then upper-cased with the device
        // locale and used both as the text and as its spoken description.
        String formattedEventDate = CommonUtils.formatEventDate(event, timeZone);
        String formattedDateUpperCase = formattedEventDate;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        String formattedDate = formattedDateUpperCase.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "toUpperCase(...)");
        TextView tvScheduleTime = holder.timeView;
        tvScheduleTime.setText(formattedDate);
        tvScheduleTime.setContentDescription(formattedDate);
        Context context1 = ((CardView) holder.binding.container).getContext();
        String name = event.getTitle();
        String daysOfWeek = event.getDayOfWeek();
        Context context2 = ((CardView) holder.binding.container).getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // This line combines the event title with a readable description of its days of the week,
        // through one format string resource.
        String displayText = context1.getString(2131952306, name, TimeUtilsKt.describeDaysOfWeek(context2, daysOfWeek));
        Intrinsics.checkNotNullExpressionValue(displayText, "getString(...)");
        TextView tvScheduleDayOfWeek = holder.dayOfWeekView;
        tvScheduleDayOfWeek.setText(displayText);
        tvScheduleDayOfWeek.setContentDescription(displayText);
        // Pet names are keyed by schedule ID. A missing entry gives null, which leaves the pets
        // text empty on a smart schedule.
        List pets = petsMap.get(event.getScheduleId());
        // Only smart-mode schedules show pets. The cancel and alpha reset undo a fade that
        // fadeOutInvisible may have started when this recycled view last held a non-smart event;
        // without them the text could end up hidden.
        if (event.getScheduleType() == PsCSDDoorMode.SMART) {
            String namesStr = pets != null ? CollectionHelper.joinToString$default(pets, null, null, null, ProfileNameSelector.instance, 31) : null;
            TextView tvPets = holder.petsView;
            tvPets.animate().cancel();
            tvPets.setAlpha(1f);
            tvPets.setVisibility(View.VISIBLE);
            tvPets.setText(namesStr);
            tvPets.setContentDescription(namesStr);
        } else {
            ViewExtensions.fadeOutInvisible(holder.petsView);
        }

        SwitchMaterial switchScheduleStatus = holder.switchView;
        // The old listener is removed before setChecked, so restoring the stored enabled state
        // does not fire the previous row's listener and dispatch a change the user never made.
        switchScheduleStatus.setOnCheckedChangeListener(null);
        switchScheduleStatus.setChecked(event.isEnabled());
        String rowContentDescription = switchScheduleStatus.getContext().getString(2131952507);
        Intrinsics.checkNotNullExpressionValue(rowContentDescription, "getString(...)");
        ViewCompat.setAccessibilityDelegate(switchScheduleStatus, new AccessibilityAction(7, holder));
        // The whole card gets a checkable accessibility delegate tied to the switch, so screen
        // readers treat the row as the toggle.
        CheckableAccessibilityDelegate convertViewCheckableDelegate = new CheckableAccessibilityDelegate(switchScheduleStatus, rowContentDescription);
        ViewCompat.setAccessibilityDelegate(holder.scheduleContainer, convertViewCheckableDelegate);
        // The new listener is attached only after the state is set. It receives the door's online
        // flag and uses it to decide whether a toggle stays.
        switchScheduleStatus.setOnCheckedChangeListener(new ScheduleSwitchListener(holder, event, itemAtPosition.isDoorOnline, rowContentDescription));
        // Taps on the card go to ClickHandler together with this holder and event.
        holder.scheduleContainer.setOnClickListener(new ClickHandler(5, holder, event));
    }

    @Override
    public ScheduleRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = this.inflater;
        // Inflates the row without attaching it, then looks up each required child. i always holds
        // the ID of the view currently being looked up, so the exception names the first one that
        // is missing.
        View inflate = inflater.inflate(2131558519, parent, false);
        int i = 2131362694;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362694);
        if (appCompatImageView != null) {
            CardView cardView = (CardView) inflate;
            i = 2131363428;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363428);
            if (constraintLayout != null) {
                i = 2131363556;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, 2131363556);
                if (switchMaterial != null) {
                    i = 2131363897;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363897);
                    if (textView != null) {
                        i = 2131363956;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363956);
                        if (textView2 != null) {
                            i = 2131363957;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363957);
                            if (textView3 != null) {
                                // The card root fills both the root slot and the container slot of
                                // the binding. ScheduleRowViewHolder casts these slots back to
                                // specific view types.
                                MultiLayoutBinding2 binding = new MultiLayoutBinding2(cardView, appCompatImageView, cardView, constraintLayout, switchMaterial, textView, textView2, textView3);
                                OwnerHolder ownerHolder = this.stateSwipeListener;
                                OwnerHolder ownerHolder2 = this.rowListener;
                                return new ScheduleRowViewHolder(binding, ownerHolder, ownerHolder2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
