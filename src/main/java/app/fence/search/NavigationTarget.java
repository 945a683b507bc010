/*
 * Enumerates the places the fence screen can ask to navigate to, with NONE as the default
 * snapshot's value; getEntries returns the static entries list.
 */
package app.fence.search;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum NavigationTarget {

  NONE,
  NAME_FENCE,
  GET_COLLARS_READY,
  BACK,
  ADD_PETS,
  FINISH,
  CLOSE_SCREEN,
  ENABLED_BLE,
  ENABLED_GPS_FOR_BLE,
  ENABLED_GPS;

  private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
