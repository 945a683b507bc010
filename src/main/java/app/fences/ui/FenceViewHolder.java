/*
 * Binds one fence row of the picker. It sets the name and address text, an icon whose image,
 * description and tag follow the selection flag, and card styling for the same flag. It then
 * defers to CardViewHolder.bind, which adds the click handler and calls bindDescription for the
 * card's spoken text.
 */
package app.fences.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.fences.state.FencePickerItem;
import app.ui.binding.CardItemBinding;
import app.util3.ViewExtensions;

import java.util.Arrays;

import net.rensatix.platform.data.models.lte.PsWelraLix;
import kotlin.jvm.internal.Intrinsics;

public final class FenceViewHolder extends CardViewHolder {
    public final CardItemBinding binding;

    public FenceViewHolder(CardItemBinding cardItemBinding, FenceSelectHandler fenceSelectHandler) {
        super((MaterialCardView) cardItemBinding.getRoot(), fenceSelectHandler);
        this.binding = cardItemBinding;
    }

    @Override
    public final void bind(FencePickerItem fencePickerItem) {
        CardItemBinding cardItemBinding = this.binding;
        TextView textView = (TextView) cardItemBinding.finish2;
        PsWelraLix psWelraLix = fencePickerItem.fence;
        String address = null;
        // A null fence or a null name both give "", and the address below follows the same rule.
        String friendlyName = psWelraLix != null ? psWelraLix.getFriendlyName() : null;
        textView.setText(friendlyName == null ? "" : friendlyName);
        if (psWelraLix != null) {
            address = psWelraLix.getAddress();
        }
        ((TextView) cardItemBinding.secondaryText).setText(address != null ? address : "");
        ImageView imageView = (ImageView) cardItemBinding.customMenu;
        Intrinsics.checkNotNullExpressionValue(imageView, "rdoSelected");
        boolean z6 = fencePickerItem.isSelected;
        // Each branch sets image, content description and tag together, so all three always match
        // isSelected.
        if (z6) {
            imageView.setImageResource(2131231447);
            imageView.setContentDescription(imageView.getContext().getString(2131952538));
            imageView.setTag("selected");
        } else {
            imageView.setImageResource(2131231446);
            imageView.setContentDescription(imageView.getContext().getString(2131952556));
            imageView.setTag("unselected");
        }
        MaterialCardView materialCardView = (MaterialCardView) cardItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        // styleCard receives the same selection flag plus a dimension resource id, so the card's
        // look stays in step with the icon.
        ViewExtensions.styleCard(materialCardView, z6, 2131166048);
        // This runs last, so the click subscription and bindDescription come after the row's views
        // are filled. bindDescription reads the fence again rather than the text views.
        super.bind(fencePickerItem);
    }

    @Override
    public final void bindDescription(FencePickerItem fencePickerItem) {
        View view = this.itemView;
        Object[] objArr = new Object[2];
        PsWelraLix psWelraLix = fencePickerItem.fence;
        String address = null;
        String friendlyName = psWelraLix != null ? psWelraLix.getFriendlyName() : null;
        objArr[0] = friendlyName == null ? "" : friendlyName;
        if (psWelraLix != null) {
            address = psWelraLix.getAddress();
        }
        objArr[1] = address != null ? address : "";
        // With name "Home" and address "1 Main St" the card reads "Home. 1 Main St". With no
        // fence, the format yields ". ".
        view.setContentDescription(String.format("%s. %s", Arrays.copyOf(objArr, 2)));
    }
}
