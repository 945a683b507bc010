package common;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Exposes a view model's state flow to LiveData observers.
 */
public final class DoorHeaderViewHolder {
    private DoorHeaderViewHolder() {
    }

    public static LiveData asLiveData(MutableStateFlow stateFlow) {
        return FlowLiveDataConversions.asLiveData(stateFlow);
    }
}
