package app.prirobex.settings

/** Declares no methods: the screens that take this host cast it to ActCSDSettings. */
interface ProvisioningStep3Fragment
