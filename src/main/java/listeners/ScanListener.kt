package listeners

/** Host of a scan result list: the row at [position] was tapped. */
interface ScanListener {
    fun onDeviceClicked(position: Int)
}
