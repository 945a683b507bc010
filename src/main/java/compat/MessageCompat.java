package compat;

import android.os.Message;

/**
 * Marks a handler Message asynchronous (Message.setAsynchronous), so the main-thread schedulers'
 * messages are not held back by synchronization barriers.
 */
public final class MessageCompat {
    private MessageCompat() {
    }

    public static void setAsynchronous(Message message) {
        message.setAsynchronous(true);
    }

    /** setAsynchronous under the name HandlerWorker calls. */
    public static void makeAsynchronous(Message message) {
        setAsynchronous(message);
    }
}
