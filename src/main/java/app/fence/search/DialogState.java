/*
 * Enumerates the dialog states of the fence screen; NONE is the default snapshot's value, and
 * getEntries returns the entries list built once from values().
 */
package app.fence.search;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum DialogState {

  NONE,
  BUILD_YOUR_FENCE,
  TEST_YOUR_FENCE,
  ERROR,
  ENABLE_GPS,
  ENABLE_BLE,
  COMPLICATED_SHAPE,
  GPS_CONNECTION_ESTABLISHED,
  DONE_TESTING;

  private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
