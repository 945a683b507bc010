package app.subscription;

/** Outcome of the LTE subscription check (CheckingSubscription, ThrowableError, ...). */
public interface CheckingStatus {
}
