/*
 * Groups a scrolling screen's two buttons, one image, two inner layouts, a linear progress
 * indicator and three text views behind a single object. The constructor only stores what it
 * receives, so finding each view is the caller's job. getRoot returns the ScrollView typed as a
 * ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of the progress_indicator layout. */
public final class ProgressIndicatorBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ImageView image;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearProgressIndicator progressIndicator;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * The buttons, layouts and texts each come in same-typed sets, so the position of each
     * argument decides its field. A swap compiles but binds the wrong view.
     */
    public ProgressIndicatorBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, ImageView image, LinearLayout firstLayout, LinearLayout secondLayout, LinearProgressIndicator progressIndicator, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.image = image;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.progressIndicator = progressIndicator;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
