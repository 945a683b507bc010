package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_dashboard_add_product (the dashboard's "add a product" card),
 * written in the shape of the generated ones.
 */
public final class LayoutDashboardAddProductBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView mcvAddProduct;

    public LayoutDashboardAddProductBinding(MaterialCardView rootView, MaterialCardView mcvAddProduct) {
        this.rootView = rootView;
        this.mcvAddProduct = mcvAddProduct;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static LayoutDashboardAddProductBinding bind(View rootView) {
        MaterialCardView card = (MaterialCardView) rootView;
        return new LayoutDashboardAddProductBinding(card, card);
    }
}
