/*
 * Shows a circular avatar with a small icon at its bottom. The constructor inflates the avatar
 * layout, binds the two image views in an AvatarLayoutBinding2, adds the root as a child, then
 * applies the two drawables read from the avatarWithBottomIcon theme attributes. Both setters are
 * public, so callers can swap either image later.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.AvatarLayoutBinding2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.ids.ResourceIds;

import net.rensatix.platform.R;

public final class PsAvatarWithBottomIconView extends LinearLayout {
    public final AvatarLayoutBinding2 binding;

    public PsAvatarWithBottomIconView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_avatar_layout, this, false);
        // i tracks the id looked up last, so the exception can name the missing view.
        int i = R.id.ivAvatar;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (circleImageView != null) {
            i = R.id.ivBottomIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBottomIcon);
            if (imageView != null) {
                this.binding = new AvatarLayoutBinding2((ConstraintLayout) rootView, circleImageView, imageView, 1);
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                addView(constraintLayout);
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.avatarWithBottomIcon, 0, 0);
                Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                Drawable drawable = obtainStyledAttributes.getDrawable(0);
                Drawable drawable2 = obtainStyledAttributes.getDrawable(1);
                // Recycled as soon as both drawables are read, since nothing else is taken from
                // the attributes.
                obtainStyledAttributes.recycle();
                // Null drawables are skipped because both setters reject null; an unset attribute
                // leaves the layout's own image in place.
                if (drawable != null) {
                    setImageDrawable(drawable);
                }
                if (drawable2 != null) {
                    setBottomIconDrawable(drawable2);
                    return;
                }
                return;
            }
        }
        // Reached only when a lookup returned null; the message names the resource with id i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Rejects null; binding.image is the bottom icon view, while setImageDrawable below targets
     * binding.avatar.
     */
    public final void setBottomIconDrawable(Drawable bottomDrawable) {
        Intrinsics.checkNotNullParameter(bottomDrawable, "bottomDrawable");
        this.binding.image.setImageDrawable(bottomDrawable);
    }

    public final void setImageDrawable(Drawable imageDrawable) {
        Intrinsics.checkNotNullParameter(imageDrawable, "imageDrawable");
        this.binding.avatar.setImageDrawable(imageDrawable);
    }
}
