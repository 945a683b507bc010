package net.rensatix.platform.viewmodels.ble.debug;

import A.g_2;

import B6.p_2;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.LiveData;
import logging.DefaultFileLoggingManager;
import logging.FileLoggingManager;

import app.logs2.LogsListState;

import net.rensatix.platform.viewmodels.PsViewModel;

public final class FragBleDebugLogsListViewModel extends PsViewModel {
    public final FileLoggingManager fileLoggingManager;
    public final MutableStateFlow logsState;
    public final LiveData logsFlow;

    /**
     * Points the injected logging manager at the "debug-ble-logs" location. The cast fails unless
     * the manager is a DefaultFileLoggingManager.
     */
    public FragBleDebugLogsListViewModel(FileLoggingManager fileLoggingManager) {
        this.fileLoggingManager = fileLoggingManager;
        this.logsState = StateFlowKt.MutableStateFlow(new LogsListState(p_2.X, null, false, null));
        this.logsFlow = g_2.b(this.logsState);
        ((DefaultFileLoggingManager) fileLoggingManager).logsLocation = "debug-ble-logs";
    }
}
