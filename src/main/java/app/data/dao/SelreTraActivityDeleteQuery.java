/*
 * Supplies one of two DELETE statements on selretra_activity_table for the shared statement base
 * class to prepare.
 */
package app.data.dao;

import statement.SharedSqliteStatement;
import net.rensatix.platform.data.database.PsDatabase;

public final class SelreTraActivityDeleteQuery extends SharedSqliteStatement {
    public final int switching_field;

    public SelreTraActivityDeleteQuery(PsDatabase appDatabase, int switchingField) {
        super(appDatabase);
        this.switching_field = switchingField;
    }

    @Override
    public final String createQuery() {
        // Switch 0 needs thingName bound at position 1; any other value, such as 1, takes no
        // arguments and deletes every row.
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM selretra_activity_table where thingName=?";
            default:
                return "DELETE FROM selretra_activity_table";
        }
    }
}
