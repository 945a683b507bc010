/*
 * Holds typed references to the views of the toolbar_text layout: a back button, a save button and
 * a title. The inflate overloads end in the three-argument form, which inflates the layout and
 * passes the tree to bind. bind treats the inflated view itself as the RelativeLayout root and
 * finds the other three views by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the toolbar_text layout. */
public final class ToolbarTextBinding implements ViewBinding {
    public final RelativeLayout root;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnToolbarSave;
    public final TextView titleText;

    public ToolbarTextBinding(RelativeLayout root, PsArrowBackButtonView btnBack, MaterialButton btnToolbarSave, TextView titleText) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnToolbarSave = btnToolbarSave;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ToolbarTextBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static ToolbarTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ToolbarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView attaches it when
        // requested, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.toolbar_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ToolbarTextBinding bind(View view) {
        // A missing id leaves its field null; a root or child of another type throws
        // ClassCastException.
        return new ToolbarTextBinding((RelativeLayout) view, (PsArrowBackButtonView) view.findViewById(R.id.backButton), (MaterialButton) view.findViewById(R.id.actionButton_7), (TextView) view.findViewById(R.id.toolbarTitle));
    }
}
