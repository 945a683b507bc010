/*
 * Holds the views of an edit screen under a ConstraintLayout root: an EditText, a
 * ShimmerFrameLayout, three images, two LinearLayouts, a RecyclerView and three texts. The
 * constructor stores each view once. It also copies firstLayout into llMessageContainer and
 * secondLayout into llSearchResults, so each alias refers to the same object as its original.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of the profile_edit layout. */
public final class ProfileEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final ShimmerFrameLayout shimmer;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /** The message container (firstLayout) and the search results (secondLayout), under the names DispatchRunnable kind 21 reads. */
    public final LinearLayout llMessageContainer;
    public final LinearLayout llSearchResults;
    public final RecyclerView rvPlaces;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Takes twelve arguments for fourteen fields, because the two alias fields are filled from
     * firstLayout and secondLayout rather than passed in.
     */
    public ProfileEditBinding(ConstraintLayout root, EditText editText, ShimmerFrameLayout shimmer, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout firstLayout, LinearLayout secondLayout, RecyclerView rvPlaces, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.editText = editText;
        this.shimmer = shimmer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        // Each alias is assigned from the same argument as its original, so changing what
        // firstLayout or secondLayout receives also changes what the alias names expose.
        this.llMessageContainer = firstLayout;
        this.llSearchResults = secondLayout;
        this.rvPlaces = rvPlaces;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
