/*
 * Feeds a RecyclerView with selectable cat and waste-type cards plus a blank row, built from
 * IdentifiedItem values that ItemDiffCallback compares. getItemViewType gives DataItem rows type 0
 * and BlankItem rows type 1, and onCreateViewHolder builds a PetRowViewHolder or a
 * CatRowViewHolder to match. onBindViewHolder then fills the holder from the item at that
 * position. A blank row sends its clicks to clickListener; a data row shows a name and image,
 * copies the item's selected flag onto its label and card, and hands clicks to a DispatchLambda
 * built from the adapter and the item.
 */
package app.torsavo.filters;

import activityfragments.ChangeEventInfoLambda;
import activityfragments.ChangeEventItemUpdater;
import kotlin.jvm.functions.Function1;
import app.ui.lte.DispatchLambda;
import app.belnelix.ui.BlankItem;
import app.belnelix.ui.DataItem;
import app.belnelix.ui.IdentifiedItem;
import app.ui.binding.MultiLayoutBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.errors.UnsupportedViewType;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.ToStringHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.data.models.torsavo.PsScf3Cat;
import net.rensatix.platform.data.models.torsavo.PsScf3PetWasteType;

/**
 * Raw ListAdapter type, so getItem returns Object and every read casts the result to
 * IdentifiedItem.
 */
public final class PetCatListAdapter extends ListAdapter {
   /**
    * Not invoked anywhere in this class; it stays reachable through the adapter reference that
    * bind code passes to DispatchLambda.
    */
   public final Function1 selectListener;
   public final ChangeEventInfoLambda clickListener;

   /**
    * The click listener comes first among the parameters but is assigned second; the
    * ChangeEventItemUpdater is stored in a plain Function1 field.
    */
   public PetCatListAdapter(ChangeEventInfoLambda clickListener, ChangeEventItemUpdater selectListener) {
      super(new ItemDiffCallback());
      this.selectListener = selectListener;
      this.clickListener = clickListener;
   }

   @Override
   public final int getItemViewType(int position) {
      int id;
      IdentifiedItem item = (IdentifiedItem)this.getItem(position);
      if (item instanceof DataItem) {
         id = 0;
      } else {
         if (!(item instanceof BlankItem)) {
            throw new NoWhenBranchMatchedException();
         }

         id = 1;
      }

      return id;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      IdentifiedItem listItem = (IdentifiedItem)this.getItem(position);
      // Blank rows are recognised here by equality with BlankItem.EMPTY, whereas getItemViewType
      // tests instanceof BlankItem; a BlankItem instance not equal to EMPTY gets a
      // CatRowViewHolder but no click binding.
      boolean isBlank = Intrinsics.areEqual(listItem, BlankItem.EMPTY);
      CatRowViewHolder catHolder = null;
      PetRowViewHolder petHolder = null;
      if (isBlank) {
         if (holder instanceof CatRowViewHolder) {
            catHolder = (CatRowViewHolder)holder;
         }

         if (catHolder != null) {
            ConstraintLayout layout = catHolder.binding.asConstraintLayout();
            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
            // The whole blank row is wired straight to clickListener, with no per-item data
            // attached.
            ViewExtensions.subscribeThrottledClicks(layout, catHolder.adapter.clickListener);
         }
      } else if (listItem instanceof DataItem) {
         if (holder instanceof PetRowViewHolder) {
            petHolder = (PetRowViewHolder)holder;
         }

         if (petHolder != null) {
            DataItem item = (DataItem)listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            Parcelable data = item.data;
            boolean isSelected = item.selected;
            ProfileItemBinding binding = petHolder.binding;
            // data is either a PsScf3Cat or a PsScf3PetWasteType; any other Parcelable leaves the
            // label and image untouched but still gets the click action below.
            if (data instanceof PsScf3Cat) {
               PsScf3Cat cat = (PsScf3Cat)data;
               ((TextView)binding.label).setText(cat.getName());
               CircleImageView ivImage = (CircleImageView)binding.image;
               Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
               ViewExtensions.loadImageWithGlide(ivImage, cat.getProfileImage(), true, 0, false, 0.0F, 252);
               ((TextView)binding.label).setSelected(isSelected);
               ((MaterialCardView)binding.cardView).setSelected(isSelected);
            } else if (data instanceof PsScf3PetWasteType) {
               PsScf3PetWasteType wasteType = (PsScf3PetWasteType)data;
               ((TextView)binding.label).setText(binding.getLinearLayout().getContext().getString(wasteType.getTextRes()));
               ((CircleImageView)binding.image).setImageResource(wasteType.getBigIconRes());
               ((TextView)binding.label).setSelected(isSelected);
               ((MaterialCardView)binding.cardView).setSelected(isSelected);
            }

            MaterialCardView cardView = (MaterialCardView)binding.cardView;
            Intrinsics.checkNotNullExpressionValue(cardView, "mcvContainer");
            // The click action is rebuilt on every bind, with the adapter and the item that is
            // being bound now.
            ViewExtensions.subscribeThrottledClicks(cardView, new DispatchLambda(14, petHolder.adapter, item));
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder viewHolder;
      switch (viewType) {
         case 0:
            // Holds the id about to be looked up, so the message names the first child that was
            // not found.
            int missingId = 2131362720;
            View itemView = ToStringHelper.inflate(parent, 2131558545, parent, false);
            CircleImageView imageView = (CircleImageView)ViewBindings.findChildViewById(itemView, 2131362720);
            if (imageView != null) {
               missingId = 2131363051;
               MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(itemView, 2131363051);
               if (cardView != null) {
                  missingId = 2131364029;
                  TextView label = (TextView)ViewBindings.findChildViewById(itemView, 2131364029);
                  if (label != null) {
                     LinearLayout layout = (LinearLayout)itemView;
                     ProfileItemBinding profileBinding = new ProfileItemBinding(layout, imageView, cardView, label, 3);
                     viewHolder = new PetRowViewHolder(this, profileBinding);
                     break;
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
         case 1:
            View view = ToStringHelper.inflate(parent, 2131558544, parent, false);
            int missingViewId = 2131362720;
            ImageView image = (ImageView)ViewBindings.findChildViewById(view, 2131362720);
            if (image != null) {
               missingViewId = 2131364029;
               TextView text = (TextView)ViewBindings.findChildViewById(view, 2131364029);
               if (text != null) {
                  ConstraintLayout layout = (ConstraintLayout)view;
                  MultiLayoutBinding binding = new MultiLayoutBinding(layout, image, text, 2);
                  viewHolder = new CatRowViewHolder(this, binding);
                  break;
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
         default:
            // Any view type other than 0 or 1 is rejected here.
            throw UnsupportedViewType.error;
      }

      return viewHolder;
   }
}
