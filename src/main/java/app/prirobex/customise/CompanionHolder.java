/*
 * Declares an empty final class with no fields or methods.
 */
package app.prirobex.customise;

public final class CompanionHolder {
}
