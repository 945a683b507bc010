/*
 * Supplies the SQL for shared delete statements on data_analytics. Kind 0 deletes one row matched
 * by a bound id, and any other kind deletes every row in the table.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import net.rensatix.platform.data.database.PsDatabase;

public final class AnalyticsDeleteQuery extends SharedSqliteStatement {
    public final int kind;

    public AnalyticsDeleteQuery(PsDatabase psDatabase, int i) {
        super(psDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM data_analytics WHERE id=?";
            default:
                return "DELETE FROM data_analytics";
        }
    }
}
