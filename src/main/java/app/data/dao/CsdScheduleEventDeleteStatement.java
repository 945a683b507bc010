/*
 * Supplies the delete SQL for csd_schedule_event by kind: 0 deletes every event of a thing name,
 * and any other kind deletes the events with one scheduleId. Each form binds one string at index
 * 1.
 */
package app.data.dao;

import statement.SharedSqliteStatement;

import app.db.room.AppDatabase;

public final class CsdScheduleEventDeleteStatement extends SharedSqliteStatement {
    public final int kind;

    public CsdScheduleEventDeleteStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM csd_schedule_event WHERE thingName = ?";
            default:
                return "DELETE FROM csd_schedule_event WHERE scheduleId = ?";
        }
    }
}
