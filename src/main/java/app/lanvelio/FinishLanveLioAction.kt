/*
 * Closes the hosting screen by finishing its activity, then returns Unit.
 */
package app.lanvelio

import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType

class FinishLanveLioAction(private val activity: ActLanveLioType) : () -> Any {
    override fun invoke(): Any {
        activity.finish()
        return Unit
    }
}
