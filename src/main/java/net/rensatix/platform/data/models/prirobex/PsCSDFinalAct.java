/*
 * Defines the two states a door can be left in, locked or unlocked, and an inner Entry that turns
 * the enclosing constant into an icon resource and display text using a given Android Context.
 */
package net.rensatix.platform.data.models.prirobex;

import android.content.Context;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PsCSDFinalAct {
    LOCKED,
    UNLOCKED;

    private static final EnumEntries<PsCSDFinalAct> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PsCSDFinalAct> getEntries() {
        return ENTRIES;
    }

    /**
     * Being an inner class, each Entry is bound to one constant, created as e.g. LOCKED.new
     * Entry(context).
     */
    public final class Entry {
        private final Context context;

        public Entry(final Context context) {
            this.context = context;
        }

        public final int getIconRes() {
            // Switches on the enclosing constant; the default branch is reached only if a constant
            // is added without a matching case here.
            switch (PsCSDFinalAct.this) {
                case LOCKED:
                    return R.drawable.ic_lock_smartphone_gray_24dp;
                case UNLOCKED:
                    return R.drawable.ic_unlock_smartphone_gray_24dp;
                default:
                    throw new IllegalStateException();
            }
        }

        @Override
        public String toString() {
            switch (PsCSDFinalAct.this) {
                case LOCKED:
                    // Reads the text from string resources through the stored context on each
                    // call.
                    return this.context.getString(R.string.psCon_door_finalAct_stayLocked);
                case UNLOCKED:
                    return this.context.getString(R.string.psCon_door_finalAct_stayUnlocked);
                default:
                    throw new IllegalStateException();
            }
        }
    }
}
