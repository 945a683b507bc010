/*
 * Fieldless onboarding screen that LteOnboardingIntents falls back to when no screen is given; all
 * instances are interchangeable.
 */
package app.onboarding2;

import android.os.Parcel;
import android.os.Parcelable;

import app.welralix.FenceParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultScreen extends OnboardingScreen {
    public static final DefaultScreen INSTANCE = new DefaultScreen();
    public static final Parcelable.Creator<DefaultScreen> CREATOR = new FenceParcelableCreator(5);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Any DefaultScreen counts as equal, not only INSTANCE, so a separately created instance
        // still matches it.
        return this == other || (other instanceof DefaultScreen);
    }

    @Override
    public final int hashCode() {
        return 1142150228;
    }

    @Override
    public final String toString() {
        return "Default";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
