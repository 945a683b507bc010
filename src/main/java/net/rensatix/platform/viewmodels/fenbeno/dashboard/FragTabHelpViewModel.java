/*
 * Holds one public list of Setting entries for the help tab, starting empty.
 */
package net.rensatix.platform.viewmodels.fenbeno.dashboard;

import java.util.ArrayList;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragTabHelpViewModel extends PsBaseViewModel {
    public final ArrayList<app.fenbeno.items.Setting> helpItems = new ArrayList<>();
}
