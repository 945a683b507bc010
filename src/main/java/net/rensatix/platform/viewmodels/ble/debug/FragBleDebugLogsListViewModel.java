/*
 * Holds the state of the BLE debug log list: a state flow of LogsListState, offered to screens as
 * LiveData. When the view model is built, it also sets where the injected logging manager writes.
 */
package net.rensatix.platform.viewmodels.ble.debug;



import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.LiveData;
import app.logs.LogFile;

import app.logs2.LogsListState;

import net.rensatix.platform.viewmodels.PsViewModel;

public final class FragBleDebugLogsListViewModel extends PsViewModel {
    public final LogFile fileLoggingManager;
    public final MutableStateFlow<LogsListState> logsState;
    public final LiveData<LogsListState> logsFlow;

    /**
     * Points the injected logging manager (LogFile, whose content names the logs folder) at the
     * "debug-ble-logs" location.
     */
    public FragBleDebugLogsListViewModel(LogFile fileLoggingManager) {
        this.fileLoggingManager = fileLoggingManager;
        // The list starts empty, and the other three constructor arguments are null, false and
        // null.
        this.logsState = StateFlowKt.MutableStateFlow(new LogsListState(kotlin.collections.EmptyList.INSTANCE, null, false, null));
        this.logsFlow = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.logsState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        fileLoggingManager.content = "debug-ble-logs";
    }
}
