/*
 * Builds a one-parameter DELETE and binds the key of the entity given. The kind fixed at
 * construction picks both the table in createQuery and the cast in bind, so the two switches must
 * stay in step.
 */
package app.work;

import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import sqlite.SqlStatement;

/**
 * Deletes one stored entity by its key: kind 1 a door product by thing name, kind 2 a door
 * schedule event by schedule id.
 */
public final class DeletionAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public DeletionAdapter(Object dao, AppDatabase database, int kind) {
        super(database, 0);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind other than 1, including 0 or unknown values, deletes from csd_schedule_event.
        switch (kind) {
            case 1:
                return "DELETE FROM `csd_product` WHERE `thingName` = ?";
            default:
                return "DELETE FROM `csd_schedule_event` WHERE `scheduleId` = ?";
        }
    }

    @Override
    public void bind(SqlStatement statement, Object value) {
        switch (kind) {
            case 1:
                // The value must match kind; a schedule event passed with kind 1 fails this cast.
                statement.bindString(1, ((PsCSDProduct) value).getThingName());
                return;
            default:
                statement.bindString(1, ((PsCSDScheduleEvent) value).getScheduleId());
        }
    }
}
