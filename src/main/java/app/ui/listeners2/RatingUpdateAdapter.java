package app.ui.listeners2;

import app.db.room.AppDatabase;
import app.db.room.EntityInsertionAdapter;

import net.rensatix.platform.data.models.rating.PsRatingData;

import sqlite.SqlStatement;

/**
 * Updates a product's whole rating_table row, keyed by thing name (Room's update adapter for
 * PsRatingData): the thing name is bound in SET and again in WHERE, six parameters in all.
 */
public final class RatingUpdateAdapter extends EntityInsertionAdapter {

    public RatingUpdateAdapter(AppDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `rating_table` SET `thingName` = ?,`completed_before` = ?,`no_error` = ?,`is_product_online` = ?,`prompt_time` = ? WHERE `thingName` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, Object value) {
        PsRatingData rating = (PsRatingData) value;
        if (rating.getThingName() == null) {
            statement.bindNull(1);
            statement.bindNull(6);
        } else {
            statement.bindString(1, rating.getThingName());
            statement.bindString(6, rating.getThingName());
        }
        statement.bindLong(2, rating.getCompletedBefore() ? 1L : 0L);
        statement.bindLong(3, rating.getNoError() ? 1L : 0L);
        statement.bindLong(4, rating.isProductOnline() ? 1L : 0L);
        statement.bindLong(5, rating.getPromptTime());
    }
}
