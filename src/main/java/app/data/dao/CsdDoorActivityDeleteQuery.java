/*
 * Supplies one of four fixed DELETE statements on csd_door_activity, chosen by the switch value,
 * for the shared statement base class to prepare.
 */
package app.data.dao;

import statement.SharedSqliteStatement;
import app.db.room.AppDatabase;

public final class CsdDoorActivityDeleteQuery extends SharedSqliteStatement {
    public final int switching_field;

    public CsdDoorActivityDeleteQuery(AppDatabase appDatabase, int switchingField) {
        super(appDatabase);
        this.switching_field = switchingField;
    }

    @Override
    public final String createQuery() {
        // Bind order follows the text. Case 0 takes thingName and then a day string, compared with
        // SQLite date(timeStamp). Case 1 takes thingName, code and timeStamp. Case 2 takes only
        // thingName, and any other value deletes every row.
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM csd_door_activity WHERE thingName = ? and date(timeStamp) = ?";
            case 1:
                return "DELETE FROM csd_door_activity WHERE thingName = ? and code = ? and timeStamp = ?";
            case 2:
                return "DELETE FROM csd_door_activity WHERE thingName = ?";
            default:
                return "DELETE FROM csd_door_activity";
        }
    }
}
