/*
 * Caches the views of one final-action row from a CardItemBinding: the root card, inner container,
 * label, radio button and icon. It also keeps the DoorItemAdapter passed in, and null-checks each
 * view at construction.
 */
package app.activity.feed;

import app.ui.binding.CardItemBinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FinalActionViewHolder extends RecyclerView.ViewHolder {
  public final DoorItemAdapter adapter;
  public final CardView rootCard;
  public final ConstraintLayout innerContainer;
  public final TextView label;
  public final RadioButton actionButton;
  public final ImageView icon;

  public FinalActionViewHolder(DoorItemAdapter adapter, CardItemBinding binding) {
    super(binding.getCardView());
    // The adapter is stored without a null check, unlike the views below.
    this.adapter = adapter;
    CardView root = binding.getCardView();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    // The same card is both this holder's itemView and rootCard.
    this.rootCard = root;
    ConstraintLayout llRvFinalActInnerContainer = (ConstraintLayout) binding.content;
    Intrinsics.checkNotNullExpressionValue(llRvFinalActInnerContainer, "innerContainer");
    this.innerContainer = llRvFinalActInnerContainer;
    TextView tvRvFinalActLabel = (TextView) binding.primary;
    Intrinsics.checkNotNullExpressionValue(tvRvFinalActLabel, "rvFinalActLabel");
    this.label = tvRvFinalActLabel;
    RadioButton rbFinalActButton = (RadioButton) binding.footer;
    Intrinsics.checkNotNullExpressionValue(rbFinalActButton, "rbFinalActButton");
    this.actionButton = rbFinalActButton;
    ImageView ivIcon = (ImageView) binding.secondary;
    Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
    this.icon = ivIcon;
  }
}
