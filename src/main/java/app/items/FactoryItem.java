package app.items;

/** The item FactoryLambda builds, a new one on each call; it carries no state. */
public final class FactoryItem {
}
