/*
 * Empty marker interface with no methods; implementing it adds no behaviour of its own.
 */
package app.zallelia.onboarding;

public interface HiltInjectable {}
