/*
 * A function object that does nothing; both shared instances just return Unit.
 */
package app.ui.lte

class UnitLambda(
  kind: Int
) : () -> Unit {

  override fun invoke() = Unit

  companion object {
    val DEFAULT = UnitLambda(0)
    val ALTERNATE = UnitLambda(1)
  }
}
