package settings

import app.productstate.ProductAlertType
import errortypes.ErrorReason
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct

/** The GPSB notification settings screen: the product whose notification flags it shows. */
open class NotificationSettingsState(val product: PsGpsbProduct?)

/** The flags were changed (or put back) for [alertType]; the change is on its way to the server. */
class NotificationSettingsUpdated(product: PsGpsbProduct, val alertType: ProductAlertType) : NotificationSettingsState(product)

/** No settings can be shown, for [reason]. */
class NotificationSettingsError(val reason: ErrorReason) : NotificationSettingsState(null)
