/*
 * Failure state wrapping the causing Throwable; ModelActionConsumer writes it to pairingState.
 */
package app.viewmodel2;

public
final
class ErrorState extends ConnectionFailure {

    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }
}
