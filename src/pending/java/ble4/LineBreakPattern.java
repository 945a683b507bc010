package ble4;

import S6.k_2;

public abstract class LineBreakPattern {
    public static final k_2 lineBreakRegex;

    static {
        // Matches a single carriage return or line feed as one capture group.
        String pattern = "([\\r\\n])";
        lineBreakRegex = new k_2(pattern);
    }

}
