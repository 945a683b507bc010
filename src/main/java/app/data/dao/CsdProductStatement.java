/*
 * Supplies one of three SQL strings on the csd_product table to the shared statement base class.
 * The kind passed at construction chooses among a connection-status update by thingName, a delete
 * by thingName, and an unconditional delete.
 */
package app.data.dao;

import app.db.room.AppDatabase;
import statement.SharedSqliteStatement;

public final class CsdProductStatement extends SharedSqliteStatement {
    public final int kind;

    public CsdProductStatement(AppDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 binds the status to placeholder 1 and the thingName to placeholder 2. Kind 1
        // binds the thingName to placeholder 1. Any other kind, such as 2, gets the delete with no
        // WHERE clause.
        switch (kind) {
            case 0:
                return "UPDATE csd_product SET mqttConnectionStatus=? WHERE thingName= ?";
            case 1:
                return "DELETE FROM csd_product WHERE thingName = ?";
            default:
                return "DELETE FROM csd_product";
        }
    }
}
