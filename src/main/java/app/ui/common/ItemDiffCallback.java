/*
 * DiffUtil item callback for lists of Parcelable items: two ThingItems count as the same item when
 * their itemId values are equal, any other pair only when the items are equal, and content
 * sameness is plain equality.
 */
package app.ui.common;

import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import app.lte.fence.ThingItem;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    public ItemDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Parcelable item = (Parcelable) obj;
        Parcelable newItem = (Parcelable) obj2;
        // Contents count as the same when the items are equal.
        // equals is consulted here.
        return Objects.equals(item, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Parcelable oldItem = (Parcelable) obj;
        Parcelable newItem = (Parcelable) obj2;
        if ((oldItem instanceof ThingItem) && (newItem instanceof ThingItem)) {
            // A ThingItem paired with another type falls through to the equality check below.
            return Intrinsics.areEqual(((ThingItem) oldItem).itemId, ((ThingItem) newItem).itemId);
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
