/*
 * RecyclerView ListAdapter that shows one MaterialButton per DayOfWeekItem, labelled with the
 * day's short text and marked selected from the item's flag. Items are compared by
 * ItemDiffCallback when a list is submitted. Each bound button subscribes throttled clicks with a
 * DispatchLambda holding the adapter and the item, and the adapter keeps the DayOfWeekToggleAction
 * given to its constructor as clickListener. ButtonViewHolder carries the adapter and the binding
 * from creation to binding.
 */
package app.pets.cards;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.belnelix.ui.DayOfWeekItem;
import app.ui.binding.ConstraintButtonBinding2;
import app.ui.common.ItemDiffCallback;
import app.ui.lte.DispatchLambda;
import app.util3.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;

import sleepmode.handlers.DayOfWeekToggleAction;

public final class ButtonAdapter extends ListAdapter {
    public final Function1 clickListener;

    /**
     * The toggle action is stored as a Function1, so DayOfWeekToggleAction has to be one.
     */
    public ButtonAdapter(DayOfWeekToggleAction onDayOfWeekSelected) {
        super(new ItemDiffCallback());
        this.clickListener = onDayOfWeekSelected;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// The inflated root must contain the button child, or a NullPointerException naming the
		// missing resource is thrown; the root is cast to ConstraintLayout for the binding.
		View inflate = inflater.inflate(2131558522, parent, false);
        MaterialButton button = (MaterialButton)(ViewBindings.findChildViewById(inflate, 2131361937));
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131361937)));
        } else {
			ConstraintButtonBinding2 binding = new ConstraintButtonBinding2((ConstraintLayout) inflate, button, 0);
            return new ButtonViewHolder(this, binding);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ButtonViewHolder localHolder = (ButtonViewHolder)holder;
        // getItem returns Object here, so every list entry must be a DayOfWeekItem or the cast
        // fails.
        Object localItem = this.getItem(position);
		DayOfWeekItem item = (DayOfWeekItem)localItem;

        ConstraintButtonBinding2 binding = localHolder.binding;
        MaterialButton tv = binding.button;
        ConstraintLayout contextConstraintLayout = binding.constraintLayout;
        Context context = contextConstraintLayout.getContext();
        // The label is a string resource resolved with the row's context.
        tv.setText(context.getString(item.dayOfWeek.getAltShortText()));
        tv.setSelected(item.selected);
        // Subscribing again on each bind targets the current item, since a recycled holder may
        // have shown another day.
        ViewExtensionsKt.subscribeThrottledClicks(tv, new DispatchLambda(21, localHolder.adapter, item));
    }

}
