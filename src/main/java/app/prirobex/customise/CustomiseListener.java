package app.prirobex.customise;

/**
 * Empty interface whose implementation the click listeners cast to ActCSDCustomizeProduct.
 */
public interface CustomiseListener {
}
