package app.fence.search;

import H6.a_2;

import app.util3.CollectionsHelper;

/**
 * NONE is the target of a freshly built fence screen state.
 */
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

  private static final a_2 $ENTRIES = CollectionsHelper.createEnumEntries(values());

  public static a_2 getEntries() {
    return $ENTRIES;
  }
}
