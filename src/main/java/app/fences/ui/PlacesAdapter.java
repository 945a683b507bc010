/*
 * Lists suggested places, each row showing a title and an optional subtitle line. onBindViewHolder
 * fades the address line out when the subtitle is blank and in otherwise, then fills both texts.
 * It also subscribes a throttled click on the row with an ActionLambda carrying this adapter and
 * the place. onCreateViewHolder inflates the row and checks for its three children before building
 * the binding.
 */
package app.fences.ui;

import app.fence2.SearchAddressStateHandler;
import app.permission.ActionLambda;
import app.ui.binding.PlaceItemBinding;
import app.ui.common.ItemDiffCallback;
import app.util3.ViewExtensions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.data.models.PsSuggestedPlace;

import strings.StringChecks;
import kotlin.jvm.internal.Intrinsics;

public final class PlacesAdapter extends ListAdapter {
    /**
     * This is set from the handler given to the constructor and is not read here. The click action
     * receives the adapter itself.
     */
    public final kotlin.jvm.functions.Function1 listener;

    public PlacesAdapter(SearchAddressStateHandler searchAddressStateHandler) {
        super(new ItemDiffCallback());
        this.listener = searchAddressStateHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(placeViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        PsSuggestedPlace place = (PsSuggestedPlace) item;
        PlaceItemBinding placeItemBinding = placeViewHolder.binding;
        // Only visibility depends on the blank check. The subtitle text is still written below in
        // both cases.
        if (StringChecks.isBlank(place.getSubtitle())) {
            TextView textView = placeItemBinding.address;
            Intrinsics.checkNotNullExpressionValue(textView, "tvAddress");
            ViewExtensions.fadeOutGone(textView);
        } else {
            TextView textView2 = placeItemBinding.address;
            Intrinsics.checkNotNullExpressionValue(textView2, "tvAddress");
            ViewExtensions.fadeInWithDefaults$default(textView2, false, false, 3);
        }
        placeItemBinding.title.setText(place.getTitle());
        // Even a blank subtitle is written, so the hidden line never keeps an earlier place's
        // address.
        placeItemBinding.address.setText(place.getSubtitle());
        ConstraintLayout constraintLayout = placeItemBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        // Each bind subscribes a fresh throttled click on the row root for the place now bound.
        ViewExtensions.subscribeThrottledClicks$default(constraintLayout, new ActionLambda(25, placeViewHolder.adapter, place));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558568, viewGroup, false);
        // i10 names the child being checked, so the exception reports the first missing id in
        // lookup order.
        int i10 = 2131362718;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362718);
        if (imageView != null) {
            i10 = 2131363649;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363649);
            if (textView != null) {
                i10 = 2131363907;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363907);
                if (textView2 != null) {
                    return new PlaceViewHolder(this, new PlaceItemBinding((ConstraintLayout) view, imageView, textView, textView2, 1));
                }
            }
        }
        // This is reached when any of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
    }
}
