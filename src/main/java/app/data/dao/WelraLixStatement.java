/*
 * Supplies the lte_fence SQL by kind: 0 renames one fence, with the friendly name at index 1 and
 * fenceId at 2; 1 deletes one fence by fenceId; any other kind deletes every fence.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;

public final class WelraLixStatement extends SharedSqliteStatement {
    public final int kind;

    public WelraLixStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE lte_fence SET friendlyName = ? WHERE fenceId = ?";
            case 1:
                return "DELETE FROM lte_fence where fenceId = ?";
            default:
                return "DELETE FROM lte_fence";
        }
    }
}
