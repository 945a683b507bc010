/*
 * Abstract value mapper whose toString gives the simple class name, then '@', then
 * BundleUtils.hexAddress of the object.
 */
package app.coroutines3;

import app.coroutines2.BundleUtils;

public abstract class Mapper {
    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + BundleUtils.hexAddress(this);
    }

    public abstract Object map(Object obj);
}
