package app.prirobex.customise

/** Host of the key troubleshooting sheet. */
interface TroubleshootingListener {
    fun onScanAgainClicked()
}
