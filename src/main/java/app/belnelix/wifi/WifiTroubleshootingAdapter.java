/*
 * Shows WifiTroubleshootingItem entries in a RecyclerView. onCreateViewHolder inflates a row
 * layout, checks that its icon, description and title views exist, and wraps them in a
 * PlaceItemBinding held by a WifiTroubleshootingViewHolder. onBindViewHolder fills those views
 * from the item at the given position and starts or clears a blink animation on the icon. The
 * DiffUtil callback passed to the constructor decides how list updates map to row changes.
 */
package app.belnelix.wifi;

import app.ui.binding.PlaceItemBinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.torsavo.WifiTroubleshootingItem;

/*
 * Adapter for the Wi-Fi troubleshooting list.
 */
public final class WifiTroubleshootingAdapter extends ListAdapter {

    public WifiTroubleshootingAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558551, parent, false);
        // id of the child view looked up last, reported if it is missing
        int missingId = 2131362795;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131362795);
        // The checks stop at the first missing view, so missingId names that view; for example, if
        // the icon is found but the description is not, missingId ends as 2131363720.
        if (icon != null) {
            missingId = 2131363720;
            TextView description = (TextView) ViewBindings.findChildViewById(view, 2131363720);
            if (description != null) {
                missingId = 2131364029;
                TextView title = (TextView) ViewBindings.findChildViewById(view, 2131364029);
                if (title != null) {
                    // The cast assumes the layout's root is a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    ConstraintLayout root = (ConstraintLayout) view;
                    PlaceItemBinding binding = new PlaceItemBinding(root, icon, description, title, 0);
                    return new WifiTroubleshootingViewHolder(binding);
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the error
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        WifiTroubleshootingViewHolder viewHolder = (WifiTroubleshootingViewHolder) holder;
        Object item = getItem(position);
        WifiTroubleshootingItem data = (WifiTroubleshootingItem) item;
        PlaceItemBinding binding = viewHolder.binding;
        Context context = binding.rootView.getContext();
        // The item's icon, title and description are resource ids, resolved here through
        // setImageResource and getString.
        binding.icon.setImageResource(data.getIcon());
        binding.title.setText(context.getString(data.getTitle()));
        binding.description.setText(context.getString(data.getDescription()));
        // animate icon
        if (data.isBlinking()) {
            Animation anim = AnimationUtils.loadAnimation(binding.icon.getContext(), R.anim.icon_blink);
            binding.icon.startAnimation(anim);
        } else {
            // Holders are recycled, so the animation is cleared; otherwise a row that blinked
            // before would keep blinking for a non-blinking item.
            binding.icon.clearAnimation();
        }
    }
}
