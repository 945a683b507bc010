/*
 * Inflates linear_list_header, binds its header child through CardItemBinding and finds its
 * RecyclerView, keeping the nested header binding and the list next to the LinearLayout root.
 * Failure to find either child ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.R;

public final class LinearListBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CardItemBinding header;
    @NonNull
    public final RecyclerView recycler;

    public LinearListBinding2(
            @NonNull LinearLayout rootView,
            @NonNull CardItemBinding header,
            @NonNull RecyclerView recycler
    ) {
        root = rootView;
        this.header = header;
        this.recycler = recycler;
    }

    /** Inflates linear_list_header: the arrow-back header (CardItemBinding.bindArrowBack) above the list. */
    @NonNull
    public static LinearListBinding2 inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.linear_list_header, null, false);
        int id = R.id.header;
        // The header is fetched as a plain View and handed to CardItemBinding before the recycler
        // is looked up, so that binding runs even when the recycler later turns out missing.
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            CardItemBinding headerBinding = CardItemBinding.bindArrowBack(header);
            id = R.id.recycler;
            // The generic lookup takes RecyclerView from the assignment target, so no explicit
            // cast is written.
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler != null) {
                return new LinearListBinding2((LinearLayout) view, headerBinding, recycler);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
