package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An indexed list of script values (a block of statements); unset indices are holes that s() skips.
 */
public class ScriptBlock implements ScriptValue {
    public final List<ScriptValue> values = new ArrayList<>();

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

    /** The value at index, or ScriptValue.UNDEFINED where nothing is set. */
    public final ScriptValue p(int index) {
        if (index < 0 || index >= values.size()) {
            return ScriptValue.UNDEFINED;
        }
        ScriptValue value = values.get(index);
        return value == null ? ScriptValue.UNDEFINED : value;
    }
}
