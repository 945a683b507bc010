/*
 * Extends Room's invalidation tracker so that each live query it creates is returned wrapped in
 * DashboardLiveData.
 */
package app.db.room;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room's invalidation tracker, handing out its live queries as DashboardLiveData.
 */
public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public InvalidationTracker(AppDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public <T> DashboardLiveData<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        // Passes inTransaction as false, so Room computes the query outside a transaction before
        // it is wrapped.
        return new DashboardLiveData<>(super.createLiveData(tableNames, false, computeFunction));
    }
}
