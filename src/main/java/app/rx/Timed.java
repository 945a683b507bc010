/*
 * Holds a value together with a time and its TimeUnit, all in final fields. The constructor
 * rejects a null value or unit with a NullPointerException, so equals and hashCode can call them
 * without null checks. Two instances are equal only when value, time and unit all match.
 */
package app.rx;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class Timed {
    public final Object value;
    public final long time;
    public final TimeUnit unit;

    public Timed(Object value, long time, TimeUnit unit) {
        Objects.requireNonNull(value, "value is null");
        this.value = value;
        this.time = time;
        Objects.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isTimed;
        if(o instanceof Timed) {
            boolean isValueEqual;
            Timed that = (Timed) o;
            Object value = that.value;
            if(Objects.equals(this.value, value)) {
                if(time == that.time) {
                    isValueEqual = Objects.equals(unit, that.unit);
                } else isValueEqual = false;
            } else isValueEqual = false;
            isTimed = isValueEqual;
        } else isTimed = false;
        return isTimed;
    }

    @Override
    public final int hashCode() {
        int result = value.hashCode();
        // Folds the long time into an int by xoring it with itself shifted right 31 bits; for
        // example, time 5 gives 5.
        result = (result * 31) + ((int) (time ^ (time >>> 31)));
        result = (result * 31) + unit.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
