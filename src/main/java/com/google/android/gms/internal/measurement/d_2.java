package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An indexed list of script values (a block of statements); unset indices are holes that s() skips.
 */
public class d_2 implements n_2 {
    public final List<n_2> values = new ArrayList<>();

    /** The indices that hold a value, in order. */
    public final Iterator<Integer> s() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) != null) {
                indices.add(i);
            }
        }
        return indices.iterator();
    }

    /** The value at index, or n_2.Q where nothing is set. */
    public final n_2 p(int index) {
        if (index < 0 || index >= values.size()) {
            return n_2.Q;
        }
        n_2 value = values.get(index);
        return value == null ? n_2.Q : value;
    }
}
