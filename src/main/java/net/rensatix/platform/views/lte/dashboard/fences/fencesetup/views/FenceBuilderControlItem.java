/*
 * Builds one control item as a frame holding an icon and a label. The constructor reads the label
 * text, the icon and the starting enabled state from the XML attribute group ResourceIds.idGroupA
 * at indices 2, 0 and 1. setItemEnabled turns both views on or off and gives the label text and
 * the icon tint the same color from a pair of colors.
 */
package net.rensatix.platform.views.lte.dashboard.fences.fencesetup.views;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.ColorCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.ids.ResourceIds;

public final class FenceBuilderControlItem extends FrameLayout {
    public final MultiLayoutBinding binding;

    public FenceBuilderControlItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131559033, this, false);
        addView(inflate);
        // i tracks the ID being looked up, so the error at the end names the missing view.
        int i = 2131362515;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362515);
        if (imageView != null) {
            i = 2131363592;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363592);
            if (textView != null) {
                this.binding = new MultiLayoutBinding((LinearLayout) inflate, imageView, textView, 13);
                // 17 is Gravity.CENTER, so any foreground drawable is drawn in the middle of the
                // item.
                setForegroundGravity(17);
                // Zero defStyleAttr and defStyleRes mean only the attributes written in the layout
                // XML and the theme are used.
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.idGroupA, 0, 0);
                Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                try {
                    textView.setText(obtainStyledAttributes.getString(2));
                    imageView.setImageDrawable(obtainStyledAttributes.getDrawable(0));
                    // The item starts disabled when the layout does not set this attribute, and
                    // setItemEnabled applies the matching colors at once.
                    setItemEnabled(obtainStyledAttributes.getBoolean(1, false));
                    return;
                } finally {
                    // The TypedArray is recycled in finally, so it is returned even if one of the
                    // setters above throws.
                    obtainStyledAttributes.recycle();
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * first is the label and second is the icon; both get the same enabled flag and the same
     * color.
     */
    public final void setItemEnabled(boolean z) {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        ((ImageView) multiLayoutBinding.second).setEnabled(z);
        TextView textView = (TextView) multiLayoutBinding.first;
        textView.setEnabled(z);
        // The enabled and disabled colors chosen here are the same pair used for the icon tint
        // below, so label and icon always match.
        textView.setTextColor(ColorCompat.getColor(getContext(), z ? 2131099774 : 2131099776));
        ImageView imageView = (ImageView) multiLayoutBinding.second;
        Context context = getContext();
        int i = 2131099774;
        if (!z) {
            i = 2131099776;
        }
        // setColorFilter tints the whole icon with one solid color, replacing any tint the icon
        // had before.
        imageView.setColorFilter(ColorCompat.getColor(context, i));
    }
}
