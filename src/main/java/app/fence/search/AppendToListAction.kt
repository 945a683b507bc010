/*
 * Adds the owning MapFenceState's current fence to whatever list the action is invoked with.
 */
package app.fence.search

class AppendToListAction(val owner: MapFenceState, val index: Int) : (MutableList<Any?>) -> Unit {

  override fun invoke(list: MutableList<Any?>) {
    list.add(owner.fence)
  }
}
