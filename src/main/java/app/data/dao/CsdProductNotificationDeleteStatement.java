/*
 * Supplies the delete SQL for csd_product_notification, chosen by kind: 0 removes the rows of the
 * thing name bound at index 1, and any other kind empties the table.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;

public final class CsdProductNotificationDeleteStatement extends SharedSqliteStatement {
    public final int kind;

    public CsdProductNotificationDeleteStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Only 0 is matched exactly, so 1, 7 or a negative kind all fall to the default and delete
        // every row.
        switch (kind) {
            case 0:
                return "DELETE FROM csd_product_notification WHERE thingName = ?";
            default:
                return "DELETE FROM csd_product_notification";
        }
    }
}
