package app.util3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/** Multimap base that keeps the values of each key in a collection and counts all mappings. */
public abstract class KeyedLongMultimap extends BatteryLevelMapping implements Serializable {
  /* The number of (key, Long) mappings. It's
   * bigger than the size of keys if multiple values are associated with the same key */
  public transient int totalSize;

  public final transient Map map;

  /**
   * Only an empty map is accepted, so that totalSize can start at 0 and stay equal to the number
   * of values held.
   */
  public KeyedLongMultimap(ListTransformer map) {
    if (!map.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.map = map;
  }

  public final void clearAll() {
    // Each value collection is emptied as well as the map, so a collection reference obtained
    // earlier also ends up empty.
    for (Iterator iterator = map.values().iterator(); iterator.hasNext(); ) {
      Collection collections = (Collection) iterator.next();
      collections.clear();
    }

    map.clear();
    totalSize = 0;
  }

  public final boolean putEntry(Object key, Long value) {
    Collection values = (Collection) map.get(key);
    if (values == null) {
      // A new key starts an ArrayList, which accepts duplicates: putting (k, 5) twice leaves one
      // key and a totalSize of 2.
      Collection newCollection = new ArrayList(3);
      if (newCollection.add(value)) {
        totalSize++;
        map.put(key, newCollection);
        return true;
      } else {
        throw new AssertionError("New Collection violated the Collection spec");
      }
    } else if (values.add(value)) {
      totalSize++;
      return true;
    } else {
      return false;
    }
  }
}
