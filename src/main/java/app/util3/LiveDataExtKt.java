package app.util3;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

/** The LiveData observe helper under the name Java callers import; CommonUtils.observeLiveData does the work. */
public final class LiveDataExtKt {
    private LiveDataExtKt() {
    }

    /** Observes liveData for as long as owner lives (see CommonUtils.observeLiveData for flag). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void observe(LifecycleOwner owner, LiveData liveData, boolean flag, Function1 action) {
        CommonUtils.observeLiveData(owner, liveData, flag, action);
    }
}
