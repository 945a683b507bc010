package flow

/** A status step of an onboarding flow. */
interface StatusScreen {
    val viewType: StatusViewType
}
