/*
 * Holds the import action and the title, message and two button texts of a migration alert; it has
 * no logic of its own.
 */
package net.rensatix.platform.viewmodels.fenbeno.migration;

import app.importmode.ImportAction;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragMigrationAlertViewModel extends PsBaseViewModel {

    public ImportAction migrationAction;

    public String title;

    public String message;

    public String primaryButtonText;

    public String secondaryButtonText;

}
