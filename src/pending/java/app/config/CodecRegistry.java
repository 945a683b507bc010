/*
 * Builds, once at class load, a shared MapEncoder that sends CodecRegistry, MessagingEvent and
 * PushMessage values to their own singleton encoders and anything else to
 * FallbackEncoders.DEFAULT. The class is abstract and exposes only the static converters field.
 */
package app.config;

import encoder.ValueEncoder;
import encoding.MapEncoder;
import fallback.FallbackEncoders;
import messaging.MessagingEvent;
import messaging.PushMessage;

import java.util.HashMap;

public abstract class CodecRegistry {

    public static final MapEncoder converters;

    static {
        HashMap encoders = new HashMap();
        HashMap otherEncoders = new HashMap();
        ValueEncoder fallbackEncoder = FallbackEncoders.DEFAULT;
        encoders.put(CodecRegistry.class, ConnectionFailure.INSTANCE);
        // Each class put into the first map is removed from the second, so no class is registered
        // in both.
        otherEncoders.remove(CodecRegistry.class);
        encoders.put(MessagingEvent.class, OnboardingCallbacks.INSTANCE);
        otherEncoders.remove(MessagingEvent.class);
        encoders.put(PushMessage.class, ActivityCallback.INSTANCE);
        otherEncoders.remove(PushMessage.class);
        converters = new MapEncoder(new HashMap(encoders), new HashMap(otherEncoders), fallbackEncoder, 21);
    }
}
