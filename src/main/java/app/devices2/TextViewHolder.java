/*
 * Holds the title and description text views of a two-line text row taken from a
 * MultiLayoutBinding.
 */
package app.devices2;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public final TextView title;

    public final TextView description;

    /**
     * binding.secondView becomes the title and binding.firstView the description, in that order.
     */
    public TextViewHolder(MultiLayoutBinding binding) {
        super(binding.getRoot());
        // The root must be a LinearLayout or this cast throws ClassCastException; the value is
        // only null-checked and not kept.
        LinearLayout root = (LinearLayout) binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        TextView tvTitle = (TextView) binding.secondView;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        this.title = tvTitle;
        TextView tvDescription = (TextView) binding.firstView;
        Intrinsics.checkNotNullExpressionValue(tvDescription, "tvDescription");
        this.description = tvDescription;
    }
}
