package app.dratavel;

import app.ui.binding.CardTextBinding2;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class AddPetViewHolder extends BaseCardViewHolder {

    public final TextView addPetLabel;

    public final CardView rootView;

    /**
     * The card passed to super is binding.rootView, and the label comes from binding.textView.
     */
    public AddPetViewHolder(CardTextBinding2 binding) {
        super((CardView) binding.rootView);
        CardView root;
        // Whatever binding.layoutType holds, root is binding.rootView, the same card given to super.
        switch (binding.layoutType) {
            case 0:
                root = (CardView) binding.rootView;
                break;
            default:
                root = (CardView) binding.rootView;
                break;
        }
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.rootView = root;
        // binding.textView must be a TextView, or the cast throws.
        TextView tvAddPetLabel = (TextView) binding.textView;
        Intrinsics.checkNotNullExpressionValue(tvAddPetLabel, "tvAddPetLabel");
        this.addPetLabel = tvAddPetLabel;
    }
}
