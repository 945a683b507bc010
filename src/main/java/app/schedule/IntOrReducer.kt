/*
 * Truncates two Number arguments to Int and returns their bitwise OR.
 */
package app.schedule

object IntOrReducer : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = (p1 as Number).toInt() or (p2 as Number).toInt()
}
