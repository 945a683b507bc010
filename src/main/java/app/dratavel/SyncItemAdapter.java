/*
 * RecyclerView adapter that renders a list of SavingFenceViewData rows, diffed through
 * ItemDiffCallback. onCreateViewHolder inflates an ItemPetDetailsBinding per row. onBindViewHolder
 * fills the profile image, name, status text and colour, card enabled state and progress icon from
 * each item's status and percentage, then wires a throttled click on the row. Both status
 * decisions read SyncStatusSwitchMap, so the branch numbers follow that table.
 */
package app.dratavel;

import app.ui.binding.ItemPetDetailsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ItemDiffCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;
import app.permission.ActionLambda;
import androidx.core.content.res.ResourcesCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView;

public final class SyncItemAdapter extends ListAdapter {
    public final SyncActionListener listener;

    public SyncItemAdapter(SyncActionListener listener) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SyncItemViewHolder syncItemViewHolder = (SyncItemViewHolder) holder;
        SavingFenceViewData data = (SavingFenceViewData) getItem(position);
        // getItem returns the raw list element, so it is cast to SavingFenceViewData and then
        // checked non-null before any field is read.
        Intrinsics.checkNotNull(data);
        SavingFenceViewData savingFenceViewData = data;
        CircleImageView ivImageProfile = (CircleImageView) syncItemViewHolder.binding.buttonView;
        Intrinsics.checkNotNullExpressionValue(ivImageProfile, "ivImageProfile");
        // profileImage may be null here, since SavingFenceViewData allows it.
        ViewExtensions.loadImageWithGlide(ivImageProfile, savingFenceViewData.profileImage, true, 2131231115, false, 0.0f, 248);
        ((TextView) syncItemViewHolder.binding.rootView).setText(savingFenceViewData.name);
        TextView textView = (TextView) syncItemViewHolder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvStatus");
        int statusIndex = SyncStatusSwitchMap.$EnumSwitchMapping$0[savingFenceViewData.status.ordinal()];
        // titleView is the same card SyncItemViewHolder passes to super as itemView, so the
        // branches below toggle the whole row; only ERROR leaves it enabled.
        Object rootCard = syncItemViewHolder.binding.titleView;
        // Case numbers come from SyncStatusSwitchMap: SUCCESS 1, ERROR 2, IN_QUEUE 3, IN_PROGRESS
        // 4. A status mapped to 0 would match no branch and leave the view's previous text and
        // state.
        if (statusIndex == 3) {
            // IN_QUEUE
            textView.setText(textView.getContext().getString(2131953529));
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), 2131099770, null));
            ((View) rootCard).setEnabled(false);
        } else if (statusIndex == 4) {
            // IN_PROGRESS
            textView.setText(textView.getContext().getString(2131953531));
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), 2131099770, null));
            ((View) rootCard).setEnabled(false);
        } else if (statusIndex == 2) {
            // ERROR: the item stays clickable so the sync can be retried
            textView.setText(textView.getContext().getString(2131953528));
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), 2131099715, null));
            ((View) rootCard).setEnabled(true);
        } else if (statusIndex == 1) {
            // SUCCESS
            textView.setText(textView.getContext().getString(2131953530));
            textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), 2131099770, null));
            ((View) rootCard).setEnabled(false);
        }
        PsCircularButtonWithIndicatorView widgetDownloadIcon = (PsCircularButtonWithIndicatorView) syncItemViewHolder.binding.toolbarView;
        Intrinsics.checkNotNullExpressionValue(widgetDownloadIcon, "widgetDownloadIcon");
        int iconIndex = SyncStatusSwitchMap.$EnumSwitchMapping$0[savingFenceViewData.status.ordinal()];
        // Icon choice: ERROR clears progress with null, SUCCESS shows the default icon, and
        // IN_QUEUE or IN_PROGRESS show the percentage, so 40 becomes setDownloadProgress(40).
        if (iconIndex == 2) {
            widgetDownloadIcon.setDownloadProgress(null);
        } else if (iconIndex != 1) {
            widgetDownloadIcon.setDownloadProgress(Integer.valueOf(savingFenceViewData.percentage));
        } else {
            widgetDownloadIcon.showDefaultIcon();
        }
        View view = syncItemViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // A new ActionLambda carrying this adapter and the holder is subscribed on every bind,
        // with clicks throttled by ViewExtensions.
        ViewExtensions.subscribeThrottledClicks(view, new ActionLambda(12, this, syncItemViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every viewType gets the same ItemPetDetailsBinding layout and the same holder class.
        ItemPetDetailsBinding binding = ItemPetDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SyncItemViewHolder(binding);
    }
}
