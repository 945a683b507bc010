/*
 * Binds the location_onboarding layout. inflate builds it, bind looks up ten text views and two
 * buttons under the ConstraintLayout root, and the constructor stores them, adding actionButton as
 * a second name for btnEnable. textViews returns every text view as one array so a caller can loop
 * over them. A view missing from the layout stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout location_onboarding, the "turn location on" screen. Its screens fill
 * different texts: the onboarding one a title and five steps, the settings one a title, three
 * lines and a message (app.onboarding.common.LocationOnboardingFragment hides the texts left
 * empty). {@link #actionButton} is the same view as {@link #btnEnable}.
 */
public final class LocationOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final TextView message;
    public final TextView firstLine;
    public final TextView secondLine;
    public final TextView thirdLine;
    public final TextView step1;
    public final TextView step2;
    public final TextView step3;
    public final TextView step4;
    public final TextView step5;
    public final MaterialButton btnEnable;
    public final MaterialButton actionButton;
    public final MaterialButton btnNotRightNow;

    public LocationOnboardingBinding(ConstraintLayout rootView, TextView title, TextView message,
            TextView firstLine, TextView secondLine, TextView thirdLine, TextView step1, TextView step2,
            TextView step3, TextView step4, TextView step5, MaterialButton btnEnable,
            MaterialButton btnNotRightNow) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.btnEnable = btnEnable;
        // actionButton is set from btnEnable, not from a lookup, so both fields hold the same view
        // and a listener set through either reaches the same button.
        this.actionButton = btnEnable;
        this.btnNotRightNow = btnNotRightNow;
    }

    /** Every text view of the screen, in layout order. */
    public TextView[] textViews() {
        // Builds a new array on each call, with ten entries from title to step5; changing the
        // array does not change the binding's fields.
        return new TextView[] {title, message, firstLine, secondLine, thirdLine, step1, step2, step3, step4, step5};
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LocationOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; the view is attached after inflation when asked,
        // and true with a null parent throws.
        View root = inflater.inflate(R.layout.location_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationOnboardingBinding bind(View rootView) {
        // Arguments are evaluated left to right, so with several ids missing the first in this
        // list, starting from tv_title, is the one reported.
        return new LocationOnboardingBinding((ConstraintLayout) rootView,
                required(rootView, R.id.tv_title), required(rootView, R.id.tv_message),
                required(rootView, R.id.tv_first_line), required(rootView, R.id.tv_second_line),
                required(rootView, R.id.tv_third_line), required(rootView, R.id.tv_step_1),
                required(rootView, R.id.tv_step_2), required(rootView, R.id.tv_step_3),
                required(rootView, R.id.tv_step_4), required(rootView, R.id.tv_step_5),
                required(rootView, R.id.btn_enable), required(rootView, R.id.btn_not_right_now));
    }

    private static <T extends View> T required(View rootView, int id) {
        // T is inferred from the constructor parameter each call feeds, TextView or
        // MaterialButton. A view found with the wrong type fails with ClassCastException in bind,
        // not here.
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
