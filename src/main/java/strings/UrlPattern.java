package strings;

import java.util.regex.Pattern;

/** A URL shape to look for, compiled once from its regular expression. */
public final class UrlPattern {
    public final Pattern pattern;

    public UrlPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
