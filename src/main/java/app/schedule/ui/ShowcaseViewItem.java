/*
 * Value pair of a view and its Showcase, compared, hashed and printed by both fields.
 */
package app.schedule.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import showcase.Showcase;

public final class ShowcaseViewItem {
    /**
     * Declared as Object; a null showcase is allowed and hashes as 0.
     */
    public final Object showcase;
    public final View view;

    public ShowcaseViewItem(View view, Showcase showcase) {
        this.showcase = showcase;
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowcaseViewItem)) {
            return false;
        }
        ShowcaseViewItem showcaseViewItem = (ShowcaseViewItem) obj;
        Object obj2 = showcaseViewItem.showcase;
        Object obj3 = this.showcase;
        // Both fields are compared with null-safe equality, so two items with null showcases and
        // equal views are equal.
        if (!Intrinsics.areEqual(obj3, obj2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.view, showcaseViewItem.view)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.showcase;
        // Computed as 31 times the showcase hash plus the view hash; the view must be non-null
        // here.
        return this.view.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ShowcaseViewItem(showcase=" + this.showcase + ", view=" + this.view + ")";
    }
}
