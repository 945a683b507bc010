/*
 * Supplies the SQL for a shared delete on SystemIdInfo, chosen by classId: 0 removes one
 * generation of a work spec, and any other value removes every generation of it.
 */
package app.work;

import app.db.room.AppDatabase;

public final class DeleteSystemIdInfoQuery extends statement.SharedSqliteStatement {
    public final int classId;

    public DeleteSystemIdInfoQuery(AppDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
