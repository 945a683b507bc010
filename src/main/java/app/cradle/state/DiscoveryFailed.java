/*
 * Stateless marker with one shared INSTANCE; equals goes by type alone and hashCode by the class
 * name, so every instance is equal and hashes alike.
 */
package app.cradle.state;

/** The Bluetooth scan for a charging base failed. */
public final class DiscoveryFailed {
    public static final DiscoveryFailed INSTANCE = new DiscoveryFailed();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DiscoveryFailed;
    }

    @Override
    public int hashCode() {
        return DiscoveryFailed.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "DiscoveryFailed";
    }
}
