package app.util3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Read-only key set of a map, backed by the list of its keys. */
public final class ImmutableKeySet extends AbstractSet {
    public final Map map;
    public final List keys;

    public ImmutableKeySet(Map map, List keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        return this.keys.iterator();
    }

    @Override
    public int size() {
        return this.keys.size();
    }
}
