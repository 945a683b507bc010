/*
 * Abstract RecyclerView.ViewHolder base that only passes the item view up to the superclass.
 */
package app.devices2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
