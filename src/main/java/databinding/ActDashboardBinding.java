/*
 * Holds typed references to the act_dashboard layout: a header and an add-product section as
 * nested bindings, with the two RecyclerViews between them. inflate hands the inflated root to
 * bind, which builds each nested binding from its include's root view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_dashboard (the home screen: header, pets row, products list and the
 * add-product card), written in the shape of the generated ones.
 */
public final class ActDashboardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LayoutDashboardHeaderBinding layoutHeader;
    public final RecyclerView rvPets;
    public final RecyclerView rvProducts;
    public final LayoutDashboardAddProductBinding layoutAddProduct;

    public ActDashboardBinding(LinearLayout rootView, LayoutDashboardHeaderBinding layoutHeader, RecyclerView rvPets,
            RecyclerView rvProducts, LayoutDashboardAddProductBinding layoutAddProduct) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.rvPets = rvPets;
        this.rvProducts = rvProducts;
        this.layoutAddProduct = layoutAddProduct;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups nest instead of following one another: each success moves id to the next view,
     * and any null falls through to the single throw at the end. id changes only after a success,
     * so the message names the first missing view; a null rv_products, for example, reports
     * rv_products even though layout_add_product was never tried.
     */
    public static ActDashboardBinding bind(View rootView) {
        int id = R.id.layout_header;
        View layoutHeader = rootView.findViewById(id);
        if (layoutHeader != null) {
            // The header's bind runs before rv_pets is looked up, so a failure inside the header
            // comes first.
            LayoutDashboardHeaderBinding header = LayoutDashboardHeaderBinding.bind(layoutHeader);
            id = R.id.rv_pets;
            RecyclerView rvPets = rootView.findViewById(id);
            if (rvPets != null) {
                id = R.id.rv_products;
                RecyclerView rvProducts = rootView.findViewById(id);
                if (rvProducts != null) {
                    id = R.id.layout_add_product;
                    View layoutAddProduct = rootView.findViewById(id);
                    if (layoutAddProduct != null) {
                        // The add-product binding is built last, only after all four views were
                        // found.
                        return new ActDashboardBinding((LinearLayout) rootView, header, rvPets, rvProducts,
                                LayoutDashboardAddProductBinding.bind(layoutAddProduct));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
