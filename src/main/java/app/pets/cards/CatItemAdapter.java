/*
 * RecyclerView ListAdapter that renders UiItem values as profile cards. A CatItem shows the cat's
 * name, avatar and time since its last visit, while the PlaceholderItem shows a header prompt with
 * a chevron. onCreateViewHolder inflates a CardProfileBinding into a CatItemViewHolder, and
 * onBindViewHolder wires throttled clicks to a DispatchLambda holding the item and the adapter,
 * whose clickListener is the Scf3AddPetAction given at construction. Items are diffed with
 * ItemDiffCallback.
 */
package app.pets.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.functional.Supplier;
import app.belnelix.ui.CatItem;
import app.belnelix.ui.PlaceholderItem;
import app.belnelix.ui.UiItem;
import app.ble.switchmap.Scf3AddPetAction;
import app.ui.binding.CardProfileBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.lte.DispatchLambda;
import app.util3.ViewExtensionsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import net.rensatix.platform.data.models.torsavo.PsScf3Cat;
import net.rensatix.platform.data.models.torsavo.PsScf3CatLastSeen;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;

public final class CatItemAdapter extends ListAdapter {
    public final Supplier clickListener;

    public CatItemAdapter(Scf3AddPetAction addPetAction) {
        super(new ItemDiffCallback());
        this.clickListener = addPetAction;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardProfileBinding binding = CardProfileBinding.inflate(inflater, parent);
        return new CatItemViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatItemViewHolder localHolder = (CatItemViewHolder)holder;
        Object localItem = this.getItem(position);
        UiItem item = (UiItem)localItem;

        CardProfileBinding binding = localHolder.binding;
        CardView collarContainer = (CardView) binding.view;
        // Every item type gets a click subscription and a hidden progress bar, before the per-type
        // branches run.
        ViewExtensionsKt.subscribeThrottledClicks(collarContainer, new DispatchLambda(20, item, localHolder.adapter));
        ProgressBar pbCollar = (ProgressBar) binding.progressBar;
        ViewExtensionsKt.fadeOutGone(pbCollar);
        boolean isCat = item instanceof CatItem;
        ImageView ivChevron = binding.imageView;
        TextView tvObjectName = binding.subtitleView;
        TextView tvStatus = binding.statusView;
        View cardView = binding.cardView;
        if (isCat) {
            CatItem catItem = (CatItem)item;
            // Cat cards are disabled and the placeholder card enabled, so the two states never
            // share the enabled flag on a recycled holder.
            cardView.setEnabled(false);
            PsScf3Cat cat = catItem.cat;
            tvStatus.setText(cat.getName());
            PsAvatarWithBottomIconAndProgressView ivImageProfile = (PsAvatarWithBottomIconAndProgressView) binding.avatarView;
            String profileImage = cat.getProfileImage();
            // Load the cat's picture straight into the avatar's image view
            CircleImageView avatarImage = (CircleImageView) ivImageProfile.binding.label;
            ViewExtensionsKt.loadImage(avatarImage, profileImage, true, 2131231115, true, 0.0F, 240);
            ivImageProfile.setShowIndicator(false);
            ivImageProfile.setShowBottomIcon(false);
            Context context = cardView.getContext();
            PsScf3CatLastSeen catLastSeen = cat.getLastVisit();
            String objNameValue;

                // Unknown leaves the label empty; AFewSecondsAgo and LessThanOneMinuteAgo use
                // their text resource with no argument; every other state formats its text
                // resource with getTimeDiffAsWhole, so a resource with one placeholder and a whole
                // difference of 5 is shown with 5 filled in.
                if (catLastSeen instanceof PsScf3CatLastSeen.Unknown) {
                    objNameValue = "";
                } else if (catLastSeen instanceof PsScf3CatLastSeen.AFewSecondsAgo ||
                        Objects.equals(catLastSeen, PsScf3CatLastSeen.LessThanOneMinuteAgo.INSTANCE)) {
                    Integer tRes = catLastSeen.getTextRes();
                    String timeDiff = tRes != null ? context.getString(tRes) : null;
                    objNameValue = timeDiff;

                } else {
                    Integer tRes = catLastSeen.getTextRes();
                    String timeDiff = tRes != null ? context.getString(tRes, catLastSeen.getTimeDiffAsWhole()) : null;
                    objNameValue = timeDiff;
                }

                // A state with no text resource yields null here, which becomes empty text.
                if (objNameValue == null) {
                    objNameValue = "";
                }


            // The time label is faded in and the chevron hidden, the reverse of the placeholder
            // branch.
            tvObjectName.setText(objNameValue);
            ViewExtensionsKt.fadeIn(tvObjectName);
            ViewExtensionsKt.fadeOutGone(ivChevron);
        } else if (Objects.equals(item, PlaceholderItem.INSTANCE)) {
            cardView.setEnabled(true);
            // The placeholder uses the status view for its header text and hides the time label.
            tvStatus.setText(cardView.getContext().getString(R.string.cat_car_select_header));
            ViewExtensionsKt.fadeOutGone(tvObjectName);
            ViewExtensionsKt.fadeIn(ivChevron);
        }

    }
}
