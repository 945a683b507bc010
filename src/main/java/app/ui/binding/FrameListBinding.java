/*
 * Carries the views of a list screen: a FrameLayout root, a back arrow, two buttons, a progress
 * frame, a RecyclerView, a SwipeRefreshLayout and two texts. No lookups happen here. The
 * constructor stores the references it receives, and getRoot hands back the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the frame_list layout. */
public final class FrameListBinding implements ViewBinding {
    public final FrameLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final RelativeLayout progressFrame;
    public final RecyclerView rvGpsBasicWifiList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView secondaryText;
    public final TextView text;

    /**
     * Arguments are positional and both MaterialButtons share a type. Swapping button and button1
     * at a call site therefore still compiles and silently exchanges the two fields.
     */
    public FrameListBinding(FrameLayout root, PsArrowBackButtonView backButton, MaterialButton button, MaterialButton button1, RelativeLayout progressFrame, RecyclerView rvGpsBasicWifiList, SwipeRefreshLayout refreshLayout, TextView secondaryText, TextView text) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.button1 = button1;
        this.progressFrame = progressFrame;
        this.rvGpsBasicWifiList = rvGpsBasicWifiList;
        this.refreshLayout = refreshLayout;
        this.secondaryText = secondaryText;
        this.text = text;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
