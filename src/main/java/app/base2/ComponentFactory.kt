/*
 * Supplies new objects on demand, with the kind fixed by a mode: mode 0 gives a MutableLiveData,
 * modes 1 to 3 a MediatorLiveData, and modes 4 to 6 return Unit.
 */
package app.base2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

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

  /**
   * A fresh object is built on every call, so two callers of one shared creator never get the same
   * LiveData.
   */
  override fun invoke(): Any? {
    return when (mode) {
      0 -> MutableLiveData<Any?>()
      1 -> createLiveData()
      2 -> createLiveData()
      3 -> createLiveData()
      else -> Unit
    }
  }

  /**
   * Every mode returns a new MediatorLiveData. invoke only calls this for modes 1 to 3.
   */
  fun createLiveData(): MediatorLiveData<Any?> {
    return when (mode) {
      1 -> MediatorLiveData<Any?>()
      2 -> MediatorLiveData<Any?>()
      else  -> MediatorLiveData<Any?>()
    }
  }
}
