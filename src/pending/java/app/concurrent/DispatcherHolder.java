/*
 * Holds CollarIntroCompanion.DEFAULT in a final field on each instance.
 */
package app.concurrent;

import collar.CollarIntroCompanion;

public final class DispatcherHolder {
    public final CollarIntroCompanion dispatcher = CollarIntroCompanion.DEFAULT;
}
