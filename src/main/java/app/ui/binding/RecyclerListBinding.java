/*
 * Holds a RelativeLayout root, two RecyclerViews and two nested bindings. The constructor stores
 * them as given, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the card_text2 layout. */
public final class RecyclerListBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * These fields are binding objects rather than views. Their widgets are reached through
     * cardItem and cardText instead of through fields on this class.
     */
    public final CardItemBinding cardItem;
    public final CardTextBinding2 cardText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public RecyclerListBinding(RelativeLayout root, CardItemBinding cardItem, CardTextBinding2 cardText, RecyclerView firstList, RecyclerView secondList) {
        this.root = root;
        this.cardItem = cardItem;
        this.cardText = cardText;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
