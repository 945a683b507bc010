package app.util;

import app.db.room.AppDatabase;

import statement.SharedSqliteStatement;

/**
 * The shared update statements of the door override and LTE preference DAOs; the kind picks
 * the statement: 1 a smart override's access, 2 a standard override's mode, 3 the LTE product
 * preferences of a user.
 */
public final class UpdateAdapter extends SharedSqliteStatement {
    public final Object dao;
    public final int kind;

    public UpdateAdapter(Object dao, AppDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 1:
                // Resets the stored access of one door (bound: its thing name).
                return "UPDATE csd_smart SET access = NULL WHERE thingName = ?";
            case 2:
                // Sets the mode of one door (bound: the mode, then its thing name).
                return "UPDATE csd_standard SET mode = ? WHERE thingName = ?";
            default:
                return "UPDATE lte_preferences SET sendErrorNotifications = ?, sendExtendedOfflineNotifications = ?, sendLowBatteryNotifications = ?, sendPetEscapeNotifications = ? WHERE userId = ?";
        }
    }
}
