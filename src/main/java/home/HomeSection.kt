package home

import net.rensatix.platform.R

/**
 * A part of the LTE home that another screen can send the user to: the bottom-bar tab that holds
 * it. The subscription is managed from the settings tab (its "manage subscription" row).
 */
enum class HomeSection(val tabId: Int) {
    SUBSCRIPTION(R.id.menu_settings),
}
