/*
 * Holds the title, description, time and icon views of one activity-feed card built from a
 * CardItemBinding, and keeps the ActivityFeedAdapter that created it. Two static helpers build
 * display text. formatAmount chooses between an array entry appended to a prefix and a formatted
 * count. elementAtOrEmpty reads an array slot or returns an empty string when the array is too
 * short.
 */
package app.ui.adapters;

import app.activity.feed.ActivityFeedAdapter;

import app.ui.binding.CardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;

public final class EventHolder extends BaseViewHolder {
    public final TextView description;
    public final ImageView icon;
    public final ActivityFeedAdapter parent;
    public final TextView time;
    public final TextView title;

    public EventHolder(ActivityFeedAdapter activityFeedAdapter, CardItemBinding cardItemBinding) {
        // root is static because the item view must reach super before any field can be assigned.
        super(root(cardItemBinding));
        this.parent = activityFeedAdapter;
        // The generic binding fields map to feed views: footer is the title, primary the
        // description, root the time and secondary the icon. Each null check throws with that view
        // id in the message.
        TextView textView = (TextView) cardItemBinding.footer;
        Intrinsics.checkNotNullExpressionValue(textView, "tvEventTitle");
        this.title = textView;
        TextView textView2 = (TextView) cardItemBinding.primary;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvEventDescription");
        this.description = textView2;
        TextView textView3 = (TextView) cardItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvEventTime");
        this.time = textView3;
        ImageView imageView = (ImageView) cardItemBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivActIcon");
        this.icon = imageView;
    }

    // Both binding variants have a LinearLayout as their root
    private static LinearLayout root(CardItemBinding cardItemBinding) {
        // Both cases cast and return content, so the result is the same whatever the variant.
        switch (cardItemBinding.variant) {
            case 10:
                LinearLayout linearLayout = (LinearLayout) cardItemBinding.content;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                return linearLayout;
            default:
                LinearLayout linearLayout2 = (LinearLayout) cardItemBinding.content;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                return linearLayout2;
        }
    }

    public static String formatAmount(Context context, String str, PsSelreTraActivity psSelreTraActivity) {
        String text;
        // Amounts below 33 append the array entry at amount - 1 to str, so an amount of 3 gives
        // str plus element 2. This branch needs an amount of at least 1.
        if (psSelreTraActivity.getAmount() < 33) {
            text = str + context.getResources().getStringArray(2130903073)[psSelreTraActivity.getAmount() - 1];
        } else {
            // Amounts of 33 or more are formatted from amount / 8 using integer division, so 40
            // and 47 both give "5".
            String string = context.getString(2131954499, String.valueOf(psSelreTraActivity.getAmount() / 8));
            Intrinsics.checkNotNull(string);
            text = string;
        }
        return text;
    }

    public static String elementAtOrEmpty(EventHolder eventHolder, int i, String[] strArr) {
        // Non-positive indexes fall back to the first element
        int minLength = i <= 0 ? 0 : i + 1;
        int index = i <= 0 ? 0 : i;
        // A positive i requires at least i + 1 elements: i = 2 with a length-3 array returns
        // strArr[2], while a length-2 array returns "".
        return strArr.length >= minLength ? strArr[index] : "";
    }
}
