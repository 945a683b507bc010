package onboarding

/**
 * Click action that calls clickedBack() on the listener it was built with. A [kind] of 0 means a
 * [ChargingTroubleshootingListener], any other value a [CollarTroubleshootingListener].
 */
internal class ClickedBackAction(val kind: Int, private val receiver: Any)
  : () -> Unit {
  override fun invoke() {
    when (kind) {
      // The cast throws ClassCastException when the receiver does not match the kind.
      0 -> ((receiver as ChargingTroubleshootingListener).clickedBack())
      else -> ((receiver as CollarTroubleshootingListener).clickedBack())
    }
  }
}
