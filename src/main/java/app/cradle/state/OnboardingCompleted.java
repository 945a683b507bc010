/*
 * One shared INSTANCE stands for this state; equals compares by type and hashCode hashes the class
 * name, so every OnboardingCompleted equals it and hashes the same.
 */
package app.cradle.state;

/** The server took the end of onboarding for every charging base. */
public final class OnboardingCompleted implements BleConnectionState {
    public static final OnboardingCompleted INSTANCE = new OnboardingCompleted();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnboardingCompleted;
    }

    @Override
    public int hashCode() {
        return OnboardingCompleted.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "OnboardingCompleted";
    }
}
