package app.zallelia.onboarding

/** Host of the fence-name step. */
interface FenceNameListener {
    fun onNameFence(name: String)
    fun onBackFenceNaming()
}
