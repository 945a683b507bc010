/*
 * Holds a ScrollView root and four RelativeLayout rows, numbered one to four in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding built by its inflater from the views it looks up (root ScrollView).
 */
public final class ButtonRowsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final RelativeLayout btnRow1;
    public final RelativeLayout btnRow2;
    public final RelativeLayout btnRow3;
    public final RelativeLayout btnRow4;

    /**
     * Rows are assigned in argument order, so swapping two arguments silently swaps which row each
     * field refers to.
     */
    public ButtonRowsBinding(ScrollView rootView, RelativeLayout btnRow1, RelativeLayout btnRow2, RelativeLayout btnRow3, RelativeLayout btnRow4) {
        this.rootView = rootView;
        this.btnRow1 = btnRow1;
        this.btnRow2 = btnRow2;
        this.btnRow3 = btnRow3;
        this.btnRow4 = btnRow4;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
