package strings;

/** Kotlin's String.take(n): the first n characters, or the whole text when it is shorter. */
public final class StringTruncator {
    private StringTruncator() {
    }

    public static String truncate(int length, String text) {
        if (length < 0) {
            throw new IllegalArgumentException("Requested character count " + length + " is less than zero.");
        }
        return text.substring(0, Math.min(length, text.length()));
    }
}
