package app.prirobex.customise;

/**
 * Host of the key scan preparation step. Declares no methods: the step's buttons cast the host to
 * ActCSDCustomizeProduct.
 */
public interface SmfOnboardingDeviceFragment {
}
