package app.lte.dashboard

import app.devices.CollarRepository
import app.devices.FenceSaveFactory
import app.lte.fence.DashboardNavigation
import app.lte.fence.FenceScreenLoaded
import net.rensatix.platform.data.models.lte.PsLteCradle

// The fence screens' calls joined to what the repository and the state classes already hold.

/** The fence list state with another cradle and pending navigation (fences and view state kept). */
fun FenceScreenLoaded.copy(
    cradle: PsLteCradle? = this.cradle,
    navigateTo: DashboardNavigation = this.navigateTo,
): FenceScreenLoaded = FenceScreenLoaded.copy(this, cradle, navigateTo, 0)

/** The cradles stream of the LTE repository, as PsWelraLixViewModel reads it. */
fun FenceSaveFactory.observeCradles() = (this as CollarRepository).observeCradles()

/** The collars stream of the LTE repository, as the fence view models read it. */
fun FenceSaveFactory.observeCollars() = (this as CollarRepository).observeCollars()

/** The fence list screen under the name its state renderer (ViewStateDispatcher) casts to. */
typealias FencesFragment = LteFencesFragment

// The fence list's four observers hand each value to ViewStateDispatcher's case for that stream,
// in the view model's order: 0 the screen state, 1 errors, 2 loading, 3 the guided tour.

/** The screen state (Initial, FenceScreenLoaded): ViewStateDispatcher case 0. */
object FencePermissionProcessor {
    fun process(fragment: LteFencesFragment, state: Any?) = ViewStateDispatcher(0, fragment).invoke(state)
}

/** The screen's errors: ViewStateDispatcher case 1. */
object FenceCommandProcessor {
    fun process(fragment: LteFencesFragment, error: Any?) = ViewStateDispatcher(1, fragment).invoke(error)
}

/** The loading state (Loading, Refreshing, NotLoading, BlockingLoading): ViewStateDispatcher case 2. */
object FenceEventProcessor {
    fun process(fragment: LteFencesFragment, loading: Any?) = ViewStateDispatcher(2, fragment).invoke(loading)
}

/** The guided tour's state: ViewStateDispatcher case 3. */
object WelraLixActionProcessor {
    fun process(fragment: LteFencesFragment, tourState: Any?) = ViewStateDispatcher(3, fragment).invoke(tourState)
}

/** The fences joined with their collars, as the LTE repository follows them. */
fun FenceSaveFactory.observeCollarsAndFences() = (this as CollarRepository).observeCollarsAndFences()

/** The loaded screen's view state (no collars, no fences, or the fences), as the renderer names it. */
val FenceScreenLoaded.screenState: app.lte.fence.FenceViewState get() = fenceViewState

/** The loaded screen's pending navigation. */
val FenceScreenLoaded.navigation: DashboardNavigation get() = navigateTo

/** The add button shows while fences can be made. */
val app.lte.fence.FenceViewState.showAddButton: Boolean get() = fencesEnabled

/** The fence a FenceDetails navigation opens. */
val app.lte.fence.FenceDetails.fence: net.rensatix.platform.data.models.lte.PsWelraLix get() = item

/** The charging base a collar setup starts from. */
val app.lte.fence.SetupCollar.thingName: String get() = cradleThingName

/** The product the collar setup is for (the onboarding's SetupCollarScreen takes it). */
val app.lte.fence.SetupCollar.setupMode: net.rensatix.platform.data.models.PsProductType get() = productType
