/*
 * Mirrors one source LiveData at a time. replaceSource detaches the old source and attaches the
 * new one through a kind-0 SwitchingObserver, which copies each value here. getValue reads the
 * current source directly, or the default while none is set.
 */
package app.dispatch3;

import app.fence.DefaultState;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

// LiveData that mirrors a replaceable source LiveData, falling back to a
// default value while no source is set.
public final class MergedLiveData extends MediatorLiveData {

    public final Object defaultValue;
    public LiveData currentSource;

    public MergedLiveData(DefaultState defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getValue() {
        LiveData liveData = this.currentSource;
        // Reads the source itself rather than this mediator's stored value, so a value set on the
        // source shows here before the observer has copied it.
        return liveData == null ? this.defaultValue : liveData.getValue();
    }

    @Override
    public final void addSource(LiveData liveData, Observer observer) {
        // Refusing other sources keeps currentSource the only input, so getValue and observers see
        // the same data.
        throw new UnsupportedOperationException();
    }

    public final void replaceSource(androidx.lifecycle.MutableLiveData liveData) {
        LiveData liveData2 = this.currentSource;
        if (liveData2 != null) {
            super.removeSource(liveData2);
        }
        this.currentSource = liveData;
        super.addSource(liveData, new SwitchingObserver(0, this));
    }
}
