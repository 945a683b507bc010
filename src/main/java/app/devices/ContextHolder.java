/*
 * Holds an Android Context, set once in the constructor and kept final.
 */
package app.devices;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
