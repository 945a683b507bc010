/*
 * Marks the chosen collar in the view model: each list entry is rebuilt and selected only when its
 * type equals the chosen collar's type, all in one update.
 */
package app.lanvelio

import collar.select.SelectableCollarType
import kotlinx.coroutines.flow.update
import net.rensatix.platform.views.rensatix.lanvelio.ActLanveLioType

class CollarSelectionUpdater(private val activity: ActLanveLioType) : Function1<SelectableCollarType, Unit> {
    override fun invoke(selectedCollar: SelectableCollarType) {
        activity.viewModel.collars.update { collars ->
            collars.map { collar ->
                SelectableCollarType(collar.type, collar.type == selectedCollar.type)
            }
        }
    }
}
