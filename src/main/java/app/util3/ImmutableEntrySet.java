package app.util3;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Read-only entry set of a map whose keys and values alternate in one array (key at 2i, value at
 * 2i+1), read from that array each time.
 */
public final class ImmutableEntrySet extends AbstractSet {
    public final Map map;
    public final Object[] entries;

    public ImmutableEntrySet(Map map, Object[] entries) {
        this.map = map;
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        List list = new ArrayList();
        for (int i = 0; i < this.map.size(); i++) {
            list.add(new AbstractMap.SimpleImmutableEntry(this.entries[2 * i], this.entries[2 * i + 1]));
        }
        return java.util.Collections.unmodifiableList(list).iterator();
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
