package app.prirobex.customise;

/**
 * Declares an empty interface with no methods of its own.
 */
public interface InjectedDialogHost {
}
