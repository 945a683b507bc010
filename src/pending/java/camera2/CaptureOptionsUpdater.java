/*
 * Queues completer work on the owner's executor and returns a label for the operation: index 0
 * gives add, any other index gives clear.
 */
package camera2;

import futures.CaptureCompleter;
import futures.CaptureSessionCallback;

import java.util.concurrent.Executor;

public final class CaptureOptionsUpdater implements CaptureSessionCallback {
    
    public final int index;
    public final CaptureOptionsOwner owner;

    public CaptureOptionsUpdater(CaptureOptionsOwner owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final String updateOptions(CaptureCompleter builder) {
        int i = this.index;
        CaptureOptionsOwner owner = this.owner;
        switch (i) {
            case 0:
                ((Executor) owner.executor).execute(new CaptureOptionsRunnable(owner, builder, 0));
                return "addCaptureRequestOptions";
            default:
                ((Executor) owner.executor).execute(new CaptureOptionsRunnable(owner, builder, 1));
                return "clearCaptureRequestOptions";
        }
    }
}
