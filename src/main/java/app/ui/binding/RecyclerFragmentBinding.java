package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the recycler_fragment layout: the feeder's activity tab (SelreTraFragment2). */
public final class RecyclerFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout llSmNoData;
    public final RecyclerView rvSelreTraActivity;
    public final SwipeRefreshLayout srlSelreTraActivity;
    public final TextView tvFeederTimeZone;

    public RecyclerFragmentBinding(LinearLayout root, LinearLayout llSmNoData, RecyclerView rvSelreTraActivity, SwipeRefreshLayout srlSelreTraActivity, TextView tvFeederTimeZone) {
        this.root = root;
        this.llSmNoData = llSmNoData;
        this.rvSelreTraActivity = rvSelreTraActivity;
        this.srlSelreTraActivity = srlSelreTraActivity;
        this.tvFeederTimeZone = tvFeederTimeZone;
    }

    /** The activity list, under the name the feeder callbacks use. */
    public RecyclerView getRvActivity() {
        return rvSelreTraActivity;
    }

    /** The pull-to-refresh container, under the name the activity tab uses. */
    public SwipeRefreshLayout getSwipeRefresh() {
        return srlSelreTraActivity;
    }

    /** The feeder's date and time zone line, under the name the feeder callbacks use. */
    public TextView getTvDateTime() {
        return tvFeederTimeZone;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
