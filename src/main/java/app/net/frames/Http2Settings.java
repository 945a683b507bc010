package app.net.frames;

public final class Http2Settings {
    // bit i is set when values[i] has been assigned
    public int setMask;
    public final int[] values = new int[10];

    public final int getInitialWindowSize() {
        // index 7 holds the initial window size
        return (setMask & 0x80) != 0
                ? values[7]
                : 65535;
    }

    public final void setValue(int id, int value) {
        // Ids outside 0..9 are ignored and leave setMask unchanged.
        if (id >= 0 && id < values.length) {
            setMask |= (1 << id);
            values[id] = value;
        }
    }

    public final void merge(Http2Settings other) {
        for (int i = 0; i < 10; i++) {
            // Only entries set in other overwrite this one; unset entries keep their current
            // value.
            if (((1 << i) & other.setMask) != 0) {
                setValue(i, other.values[i]);
            }
        }
    }
}
