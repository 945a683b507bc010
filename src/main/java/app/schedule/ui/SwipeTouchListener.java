/*
 * Detects swipes on onboarding screens and turns them into page navigation across three onboarding
 * activities. Every touch event goes to a GestureDetector built with a SwipeGestureListener around
 * this listener, and dispatchSwipe reads the subclass's position and fragment to act on the
 * current page. Traced through the code, a left swipe walks positions 0 → 2 → 1 for
 * ActGpsbOnboarding, 5 → 4 → 3 → 6 for ActLteOnboarding and 7 → 9 → 8 for ActGalriZa, while a
 * right swipe steps back or finishes. Positions and fragment types must agree, because a mismatch
 * throws ClassCastException.
 */
package app.schedule.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.base.BaseFragmentActivity;
import app.base2.BaseFragment;
import device.setup.LtePlugFragment;
import app.zallelia.onboarding.FenceInfoPageOneFragment;
import app.zallelia.onboarding.FenceInfoPageOneListener;
import app.zallelia.onboarding.FenceInfoPageThreeFragment;
import app.zallelia.onboarding.FenceInfoPageThreeListener;
import app.zallelia.onboarding.FenceInfoPageTwoFragment;
import app.zallelia.onboarding.FenceInfoPageTwoListener;
import app.zallelia.onboarding.OnboardingSwipeListener;
import app.lte.onboarding.BaseIntroFragment;
import app.lte.onboarding.IntroListener;
import app.lte.onboarding.LteCollarIntroFragment;
import app.lte.onboarding.LteCollarIntroListener;
import app.lte.onboarding.OnboardingListener;
import app.lte.onboarding.OverviewFragment;
import app.lte.onboarding.SubscriptionIntroFragment;
import app.lte.onboarding.SubscriptionListener;
import app.onboarding.LtePagerCallback;
import app.onboarding.LtePagerFragment;
import app.onboarding.OnboardingCallback;
import app.onboarding.OnboardingFragment;
import app.onboarding.OnboardingPageFragment;
import app.onboarding.PageCallback;
import kotlin.jvm.internal.Intrinsics;
import gestures.SwipeGestureListener;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding;
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Created once per listener from the constructor's context and fed every event from onTouch,
     * so it tracks gesture state across a whole touch sequence.
     */
    public final GestureDetector gestureDetector;

    public static final Companion Companion = new Companion();

    public SwipeTouchListener(Context context) {
        // A null context fails here with the Kotlin null check, before the detector is built.
        Intrinsics.checkNotNullParameter(context, "context");
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(1, this));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // Calls performClick on release so the view's own click handling and accessibility click
        // events still run, even though touches are routed through this listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.performClick();
        }
        // Returns the detector's own result, so the view's onTouchEvent runs only when the
        // detector did not consume the event.
        return gestureDetector.onTouchEvent(event);
    }

    // A positive velocity is a swipe to the right, anything else a swipe to the left;
    // the listener's position tells which onboarding page is showing.
    public static final void dispatchSwipe(SwipeTouchListener inst, float velocityX) {
        // Zero velocity takes the left-swipe branch, and inst must be an OnboardingSwipeListener
        // or the cast below throws. For example, velocityX 350 at position 4 calls navigateBack,
        // while -350 at position 4 opens BaseIntroFragment.
        if (velocityX > 0f) {
            OnboardingSwipeListener swipeListener = (OnboardingSwipeListener) inst;
            int position = swipeListener.position;
            BaseFragment fragment = swipeListener.fragment;
            // On a right swipe, positions 0, 5 and 7 and any unlisted value do nothing.
            switch (position) {
                case 1: {
                    // The listener must be set before any swipe, because a null one is reported as
                    // an uninitialized lateinit property. It must also be the ActGpsbOnboarding
                    // activity for the cast below.
                    FenceInfoPageThreeListener listener = ((FenceInfoPageThreeFragment) fragment).listener;
                    if (listener != null) {
                        ((ActGpsbOnboarding) listener).onFinished();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    // Unreachable, since the call above always throws; it only ends the branch for
                    // the compiler.
                    throw null;
                }
                // Calls onFinished, the same as position 1.
                case 2: {
                    FenceInfoPageTwoListener listener = ((FenceInfoPageTwoFragment) fragment).listener;
                    if (listener != null) {
                        ((ActGpsbOnboarding) listener).onFinished();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 3: {
                    // Positions 3, 4 and 6 all step back through ActLteOnboarding.navigateBack,
                    // each reading the listener from its own fragment type.
                    IntroListener lListener = ((BaseIntroFragment) fragment).listener;
                    if (lListener != null) {
                        ((ActLteOnboarding) lListener).navigateBack();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 4: {
                    LteCollarIntroListener lListener = ((LteCollarIntroFragment) fragment).listener;
                    if (lListener != null) {
                        ((ActLteOnboarding) lListener).navigateBack();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 6: {
                    SubscriptionListener sListener = ((SubscriptionIntroFragment) fragment).listener;
                    if (sListener != null) {
                        ((ActLteOnboarding) sListener).navigateBack();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 8: {
                    // Positions 8 and 9 get their ActGalriZa from requireHost, which throws if the
                    // fragment is not attached, instead of from a listener field.
                    LtePagerFragment pagerFragment = (LtePagerFragment) fragment;
                    // requireHost must return the ActGalriZa host, or the cast fails.
                    LtePagerCallback callback = (LtePagerCallback) pagerFragment.requireHost();
                    ((ActGalriZa) callback).goBack();
                    break;
                }
                case 9: {
                    OnboardingPageFragment pageFragment = (OnboardingPageFragment) fragment;
                    PageCallback callback = (PageCallback) pageFragment.requireHost();
                    ((ActGalriZa) callback).goBack();
                    break;
                }
                default:
                    break;
            }
        } else {
            // Left swipe: most positions replace the current fragment with the next page, all
            // through replaceFragment with identical trailing arguments.
            OnboardingSwipeListener swipeListener = (OnboardingSwipeListener) inst;
            int position = swipeListener.position;
            BaseFragment fragment = swipeListener.fragment;
            switch (position) {
                case 0: {
                    FenceInfoPageOneListener listener = ((FenceInfoPageOneFragment) fragment).listener;
                    if (listener != null) {
                        ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
                        // Reading the companion only makes sure the fragment class is initialized;
                        // it has no effect on the new instance.
                        FenceInfoPageTwoFragment.Companion.getClass();
                        // Page 0 leads to FenceInfoPageTwoFragment, which the casts pair with
                        // position 2.
                        BaseFragmentActivity.replaceFragment(onboarding, new FenceInfoPageTwoFragment(), false, false, false, 30);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Position 1 is the last ActGpsbOnboarding page in this chain, so swiping left
                // shows the boundary view instead of another page.
                case 1: {
                    FenceInfoPageThreeListener listener = ((FenceInfoPageThreeFragment) fragment).listener;
                    if (listener != null) {
                        ((ActGpsbOnboarding) listener).showBoundaryView(true);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Position 2 opens FenceInfoPageThreeFragment, which is position 1, completing the
                // 0 → 2 → 1 order.
                case 2: {
                    FenceInfoPageTwoListener listener = ((FenceInfoPageTwoFragment) fragment).listener;
                    if (listener != null) {
                        ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
                        FenceInfoPageThreeFragment.Companion.getClass();
                        BaseFragmentActivity.replaceFragment(onboarding, new FenceInfoPageThreeFragment(), false, false, false, 30);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 3: {
                    IntroListener lListener = ((BaseIntroFragment) fragment).listener;
                    if (lListener != null) {
                        ActLteOnboarding onboarding = (ActLteOnboarding) lListener;
                        SubscriptionIntroFragment.Companion.getClass();
                        BaseFragmentActivity.replaceFragment(onboarding, new SubscriptionIntroFragment(), false, false, false, 30);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 4: {
                    LteCollarIntroListener lListener = ((LteCollarIntroFragment) fragment).listener;
                    if (lListener != null) {
                        ActLteOnboarding onboarding = (ActLteOnboarding) lListener;
                        BaseIntroFragment.Companion.getClass();
                        BaseFragmentActivity.replaceFragment(onboarding, new BaseIntroFragment(), false, false, false, 30);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Position 5, OverviewFragment, starts the ActLteOnboarding chain and opens
                // LteCollarIntroFragment, which is position 4.
                case 5: {
                    OnboardingListener oListener = ((OverviewFragment) fragment).listener;
                    if (oListener != null) {
                        ActLteOnboarding onboarding = (ActLteOnboarding) oListener;
                        LteCollarIntroFragment.Companion.getClass();
                        BaseFragmentActivity.replaceFragment(onboarding, new LteCollarIntroFragment(), false, false, false, 30);
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // Position 6 ends that chain and opens collar setup instead of replacing the
                // fragment.
                case 6: {
                    SubscriptionListener sListener = ((SubscriptionIntroFragment) fragment).listener;
                    if (sListener != null) {
                        ((ActLteOnboarding) sListener).openCollarSetup();
                        break;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                case 7: {
                    OnboardingFragment onboardingFragment = (OnboardingFragment) fragment;
                    // The host is cast through OnboardingCallback to ActGalriZa, so the fragment
                    // must be attached to that activity.
                    ActGalriZa onboarding = (ActGalriZa) (OnboardingCallback) onboardingFragment.requireHost();
                    OnboardingPageFragment.Companion.getClass();
                    BaseFragmentActivity.replaceFragment(onboarding, new OnboardingPageFragment(), false, false, false, 30);
                    break;
                }
                case 8: {
                    LtePagerFragment pagerFragment = (LtePagerFragment) fragment;
                    ActGalriZa onboarding = (ActGalriZa) (LtePagerCallback) pagerFragment.requireHost();
                    LtePlugFragment.Companion.getClass();
                    // Position 8 is the last ActGalriZa page; it opens LtePlugFragment, which has
                    // no swipe case in this method.
                    BaseFragmentActivity.replaceFragment(onboarding, new LtePlugFragment(), false, false, false, 30);
                    break;
                }
                // Reached by position 9 and by any unlisted position, so an unexpected position
                // whose fragment is not an OnboardingPageFragment throws ClassCastException here.
                default: {
                    OnboardingPageFragment pageFragment = (OnboardingPageFragment) fragment;
                    ActGalriZa onboarding = (ActGalriZa) (PageCallback) pageFragment.requireHost();
                    LtePagerFragment.Companion.getClass();
                    BaseFragmentActivity.replaceFragment(onboarding, new LtePagerFragment(), false, false, false, 30);
                    break;
                }
            }
        }
    }
}
