package ltesettings

/** Hosts LteNotificationsFragment, the LTE notification switches. */
interface NotificationsListener
