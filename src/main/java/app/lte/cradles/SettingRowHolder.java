/*
 * Like CollarViewHolder, but it keeps only the callback; the row's root view is reachable only as
 * the ViewHolder's itemView, because the binding is not stored.
 */
package app.lte.cradles;

import androidx.recyclerview.widget.RecyclerView;

import app.zallelia.velnonix.DispatchingLambda;
import app.ui.binding.ItemSettingRowBinding;

import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

public final class SettingRowHolder extends RecyclerView.ViewHolder {
    public final kotlin.jvm.functions.Function1 callback;

    public SettingRowHolder(ItemSettingRowBinding binding, kotlin.jvm.functions.Function1 callback) {
        super((PsSettingRowView) binding.rootView);
        this.callback = callback;
    }
}
