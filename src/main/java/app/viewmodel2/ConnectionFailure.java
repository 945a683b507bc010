package app.viewmodel2;

/** Common type of the base-unit pairing states (StatusMarker, ErrorState) in the view model's pairingState flow. */
public abstract class ConnectionFailure {}
