/*
 * ConnectionFailure with no fields; callers create a new one for each failure.
 */
package app.pet.filter;

public final class FailureSignal extends ConnectionFailure {}
