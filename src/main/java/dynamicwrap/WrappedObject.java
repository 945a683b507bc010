package dynamicwrap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Hands a local object (a view, an activity) across the map's binder calls; only the same process
 * can unwrap it.
 */
public class WrappedObject extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The object a binder wraps, or null when it comes from another process. */
    public static Object unwrap(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? ((WrappedObject) local).wrapped : null;
    }
}
