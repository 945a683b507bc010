package app.fence.search;

import H6.a_2;

import app.util3.CollectionsHelper;

public enum MessageSeverity {

  /**
   * ERROR and WARNING carry the same icon resource, while INFO has its own.
   */
  ERROR(2131231004),
  WARNING(2131231004),
  INFO(2131231007);

  private static final a_2 $ENTRIES = CollectionsHelper.createEnumEntries(values());

  private final int iconRes;

  MessageSeverity(int iconRes) {
    this.iconRes = iconRes;
  }

  public static a_2 getEntries() {
    return $ENTRIES;
  }

  public final int getIconRes() {
    return this.iconRes;
  }
}
