/*
 * A deferred task that hands a CaptureCompleter to its CaptureOptionsOwner. CaptureOptionsUpdater
 * creates it and runs it on the owner's executor.
 */
package camera2;

import futures.CaptureCompleter;

public final class CaptureOptionsRunnable implements Runnable {
    
    public final int index;
    public final CaptureOptionsOwner owner;
    public final CaptureCompleter options;

    public CaptureOptionsRunnable(CaptureOptionsOwner owner, CaptureCompleter options, int i) {
        this.index = i;
        this.owner = owner;
        this.options = options;
    }

    @Override
    public final void run() {
        int i = this.index;
        CaptureCompleter options = this.options;
        CaptureOptionsOwner owner = this.owner;
        // Index 0 and every other value make the same call, so the index does not change what run
        // does.
        switch (i) {
            case 0:
                owner.handleCompleter(options);
                break;
            default:
                owner.handleCompleter(options);
                break;
        }
    }
}
