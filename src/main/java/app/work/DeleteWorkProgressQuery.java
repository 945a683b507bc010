/*
 * Supplies the SQL for a shared delete on WorkProgress, chosen by classId: 0 deletes the rows of
 * the work_spec_id bound at index 1, and any other value empties the table.
 */
package app.work;

import app.db.room.AppDatabase;

public final class DeleteWorkProgressQuery extends statement.SharedSqliteStatement {
    public final int classId;

    public DeleteWorkProgressQuery(AppDatabase database, int classId) {
        super(database);
        this.classId = classId;
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
