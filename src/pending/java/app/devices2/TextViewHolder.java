package app.devices2;

import app.ui.binding.MultiLayoutBinding;

import N3.q_2;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {

    public final TextView title;

    public final TextView description;

    /**
     * binding.second becomes the title and binding.first the description, in that order.
     */
    public TextViewHolder(MultiLayoutBinding binding) {
        super(binding.unwrap());
        LinearLayout root = binding.unwrap();
        q_2.k(root, "getRoot(...)");
        TextView tvTitle = (TextView) binding.second;
        q_2.k(tvTitle, "tvTitle");
        this.title = tvTitle;
        TextView tvDescription = (TextView) binding.first;
        q_2.k(tvDescription, "tvDescription");
        this.description = tvDescription;
    }
}
