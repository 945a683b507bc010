package app.base2

import androidx.lifecycle.U_2
import androidx.lifecycle.V_2

/**
 * Each companion instance fixes one mode. Modes 4 to 6 return Unit, not a component.
 */
class ComponentFactory(private val mode: Int) : () -> Any? {
  companion object {
    @JvmField val viewModelCreator = ComponentFactory(0)
    @JvmField val liveDataCreator = ComponentFactory(1)
    @JvmField val mutableLiveDataCreator = ComponentFactory(2)
    @JvmField val lifecycleCreator = ComponentFactory(3)
    @JvmField val sharedLiveDataCreator = ComponentFactory(4)
    @JvmField val stateLiveDataCreator = ComponentFactory(5)
    @JvmField val eventLiveDataCreator = ComponentFactory(6)
  }

  override fun invoke(): Any? {
    return when (mode) {
      0 -> V_2()
      1 -> createLiveData()
      2 -> createLiveData()
      3 -> createLiveData()
      else -> Unit
    }
  }

  /**
   * Every mode returns a new U_2. invoke only calls this for modes 1 to 3.
   */
  fun createLiveData(): U_2 {
    return when (mode) {
      1 -> U_2()
      2 -> U_2()
      else  -> U_2()
    }
  }
}
