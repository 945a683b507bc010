package collaritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the LTE home screen's collar list; its listener gets the row's taps (ClickHandler kinds
 * 12 and 13).
 */
public final class CollarItemClickHost extends RecyclerView.ViewHolder {
    public final CollarItemListener listener;

    public CollarItemClickHost(View itemView, CollarItemListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
