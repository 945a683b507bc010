/*
 * Shows a list of SelectableCollarType items as RecyclerView rows. Each row is inflated into a
 * ProfileItemBinding holding a card, an image and a label, and is wrapped in a CollarViewHolder.
 * Binding fills the label and image from the item's collar type and styles the row as selected or
 * not. It also attaches click listeners that hand the item to the onClick function. ListAdapter
 * owns the current list and uses ItemDiffCallback to work out which rows changed.
 */
package collar.select;

import app.ui.binding.ProfileItemBinding;
import checks.NullChecks;
import compat.ColorCompat;
import app.ui.common.ItemDiffCallback;
import kotlin.jvm.functions.Function1;
import app.lanvelio.CollarSelectionUpdater;
import app.util3.ViewExtensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.rensatix.platform.data.models.PsCollarType;

public final class CollarTypeAdapter extends ListAdapter {
    /**
     * Set once from the constructor's CollarSelectionUpdater. Both the row and its card pass the
     * clicked SelectableCollarType to it.
     */
    public final Function1 onClick;

    public CollarTypeAdapter(CollarSelectionUpdater collarSelectionUpdater) {
        super(new ItemDiffCallback());
        this.onClick = collarSelectionUpdater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558506, parent, false);
        // Holds the ID currently being looked up and is advanced before each lookup. If a lookup
        // fails, the exception names the first child view that was not found.
        int missingId = 2131362124;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362124);
        if (cardView != null) {
            missingId = 2131362752;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362752);
            if (imageView != null) {
                missingId = 2131364029;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364029);
                if (textView != null) {
                    // The inflated root is cast to LinearLayout, and it becomes the holder's item
                    // view.
                    LinearLayout root = (LinearLayout) view;
                    ProfileItemBinding binding = new ProfileItemBinding(root, cardView, imageView, textView, 0);
                    return new CollarViewHolder(binding);
                }
            }
        }
        // Reached when any of the three child views is absent. getResourceName turns the failing
        // ID into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollarViewHolder h = (CollarViewHolder) holder;
        NullChecks.checkParameterNotNull(h, "holder");

        // The row's data is read from the list ListAdapter currently holds, so positions refer to
        // the most recently submitted list.
        Object current = getCurrentList().get(position);
        NullChecks.checkExpressionNotNull(current, "get(...)");
        SelectableCollarType item = (SelectableCollarType) current;

        Function1 onClick = this.onClick;
        NullChecks.checkParameterNotNull(onClick, "onClick");

        ProfileItemBinding binding = h.binding;
        Context context = binding.getLinearLayout().getContext();


        // The row and the card each get their own listener. Both forward this same item, so a tap
        // on either one reports the same entry.
        binding.getLinearLayout().setOnClickListener(new ItemClickListener(onClick, item, 0));
        MaterialCardView cardView = (MaterialCardView) binding.cardView;
        cardView.setOnClickListener(new ItemClickListener(onClick, item, 1));

        TextView label = (TextView) binding.label;
        PsCollarType type = item.type;
        // The product name and the picture both come from resource IDs that the collar type
        // supplies.
        label.setText(context.getString(type.getProductNameRes()));
        ((ImageView) binding.image).setImageResource(type.getImageRes());

        // Each branch sets the label color, the stroke width and the stroke color. A recycled
        // holder would otherwise keep the styling of the item it showed last. Selected rows use
        // one color for both the label and the stroke.
        if (item.selected) {
            label.setTextColor(ColorCompat.getColor(context, 2131099752));
            cardView.setStrokeWidth(ViewExtensions.dimenToPixels(context, 2131166054));
            cardView.setStrokeColor(ColorCompat.getColor(context, 2131099752));
        } else {
            label.setTextColor(ColorCompat.getColor(context, 2131099771));
            cardView.setStrokeWidth(ViewExtensions.dimenToPixels(context, 2131166058));
            cardView.setStrokeColor(ColorCompat.getColor(context, 2131099783));
        }
    }
}
