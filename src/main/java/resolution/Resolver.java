package resolution;

import android.content.Context;

/** Counts the local (left) and remote (right) versions of a named module. */
public interface Resolver {
    int getLeftCount(Context context, String key);

    int getRightCount(Context context, String key, boolean force);
}
