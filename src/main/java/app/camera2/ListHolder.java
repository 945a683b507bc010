/*
 * Holds one public, mutable, untyped ArrayList for callers to fill and read.
 */
package app.camera2;

import java.util.ArrayList;

public final class ListHolder {
    public final ArrayList items = new ArrayList();
}
