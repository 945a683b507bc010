package app.zallelia.adapter;

import android.view.View;

import androidx.recyclerview.widget.H0_2;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

/**
 * A shared base lets the adapter bind either holder through bind().
 */
public abstract class CollarViewHolder extends H0_2 {
    public abstract void bind(PsGpsbPetCollar item);

    public CollarViewHolder(View itemView) {
        super(itemView);
    }
}
