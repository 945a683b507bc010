/*
 * Empty holder class that declares no fields or methods at all.
 */
package app.prirobex.customise;

public final class KeyFragmentCompanion {
}
