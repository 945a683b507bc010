package app.devices;

/** The distance calculator as the view models are given it (DistanceCalculator implements it). */
public interface DistanceCalculatorApi {
}
