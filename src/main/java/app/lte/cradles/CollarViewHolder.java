/*
 * Keeps one setting row for the collar list: the binding is stored so the adapter can reach the
 * root PsSettingRowView at bind time, and the callback is kept as a Function1.
 */
package app.lte.cradles;

import androidx.recyclerview.widget.RecyclerView;

import app.zallelia.velnonix.DispatchingLambda;
import app.ui.binding.ItemSettingRowBinding;

import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

public final class CollarViewHolder extends RecyclerView.ViewHolder {
    public final ItemSettingRowBinding binding;
    public final kotlin.jvm.functions.Function1 callback;

    public CollarViewHolder(ItemSettingRowBinding binding, DispatchingLambda callback) {
        // The row's root view becomes the holder's itemView; the cast needs the binding's root to
        // be a PsSettingRowView.
        super((PsSettingRowView) binding.rootView);
        this.binding = binding;
        this.callback = callback;
    }
}
