package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the recycler_fragment layout. */
public final class RecyclerFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView;

    public RecyclerFragmentBinding(LinearLayout root, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
