package app.devices2;

import android.view.View;

import androidx.recyclerview.widget.H0_2;

/**
 * Common parent so that adapters can hold either holder type.
 */
public abstract class BaseViewHolder extends H0_2 {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
