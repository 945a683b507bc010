/*
 * Forwards the first non-null LiveData value to the wrapped observer and then unregisters itself;
 * null values are skipped and observation goes on.
 */
package app.schedule.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final LiveData liveData;

    public OneShotObserver(LiveData liveData, Observer observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        if (obj != null) {
            this.observer.onChanged(obj);
            this.liveData.removeObserver(this);
        }
    }
}
