package app.prirobex.settings

import app.base2.BaseFragment

/** Host of the door settings screens: it shows each screen's title in its toolbar. */
interface SettingsListener {
    fun setToolbarTitle(fragment: BaseFragment, title: String)
}
