/*
 * Wraps a HashSet of elements. create starts it empty, and clone returns a new ElementSet holding
 * the same element references.
 */
package app.camera2;

import app.util3.p5_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class ElementSet {
    public HashSet elements;

    public static ElementSet create() {
        p5_2[] initial = new p5_2[0];
        ElementSet elementSet = new ElementSet();
        elementSet.elements = new HashSet();
        elementSet.elements.addAll(Arrays.asList(initial));
        return elementSet;
    }

    @Override
    public final Object clone() {
        // Built through create rather than super.clone, so ElementSet needs no Cloneable, and no
        // duplicates can arise because the source is already a set.
        ElementSet create = create();
        ArrayList arrayList = new ArrayList(this.elements);
        create.elements.addAll(Collections.unmodifiableList(arrayList));
        return create;
    }
}
