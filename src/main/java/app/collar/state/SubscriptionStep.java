/*
 * Three fixed SubscriptionPhase instances. With no equals override, each compares equal only to
 * itself.
 */
package app.collar.state;

public final class SubscriptionStep implements SubscriptionPhase {

    public static final SubscriptionStep first = new SubscriptionStep();

    public static final SubscriptionStep second = new SubscriptionStep();

    public static final SubscriptionStep third = new SubscriptionStep();
}
