/*
 * Declares CompatResponse as an empty final subclass of CompatBase.
 */
package app.compat;

import app.base.CompatBase;

public final class CompatResponse extends CompatBase {}
