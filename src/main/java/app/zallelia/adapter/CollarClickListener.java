/*
 * Click handler that captures an adapter, a collar and a kind number. Every switch branch ends by
 * passing the captured collar to the adapter's listener, so the kind does not change what is
 * reported. Kinds 0 and 1 come from the unassigned row and kinds 2 and 3 from the assigned row,
 * with kind 3 reaching the default branch.
 */
package app.zallelia.adapter;

import android.view.View;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class CollarClickListener implements View.OnClickListener {
    public final int kind;
    public final PsGpsbPetCollar collar;
    public final CollarListAdapter owner;

    public CollarClickListener(CollarListAdapter adapter, PsGpsbPetCollar item, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.collar = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The listener's return value is discarded.
                    owner.listener.invoke(collar);
                    return;
                }
            case 1:
                {
                    owner.listener.invoke(collar);
                    return;
                }
            case 2:
                {
                    // static read, value not used
                    int defaultIndex = AssignedCollarViewHolder.DEFAULT_INDEX;
                    owner.listener.invoke(collar);
                    return;
                }
            default:
                {
                    // static read, value not used
                    int defaultIndex = AssignedCollarViewHolder.DEFAULT_INDEX;
                    owner.listener.invoke(collar);
                    return;
                }
        }
    }
}
