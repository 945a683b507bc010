package tabs

/** A tab view that knows the size of its content (label and icon). */
interface ContentHolder {
    val contentWidth: Int
    val contentHeight: Int
}
