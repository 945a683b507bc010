package app.zallelia.onboarding

/** Host of the overview step; told 0 for the extra button and 1 for the main one. */
interface OverviewListener {
    fun clickedOption(option: Int)
}
