package app.zallelia.intent

import app.base2.BaseFragment

/** Base of the GPSB home tab screens. */
abstract class BaseGpsbFragment : BaseFragment() {
    /** Whether the screen is a tab of the GPSB home. */
    open val isHomeTab = false
}
