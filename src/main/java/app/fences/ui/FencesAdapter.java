/*
 * Adapter for the fence picker list, which mixes fence rows with an add-fence card. Each row's
 * view type is the ordinal of its FencePickerType. onCreateViewHolder builds a FenceViewHolder for
 * FENCE and an AddFenceViewHolder for any other type, each with a FenceSelectHandler tied to this
 * adapter. onBindViewHolder just calls the holder's bind.
 */
package app.fences.ui;

import app.fences.state.FencePickerItem;
import app.fences.state.FencePickerType;
import app.ui.binding.CardItemBinding;
import app.ui.common.ItemDiffCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

public final class FencesAdapter extends ListAdapter {
    /**
     * Implemented by the screen that hosts the list; FenceSelectHandler reaches that screen's view
     * model through the adapter's listener.
     */
    public interface FenceListener {
    }

    /**
     * The constructor requires this to be non-null, but it is typed as Object, so nothing here
     * checks what it is.
     */
    public final Object listener;

    public FencesAdapter(Object buttonStyle) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(buttonStyle, "listener");
        this.listener = buttonStyle;
    }

    @Override
    public final long getItemId(int i) {
        // Ids come from the item's hashCode, so equal items share an id. RecyclerView only uses
        // this value when stable ids are enabled.
        return ((FencePickerItem) getItem(i)).hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        // The ordinal returned here is what onCreateViewHolder compares against FENCE.ordinal().
        return ((FencePickerItem) getItem(i)).type.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(cardViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        cardViewHolder.bind((FencePickerItem) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == FencePickerType.FENCE.ordinal()) {
            View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558535, viewGroup, false);
            // i10 holds the child id currently being looked up and advances after each successful
            // lookup, so the exception below names the first child that is missing.
            int i10 = 2131362952;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362952);
            if (linearLayout != null) {
                i10 = 2131363281;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131363281);
                if (imageView != null) {
                    i10 = 2131363649;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363649);
                    if (textView != null) {
                        i10 = 2131364029;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364029);
                        if (textView2 != null) {
                            CardItemBinding cardItemBinding = new CardItemBinding((MaterialCardView) viewInflate, linearLayout, imageView, textView, textView2, 4);
                            // The four children found above fill CardItemBinding in lookup order.
                            // The handler gets index 0 here and 1 for the add card.
                            return new FenceViewHolder(cardItemBinding, new FenceSelectHandler(this, 0));
                        }
                    }
                }
            }
            // This is reached whenever any lookup above returned null. getResourceName turns i10
            // into a readable id name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
        }
        View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558534, viewGroup, false);
        // The add card only checks that this child exists. The found view is not kept, and the
        // holder wraps the inflated root directly.
        if (((TextView) ViewBindings.findChildViewById(viewInflate2, 2131363647)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(2131363647)));
        }
        return new AddFenceViewHolder((MaterialCardView) viewInflate2, new FenceSelectHandler(this, 1));
    }
}
