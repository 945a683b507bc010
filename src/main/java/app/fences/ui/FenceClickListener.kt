package app.fences.ui

/** Host of the fence list (FenceListAdapter): a tap on a row opens that fence. */
interface FenceClickListener {
    fun onFenceClick(item: FencesListData)
}
