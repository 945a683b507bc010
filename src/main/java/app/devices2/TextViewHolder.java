package app.devices2;

import app.ui.binding.MultiLayoutBinding;

import N3.q_2;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public final TextView title;

    public final TextView description;

    /**
     * binding.secondView becomes the title and binding.firstView the description, in that order.
     */
    public TextViewHolder(MultiLayoutBinding binding) {
        super(binding.getRoot());
        LinearLayout root = (LinearLayout) binding.getRoot();
        q_2.k(root, "getRoot(...)");
        TextView tvTitle = (TextView) binding.secondView;
        q_2.k(tvTitle, "tvTitle");
        this.title = tvTitle;
        TextView tvDescription = (TextView) binding.firstView;
        q_2.k(tvDescription, "tvDescription");
        this.description = tvDescription;
    }
}
