/*
 * Truncates two Number arguments to Int and returns their bitwise XOR; 6 xor 3 gives 5.
 */
package app.schedule

object IntXorOperator : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = (p1 as Number).toInt() xor (p2 as Number).toInt()
}
