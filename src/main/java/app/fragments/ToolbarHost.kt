package app.fragments

/** A screen that says whether its host shows the toolbar; that answer is its ToolbarConfig.hasToolbar. */
interface ToolbarHost : ToolbarConfig {
    fun isToolbarVisible(): Boolean

    override fun hasToolbar(): Boolean = isToolbarVisible()
}
