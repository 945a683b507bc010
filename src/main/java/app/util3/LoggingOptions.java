/*
 * Immutable value holding a library name, a logging flag and an event type; equals, hashCode and
 * toString are all built from these three fields.
 */
package app.util3;

public final class LoggingOptions {
  public final String libraryName;
  public final boolean enableFirelog;
  public final int firelogEventType;

  public LoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
    this.libraryName = libraryName;
    this.enableFirelog = enableFirelog;
    this.firelogEventType = firelogEventType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LoggingOptions) {
      LoggingOptions other = (LoggingOptions) obj;
      // libraryName must be non-null, here and in hashCode, or a NullPointerException follows.
      if (this.libraryName.equals(other.libraryName)
          && enableFirelog == other.enableFirelog
          && firelogEventType == other.firelogEventType) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in one field and multiplies by 1000003, and the flag adds 1231 for true or
    // 1237 for false. For name hash h, flag true and type 5 this gives ((h ^ 1000003) * 1000003 ^
    // 1231) * 1000003 ^ 5.
    return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ (enableFirelog ? 1231 : 1237)) * 1000003
        ^ firelogEventType;
  }

  @Override
  public final String toString() {
    StringBuilder text = new StringBuilder();
    text.append("MLKitLoggingOptions{libraryName=");
    text.append(libraryName);
    text.append(", enableFirelog=");
    text.append(enableFirelog);
    text.append(", firelogEventType=");
    text.append(firelogEventType);
    text.append("}");
    return text.toString();
  }
}
