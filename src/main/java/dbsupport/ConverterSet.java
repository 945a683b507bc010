package dbsupport;

/**
 * One of PsDatabase's three numbered converter sets. The DAOs build their column converters
 * themselves, so a set carries only its number.
 */
public final class ConverterSet {
    public final int index;

    public ConverterSet(int index) {
        this.index = index;
    }
}
