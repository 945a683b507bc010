package databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout back_button (included as inclBackButton): its LinearLayout root is the back button.
 */
public final class BackButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout backButton;

    public BackButtonBinding(LinearLayout rootView, LinearLayout backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
