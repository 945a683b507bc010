package strings;

import kotlin.text.StringsKt;

/** Kotlin's String.toDoubleOrNull(): the number the text holds, or null when it holds none. */
public final class StringParser {
    private StringParser() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
