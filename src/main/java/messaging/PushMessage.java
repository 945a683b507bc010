/*
 * Holds one push message's fields as an immutable value set once by its constructor. No field is
 * checked or defaulted, so any reference field may be null and code reading them must allow for
 * that. The message, platform and event kinds use the numbered enums defined alongside.
 */
package messaging;

public  final class PushMessage
{
  public final long timestamp;
  public final String messageId;
  public final String to;
  public final MessageType messageType;
  public final PlatformType platform;
  public final String appId;
  public final String data;
  public final int code;
  public final EventType eventType;
  public final String topic;
  public final String payload;
  public final String extra;

    /**
     * A public constant equal to 0.
     */
    public static final int ZERO = 0;

    static {
        MessageType defaultMessageType = MessageType.UNKNOWN;
        PlatformType defaultPlatform = PlatformType.UNKNOWN_OS;
        EventType defaultEventType = EventType.UNKNOWN_EVENT;
    }

    /**
     * The constructor takes payload before eventType and topic, unlike the field order, so callers
     * passing these positionally must follow this parameter order.
     */
    public PushMessage(long timestamp, String messageId,
                       String to,
                       MessageType messageType, PlatformType platform, String appId,
                       String data, int code,
                       String payload, EventType eventType, String topic,
                       String extra) {

        this.timestamp = timestamp;
        this.messageId = messageId;
        this.to = to;
        this.messageType = messageType;
        this.platform = platform;
        this.appId = appId;
        this.data = data;
        this.code = code;
        this.payload = payload;
        this.eventType = eventType;
        this.topic = topic;
        this.extra = extra;
    }
}
