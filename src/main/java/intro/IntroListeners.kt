package intro

/** Hosts of the litter box setup's intro screens (the setup activity). */
interface IntroListener

interface IntroNavigationListener

interface IntroStepListener
