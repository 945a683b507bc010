package host;

/** ActionHost's companion; it holds no state. */
public final class ActionHostCompanion {
}
