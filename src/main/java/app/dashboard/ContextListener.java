/*
 * Defers dependency injection of an activity until its context becomes available. An activity
 * constructor registers an instance holding itself and a key. When the callback fires, the key
 * picks the type the stored activity is cast to before its inject method runs. The key only
 * selects the cast; every branch ends in a single inject call and returns.
 */
package app.dashboard;

import android.content.Context;

import app.base2.BaseMqttActivity;
import app.base2.InjectingActivity;
import app.collar.ui.InjectableView;

import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditPrimaryButton;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextListener implements OnContextAvailableListener {
    /**
     * Keys 0 and 2 cast to InjectableActivity, 1 to ActSDTSettingsEditPrimaryButton, 3 and 4 to
     * InjectableView, and every other value, negative ones included, to InjectingActivity.
     */
    public final int switchKey;
    public final BaseMqttActivity target;

    public ContextListener(BaseMqttActivity baseAppCompatActivity, int i) {
        this.switchKey = i;
        this.target = baseAppCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int i = this.switchKey;
        BaseMqttActivity baseMqttActivity = this.target;
        // A target that is not of the type its key names throws ClassCastException here when the
        // context arrives.
        switch (i) {
            case 0:
                ((InjectableActivity) baseMqttActivity).inject();
                return;
            case 1:
                ((ActSDTSettingsEditPrimaryButton) baseMqttActivity).inject();
                return;
            case 2:
                ((InjectableActivity) baseMqttActivity).inject();
                return;
            case 3:
                ((InjectableView) baseMqttActivity).inject();
                return;
            case 4:
                ((InjectableView) baseMqttActivity).inject();
                return;
            case 5:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
            case 6:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
            case 7:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
            case 8:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
            case 9:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
            default:
                ((InjectingActivity) baseMqttActivity).inject();
                return;
        }
    }
}
