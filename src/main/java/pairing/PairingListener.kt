package pairing

/** Host of the litter box setup's pairing step (the setup activity). */
interface PairingListener
