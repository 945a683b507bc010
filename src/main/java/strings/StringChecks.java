/*
 * Static wrappers that let Java call Kotlin's StringsKt string functions, several under more than
 * one name that forward to the same method. The emptiness checks are done here and treat null as
 * empty. All three replace names end in one case-sensitive replace, and split forwards with
 * ignoreCase false and limit 0.
 */
package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Java access to Kotlin's string functions, under the names the code calls them by.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        // Blank means empty or whitespace only: isBlank("   ") is true, while isNullOrEmpty("   ")
        // is false.
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyOrNull(CharSequence text) {
        return isNullOrEmpty(text);
    }

    /**
     * Null counts as empty under this name too, so isEmpty(null) returns true.
     */
    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean hasPrefix(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    /** Whether text holds prefix at index start. */
    public static boolean startsAt(int start, String text, String prefix, boolean ignoreCase) {
        // Matching begins at index start: startsAt(3, "abc:def", ":d", false) is true, because
        // index 3 holds the colon.
        return StringsKt.startsWith(text, prefix, start, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Replaces every occurrence of oldValue, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String replaceChars(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static List<String> lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // Limit 0 means no limit and empty pieces are kept: splitting "a,b,,c" on "," gives a, b,
        // an empty string and c.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** text with suffix at its end, added when it is not already there. */
    public static String appendIfMissing(String suffix, String text) {
        // The suffix comes first in the arguments, and the check is case-sensitive:
        // appendIfMissing("/", "path") gives "path/", while appendIfMissing("/", "path/") returns
        // the text unchanged.
        return text.endsWith(suffix) ? text : text + suffix;
    }
}
