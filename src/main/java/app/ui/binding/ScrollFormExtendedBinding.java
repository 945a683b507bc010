/*
 * Keeps a scrolling screen's views: a nested SettingRowBinding2 for one row, seven material cards
 * and two text views, all fixed at construction. getRoot narrows its return type to ScrollView, so
 * callers need no cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding built by its inflater from the views it looks up (root ScrollView).
 */
public final class ScrollFormExtendedBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * Typed as SettingRowBinding2 rather than as a View, unlike every other field in this class.
     */
    public final SettingRowBinding2 settingRow;
    public final MaterialCardView cardView1;
    public final MaterialCardView cardView2;
    public final MaterialCardView cardView3;
    public final MaterialCardView cardView4;
    public final MaterialCardView cardView5;
    public final MaterialCardView cardView6;
    public final MaterialCardView cardView7;
    public final TextView textView2;
    public final TextView textView;

    /**
     * The cards are passed 1 through 7, but the two texts come textView2 before textView, matching
     * the order of the fields.
     */
    public ScrollFormExtendedBinding(ScrollView rootView, SettingRowBinding2 settingRow, MaterialCardView cardView1, MaterialCardView cardView2, MaterialCardView cardView3, MaterialCardView cardView4, MaterialCardView cardView5, MaterialCardView cardView6, MaterialCardView cardView7, TextView textView2, TextView textView) {
        this.rootView = rootView;
        this.settingRow = settingRow;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.cardView7 = cardView7;
        this.textView2 = textView2;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
