/*
 * The two stages a DeniedState can carry, with INITIAL_DENIED as its default; getEntries returns a
 * list built once from values().
 */
package app.permissions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SettingsState {
   INITIAL_DENIED,
   VISITED_SETTINGS;

   @NotNull
   private static final EnumEntries<SettingsState> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<SettingsState> getEntries() {
      return ENTRIES;
   }
}
