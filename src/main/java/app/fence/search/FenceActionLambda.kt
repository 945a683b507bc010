/*
 * A single lambda class whose kind picks the action. Kinds 1 and 2 append a fixed fence error
 * marker to a mutable list, and kinds 3 and 4 send a throwable to the debug logger. Kind 0, and
 * any other kind, does nothing.
 */
package app.fence.search

import app.logging.Forest

class FenceActionLambda(
  val kind: Int
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when(kind) {
      1 -> (value as MutableList<Any?>).add(NeedToCloseShape.INSTANCE)
      2 -> (value as MutableList<Any?>).add(NeedMinimumFourFencePosts.INSTANCE)
      3 -> invoke(throwable = value as Throwable)
      4 -> invoke(throwable = value as Throwable)
    }
  }

  private fun invoke(
    throwable: Throwable
  ) {
    Forest.broadcaster.debugThrowable(throwable)
  }

  companion object {
    @JvmField
    val MQTT_LOCATION_HANDLER = FenceActionLambda(0)
    @JvmField
    val ADD_GPS_MARKER = FenceActionLambda(1)
    @JvmField
    val ADD_BLE_MARKER = FenceActionLambda(2)
    @JvmField
    val LOG_THROWABLE = FenceActionLambda(3)
    @JvmField
    val LOG_THROWABLE_ALT = FenceActionLambda(4)
  }
}
