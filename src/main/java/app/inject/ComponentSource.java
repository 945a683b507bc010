package app.inject;

/**
 * The name the litter box dialog base (belnelix.onboarding.HiltBaseFragment) gives the project's
 * Hilt component holder: the same contract as app.hilt.GeneratedComponentManager.
 */
public interface ComponentSource extends app.hilt.GeneratedComponentManager {
}
