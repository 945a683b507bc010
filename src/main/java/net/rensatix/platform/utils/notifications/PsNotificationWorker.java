package net.rensatix.platform.utils.notifications;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import androidx.work.Data;
import androidx.work.ListenableWorker;

public final class PsNotificationWorker extends Worker {
    public PsNotificationWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Does no work. Every run returns a new result built from Data.EMPTY,
     * whatever the input data.
     */
    @Override
    public final ListenableWorker.Result doWork() {
        ListenableWorker.Result success = new ListenableWorker.Result.Success(Data.EMPTY);
        return success;
    }
}
