/*
 * One shared INSTANCE stands for this state; equals matches on type alone, so any
 * CompletingOnboarding equals INSTANCE.
 */
package app.cradle.state;

/** The charging bases are being marked as onboarded (completeOnboarding). */
public final class CompletingOnboarding implements BleConnectionState {
    public static final CompletingOnboarding INSTANCE = new CompletingOnboarding();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof CompletingOnboarding;
    }

    @Override
    public int hashCode() {
        // Hashing the class name gives every instance the same constant hash, in step with equals.
        return CompletingOnboarding.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "CompletingOnboarding";
    }
}
