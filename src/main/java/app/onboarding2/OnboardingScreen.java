/*
 * Common Parcelable base for the onboarding screens put into intent extras.
 */
package app.onboarding2;

import android.os.Parcelable;

public abstract class OnboardingScreen implements Parcelable {
}
