/*
 * Binds the Wi-Fi info step of the Smf onboarding. inflate builds the frag_smf_ob_intro_wifi_info
 * layout, bind looks up the back button, the animated image and two buttons under its ScrollView
 * root, and the constructor stores them. Callers go through inflate or bind, and getRoot gives the
 * ScrollView to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the frag_smf_ob_intro_wifi_info layout (the Smf onboarding's Wi-Fi info step (InstructionsFragment)). */
public final class InstructionsBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final PsArrowBackButtonView backButton;
    public final ImageView animatedImage;
    public final MaterialButton wifiButton;
    public final MaterialButton productButton;

    public InstructionsBinding(ScrollView scrollView, PsArrowBackButtonView backButton, ImageView animatedImage, MaterialButton wifiButton, MaterialButton productButton) {
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.animatedImage = animatedImage;
        this.wifiButton = wifiButton;
        this.productButton = productButton;
    }

    @Override
    public ScrollView getRoot() {
        return scrollView;
    }

    public static InstructionsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static InstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by hand below, and attachToParent true with a
        // null parent throws a NullPointerException.
        View view = inflater.inflate(R.layout.frag_smf_ob_intro_wifi_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InstructionsBinding bind(View view) {
        // Casts the root to ScrollView, so any other root type throws ClassCastException. Each
        // child is cast as found with no null check, so an id absent from the layout leaves that
        // field null here instead of failing.
        return new InstructionsBinding((ScrollView) view, (PsArrowBackButtonView) view.findViewById(R.id.backButton), (ImageView) view.findViewById(R.id.animatedImage), (MaterialButton) view.findViewById(R.id.wifiButton), (MaterialButton) view.findViewById(R.id.productButton));
    }
}
