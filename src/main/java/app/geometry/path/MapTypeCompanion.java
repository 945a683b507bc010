/*
 * Resolves an integer code to a MapType by a linear scan of the entries, falling back to ROADMAP
 * when nothing matches: 2 gives SATELLITE, 7 gives ROADMAP.
 */
package app.geometry.path;

import java.util.Iterator;

public final class MapTypeCompanion {
    public static MapType fromValue(int value) {
        Object obj;
        Iterator entries = MapType.getEntries().iterator();
        while (true) {
            if (!entries.hasNext()) {
                obj = null;
                break;
            }
            obj = entries.next();
            if (((MapType) obj).getValue() == value) {
                break;
            }
        }
        MapType mapType = (MapType) obj;
        return mapType == null ? MapType.ROADMAP : mapType;
    }
}
