/*
 * Subclasses AnimatorListenerAdapter without overrides, so every animator callback does nothing.
 */
package app.schedule.ui;

import android.animation.AnimatorListenerAdapter;

public final class AnimatorListener extends AnimatorListenerAdapter {
}
