/*
 * Builds the explicit intent that opens ActSmfOnboarding, putting a thing name and a launch mode
 * into its extras.
 */
package app.selretra.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.coroutines2.BundleUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;

public final class SmfOnboardingIntents {

    public static Intent createOnboardingIntent(
            Context context,
            String extraThingName,
            LaunchMode launchMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only context and launchMode are null-checked; extraThingName is passed on as given, null
        // included.
        Intrinsics.checkNotNullParameter(launchMode, "launchMode");
        Intent intent = new Intent(context, ActSmfOnboarding.class);
        Pair<String, Object> pairThingName = new Pair<>("extra_thing_name", extraThingName);
        // The mode travels as its int value, not the enum: DEFAULT is stored as 1 and the other
        // mode as 2.
        Pair<String, Object> pairLaunchMode = new Pair<>("extra_launch_mode", launchMode.getValue());
        Bundle bundleOf = BundleUtils.toBundle(pairThingName, pairLaunchMode);
        intent.putExtras(bundleOf);
        return intent;
    }

    /** createOnboardingIntent under the name the feeder's entry points call. */
    public static Intent newIntent(Context context, String extraThingName, LaunchMode launchMode) {
        return createOnboardingIntent(context, extraThingName, launchMode);
    }
}
