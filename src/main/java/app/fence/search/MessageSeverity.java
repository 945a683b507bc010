/*
 * Severity levels that each carry an icon resource id, read through getIconRes; ERROR and WARNING
 * hold the same id, while INFO has its own.
 */
package app.fence.search;

import kotlin.enums.EnumEntries;
import app.util3.CollectionsHelper;

public enum MessageSeverity {

  ERROR(2131231004),
  WARNING(2131231004),
  INFO(2131231007);

  private static final EnumEntries $ENTRIES = CollectionsHelper.createEnumEntries(values());

  private final int iconRes;

  MessageSeverity(int iconRes) {
    this.iconRes = iconRes;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final int getIconRes() {
    return this.iconRes;
  }
}
