package app.rensatix.reminders;

import net.rensatix.platform.data.models.belnelix.PsReminderResponse;

/**
 * Combines the initial and the early reminder responses into a pair.
 * This is a singleton.
 */
public final class ReminderResponsePairMapper implements io.reactivex.rxjava3.functions.BiFunction {
    /**
     * The mapper holds no state, so one shared instance serves all callers.
     */
    public static final ReminderResponsePairMapper INSTANCE = new ReminderResponsePairMapper();

    /**
     * Takes two `PsReminderResponse` inputs and returns them as a pair.
     *
     * @param t1 The initial reminder response.
     * @param t2 The early reminder response.
     * @return A pair of the two reminder responses.
     */
    @Override
    public final Object apply(Object t1, Object t2) {
        // The casts check both types. t1 becomes the first element and t2 the second, so swapping
        // the arguments at the call site swaps them in the pair.
        PsReminderResponse initialReminderResponse = (PsReminderResponse) t1;
        PsReminderResponse earlyReminderResponse = (PsReminderResponse) t2;

        // Return a pair of the two reminder responses.
        return new kotlin.Pair(initialReminderResponse, earlyReminderResponse);
    }
}
