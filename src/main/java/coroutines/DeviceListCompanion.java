package coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * A fire-and-forget coroutine (what kotlinx's launch builds): an uncaught failure goes to the
 * context's exception handler.
 */
public class DeviceListCompanion extends AbstractCoroutine<Unit> {

    public DeviceListCompanion(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
