package app.schedule.ui;

import androidx.lifecycle.Observer;
import androidx.lifecycle.P_2;

public final class OneShotObserver implements Observer {
    public final Observer observer;
    public final P_2 liveData;

    public OneShotObserver(P_2 liveData, Observer observer) {
        this.observer = observer;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        // Nulls are ignored and keep the wrapper waiting. After forwarding a non-null value, it
        // calls j with itself.
        if (obj != null) {
            this.observer.onChanged(obj);
            this.liveData.j(this);
        }
    }
}
