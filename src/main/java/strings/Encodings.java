package strings;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the app encodes its text with (Kotlin's Charsets.UTF_8). */
public final class Encodings {
    public static final Charset charset = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
