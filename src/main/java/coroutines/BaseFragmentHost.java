package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * How a launched coroutine starts (kotlinx's CoroutineStart under the name PsAccountViewModel
 * uses): DEFAULT schedules the block at once.
 */
public final class BaseFragmentHost {
    public static final BaseFragmentHost DEFAULT = new BaseFragmentHost(CoroutineStart.DEFAULT);

    public final CoroutineStart start;

    public BaseFragmentHost(CoroutineStart start) {
        this.start = start;
    }

    /** True when the coroutine waits for an explicit start. */
    public boolean isLazy() {
        return start.isLazy();
    }

    /** Starts block with receiver, completing into completion, in this start mode. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <R, T> void invoke(Function2 block, R receiver, Continuation<? super T> completion) {
        start.invoke(block, receiver, completion);
    }
}
