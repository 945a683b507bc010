/*
 * Returns DeviceNameFragment arguments by index: index 0 gives the optional "args_name", and any
 * other index gives "CONST_THING_NAME", throwing if it is absent.
 */
package app.prirobex.customise

class ThingNameArgProvider(private val fragment: DeviceNameFragment, private val index: Int) :
    () -> String? {

    override fun invoke(): String? = when (index) {
        0 ->
            fragment.requireArguments().getString("args_name")
        else ->
            fragment.requireArguments().getString("CONST_THING_NAME")!!
    }
}
