/*
 * Location onboarding screen that records the screen name gpslte_home_enable_location for
 * analytics and fills the inherited binding's title, three text lines, message and action button
 * from string resources. The message resource depends on showLocationText, whose lazy value is
 * first read when setupTexts runs.
 */
package app.bluetooth.dialog;

import kotlin.Lazy;

import app.analytics.AnalyticsTracker;

import android.content.Context;

import app.ui.binding.LocationOnboardingBinding;
import app.onboarding.common.LocationOnboardingFragment;
import app.ui.base.ScreenArgumentProvider;

public final class LocationSettingsFragment extends LocationOnboardingFragment {
    /**
     * Built from a ScreenArgumentProvider holding this fragment; setupTexts casts its value to
     * Boolean, so it must yield a non-null Boolean.
     */
    public final Lazy showLocationText;

    public LocationSettingsFragment() {
        ScreenArgumentProvider screenArgumentProvider = new ScreenArgumentProvider(14, this);
        showLocationText = kotlin.LazyKt.lazy(screenArgumentProvider);
    }

    @Override
    public final void logScreenView() {
        Context context = requireContext();
        AnalyticsTracker.trackScreenName(context, "gpslte_home_enable_location");
    }

    @Override
    public final void setupTexts() {
        LocationOnboardingBinding binding = getBinding();
        binding.title.setText(getString(2131953171));
        String string = getString(2131953166);
        binding.firstLine.setText(string);
        String string2 = getString(2131953168);
        binding.secondLine.setText(string2);
        String string3 = getString(2131953169);
        binding.thirdLine.setText(string3);
        // A true value picks one message resource and false picks the other.
        String string4 = getString(((Boolean) showLocationText.getValue()).booleanValue() ? 2131953163 : 2131953167);
        binding.message.setText(string4);
        String string5 = getString(2131953170);
        binding.actionButton.setText(string5);
    }
}
