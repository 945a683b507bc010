/*
 * Binds the pet image row over a root the caller already holds; there is no inflate and no cast of
 * the root. bind looks up the images title, then the profile container and its small image, then
 * the background container and its small image. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of the pet image row of layout act_pet_edit, bound over that layout's root (written in the shape of the generated ones).
 */
public final class PetImagesBinding implements ViewBinding {
    /**
     * Kept as plain View, so any root class is accepted.
     */
    public final View rootView;
    public final TextView tvTitleImages;
    /**
     * The two rr containers are plain View, so any widget class at those ids passes; the small
     * images inside must be ImageViews or the cast throws ClassCastException.
     */
    public final View rrProfileImage;
    public final ImageView ivSmallProfile;
    public final View rrBackgroundImage;
    public final ImageView ivSmallBackground;

    public PetImagesBinding(View rootView, TextView tvTitleImages, View rrProfileImage, ImageView ivSmallProfile, View rrBackgroundImage, ImageView ivSmallBackground) {
        this.rootView = rootView;
        this.tvTitleImages = tvTitleImages;
        this.rrProfileImage = rrProfileImage;
        this.ivSmallProfile = ivSmallProfile;
        this.rrBackgroundImage = rrBackgroundImage;
        this.ivSmallBackground = ivSmallBackground;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the whole subtree, so these views can sit at any depth under the root.
     */
    public static PetImagesBinding bind(View rootView) {
        int id = 0;
        // The check order decides the reported id: with both rr_profile_image and
        // iv_small_background absent, the message names rr_profile_image.
        id = R.id.tv_title_images;
        TextView tvTitleImages = rootView.findViewById(id);
        if (tvTitleImages == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rr_profile_image;
        View rrProfileImage = rootView.findViewById(id);
        if (rrProfileImage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_small_profile;
        ImageView ivSmallProfile = rootView.findViewById(id);
        if (ivSmallProfile == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rr_background_image;
        View rrBackgroundImage = rootView.findViewById(id);
        if (rrBackgroundImage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_small_background;
        ImageView ivSmallBackground = rootView.findViewById(id);
        if (ivSmallBackground == null) {
            throw missingView(rootView, id);
        }
        // All five views are non-null here, since each lookup above throws on a miss.
        return new PetImagesBinding(rootView, tvTitleImages, rrProfileImage, ivSmallProfile, rrBackgroundImage, ivSmallBackground);
    }

    /**
     * Returned for the caller to throw; for a missing iv_small_background the message ends in
     * id/iv_small_background.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
