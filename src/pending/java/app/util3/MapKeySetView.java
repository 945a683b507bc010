/*
 * Key set view over a multimap's backing map from keys to value collections. Reads go straight to
 * the map. Removing a key clears that key's collection and subtracts its size from the owner's
 * totalSize, which keeps the owner's element count correct.
 */
package app.util3;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapKeySetView extends AbstractMultimapView {
    public final KeyedLongMultimap owner;
    public final Map delegateMap;

    public MapKeySetView(KeyedLongMultimap keyedLongMultimap, Map map) {
        super();
        this.owner = keyedLongMultimap;
        this.delegateMap = map;
    }

    @Override // java.util.Collection, java.util.Set
    public final void clear() {
        // Clears one key at a time by removing through the iterator, so each key is dropped by
        // MapEntryIterator.remove rather than by one bulk clear of the map.
        Iterator it = iterator();
        while (true) {
            MapEntryIterator mapEntryIterator = (MapEntryIterator) it;
            if (!mapEntryIterator.hasNext()) {
                return;
            }
            mapEntryIterator.next();
            mapEntryIterator.remove();
        }
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.delegateMap.containsKey(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.delegateMap.keySet().containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        // Equal to any Set holding the same keys, and hashCode below uses the same key set, so
        // equal views share a hash.
        return this == obj || this.delegateMap.keySet().equals(obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return this.delegateMap.keySet().hashCode();
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.delegateMap.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        Iterator it = this.delegateMap.entrySet().iterator();
        return new MapEntryIterator(this, it);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        // Returns true only if the key existed with a non-empty collection. A key mapped to an
        // empty collection is still removed but gives false. A key holding 3 values lowers
        // totalSize by 3.
        Collection collection = (Collection) this.delegateMap.remove(obj);
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            // Keep the owner's running element count in step
            this.owner.totalSize -= size;
            if (size > 0) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection
    public final int size() {
        // Counts distinct keys, not the values stored under them.
        return this.delegateMap.size();
    }
}
