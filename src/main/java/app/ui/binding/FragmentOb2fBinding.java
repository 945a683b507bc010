/*
 * Carries a ScrollView root, a back-arrow view, a MaterialButton and a title text. The class only
 * stores what its constructor receives, so every view must be found before construction, and none
 * is checked for null here.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout fragment_ob2f, built view by view by its factory.
 */
public final class FragmentOb2fBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final TextView title;

    public FragmentOb2fBinding(ScrollView rootView, PsArrowBackButtonView backButton, MaterialButton button, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.title = title;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
