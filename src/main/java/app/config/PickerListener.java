package app.config;

import android.text.Editable;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.shawnlin.numberpicker.NumberPicker;

import app.auth2.AuthHandler;
import app.auth2.CognitoSessionManager;
import app.devices.MqttMessenger;
import app.mqtt.MqttServiceBinder;
import app.ui.lte.LteCollarsFragment;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarViewModel;
import net.rensatix.platform.views.customview.PsTimePickerView;

/**
 * Shared listener object: {@link #kind} selects the body, {@link #target} is what it acts on.
 * <ul>
 * <li>0: fetches the Cognito session of the current user (target: CognitoSessionManager).</li>
 * <li>3: starts the MQTT connection of a messenger's bound service; fails while none is bound.</li>
 * <li>8: the character counter of TextInputFieldFragment's field.</li>
 * <li>12: a PsTimePickerView picker changed: reads and reports the time.</li>
 * <li>22: pull-to-refresh of the LTE collars list.</li>
 * </ul>
 */
public final class PickerListener implements SingleOnSubscribe<Object>, Action, TextInputLayout.LengthCounter,
        NumberPicker.OnValueChangeListener, SwipeRefreshLayout.OnRefreshListener {

    public final int kind;
    public final Object target;

    public PickerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        switch (this.kind) {
            case 0: {
                CognitoSessionManager manager = (CognitoSessionManager) this.target;
                // getSession runs on the subscribing thread; AuthHandler hands the session on.
                manager.getUserPool().getCurrentUser().getSession(new AuthHandler(emitter, manager));
                return;
            }
            default:
                throw new IllegalStateException("PickerListener " + this.kind + " is no Single source");
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                MqttMessenger messenger = (MqttMessenger) this.target;
                if (messenger.isConnected()) {
                    return;
                }
                MqttServiceBinder binder = messenger.preferences.binder;
                PsMqttService service = binder != null ? binder.service : null;
                // Thrown so that the retry waits until the service is bound.
                if (service == null) {
                    throw new IllegalStateException("MQTT service not bound");
                }
                service.connect();
                return;
            }
            default:
                throw new IllegalStateException("PickerListener " + this.kind + " is no Action");
        }
    }

    /** Counts characters as the user sees them, so an emoji counts once. */
    @Override
    public final int countLength(Editable text) {
        return text == null ? 0 : Character.codePointCount(text, 0, text.length());
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (this.kind) {
            case 12:
                ((PsTimePickerView) this.target).notifyValueChanged();
                return;
            default:
                throw new IllegalStateException("PickerListener " + this.kind + " is no picker listener");
        }
    }

    @Override
    public final void onRefresh() {
        LteCollarsFragment fragment = (LteCollarsFragment) this.target;
        new ViewModelProvider(fragment).get(PsLteCollarViewModel.class).setCollarEnabled(true);
    }
}
