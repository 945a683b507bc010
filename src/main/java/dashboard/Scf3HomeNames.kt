package dashboard

import app.ui.binding.ToolbarFormBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

/** A tab of the litter box home (ActScf3Home.createFragment): the overview and the activity dashboard. */
typealias BaseTabFragment = app.base3.BaseAction<*>

/** The home's tab bar, whose selected item picks the tab shown in its container. */
val ToolbarFormBinding.viewPager: BottomNavigationView
    get() = bottomNavigation
