package app.prirobex.customise;

/**
 * Declares no methods: the screens that take this host cast it to ActCSDCustomizeProduct.
 */
public interface ExistingKeyFoundListener {
}
