package app.data.dao;

import app.db.room.AppDatabase;
import app.util.UpdateAdapter;
import app.work.InsertionAdapter;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorModeConverter;

/**
 * The constructor only wires the door mode converter, an insertion adapter and an update
 * statement. No query runs here.
 */
public final class CsdDoorModeDao implements CsdDoorModeDaoContract {
    public final AppDatabase __db;
    public final PsCSDDoorModeConverter __doorModeConverter = new PsCSDDoorModeConverter();
    public final InsertionAdapter __insertionAdapterOfCsdDoorMode;
    public final UpdateAdapter __preparedStmtOfUpdateDoorMode;

    public CsdDoorModeDao(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCsdDoorMode = new InsertionAdapter(this, __db, 11);
        this.__preparedStmtOfUpdateDoorMode = new UpdateAdapter(this, __db, 2);
    }
}
