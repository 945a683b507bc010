/*
 * Shows a circular avatar with a small icon at its bottom and a progress ring around it, all from
 * an inflated ConstraintLayout held in a ProfileItemBinding. The constructor reads theme
 * attributes for both images, the ring's colors, two visibility flags, a starting progress and a
 * size, then applies them through the same setters callers use. bindCollar, also reached through
 * setCollar, fills the view from a collar: the pet's profile image, a battery-state icon and tint,
 * and a progress value taken from the battery level, which goes to the ProgressRingHelper. The
 * helper's disposables are cleared whenever a child view is removed.
 */
package net.rensatix.platform.views.common.widgets;

import app.collections.CollectionHelper;

import app.ui.binding.ProfileItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.ColorCompat;

import res.DrawableLoader;
import res.ResourceHelper;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.ProgressRingHelper;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util3.PlatformUtils;
import app.util3.ViewExtensions;

import app.ui.ids.ResourceIds;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.lte.PsLteBattery;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;

import widgetsupport.AvatarSize;
import widgetsupport.AvatarSizeDefaults;

import events.GattOperation;

public final class PsAvatarWithBottomIconAndProgressView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    // Stability marker the decompiled callers read; its value is unused.
    public static final int index = DEFAULT_VALUE;
    public final ProfileItemBinding binding;
    /**
     * Wraps the progress ring; the constructor and bindCollar both set its X field and then pass a
     * progress value to its e0.
     */
    public final ProgressRingHelper progressHelper;

    public PsAvatarWithBottomIconAndProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated unattached and added below only after all three children are found.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_profile_item, this, false);
        // i tracks the id looked up last, so the exception at the end can name the missing view.
        int i = R.id.cpiProgress;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.cpiProgress);
        if (circularProgressIndicator != null) {
            i = R.id.ivAvatar;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
            if (circleImageView != null) {
                i = R.id.ivBottomIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBottomIcon);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    this.binding = new ProfileItemBinding(constraintLayout, circularProgressIndicator, circleImageView, imageView, 12);
                    // Created before the setters run, because the starting progress below goes
                    // through it.
                    this.progressHelper = new ProgressRingHelper(circularProgressIndicator);
                    addView(this.binding.getConstraintLayout());
                    TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.avatarWithBottomIcon, 0, 0);
                    Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                    Drawable drawable = obtainStyledAttributes.getDrawable(0);
                    Drawable drawable2 = obtainStyledAttributes.getDrawable(1);
                    // The indicator color defaults to -1, which as an ARGB int is opaque white;
                    // the track color defaults to the silver resource.
                    int color = obtainStyledAttributes.getColor(0, -1);
                    int color2 = obtainStyledAttributes.getColor(5, ColorCompat.getColor(context, R.color.silver));
                    // Both visibility flags default to true and the starting progress defaults to
                    // 0.
                    boolean z = obtainStyledAttributes.getBoolean(2, true);
                    int i2 = obtainStyledAttributes.getInt(1, 0);
                    boolean z2 = obtainStyledAttributes.getBoolean(3, true);
                    int i3 = obtainStyledAttributes.getInt(4, -1);
                    AvatarSize defaultSize = AvatarSizeDefaults.defaultSize;
                    AvatarSize avatarSize = (AvatarSize) CollectionHelper.getEntryOrNull(i3, AvatarSize.getEntries());
                    // Whenever getEntryOrNull returns null for the index,
                    // AvatarSizeDefaults.defaultSize is used instead.
                    if (avatarSize == null) {
                        avatarSize = AvatarSizeDefaults.defaultSize;
                    }
                    // Determinate mode makes the ring draw the progress value as a filled arc
                    // instead of spinning.
                    circularProgressIndicator.setIndeterminate(false);
                    // Drawables are applied only when set, leaving the layout's own images
                    // otherwise; setImageDrawable rejects null.
                    if (drawable != null) {
                        setImageDrawable(drawable);
                    }
                    if (drawable2 != null) {
                        setBottomIconDrawable(drawable2);
                    }
                    // The helper's X field is set before the starting value goes in, the same
                    // order bindCollar uses with its z2 argument.
                    this.progressHelper.X = true;
                    ((GattOperation) this.progressHelper.e0).onNext(i2);
                    setIndicatorColor(color);
                    setTrackColor(color2);
                    setShowBottomIcon(z);
                    setShowIndicator(z2);
                    setSizeVariation(avatarSize);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * binding.image holds the bottom ImageView; this private setter is fed by the constructor and
     * by bindCollar.
     */
    private final void setBottomIconDrawable(Drawable drawable) {
        ((ImageView) this.binding.image).setImageDrawable(drawable);
    }

    /**
     * binding.cardView holds the CircularProgressIndicator, as the cast shows; this setter and
     * setTrackColor change only its colors.
     */
    private final void setIndicatorColor(int i) {
        ((CircularProgressIndicator) this.binding.cardView).setIndicatorColor(i);
    }

    private final void setTrackColor(int i) {
        ((CircularProgressIndicator) this.binding.cardView).setTrackColor(i);
    }

    /** bindCollar under the name the LTE dashboard calls it by (z shows the ring, z2 animates it). */
    public final void setCollar(PsLteCollar collar, boolean z, boolean z2) {
        bindCollar(collar, z, z2);
    }

    public final void bindCollar(PsLteCollar collar, boolean z, boolean z2) {
        boolean z3;
        Number level;
        Intrinsics.checkNotNullParameter(collar, "collar");
        PsLteBattery battery = collar.getBattery();
        // Progress starts at 0 and stays there when the battery or its level is null. Otherwise it
        // is the level's intValue, forced to 100 for a GPSLTE_COLLAR that is charging or being
        // powered: a level of 37 shows 37 on other product types and 100 on a charging
        // GPSLTE_COLLAR.
        int i = 0;
        if (battery != null && (level = battery.getLevel()) != null) {
            i = level.intValue();
            if (collar.getProductType() == PsProductType.GPSLTE_COLLAR && collar.isBatteryChargingOrBeingPowered()) {
                i = 100;
            }
        }
        PsModelPet pet = collar.getPet();
        PsModelPetProfile profile;
        // A missing pet or profile gives a null image string, which is handed on to
        // loadImageWithGlide together with the ic_default_dog_profile_image resource.
        String profileImage = (pet == null || (profile = pet.getProfile()) == null) ? null : profile.getProfileImage();
        CircleImageView circleImageView = (CircleImageView) this.binding.label;
        Intrinsics.checkNotNull(circleImageView);
        ViewExtensions.loadImageWithGlide(circleImageView, profileImage, true, R.drawable.ic_default_dog_profile_image, false, 0.0f, 240);
        Resources resources = getResources();
        // The icon resource and the ring color both come from the collar's battery-state getters;
        // the drawable is loaded with a null theme.
        int batteryStateResForAvatar = collar.getBatteryStateResForAvatar();
        ThreadLocal threadLocal = ResourceHelper.cache;
        setBottomIconDrawable(DrawableLoader.getDrawable(resources, batteryStateResForAvatar, null));
        setIndicatorColor(ResourceHelper.getColor(getResources(), collar.getBatteryStateTintColorForAvatar()));
        // The ring follows z, while the bottom icon shows only when z is true and the collar is
        // charging or powered: z true on a collar that is neither leaves the ring visible and the
        // icon hidden.
        setShowIndicator(z);
        if (z && collar.isBatteryChargingOrBeingPowered()) {
            z3 = true;
        } else {
            z3 = false;
        }
        setShowBottomIcon(z3);
        ProgressRingHelper helper = this.progressHelper;
        // z2 is stored in the helper before the level i is passed to it, matching the
        // constructor's order.
        helper.X = z2;
        ((GattOperation) helper.e0).onNext(i);
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        // Removing any child, including the root layout added in the constructor, clears the
        // helper's CompositeDisposable, disposing what it holds while letting it accept new ones.
        super.onViewRemoved(view);
        ((io.reactivex.rxjava3.disposables.CompositeDisposable) this.progressHelper.Z).clear();
    }

    public final void setImageDrawable(Drawable imageDrawable) {
        // Rejects null, which is why the constructor checks the theme drawable first.
        Intrinsics.checkNotNullParameter(imageDrawable, "imageDrawable");
        ((CircleImageView) this.binding.label).setImageDrawable(imageDrawable);
    }

    public final void setShowBottomIcon(boolean z) {
        ImageView ivBottomIcon = (ImageView) this.binding.image;
        Intrinsics.checkNotNullExpressionValue(ivBottomIcon, "ivBottomIcon");
        ViewExtensions.animateVisibility(ivBottomIcon, z, false, 4, false, 0L, 0.0f, 56);
    }

    public final void setShowIndicator(boolean z) {
        CircularProgressIndicator cpiProgress = (CircularProgressIndicator) this.binding.cardView;
        Intrinsics.checkNotNullExpressionValue(cpiProgress, "cpiProgress");
        ViewExtensions.animateVisibility(cpiProgress, z, false, 4, false, 0L, 0.0f, 56);
    }

    public final void setSizeVariation(AvatarSize sizeVariation) {
        Intrinsics.checkNotNullParameter(sizeVariation, "sizeVariation");
        // Ordinals 0 and 1 each set the ring's width, indicator size and track thickness, the
        // avatar width and the bottom icon width from their own dimension resources; any other
        // ordinal changes nothing.
        int i = sizeVariation.ordinal();
        ProfileItemBinding profileItemBinding = this.binding;
        if (i != 0) {
            if (i == 1) {
                ((CircularProgressIndicator) profileItemBinding.cardView).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166092));
                ((CircularProgressIndicator) profileItemBinding.cardView).setIndicatorSize(PlatformUtils.roundToInt(getResources().getDimension(2131166092)));
                ((CircularProgressIndicator) profileItemBinding.cardView).setTrackThickness(PlatformUtils.roundToInt(getResources().getDimension(2131166176)));
                ((CircleImageView) profileItemBinding.label).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166091));
                ((ImageView) profileItemBinding.image).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166101));
                // Writing a width straight into the existing LayoutParams does not start a layout
                // pass, so requestLayout is needed for the new sizes to take effect.
                profileItemBinding.getConstraintLayout().requestLayout();
                return;
            }
            return;
        }
        ((CircularProgressIndicator) profileItemBinding.cardView).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166107));
        ((CircularProgressIndicator) profileItemBinding.cardView).setIndicatorSize(PlatformUtils.roundToInt(getResources().getDimension(2131166107)));
        ((CircularProgressIndicator) profileItemBinding.cardView).setTrackThickness(PlatformUtils.roundToInt(getResources().getDimension(2131166175)));
        ((CircleImageView) profileItemBinding.label).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166104));
        ((ImageView) profileItemBinding.image).getLayoutParams().width = PlatformUtils.roundToInt(getResources().getDimension(2131166095));
        // Same layout request, here for ordinal 0's sizes.
        profileItemBinding.getConstraintLayout().requestLayout();
    }
}
