package callbacks

/**
 * A disconnect's answer (true when the link went down cleanly) handed on as a plain action: kind 1
 * runs [action] whatever the outcome (ProvisioningHandler kind 11: what follows a product's removal
 * once the training collar's link is stopped).
 */
class CallbackAdapter(private val action: () -> Unit, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        action()
    }
}
