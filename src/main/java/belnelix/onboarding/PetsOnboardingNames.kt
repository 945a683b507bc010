package belnelix.onboarding

/**
 * The step after the pets step when no pet of the account is picked (Continue with none, or Skip):
 * the pet count picker, which saves how many pets use the litter box and completes the setup.
 */
typealias DashboardFragment = ScfPetCountFragment
