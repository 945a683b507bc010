package onboarding.state;

/**
 * The charging base reached READY_TO_USE during LTE provisioning; thingName names the base.
 * Equal when the thing names are equal.
 */
public final class CradleReady extends OnboardingState {
    public final String thingName;

    public CradleReady(String thingName) {
        this.thingName = thingName;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CradleReady && java.util.Objects.equals(thingName, ((CradleReady) other).thingName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(thingName);
    }

    @Override
    public String toString() {
        return "CradleReady(thingName=" + thingName + ")";
    }
}
