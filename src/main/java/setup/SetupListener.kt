package setup

/** Host of the litter box setup's start step (the setup activity). */
interface SetupListener
