package gpsb.onboarding;

/**
 * The options OnboardingIntentFactory.createIntent puts into the GPSB onboarding intent (one extra
 * each). Each set bit of mask (1 the first flag ... 64 the seventh) leaves that flag at its default,
 * false.
 */
public final class ErrorCompanion {
    public final boolean isUpdatingBoundary;
    public final boolean isReplacingBoundary;
    public final boolean isCheckForUpdates;
    public final boolean isCheckForUpdatesToAddCollar;
    public final boolean isCreateBoundary;
    public final boolean isAssigningHubId;
    public final boolean isFindingFence;

    public ErrorCompanion(boolean isUpdatingBoundary, boolean isReplacingBoundary, boolean isCheckForUpdates,
            boolean isCheckForUpdatesToAddCollar, boolean isCreateBoundary, boolean isAssigningHubId,
            boolean isFindingFence, int mask) {
        this.isUpdatingBoundary = (mask & 1) == 0 && isUpdatingBoundary;
        this.isReplacingBoundary = (mask & 2) == 0 && isReplacingBoundary;
        this.isCheckForUpdates = (mask & 4) == 0 && isCheckForUpdates;
        this.isCheckForUpdatesToAddCollar = (mask & 8) == 0 && isCheckForUpdatesToAddCollar;
        this.isCreateBoundary = (mask & 16) == 0 && isCreateBoundary;
        this.isAssigningHubId = (mask & 32) == 0 && isAssigningHubId;
        this.isFindingFence = (mask & 64) == 0 && isFindingFence;
    }
}
