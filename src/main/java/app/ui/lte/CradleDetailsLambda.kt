package app.ui.lte

import net.rensatix.platform.views.lte.settings.ActLteSettings

// Indexes 3 and 6 read the fragment arguments; the other indexes run an action and return Unit.
class CradleDetailsLambda<R>(
  private val owner: LteCradleDetailsFragment,
  @JvmField
  val index: Int,
) : () -> R {

  /**
   * Unchecked: the caller's R must match the index, String? for 3, String for 6 and other data
   * indexes, Unit for actions.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): R = when (index) {
    0, 1, 2 -> runAction()
    // Null when no friendly name argument was passed.
    3 -> owner.requireArguments().getString("CONST_FRIENDLY_NAME")
    4, 5 -> runAction()
    else -> owner.requireArguments().getString("CONST_THING_NAME")!!
  } as R

  private fun runAction() {
    when (index) {
      0 -> { // Cradle name row clicked.
        owner.vm.onCradleNameClicked(owner.thingName)
      }
      1 -> { // Wi-Fi network row clicked.
        owner.vm.onWifiNetworkClicked()
      }
      2 -> { // Remove button clicked.
        owner.vm.onRemoveCradleClicked(owner.thingName)
      }
      // Throws ClassCastException if the listener is not an ActLteSettings.
      4 -> { // Leave the screen.
        (owner.listener as ActLteSettings).onBackPressedDispatcher.onBackPressed()
      }
      else -> { // Remove the cradle.
        // Reached for index 5.
        owner.vm.removeCradle(owner.thingName)
      }
    }
  }
}
