/*
 * Reacts to the end of an animation on one of two views. On the splash screen it animates and
 * fades in the btnNotGetStarted and btnLogin buttons. On a charging-state view it fades out the
 * avatar and then invokes a callback.
 */
package app.base2;

import android.view.KeyEvent;
import android.view.animation.Animation;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two views, chosen by animationAction. The payload type depends on it:
 * an Animation for 0, and a Function0 for any other value. Only onAnimationEnd acts.
 */
public final class SplashAnimationListener implements Animation.AnimationListener
{
	public final int animationAction;
	public final KeyEvent.Callback target;

	/**
	 * Kept as Object and cast in onAnimationEnd, so a payload of the wrong type for the action
	 * throws ClassCastException when the animation ends, not at construction.
	 */
	public final Object payload;

	public SplashAnimationListener(KeyEvent.Callback target, Object payload, int animationAction)
	{
		this.animationAction = animationAction;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onAnimationEnd(final Animation animation)
	{
		int animationAction = this.animationAction;
		Object payload = this.payload;
		KeyEvent.Callback c = this.target;
		switch (animationAction)
		{
			case 0 ->
			{
                ActSplash actSplash = (ActSplash) c;
				ActSplash.Companion.getClass();
				// The same Animation instance starts on btnNotGetStarted and then on btnLogin, and
				// each button is faded in right after its animation starts.
				actSplash.getBinding().btnNotGetStarted.startAnimation((Animation) payload);
                MaterialButton btnNotGetStarted = actSplash.getBinding().btnNotGetStarted;
				Intrinsics.checkNotNullExpressionValue(btnNotGetStarted, "btnNotGetStarted");
				ViewExtensions.fadeIn(btnNotGetStarted);
				actSplash.getBinding().btnLogin.startAnimation((Animation) payload);
                MaterialButton btnLogin = actSplash.getBinding().btnLogin;
				Intrinsics.checkNotNullExpressionValue(btnLogin, "btnLogin");
				ViewExtensions.fadeIn(btnLogin);
			}
			default ->
			{
                // The target must be a PsIndependentChargingStateView whose binding.secondView is
                // a PsAvatarWithBottomIconAndProgressView; the callback is invoked once the
                // fade-out call returns.
                PsAvatarWithBottomIconAndProgressView vAvatar = (PsAvatarWithBottomIconAndProgressView) ((PsIndependentChargingStateView) c).binding.secondView;
				Intrinsics.checkNotNullExpressionValue(vAvatar, "vAvatar");
				ViewExtensions.fadeOutWithOptions(vAvatar, false, 0, 6);
				((kotlin.jvm.functions.Function0) payload).invoke();
			}
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation)
	{

	}

	@Override
	public final void onAnimationStart(final Animation animation)
	{

	}
}
