/*
 * Renders a numbered list from a string-array resource named by a theme attribute. The constructor
 * inflates a LinearLayout, empties it and adds one horizontal row per string, holding a plain
 * number such as "1." and the string parsed as HTML, both in the same color, size and font. Any
 * throwable from this work goes to PlatformUtils.toFailure, and the attributes are recycled in a
 * finally block.
 */
package net.rensatix.platform.views.common.widgets;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.ColorCompat;

import res.ResourceHelper;

import app.util3.PlatformUtils;

import app.ui.ids.ResourceIds;

import java.util.Arrays;

import net.rensatix.platform.R;

public final class PsBulletListView extends LinearLayout {
    public PsBulletListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_bullet_list, this, false);
        addView(rootView);
        if (rootView != null) {
            // The layout's root must be a LinearLayout; rows are added to it, not to this view.
            ViewGroup viewGroup = (LinearLayout) rootView;
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.bulletList, 0, 0);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            try {
                int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                // A resource id of 0 means the attribute is unset, and the inflated layout is then
                // left as it is.
                if (resourceId != 0) {
                    String[] stringArray = context.getResources().getStringArray(resourceId);
                    Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                    int color = obtainStyledAttributes.getColor(1, ColorCompat.getColor(context, R.color.ps_color_333333));
                    // One padding size serves as each row's top and bottom padding and as the gap
                    // after the number.
                    int dimensionPixelSize = obtainStyledAttributes.getResources().getDimensionPixelSize(R.dimen.size_value_16);
                    // Clears whatever children the layout brought before the rows are added.
                    viewGroup.removeAllViews();
                    int length = stringArray.length;
                    int i = 0;
                    int i2 = 0;
                    while (i < length) {
                        String item = stringArray[i];
                        // i2 is incremented before it is formatted, so numbering starts at 1 and
                        // the third string gets "3.".
                        i2++;
                        LinearLayout linearLayout = new LinearLayout(context);
                        linearLayout.setOrientation(0);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows span the width and
                        // wrap their height.
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        linearLayout.setPadding(0, dimensionPixelSize, 0, dimensionPixelSize);
                        TextView textView = new TextView(context);
                        textView.setText(String.format("%d.", Arrays.copyOf(new Object[]{Integer.valueOf(i2)}, 1)));
                        // setTextSize(float) takes scaled pixels, so both texts are 16sp.
                        textView.setTextSize(16.0f);
                        textView.setTextColor(color);
                        textView.setTypeface(ResourceHelper.getFont(textView.getContext(), R.font.poppins_regular));
                        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                        textView.setPadding(0, 0, dimensionPixelSize, 0);
                        TextView textView2 = new TextView(context);
                        Intrinsics.checkNotNull(item);
                        // Only the item text goes through htmlToSpanned; the number stays plain
                        // text.
                        textView2.setText(PlatformUtils.htmlToSpanned(item));
                        textView2.setTextSize(16.0f);
                        textView2.setTextColor(color);
                        textView2.setTypeface(ResourceHelper.getFont(textView2.getContext(), R.font.poppins_regular));
                        // MATCH_PARENT here lets the text take the row width left after the
                        // number.
                        textView2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        linearLayout.addView(textView);
                        linearLayout.addView(textView2);
                        viewGroup.addView(linearLayout);
                        i++;
                    }
                }
            } catch (Throwable th) {
                // Any failure while reading or building rows is passed to toFailure rather than
                // rethrown here, so rows added before it stay.
                PlatformUtils.toFailure(th);
            } finally {
                // Runs whether or not building failed, releasing the TypedArray.
                obtainStyledAttributes.recycle();
            }
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
