/*
 * Reports screenName with the bundle to analytics, but only while the fragment is added, because
 * requireContext throws when it is not attached; otherwise the call is silently dropped.
 */
package app.renrenia;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.base2.BaseDialogFragment;

public abstract class ResultFragment extends BaseDialogFragment {
  public final void sendResult(String screenName, Bundle bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    if (isAdded()) {
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
      AnalyticsTracker.trackScreen(context, screenName, bundle);
    }
  }
}
