package app.util3;

import java.util.List;

/** The tail of a data class's toString: appends the list and the closing text. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendListAndToString(StringBuilder sb, List list, String suffix) {
        sb.append(list);
        sb.append(suffix);
        return sb.toString();
    }
}
