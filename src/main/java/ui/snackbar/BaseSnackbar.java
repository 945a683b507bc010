package ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import net.rensatix.platform.R;

/**
 * A bar at the bottom of the parent that the SnackbarManager shows and dismisses, one at a time.
 * The subclass decides how the record is queued (updateTimeout); show hands on to it.
 */
public abstract class BaseSnackbar {
	private static final int ANIMATION_DURATION = 250;
	private static final int ANIMATION_FADE_DURATION = 180;

	public final Context context;
	public final ViewGroup parent;
	public final FrameLayout snackbarView;
	public final SnackbarContentLayout contentAnimation;
	public int duration;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** The manager's handle on this snackbar; records hold it weakly. */
	public final SnackbarCallback contentViewCallback = new SnackbarCallback() {
		@Override
		public void show() {
			handler.post(BaseSnackbar.this::showView);
		}

		@Override
		public void dismiss(int event) {
			handler.post(BaseSnackbar.this::hideView);
		}
	};

	public BaseSnackbar(
			Context context, ViewGroup parent, SnackbarContentLayout contentAnimation, SnackbarContentLayout content) {
		this.context = context;
		this.parent = parent;
		this.contentAnimation = contentAnimation;

		// The material layout needs the theme's snackbarStyle; older themes get the design one.
		TypedArray a = context.obtainStyledAttributes(new int[] {R.attr.snackbarStyle});
		int snackbarStyle = a.getResourceId(0, -1);
		a.recycle();
		int layout = snackbarStyle != -1 ? R.layout.mtrl_layout_snackbar : R.layout.design_layout_snackbar;
		snackbarView = (FrameLayout) LayoutInflater.from(context).inflate(layout, parent, false);
		snackbarView.addView(content);
	}

	/** Queues this snackbar with the SnackbarManager. */
	public abstract void updateTimeout();

	public void show() {
		updateTimeout();
	}

	public void dismiss() {
		dispatchEvent(3);
	}

	/** Asks the manager to dismiss this snackbar, for the given event. */
	public void dispatchEvent(int event) {
		SnackbarManager.getInstance().dismiss(contentViewCallback, event);
	}

	final void showView() {
		if (snackbarView.getParent() == null) {
			parent.addView(snackbarView);
		}
		snackbarView.post(() -> {
			// Slides up from below the parent's bottom edge
			snackbarView.setTranslationY(snackbarView.getHeight());
			contentAnimation.animateContentIn(ANIMATION_DURATION - ANIMATION_FADE_DURATION, ANIMATION_FADE_DURATION);
			snackbarView.animate()
					.translationY(0)
					.setDuration(ANIMATION_DURATION)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							SnackbarManager.getInstance().onShown(contentViewCallback);
						}
					});
		});
	}

	final void hideView() {
		if (snackbarView.getParent() == null || snackbarView.getVisibility() != View.VISIBLE) {
			onViewHidden();
			return;
		}
		contentAnimation.animateContentOut(0, ANIMATION_FADE_DURATION);
		snackbarView.animate()
				.translationY(snackbarView.getHeight())
				.setDuration(ANIMATION_DURATION)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						onViewHidden();
					}
				});
	}

	private void onViewHidden() {
		SnackbarManager.getInstance().onDismissed(contentViewCallback);
		ViewParent viewParent = snackbarView.getParent();
		if (viewParent instanceof ViewGroup) {
			((ViewGroup) viewParent).removeView(snackbarView);
		}
	}
}
