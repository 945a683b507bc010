package belnelix.onboarding

/** An onboarding host whose back press the setup steps hand to it. */
interface BackPressListener

/** An onboarding host that asks for the Bluetooth permissions the setup steps need. */
interface PermissionCallback

/** An onboarding host that holds the state of the setup run its steps share. */
interface SetupStateProvider
