package factories;

/** Makes a fresh, empty value each time it is asked. */
public interface ValueFactory {
    Object create();
}
