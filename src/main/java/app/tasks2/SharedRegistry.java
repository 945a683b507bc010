/*
 * A single shared instance that starts with EmptySetHolder.EMPTY as its key set and a new empty
 * insertion-ordered map as its cache.
 */
package app.tasks2;

import app.util.EmptySetHolder;

import java.util.LinkedHashMap;
import java.util.Set;

public final class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();
    public final Set keys;
    public final LinkedHashMap cache;

    public SharedRegistry() {
        EmptySetHolder emptySet = EmptySetHolder.EMPTY;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        this.cache = linkedHashMap;
        this.keys = emptySet;
    }
}
