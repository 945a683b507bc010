package app.zallelia.velnonix

/** Host of the searching-for-collar step of collar removal. */
interface SearchingListener {
    /** The search ended: [collarFound] is true when the base unit sees the collar, else false. */
    fun onResult(collarFound: Any?)
}
