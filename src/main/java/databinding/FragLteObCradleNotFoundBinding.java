/*
 * Gives typed access to the cradle-not-found screen: a ScrollView root holding a back control and
 * two buttons for rescanning the product and for leaving setup. inflate creates the layout and
 * passes it to bind. bind looks up the three children by id, fails on the first missing one, and
 * builds the object from them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_cradle_not_found: a ScrollView root and the views the screen uses.
 */
public final class FragLteObCradleNotFoundBinding implements ViewBinding {
    public final ScrollView rootView;

    /**
     * A custom back-arrow widget from the app; bind looks it up under the id llBtnNoProductBack.
     */
    public final PsArrowBackButtonView llBtnNoProductBack;

    public final MaterialButton btnProductRescan;

    public final MaterialButton btnExitSetup;

    public FragLteObCradleNotFoundBinding(ScrollView rootView, PsArrowBackButtonView llBtnNoProductBack, MaterialButton btnProductRescan, MaterialButton btnExitSetup) {
        this.rootView = rootView;
        this.llBtnNoProductBack = llBtnNoProductBack;
        this.btnProductRescan = btnProductRescan;
        this.btnExitSetup = btnExitSetup;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteObCradleNotFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params unless attachToParent is true. If that flag is set
     * with a null parent, addView throws.
     */
    public static FragLteObCradleNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_cradle_not_found, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObCradleNotFoundBinding bind(View view) {
        // Only the root's descendants are searched; if the root itself carried this id, it would
        // not be found here.
        PsArrowBackButtonView llBtnNoProductBack = ViewBindings.findChildViewById(view, R.id.llBtnNoProductBack);
        if (llBtnNoProductBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llBtnNoProductBack)));
        }
        MaterialButton btnProductRescan = ViewBindings.findChildViewById(view, R.id.btnProductRescan);
        if (btnProductRescan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnProductRescan)));
        }
        MaterialButton btnExitSetup = ViewBindings.findChildViewById(view, R.id.btnExitSetup);
        if (btnExitSetup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnExitSetup)));
        }
        // The root cast comes last, so a root that is not a ScrollView fails only after all three
        // children were found.
        return new FragLteObCradleNotFoundBinding((ScrollView) view, llBtnNoProductBack, btnProductRescan, btnExitSetup);
    }
}
