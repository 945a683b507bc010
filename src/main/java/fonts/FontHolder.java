/*
 * Provides one shared instance of a FontCallback subclass that adds no members.
 */
package fonts;

import util.FontCallback;

public final class FontHolder extends FontCallback {
    public static final FontHolder INSTANCE = new FontHolder();
}
