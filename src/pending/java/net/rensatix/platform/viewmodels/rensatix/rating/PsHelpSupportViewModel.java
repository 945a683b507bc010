package net.rensatix.platform.viewmodels.rensatix.rating;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;

import java.util.Map;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsHelpSupportViewModel extends PsBaseViewModel {
    public final MutableLiveData helpSupportState = new MutableLiveData();
    /**
     * This is the same object as helpSupportState, not a second one, so both names see every
     * update.
     */
    public final MutableLiveData helpSupportStateView = helpSupportState;

    /** Records a help-center event with its properties (for example Flow = live_chat). */
    public final void sendFeedbackAnalytics(String eventName, Map<String, String> properties, Context context) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        AnalyticsTracker.trackScreen(context, eventName, bundle);
    }
}
