/*
 * Holds a layout whose ScrollView root contains a PsArrowBackButtonView and a MaterialButton. Each
 * view is kept in a public final field that the constructor assigns once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ScrollBackButtonBinding implements ViewBinding {
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final ScrollView scrollView;

    /**
     * Returns the ScrollView, the outermost view, rather than either button.
     */
    @Override
    public View getRoot() {
        return this.scrollView;
    }

    public ScrollBackButtonBinding(ScrollView scrollView, PsArrowBackButtonView psArrowBackButtonView, MaterialButton materialButton) {
        this.scrollView = scrollView;
        this.backButton = psArrowBackButtonView;
        this.button = materialButton;
    }
}
