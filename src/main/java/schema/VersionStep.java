package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from version step to step + 1. The tables are caches of what the backend holds, so
 * a step rebuilds them at the current schema and they fill again on the next sync.
 */
public final class VersionStep extends Migration {
    public VersionStep(int step) {
        super(step, step + 1);
    }

    /** The second argument is the decompiled default mask; the step alone fixes the versions. */
    public VersionStep(int step, int mask) {
        this(step);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        OpenDelegate.dropTables(db);
        OpenDelegate.createTables(db);
    }
}
