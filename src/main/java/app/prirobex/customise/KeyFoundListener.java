/*
 * Marker interface for the key-found fragment's host; it declares no methods.
 */
package app.prirobex.customise;

public interface KeyFoundListener {
}
