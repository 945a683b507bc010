package flow

/** Host of a status step: told which of its buttons was pressed, or that it was closed. */
interface StatusScreenListener {
    fun onStatusClosed(screen: StatusScreen?, viewType: StatusViewType)

    fun onStatusPrimaryClick(screen: StatusScreen?, viewType: StatusViewType)

    fun onStatusSecondaryClick(screen: StatusScreen?, viewType: StatusViewType)
}
