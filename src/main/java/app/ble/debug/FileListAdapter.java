/*
 * Shows log file names in a RecyclerView, one setting row per file. ListAdapter diffs submitted
 * lists with ItemDiffCallback. onCreateViewHolder inflates a row and pairs its binding with a
 * LogFileSelector built from this adapter. onBindViewHolder titles the row with the item's file
 * name and attaches a click handler built from that holder and name.
 */
package app.ble.debug;

import app.ui.binding.CardTextBinding2;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.common.ItemDiffCallback;
import ui.snackbar.ClickHandler;

import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

public final class FileListAdapter extends ListAdapter {
    public final FileListListener listener;

    public FileListAdapter(FileListListener fileListListener) {
        super(new ItemDiffCallback());
        this.listener = fileListListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(fileViewHolder, "holder");
        // Items must be ParcelableFileName, and any other type in the submitted list fails this
        // cast with ClassCastException.
        String path = ((ParcelableFileName) getItem(position)).fileName;
        Intrinsics.checkNotNullParameter(path, "fileName");
        PsSettingRowView psSettingRowView = (PsSettingRowView) fileViewHolder.binding.textView;
        psSettingRowView.setTitle(path);
        // A new handler is set on each bind, so a recycled row never keeps the previous file's
        // path.
        psSettingRowView.setOnClickListener(new ClickHandler(3, fileViewHolder, path));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_profiles_detail_row, viewGroup, false);
        // The row layout must contain setting_row. Without it, the branch below throws and names
        // the missing resource in its message.
        PsSettingRowView psSettingRowView = (PsSettingRowView) ViewBindings.findChildViewById(view, R.id.setting_row);
        if (psSettingRowView != null) {
            return new FileViewHolder(new CardTextBinding2((FrameLayout) view, psSettingRowView, 1), new LogFileSelector(this));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.setting_row)));
    }
}
