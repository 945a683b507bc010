/*
 * Holds the views of a list screen: a LinearLayout root with a back button, two buttons, an image,
 * three texts, a ConstraintLayout progress view, a RecyclerView and a SwipeRefreshLayout. There is
 * no inflate or bind, so the caller looks up all eleven views and passes them to the constructor
 * in the declared order. Several views share a type, so swapped arguments compile but bind the
 * wrong view. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the linear_list layout. */
public final class LinearListBinding implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btn1;
    public final MaterialButton btn2;
    public final ImageView imageView;
    public final ConstraintLayout progressView;
    public final RecyclerView rvGpsBasicWifiList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public LinearListBinding(LinearLayout root, PsArrowBackButtonView btnBack, MaterialButton btn1, MaterialButton btn2, ImageView imageView, ConstraintLayout progressView, RecyclerView rvGpsBasicWifiList, SwipeRefreshLayout refreshLayout, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.btnBack = btnBack;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.imageView = imageView;
        this.progressView = progressView;
        this.rvGpsBasicWifiList = rvGpsBasicWifiList;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
