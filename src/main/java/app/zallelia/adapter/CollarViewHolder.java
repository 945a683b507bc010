/*
 * Base holder for collar rows. The adapter creates one of its two subclasses per view type and
 * calls bind with the item at each position.
 */
package app.zallelia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public abstract class CollarViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(PsGpsbPetCollar item);

    public CollarViewHolder(View itemView) {
        super(itemView);
    }
}
