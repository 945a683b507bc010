/*
 * Floating action button elevation, padding and background handling on the CollapsingHeader base.
 * setElevation installs a StateListAnimator made of createAnimatorSet sets, except on API 21,
 * where onStateChanged sets the values directly. updateBackground builds a shape drawable, an
 * optional border beneath it and a RippleDrawable around them. getPadding and shouldAddPadding
 * share one size check, which setElevation uses to decide on updatePadding.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import converter.BoundaryCoordinateListConverter;

import java.util.ArrayList;
import java.util.Objects;

public final class FabRippleDelegate extends CollapsingHeader {

    /**
     * Last animator this delegate installed; setElevation only replaces the button's animator
     * while the two are the same object.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float getElevation() {
        return fab.getElevation();
    }

    @Override
    public final void getPadding(final Rect rect) {
        FloatingActionButton ownerFab = (FloatingActionButton) owner.view;
        // When the owner button's o0 flag is set, the inherited padding applies instead of the
        // size-based inset.
        if (ownerFab.o0) {
            super.getPadding(rect);
            return;
        }

        int i = this.minSize;
        boolean paddingEnabled = this.shadowPaddingEnabled;
        FloatingActionButton fab = this.fab;
        // No padding when shadow padding is off or the button already reaches minSize; otherwise
        // each side gets half the shortfall, e.g. minSize 48 and size 41 give (48-41)/2 = 3.
        if (!paddingEnabled || fab.getSizeDimension() >= i) {
            rect.set(0, 0, 0, 0);
        } else {
            int inset = (i - fab.getSizeDimension()) / 2;
            rect.set(inset, inset, inset, inset);
        }
    }

    @Override
    public final void onCompatShadowChanged() {}

    @Override
    public final void onPaddingUpdated() {
        updatePadding();
    }

    @Override
    public final void onStateChanged(int[] stateSet) {
        // Only API 21 applies state here; other levels rely on the StateListAnimator built in
        // setElevation.
        if (Build.VERSION.SDK_INT != 21) {
            return;
        }
        FloatingActionButton fab = this.fab;
        boolean isEnabled = fab.isEnabled();
        float f = this.elevation;
        if (isEnabled) {
            fab.setElevation(f);
            // Pressed takes precedence over focus or hover; an enabled button with none of these
            // gets translationZ 0.
            if (fab.isPressed()) {
                fab.setTranslationZ(this.pressedTranslationZ);
            } else if (!fab.isFocused() && !fab.isHovered()) {
                fab.setTranslationZ(0.0f);
            } else {
                fab.setTranslationZ(this.hoveredFocusedTranslationZ);
            }
        } else {
            fab.setElevation(0.0f);
            fab.setTranslationZ(0.0f);
        }
    }

    @Override
    public final void onDetached() {}

    @Override
    public final void setElevation(final float elevation, final float hoverZ, final float pressedZ) {
        int i = Build.VERSION.SDK_INT;
        FloatingActionButton fab = this.fab;
        if (i == 21) {
            fab.refreshDrawableState();
        } else if (fab.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            AnimatorSet pressedSet = createAnimatorSet(elevation, pressedZ);
            // StateListAnimator uses the first matching state, so the interaction sets precede
            // plain enabled and the empty catch-all comes last.
            stateListAnimator.addState(CollapsingHeader.PRESSED_ENABLED_STATE_SET, pressedSet);
            AnimatorSet focusedSet = createAnimatorSet(elevation, hoverZ);
            stateListAnimator.addState(CollapsingHeader.FOCUSED_ENABLED_STATE_SET, focusedSet);
            AnimatorSet hoveredSet = createAnimatorSet(elevation, hoverZ);
            stateListAnimator.addState(CollapsingHeader.HOVERED_ENABLED_STATE_SET, hoveredSet);
            AnimatorSet hoveredFocusedSet = createAnimatorSet(elevation, hoverZ);
            stateListAnimator.addState(CollapsingHeader.HOVERED_FOCUSED_ENABLED_STATE_SET, hoveredFocusedSet);
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Plain enabled state plays in sequence: elevation set at once, on API 22 to 24 a 100
            // ms step to the current translationZ, then translationZ back to 0 over 100 ms.
            ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(fab, "elevation", new float[] {elevation}).setDuration(0L);
            arrayList.add(elevationAnimator);
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                ObjectAnimator currentTranslationAnimator =
                        ObjectAnimator.ofFloat(
                                        fab, View.TRANSLATION_Z, new float[] {fab.getTranslationZ()})
                                .setDuration(100L);
                arrayList.add(currentTranslationAnimator);
            }
            ObjectAnimator resetTranslationAnimator =
                    ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, new float[] {0.0f})
                            .setDuration(100L);
            arrayList.add(resetTranslationAnimator);
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(CollapsingHeader.ANIM_INTERPOLATOR);
            stateListAnimator.addState(CollapsingHeader.ENABLED_STATE_SET, animatorSet);
            // The empty state set matches any state left, such as disabled, giving elevation and
            // translation 0.
            AnimatorSet emptySet = createAnimatorSet(0.0f, 0.0f);
            stateListAnimator.addState(CollapsingHeader.EMPTY_STATE_SET, emptySet);
            this.stateListAnimator = stateListAnimator;
            fab.setStateListAnimator(stateListAnimator);
        }
        // Padding is refreshed only when the same check used by getPadding asks for it.
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(final ColorStateList colorStateList) {
        Drawable drawable = this.rippleDrawable;
        // Recolours the existing RippleDrawable in place; any other drawable, or null, goes to the
        // base class.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(S3.d_2.c(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final void updateBackground(
            final ColorStateList backgroundTint,
            final PorterDuff.Mode mode,
            final ColorStateList rippleColor,
            final int borderWidth) {
        // A fresh shape drawable is built on every call; a null mode keeps its default tint mode.
        this.shapeDrawable = createBaseDelegate();
        this.shapeDrawable.setTintList(backgroundTint);
        if (mode != null) {
            this.shapeDrawable.setTintMode(mode);
        }
        U3.g_2 shapeBackground = this.shapeDrawable;
        FloatingActionButton fab = this.fab;
        shapeBackground.k(fab.getContext());
        LayerDrawable layerDrawable = null;
        // A border is built only for a positive width; otherwise any previous border is dropped.
        if (borderWidth > 0) {
            Context context = fab.getContext();
            U3.j_2 shapeAppearance = Objects.requireNonNull(this.shapeAppearance);
            L3.a_2 borderDrawable = new L3.a_2(shapeAppearance);
            int topOuterColor = androidx.core.content.ContextCompat.getColor(context, 2131099833);
            int topInnerColor = androidx.core.content.ContextCompat.getColor(context, 2131099832);
            int bottomOuterColor = androidx.core.content.ContextCompat.getColor(context, 2131099830);
            int bottomInnerColor = androidx.core.content.ContextCompat.getColor(context, 2131099831);
            borderDrawable.i = topOuterColor;
            borderDrawable.j = topInnerColor;
            borderDrawable.k = bottomOuterColor;
            borderDrawable.l = bottomInnerColor;
            float width = borderWidth;
            // Stroke width changes only when the width does, at 1.3333 times the width, e.g. 3
            // gives about 4.0.
            if (borderDrawable.h != width) {
                borderDrawable.h = width;
                borderDrawable.b.setStrokeWidth(1.3333f * width);
                borderDrawable.n = true;
                borderDrawable.invalidateSelf();
            }
            // With a null tint the current colour value is kept, but the null list is still
            // stored.
            if (backgroundTint != null) {
                borderDrawable.m = backgroundTint.getColorForState(
                        borderDrawable.getState(), borderDrawable.m);
            }
            borderDrawable.p = backgroundTint;
            borderDrawable.n = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            // LayerDrawable draws in array order, so the border sits beneath the shape drawable.
            Drawable[] layers = new Drawable[] {
                Objects.requireNonNull(this.borderDrawable),
                Objects.requireNonNull(this.shapeDrawable)
            };
            layerDrawable = new LayerDrawable(layers);
        } else {
            this.borderDrawable = null;
        }
        // The ripple wraps the layered drawable when a border exists, else the bare shape, and is
        // stored both as rippleDrawable and contentBackground.
        Drawable drawable = layerDrawable != null ? layerDrawable : this.shapeDrawable;
        ColorStateList sanitizedRippleColor = S3.d_2.c(rippleColor);
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, drawable, null);
        this.rippleDrawable = rippleDrawable;
        this.contentBackground = rippleDrawable;
    }

    @Override
    public final boolean shouldAddPadding() {
        FloatingActionButton ownerFab = (FloatingActionButton) owner.view;
        // Same test as getPadding: the owner's o0 flag, or shadow padding enabled with the button
        // smaller than minSize.
        return ownerFab.o0 || (this.shadowPaddingEnabled && this.fab.getSizeDimension() < this.minSize);
    }

    /**
     * The first argument drives elevation and changes at once, the second is translationZ animated
     * over 100 ms, both played together with the shared interpolator.
     */
    public final AnimatorSet createAnimatorSet(
            final float maxTranslationZ, final float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator duration =
                ObjectAnimator.ofFloat(this.fab, "elevation", new float[] {maxTranslationZ})
                        .setDuration(0L);
        animatorSet
                .play(duration)
                .with(ObjectAnimator.ofFloat(this.fab, View.TRANSLATION_Z, new float[] {translationZ})
                        .setDuration(100L));
        animatorSet.setInterpolator(CollapsingHeader.ANIM_INTERPOLATOR);
        return animatorSet;
    }

    /**
     * Throws NullPointerException when shapeAppearance is unset, before any ButtonStyle is
     * created.
     */
    public final U3.g_2 createBaseDelegate() {
        U3.j_2 shapeAppearance = this.shapeAppearance;
        Objects.requireNonNull(shapeAppearance);
        return new ButtonStyle(shapeAppearance);
    }

    public FabRippleDelegate(FloatingActionButton button, BoundaryCoordinateListConverter converter) {
        super(button, converter);
    }
}
