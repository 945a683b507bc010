package camera.pipeline;

import androidx.camera.core.impl.utils.Threads;
import app.util.PetUtils;

/**
 * An edge listener that forwards incoming items to its target,
 * selected by {@link #mPrimaryKind}.
 */
public final class ConsumerDispatch implements k0.Consumer {
    public final Object mTarget;
    public final int mPrimaryKind;

    /**
     * Constructs a new {@code ConsumerDispatch}.
     *
     * @param primaryKind selects the handling in {@link #accept(Object)}
     * @param target      the object that handles incoming data
     */
    public ConsumerDispatch(int primaryKind, final Object target) {
        mPrimaryKind = primaryKind;
        mTarget = target;
    }

    /**
     * Called when new data is available on the connected edge.
     *
     * @param data the object provided by the edge
     */
    @Override
    public final void accept(Object data) {
        // The kind is fixed at construction and picks how data is handled. Kinds 0 and 1 both
        // require mTarget to be a ConfigHolder, otherwise a ClassCastException is thrown.
        switch (mPrimaryKind) {
            case 0: {
                final ConfigHolder Helper = (ConfigHolder) mTarget;
                PetUtils.check(data);
                // The acquire limit is checked on the holder for every incoming item.
                Helper.checkAcquireLimit();
                throw null;
            }

            case 1: {
                final ConfigHolder Helper = (ConfigHolder) mTarget;
                Threads.checkMainThread();
                // Kind 1 ignores data and only inspects the holder's second slot.
                PetUtils.check(Helper.second);
                return;
            }

            default:
                throw null;

        }
    }
}
