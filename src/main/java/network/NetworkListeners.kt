package network

/** Hosts of the litter box setup's network screens (the setup activity). */
interface NetworkListener

interface NetworkSelectionListener

interface NetworkSetupListener
