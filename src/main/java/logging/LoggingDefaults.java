/*
 * Holds one shared SharedHelpers instance, created when the interface initializes.
 */
package logging;

import app.boundary.SharedHelpers;

public interface LoggingDefaults {

    public static final SharedHelpers defaultLogger = new SharedHelpers();
}
