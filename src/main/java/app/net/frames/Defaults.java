/*
 * Holds one shared SharedHelpers instance, as an implicitly static final constant.
 */
package app.net.frames;

import app.boundary.SharedHelpers;

public interface Defaults {
    SharedHelpers settings = new SharedHelpers();
}
