/*
 * Immutable settings entry holding a label, a numeric code and an enabled flag; the constructor
 * takes the label before the code.
 */
package app.fenbeno.items;

public final class Setting {

    public final int code;

    public final String label;

    public final boolean enabled;

    public Setting(final String label, final int code, final boolean enabled) {
        this.code = code;
        this.label = label;
        this.enabled = enabled;
    }
}
