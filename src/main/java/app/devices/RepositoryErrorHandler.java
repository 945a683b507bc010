/*
 * Reusable RxJava Consumers, each created once as a static constant with a kind code. Only kind 11
 * (groupIdSaver) expects a kotlin.Pair, and it stores the pair's second value under PREF_GROUP_ID.
 * Every other kind treats its input as a Throwable and hands it to logError, which picks the log
 * level and message form per kind. The named aliases point to the same instances rather than new
 * ones.
 */
package app.devices;

import android.content.SharedPreferences;

import app.logging.Forest;
import app.prefs.AppPreferences;
import app.util3.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Apart from kind, the instances hold no state, so one constant can serve any number of
     * subscriptions.
     */
    public static final RepositoryErrorHandler errorHandler0 = new RepositoryErrorHandler(0);
    public static final RepositoryErrorHandler errorHandler1 = new RepositoryErrorHandler(1);
    public static final RepositoryErrorHandler errorHandler10 = new RepositoryErrorHandler(10);
    public static final RepositoryErrorHandler errorHandler12 = new RepositoryErrorHandler(12);
    public static final RepositoryErrorHandler errorHandler13 = new RepositoryErrorHandler(13);
    public static final RepositoryErrorHandler errorHandler14 = new RepositoryErrorHandler(14);
    public static final RepositoryErrorHandler errorHandler15 = new RepositoryErrorHandler(15);
    public static final RepositoryErrorHandler errorHandler16 = new RepositoryErrorHandler(16);
    public static final RepositoryErrorHandler errorHandler17 = new RepositoryErrorHandler(17);
    public static final RepositoryErrorHandler errorHandler18 = new RepositoryErrorHandler(18);
    public static final RepositoryErrorHandler errorHandler19 = new RepositoryErrorHandler(19);
    public static final RepositoryErrorHandler errorHandler2 = new RepositoryErrorHandler(2);
    public static final RepositoryErrorHandler errorHandler20 = new RepositoryErrorHandler(20);
    public static final RepositoryErrorHandler errorHandler3 = new RepositoryErrorHandler(3);
    public static final RepositoryErrorHandler errorHandler4 = new RepositoryErrorHandler(4);
    public static final RepositoryErrorHandler errorHandler5 = new RepositoryErrorHandler(5);
    public static final RepositoryErrorHandler errorHandler6 = new RepositoryErrorHandler(6);
    public static final RepositoryErrorHandler errorHandler7 = new RepositoryErrorHandler(7);
    public static final RepositoryErrorHandler errorHandler8 = new RepositoryErrorHandler(8);
    public static final RepositoryErrorHandler errorHandler9 = new RepositoryErrorHandler(9);
    /**
     * The only constant with kind 11, and so the only one whose accept casts its input to a Pair
     * instead of a Throwable.
     */
    public static final RepositoryErrorHandler groupIdSaver = new RepositoryErrorHandler(11);
    /** The names the repositories' callers log their request errors under; each only logs. */
    public static final RepositoryErrorHandler errorHandler = errorHandler0;
    /**
     * Each alias is the same object as its target; for example, productErrorHandler ==
     * errorHandler8 is true.
     */
    public static final RepositoryErrorHandler productErrorHandler = errorHandler8;
    public static final RepositoryErrorHandler rakeCountErrorHandler = errorHandler10;
    public static final RepositoryErrorHandler reminderErrorHandler = errorHandler16;
    public static final RepositoryErrorHandler breedListError = errorHandler19;
    public final int kind;

    public RepositoryErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11: {
                // Stores the group id carried as the pair's second value.
                kotlin.Pair response = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                Object second = response.getSecond();
                // A null second value fails this check, and a non-String value fails the cast
                // below.
                Intrinsics.checkNotNullExpressionValue(second, "<get-second>(...)");
                String groupId = (String) second;
                SharedPreferences.Editor editor = AppPreferences.get().edit();
                Intrinsics.checkNotNull(editor);
                editor.putString("PREF_GROUP_ID", groupId);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so no result or error comes back here.
                editor.apply();
                return;
            }
            default:
                logError((Throwable) obj);
                return;
        }
    }

    /**
     * accept never sends kind 11 here. A direct call with kind 11 falls through to the default, as
     * kind 20 does.
     */
    public final void logError(Throwable th) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(th, "it");
                // String concatenation uses Throwable.toString. An IOException with message "x"
                // logs "Repository Error => java.io.IOException: x".
                Forest.broadcaster.error("Repository Error => " + th);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.error("Repository Error => " + th);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(th, "it");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(th, "throwable");
                // The only kind that logs the throwable itself at info level.
                Forest.broadcaster.infoThrowable(th);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.debugThrowable(th);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(th, "throwable");
                // Same error level as kinds 8 and 10, but with a shorter prefix.
                Forest.broadcaster.error("Repository " + th);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(th, "throwable");
                // getLocalizedMessage can be null for a throwable without a message; the value is
                // passed to CodeHelpers.concat either way.
                Forest.broadcaster.info(CodeHelpers.concat("Repository ", th.getLocalizedMessage()));
                return;
            case 18:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.info(CodeHelpers.concat("Repository ", th.getLocalizedMessage()));
                return;
            case 19:
                Intrinsics.checkNotNullParameter(th, "throwable");
                Forest.broadcaster.error("Repository " + th);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "throwable");
                // Reached by kind 20, and by kind 11 only when logError is called directly.
                Forest.broadcaster.info(CodeHelpers.concat("Repository ", th.getLocalizedMessage()));
                return;
        }
    }
}
