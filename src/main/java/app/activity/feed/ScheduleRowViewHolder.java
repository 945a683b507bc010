/*
 * Holds one schedule row card and the two listener holders that bound views forward to. The
 * constructor maps the generic slots of MultiLayoutBinding2 to named views by casting.
 * DoorScheduleAdapter's onBindViewHolder then fills these views, and ScheduleSwitchListener uses
 * this holder to revert the switch and rebuild accessibility.
 */
package app.activity.feed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.binding.MultiLayoutBinding2;

import app.peltalin.OwnerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRowViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_POSITION = 0;
    public final MultiLayoutBinding2 binding;
    public final TextView dayOfWeekView;
    public final AppCompatImageView doorStatusIcon;
    public final TextView timeView;
    public final TextView petsView;
    public final CardView scheduleContainer;
    public final ConstraintLayout scheduleInnerContainer;
    /**
     * Read by ScheduleSwitchListener to reach the fragment that dispatches enable or disable
     * changes.
     */
    public final OwnerHolder stateSwipeListener;
    public final SwitchMaterial switchView;
    public final OwnerHolder rowListener;

    public ScheduleRowViewHolder(MultiLayoutBinding2 binding, OwnerHolder stateSwipeListener, OwnerHolder rowListener) {
        // The binding's container slot must hold the card root, because it becomes the item view.
        super((CardView) binding.container);

        Intrinsics.checkNotNullParameter(stateSwipeListener, "stateSwipeListener");
        Intrinsics.checkNotNullParameter(rowListener, "rowListener");
        this.binding = binding;
        this.stateSwipeListener = stateSwipeListener;
        this.rowListener = rowListener;
        // This mapping depends on how MultiLayoutBinding2 assigns its constructor arguments to
        // slots. If that assignment differs from what these casts expect, construction fails with
        // ClassCastException.
        CardView material = (CardView) binding.fifthView;
        Intrinsics.checkNotNullExpressionValue(material, "scheduleContainer");
        this.scheduleContainer = material;

        ConstraintLayout constraintLayout = (ConstraintLayout) binding.secondView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "scheduleInnerContainer");
        this.scheduleInnerContainer = constraintLayout;

        AppCompatImageView imageView = (AppCompatImageView) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivDoorStatus");
        this.doorStatusIcon = imageView;

        TextView textViewTime = (TextView) binding.sixthView;
        Intrinsics.checkNotNullExpressionValue(textViewTime, "tvScheduleTime");
        this.timeView = textViewTime;

        TextView textViewDayOfWeek = (TextView) binding.fourthView;
        Intrinsics.checkNotNullExpressionValue(textViewDayOfWeek, "tvScheduleDayOfWeek");
        this.dayOfWeekView = textViewDayOfWeek;

        // Unlike the other slots, textView is already typed as TextView, so no cast is needed.
        TextView tvPetNames = binding.textView;
        Intrinsics.checkNotNullExpressionValue(tvPetNames, "tvPets");
        this.petsView = tvPetNames;

        SwitchMaterial material2 = (SwitchMaterial) binding.thirdView;
        Intrinsics.checkNotNullExpressionValue(material2, "switchScheduleStatus");
        this.switchView = material2;
    }
}
