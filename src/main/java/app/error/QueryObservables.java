package app.error;

import app.db.room.AppDatabase;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.Callable;

/**
 * Observes a query: the stream runs the callable again each time one of the tables changes.
 */
public final class QueryObservables {
    private QueryObservables() {
    }

    public static Observable create(AppDatabase database, String[] tableNames, Callable callable) {
        return RxRoom.createObservable(database, tableNames, callable);
    }
}
