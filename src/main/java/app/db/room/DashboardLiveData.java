package app.db.room;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Live query result over one or more tables: it re-emits what the tracked Room query computes
 * each time one of its tables changes, while it has an active observer.
 */
public class DashboardLiveData<T> extends MediatorLiveData<T> {
    public DashboardLiveData(LiveData<T> source) {
        addSource(source, this::setValue);
    }
}
