/*
 * A FrameLayout that shows one spotlight step. The constructor builds a FocusPresenter over a
 * preference store, a screen context and the config. It fills defaults for mask color, gravity and
 * text style, and places the hide origin at the display center. hide plays the exit animation: a
 * shrinking circular reveal for fade-outs, a view animation otherwise, and a plain dismiss when
 * none is set. dismiss removes the view from its parent and asks the config's queue listener for
 * the next step. The focus getters expose the presenter's geometry and shape.
 */
package app.spotlight;

import compat.ColorCompat;
import ui.listeners.QueueListener;
import kotlin.jvm.internal.Intrinsics;
import spotlightcore.AnimationConfig;
import spotlightcore.FadeInAnimation;
import spotlightcore.FadeOutAnimation;
import spotlightcore.FocusPresenter;
import spotlightcore.PrefsStore;
import spotlightcore.ScreenContext;
import spotlightcore.SpotlightConfig;
import spotlightcore.TouchHandler;
import app.ui.listeners.AnimationCallback;
import app.ui.listeners.AnimatorEndListener;

import android.animation.Animator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SpotlightView extends FrameLayout {

    /**
     * Enter and exit animations supplied by the caller. hide reads exitAnimation from here.
     */
    @NonNull
    public final AnimationConfig animations;

    @NonNull
    public final Activity activity;

    /**
     * Duration in milliseconds of the circular reveal in hide. It matches the 400 ms of the fades
     * built in the constructor.
     */
    public final int animationDuration = 400;

    /**
     * Final and built in the constructor from the same config, so it holds the geometry and shape
     * the focus getters return.
     */
    public final FocusPresenter presenter;

    /**
     * Replaced by the constructor argument, so the default instance lasts only until then. It also
     * holds the queue listener that dismiss uses.
     */
    @NonNull
    public SpotlightConfig config = new SpotlightConfig();

    /**
     * Origin of the circular reveal in hide, set to half the display width and height in pixels.
     */
    public int centerX;
    public int centerY;

    @NonNull
    public final TouchHandler touchHandler;

    /**
     * The container that dismiss removes this view from. When it is null, dismiss only moves the
     * queue on.
     */
    @Nullable
    public ViewGroup parent;

    public SpotlightView(Activity context, SpotlightConfig config, AnimationConfig animations) {
        super(context, null, 0);
        // Default enter/exit animations; built here but not kept.
        Animation fadeIn = new FadeInAnimation(0.0F, 1.0F);
        fadeIn.setFillAfter(true);
        fadeIn.setDuration(400L);
        Animation fadeOut = new FadeOutAnimation(1.0F, 0.0F);
        fadeOut.setFillAfter(true);
        fadeOut.setDuration(400L);
        this.config = config;
        this.activity = context;
        this.animations = animations;
        ScreenContext screen = new ScreenContext(context, this);
        presenter = new FocusPresenter(new PrefsStore(context), screen, config);
        touchHandler = new TouchHandler(animations, screen);
        SpotlightConfig presenterConfig = presenter.config;
        int maskColor = presenterConfig.maskColor;
        ScreenContext presenterScreen = presenter.screen;
        // Zero means unset for mask color and text style, and a negative value means unset for
        // gravity. Each unset value is replaced with a default. The writes go into the presenter's
        // config, so every later reader of that config sees the filled values.
        presenterConfig.maskColor = maskColor == 0 ? ColorCompat.getColor(presenterScreen.context, 2131099844) : maskColor;
        int gravity = presenterConfig.gravity;
        presenterConfig.gravity = gravity < 0 ? 17 : gravity;
        int textStyle = presenterConfig.textStyle;
        presenterConfig.textStyle = textStyle == 0 ? 2132017469 : textStyle;
        DisplayMetrics metrics = presenterScreen.displayMetrics;
        // Integer halving: a 1080 x 1920 display gives center (540, 960), and odd sizes round
        // down.
        int halfWidth = metrics.widthPixels / 2;
        int halfHeight = metrics.heightPixels / 2;
        centerX = halfWidth;
        centerY = halfHeight;
    }

    /**
     * Static accessor that returns the activity this view was built with.
     */
    public static final Activity activityOf(SpotlightView view) {
        return view.activity;
    }

    public final void hide() {
        AnimationConfig animations = this.animations;
        Animation exitAnimation = animations.exitAnimation;
        // With no exit animation the view is removed at once, with no transition.
        if (exitAnimation != null) {
            if (exitAnimation instanceof FadeOutAnimation) {
                // A fade-out exit is played as a circular reveal shrinking toward (centerX, centerY).
                Activity activity = this.activity;
                int centerX = this.centerX;
                int centerY = this.centerY;
                TooltipRevealAction onEnd = new TooltipRevealAction(this, 1);
                // createCircularReveal needs an attached view, so the reveal is built only when
                // attached. Otherwise this call does nothing.
                if (isAttachedToWindow()) {
                    // The start radius is the view's diagonal, so the circle first covers the
                    // whole view. Example: 300 x 400 gives 500, which shrinks to 0 over
                    // animationDuration.
                    Animator animator = ViewAnimationUtils.createCircularReveal(this, centerX, centerY,
                            (int) Math.hypot(getWidth(), getHeight()), 0.0F);
                    animator.setDuration(animationDuration);
                    animator.setInterpolator(AnimationUtils.loadInterpolator(activity,
                            android.R.interpolator.decelerate_cubic));
                    // onEnd runs when the animator finishes.
                    animator.addListener(new AnimatorEndListener(onEnd));
                    animator.start();
                }
            } else {
                // Any other exit animation runs as a view animation, and its listener runs a
                // TooltipRevealAction for this view.
                exitAnimation.setAnimationListener(new AnimationCallback(new TooltipRevealAction(this, 2)));
                // Reads the field again rather than the local, but both refer to the same
                // animation here.
                startAnimation(animations.exitAnimation);
            }
        } else {
            dismiss();
        }
    }

    /**
     * The view leaves its parent before the queue is asked for the next step, so the next step
     * starts only after this one is removed.
     */
    public final void dismiss() {
        ViewGroup parent = this.parent;
        if (parent != null) {
            parent.removeView(this);
        }
        // With no listener set, dismiss only removes the view.
        QueueListener queueListener = getQueueListener();
        if (queueListener != null) {
            ((SpotlightQueue) queueListener).showNext();
        }
    }

    /**
     * This and the other focus getters return values stored in the presenter; they do not compute
     * geometry themselves.
     */
    public final int getFocusCenterX() {
        FocusPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter.centerX;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return 0;
    }

    public final int getFocusCenterY() {
        FocusPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter.centerY;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return 0;
    }

    public final int getFocusHeight() {
        FocusPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter.height;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return 0;
    }

    public final FocusShape getFocusShape() {
        FocusPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter.shape;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public final int getFocusWidth() {
        FocusPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter.width;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return 0;
    }

    /**
     * The listener is kept in config, so replacing config also replaces the listener.
     */
    @Nullable
    public final QueueListener getQueueListener() {
        return config.queueListener;
    }

    public final void setQueueListener(QueueListener value) {
        config.queueListener = value;
    }
}
