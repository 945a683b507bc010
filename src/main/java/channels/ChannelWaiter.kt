package channels

/**
 * A sender waiting to hand an element to a channel. When the wait is cancelled the element was
 * never delivered and goes to [onUndelivered] (w0_2 code 4).
 */
class ChannelWaiter(private val onUndelivered: (Any?) -> Unit) {
    fun cancel(element: Any?) {
        onUndelivered(element)
    }
}
