/*
 * Writes CSD product notification settings through a Room-style database. The constructor builds
 * an INSERT OR REPLACE adapter and a delete statement for one thing name. insert runs the adapter
 * inside a transaction so that a failed write is not committed.
 */
package app.data.dao;

import app.db.room.AppDatabase;

import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification;

public final class CsdProductNotificationDao implements ShadowCompanionHolder {
    public final AppDatabase database;
    public final CsdProductNotificationInsertAdapter insertAdapter;
    public final CsdProductNotificationDeleteStatement deleteStatement;

    public CsdProductNotificationDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        insertAdapter = new CsdProductNotificationInsertAdapter(appDatabase, 1);
        // Kind 0 selects the delete whose single parameter is a thing name.
        deleteStatement = new CsdProductNotificationDeleteStatement(appDatabase, 0);
        new CsdProductNotificationDeleteStatement(appDatabase, 1);
    }

    public final void insert(PsCSDProductNotification pSCSDProductNotification) {
        AppDatabase appDatabase = this.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            insertAdapter.insert(pSCSDProductNotification);
            // The write commits only when success is marked before endTransaction; if insert
            // throws, this line is skipped and the finally ends the transaction without
            // committing.
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }
}
