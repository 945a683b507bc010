/*
 * Four logging detail levels, ordered by ordinal NONE, BASIC, HEADERS, BODY.
 */
package logging;

public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
