package net.rensatix.platform.utils.notifications;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import support.ActPetEditCompanion;
import support.PermissionFragment;

public final class PsNotificationWorker extends Worker {
    public PsNotificationWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Does no work. Every run returns a new result built from ActPetEditCompanion.DEFAULT,
     * whatever the input data.
     */
    @Override
    public final PermissionFragment doWork() {
        PermissionFragment success = new PermissionFragment(ActPetEditCompanion.DEFAULT);
        return success;
    }
}
