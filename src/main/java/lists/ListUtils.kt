package lists

/** List helpers called from Java. */
object ListUtils {
    /** The last element of [list]; throws NoSuchElementException when it is empty. */
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}
