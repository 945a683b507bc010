/*
 * Empty listener interface that declares no methods for implementers to provide.
 */
package app.prirobex.customise;

public interface ProductActionsListener {
}
