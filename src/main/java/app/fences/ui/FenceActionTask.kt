/*
 * Binds a fence option to a click action; invoking it calls that action's listener with the
 * option.
 */
package app.fences.ui

import app.fences.options.FenceOption

internal class FenceActionTask(
    private val button: ClickAction,
    private val fence: FenceOption,
    private val id: Int
) : () -> Unit {

    override fun invoke() {
        button.listener(fence)
    }
    
}
