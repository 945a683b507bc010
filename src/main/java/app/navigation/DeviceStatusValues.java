/*
 * Holds two device status strings, written in different letter case, as one shared List.
 */
package app.navigation;

import app.util3.CollectionsHelper;

import java.util.List;

public abstract class DeviceStatusValues {
    public static final List statusValues = CollectionsHelper.listOfItems(new String[]{"IDLE", "online"});
}
