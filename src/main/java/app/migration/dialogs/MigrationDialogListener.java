package app.migration.dialogs;

/**
 * The screen that shows MigrationDialog (the dashboard): the dialog looks it up when attached,
 * and MigrationClickListener acts on it.
 */
public interface MigrationDialogListener {
}
