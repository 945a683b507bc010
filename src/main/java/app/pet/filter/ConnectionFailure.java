package app.pet.filter;

/** Common type of the add-pet collar-found results (CollarFoundSignal, FailureSignal) in the view model's state flow. */
public abstract class ConnectionFailure {}
