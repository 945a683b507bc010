/*
 * Runs one of three click actions by variant, each through fragment.listener cast to
 * ActGpsbOnboarding. Variant 0 delegates to onContinueClicked. Variant 1 opens the dashboard
 * wrapping a GPS home intent. Any other value posts the device id on exitEvent. Variant 1 and the
 * default resolve the id the same way, view model first and then getDefaultDeviceId, and do
 * nothing when both are null.
 */
package app.solvinor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;
import net.rensatix.platform.views.rensatix.ActDashboard;

import app.binding.DashboardIntents;
import app.zallelia.intent.GpsbIntentFactory;

/**
 * Click listeners of GpsFenceSetupSuccessFragment: continue, open the dashboard,
 * and exit with the current device id.
 */
public final class GpsbOnboardingClickListener implements View.OnClickListener {
  /**
   * 0 continues, 1 opens the dashboard, and every other value exits.
   */
  public final int variant;
  public final GpsFenceSetupSuccessFragment fragment;

  public GpsbOnboardingClickListener(GpsFenceSetupSuccessFragment fragment, int variant) {
    this.variant = variant;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    int variant = this.variant;
    GpsFenceSetupSuccessFragment fragment = this.fragment;
    switch (variant) {
      case 0:
        {
          GpsFenceSetupSuccessCompanion companion = GpsFenceSetupSuccessFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ResultListener listener = fragment.listener;
          // An unset listener throws UninitializedPropertyAccessException, so the click fails
          // loudly instead of being ignored.
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          ((ActGpsbOnboarding) listener).onContinueClicked();
          return;
        }
      case 1:
        {
          GpsFenceSetupSuccessCompanion companion = GpsFenceSetupSuccessFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ResultListener listener = fragment.listener;
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
          String deviceId = onboarding.getViewModel().deviceId;
          // The view model's id wins; only a null id falls back, e.g. a null deviceId with default
          // "abc" uses "abc".
          if (deviceId == null) {
            deviceId = onboarding.getDefaultDeviceId();
          }
          // With no id from either source the click does nothing: no intent is built.
          if (deviceId != null) {
            DashboardIntents dashboardCompanion = ActDashboard.Companion;
            ActGpsbHome.Companion.getClass();
            // The home intent is built first so that it can be handed into the dashboard intent.
            Intent homeIntent = GpsbIntentFactory.newIntent(onboarding, deviceId, null, 2131362473);
            dashboardCompanion.getClass();
            Intent dashboardIntent = DashboardIntents.newIntent(onboarding, homeIntent);
            // setFlags replaces any flags already on the intent rather than adding to them.
            dashboardIntent.setFlags(268468224);
            onboarding.startActivity(dashboardIntent);
          }
          return;
        }
      default:
        {
          GpsFenceSetupSuccessCompanion companion = GpsFenceSetupSuccessFragment.Companion;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          ResultListener listener = fragment.listener;
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
          }
          ActGpsbOnboarding onboarding = (ActGpsbOnboarding) listener;
          String deviceId = onboarding.getViewModel().deviceId;
          if (deviceId == null) {
            deviceId = onboarding.getDefaultDeviceId();
          }
          // A null id is never posted, so exitEvent observers always receive a non-null id.
          if (deviceId != null) {
            onboarding.getViewModel().exitEvent.post(deviceId);
          }
          return;
        }
    }
  }
}
