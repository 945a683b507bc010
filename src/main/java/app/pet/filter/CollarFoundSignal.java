/*
 * Three shared ConnectionFailure instances, told apart by which static field holds them and used
 * as collar-found states.
 */
package app.pet.filter;

public final class CollarFoundSignal extends ConnectionFailure {
    public static final CollarFoundSignal SUCCESS = new CollarFoundSignal();
    public static final CollarFoundSignal BUSY    = new CollarFoundSignal();
    public static final CollarFoundSignal IDLE    = new CollarFoundSignal();
}
