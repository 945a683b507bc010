package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** A fire-and-forget coroutine that runs its block only once it is started (a lazy launch). */
public final class InjectedDialogEntryPoint extends DeviceListCompanion {
    private final Continuation<Unit> continuation;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public InjectedDialogEntryPoint(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        IntrinsicsKt.intercepted(continuation).resumeWith(Unit.INSTANCE);
    }
}
