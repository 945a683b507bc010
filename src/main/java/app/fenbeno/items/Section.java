/*
 * Mutable pairing of a section title with its raw item list; both start as null.
 */
package app.fenbeno.items;

import java.util.ArrayList;

public final class Section {

    public String title;

    public ArrayList items;
}
