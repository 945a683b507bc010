/*
 * Runnable that picks one of thirteen small actions by mTaskType and applies it to mTarget, which
 * must be the type that case casts to or a ClassCastException follows. The actions end a binder's
 * connection, drop a cached BLE connection, clear pending MQTT message ids, start a delayed task,
 * invoke a plain callback, or set completion or state values on various view models. Every case
 * except 0 and 1 checks mTarget for null before using it.
 */
package app.ble.connection;

import app.actions.MultiCaseFunction1;
import app.ble2.BleDeviceManager;
import callbacks.ActionRunnable;
import app.collar.viewdata.CollarSelectionEmpty;
import app.lte.fence.NotLoading;
import app.lte.fence.SaveSuccess;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.mqtt.MqttServiceCompanion;
import app.viewmodel2.StatusMarker;
import support.KotlinHelpers;
import app.util3.CodeHelpers;
import app.util3.FlowExtensions;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;

public final class TaskRunnable implements ActionRunnable {
    /**
     * Values 0 to 11 have explicit cases; any other value, negatives included, reaches the default
     * branch.
     */
    public final int mTaskType;
    public final Object mTarget;

    public TaskRunnable(int i, Object obj) {
        this.mTaskType = i;
        this.mTarget = obj;
    }

    @Override
    public final void run() {
        int i2 = this.mTaskType;
        Object obj = this.mTarget;
        switch (i2) {
            case 0:
                ConnectionBinder connectionBinder = (ConnectionBinder) obj;
                // Emits Empty on the binder's state subject, disposes its subscriptions and drops
                // its connection.
                connectionBinder.disconnect();
                return;
            case 1:
                BleDeviceManager bleDeviceManager = (BleDeviceManager) obj;
                // Only the cached reference is cleared here; no close or disconnect call is made
                // on the connection.
                bleDeviceManager.cachedConnection = null;
                return;
            case 2:
                PsMqttService psMqttService = (PsMqttService) obj;
                MqttServiceCompanion mqttServiceCompanion = PsMqttService.Companion;
                KotlinHelpers.checkNotNullParameter(psMqttService, "this$0");
                // Forgets every pending MQTT message id held by the service.
                psMqttService.pendingMessageIds.clear();
                return;
            case 3:
                PsCSDProductViewModel psCSDProductViewModel = (PsCSDProductViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psCSDProductViewModel, "this$0");
                psCSDProductViewModel.completed.setValue(true);
                return;
            case 4:
                PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = (PsCSDCustomiseProductViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psCSDCustomiseProductViewModel, "this$0");
                psCSDCustomiseProductViewModel.petDisposables.clear();
                return;
            case 5:
                PsGpsbCollarTypeViewModel psGpsbCollarTypeViewModel = (PsGpsbCollarTypeViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psGpsbCollarTypeViewModel, "this$0");
                psGpsbCollarTypeViewModel.collarTypeChosen = true;
                return;
            case 6:
                PsGpsbCollarFoundViewModel psGpsbCollarFoundViewModel = (PsGpsbCollarFoundViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psGpsbCollarFoundViewModel, "this$0");
                psGpsbCollarFoundViewModel.mutableState.postValue(CollarSelectionEmpty.INSTANCE);
                return;
            case 7:
                PsGpsbBaseUnitSettingsViewModel psGpsbBaseUnitSettingsViewModel = (PsGpsbBaseUnitSettingsViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psGpsbBaseUnitSettingsViewModel, "this$0");
                MutableStateFlow stateFlow;
                Object currentValue;
                // retry until the pairing state is swapped atomically
                do {
                    stateFlow = psGpsbBaseUnitSettingsViewModel.pairingState;
                    currentValue = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(currentValue, StatusMarker.done));
                return;
            case 8:
                PsBaseViewModel psGpsbVelnoNixRemovingViewModel = (PsGpsbVelnoNixRemovingViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psGpsbVelnoNixRemovingViewModel, "this$0");
                // Starts a one-second timer whose tick runs MultiCaseFunction1 with selector 21 on
                // this view model. The subscription is added to the view model's disposables, so
                // clearing them before the tick cancels the delayed work.
                KotlinHelpers.addTo(FlowExtensions.subscribeBy(CodeHelpers.createTimerObservable(1000L, TimeUnit.MILLISECONDS, "timer(...)"), null, new MultiCaseFunction1(21, psGpsbVelnoNixRemovingViewModel), 1), psGpsbVelnoNixRemovingViewModel.disposables);
                return;
            case 9:
                PsWelraLixViewModel psWelraLixViewModel = (PsWelraLixViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psWelraLixViewModel, "this$0");
                psWelraLixViewModel.collarsState.setValue(NotLoading.INSTANCE);
                return;
            case 10:
                PsLteNameFenceViewModel psLteNameFenceViewModel = (PsLteNameFenceViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psLteNameFenceViewModel, "this$0");
                // The stored draft fence is cleared before SaveSuccess is posted.
                psLteNameFenceViewModel.draftFenceRepository.draftFence = null;
                psLteNameFenceViewModel.saveStatus.postValue(SaveSuccess.instance);
                return;
            case 11:
                Function0 onCompleted = (Function0) obj;
                // Here the target is a bare callback rather than a view model, and it is simply
                // invoked.
                KotlinHelpers.checkNotNullParameter(onCompleted, "$onCompleted");
                onCompleted.invoke();
                return;
            default:
                PsSelreTraViewModel psSelreTraViewModel = (PsSelreTraViewModel) obj;
                KotlinHelpers.checkNotNullParameter(psSelreTraViewModel, "this$0");
                // Reached for every mTaskType outside 0 to 11, so mTarget must then be a
                // PsSelreTraViewModel.
                psSelreTraViewModel.finished.setValue(true);
                return;
        }
    }
}
