package net.rensatix.platform.viewmodels.ble.debug;

import A.g_2;

import B6.p_2;

import X6.C_2;
import X6.G_2;

import androidx.lifecycle.k_2;

import logging.DefaultFileLoggingManager;
import logging.FileLoggingManager;

import app.logs2.LogsListState;

import net.rensatix.platform.viewmodels.PsViewModel;

public final class FragBleDebugLogsListViewModel extends PsViewModel {
    public final FileLoggingManager fileLoggingManager;
    public final G_2 logsState;
    public final k_2 logsFlow;

    /**
     * Points the injected logging manager at the "debug-ble-logs" location. The cast fails unless
     * the manager is a DefaultFileLoggingManager.
     */
    public FragBleDebugLogsListViewModel(FileLoggingManager fileLoggingManager) {
        this.fileLoggingManager = fileLoggingManager;
        this.logsState = C_2.a(new LogsListState(p_2.X, null, false, null));
        this.logsFlow = g_2.b(this.logsState);
        ((DefaultFileLoggingManager) fileLoggingManager).logsLocation = "debug-ble-logs";
    }
}
