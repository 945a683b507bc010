/*
 * One RecyclerView adapter serves three list kinds, chosen once by the constructor's kind value.
 * Kind 0 shows breed names in clickable cards, kind 1 shows plain text rows, and any other kind
 * shows pet avatars. Creating and binding a row both switch on the same kind. The holder built in
 * onCreateViewHolder is therefore always the class that onBindViewHolder casts to. The items list
 * has to hold the element type that the kind expects.
 */
package app.pets.list;

import app.activity.feed.PetAvatarViewHolder;
import app.ui.binding.AvatarBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.LinearTextBinding;
import app.ui.adapters.FeedAmountHolder;
import app.util3.ViewExtensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetBreed;

public final class BreedAndPetAdapter extends RecyclerView.Adapter {
    /**
     * Holds a Context for kinds 0 and 1 and a LayoutInflater for kind 2. The create step casts it
     * by kind, so the value stored must agree with the kind.
     */
    public final Object inflaterOrContext;
    /**
     * 0 means breed cards, 1 means text rows, and any other value means pet avatars. It is fixed
     * at construction, so every position uses one holder type.
     */
    public final int kind;
    /**
     * Elements are PsModelPetBreed for kind 0, CharSequence for kind 1 and PsModelPet otherwise. A
     * mismatched element throws ClassCastException during binding.
     */
    public final List items;

    public BreedAndPetAdapter(Context context, ArrayList arrayList, int i) {
        this.kind = i;
        this.items = arrayList;
        if (i != 2) {
            this.inflaterOrContext = context;
            return;
        }
        // the pet avatar list keeps an inflater instead of the context
        this.inflaterOrContext = LayoutInflater.from(context);
    }

    /**
     * This shorter constructor always builds a breed list.
     */
    public BreedAndPetAdapter(Context context, List list) {
        this.kind = 0;
        this.items = list;
        this.inflaterOrContext = context;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so an empty list shows no rows for any kind.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                BreedViewHolder breedViewHolder = (BreedViewHolder) holder;
                breedViewHolder.breedName.setText(((PsModelPetBreed) this.items.get(i)).getName());
                // The listener captures position i when the row is bound. It stays accurate only
                // while the list does not change without the rows being bound again.
                breedViewHolder.card.setOnClickListener(new ItemClickListener(this, i, 0));
                return;
            case 1:
                FeedAmountHolder feedAmountHolder = (FeedAmountHolder) holder;
                feedAmountHolder.amount.setText((CharSequence) this.items.get(i));
                return;
            default:
                PetAvatarViewHolder petAvatarViewHolder = (PetAvatarViewHolder) holder;
                PsModelPet pet = (PsModelPet) this.items.get(i);
                // A pet whose profile is null passes a null image URL to the loader instead of
                // failing.
                ViewExtensions.loadImageWithGlide$default(petAvatarViewHolder.avatar, pet.getProfile() != null ? pet.getProfile().getProfileImage() : null, true, 0, false, 0.0f, 252);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                View inflate = LayoutInflater.from((Context) this.inflaterOrContext).inflate(2131558505, viewGroup, false);
                // i2 tracks the id currently being checked, so if a lookup fails, the exception
                // names the first required child that is missing.
                int i2 = R.id.btnDownload;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.btnDownload);
                if (linearLayout != null) {
                    i2 = R.id.ivArrow;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivArrow);
                    if (imageView != null) {
                        i2 = R.id.ivRightIcon;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivRightIcon);
                        if (imageView2 != null) {
                            i2 = R.id.tvBreedName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBreedName);
                            if (textView != null) {
                                return new BreedViewHolder(new CardItemBinding((MaterialCardView) inflate, linearLayout, imageView, imageView2, textView, 0));
                            }
                        }
                    }
                }
                // Reached only when a required child lookup returned null. It fails at once with
                // that view's resource name instead of building a card with missing views.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                View inflate2 = LayoutInflater.from((Context) this.inflaterOrContext).inflate(2131558526, viewGroup, false);
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.textView);
                // The text row needs only one child, so its check is a single lookup.
                if (textView2 != null) {
                    return new FeedAmountHolder(new LinearTextBinding((LinearLayout) inflate2, textView2, 0));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.textView)));
            default:
                // The avatar kind uses the stored LayoutInflater directly, which only the first
                // constructor with kind 2 stores.
                return new PetAvatarViewHolder(AvatarBinding.inflate((LayoutInflater) this.inflaterOrContext, viewGroup));
        }
    }
}
