/*
 * Provides static helpers that mostly turn dates and times to and from text, plus some unrelated
 * ones: opening links and the help screen, checking Bluetooth permissions, RxJava plumbing, and
 * byte-level MAC arithmetic. The date helpers go through createDateFormat and parseDate, which
 * build a new SimpleDateFormat in the default locale on each call, so no formatter is shared
 * between calls. The time-of-day formatters read the 24-hour setting from
 * AppPreferences.sharedPreferences, which must be set before they are called. Several methods take
 * an int mask whose set bits replace chosen arguments with defaults. The only shared state is
 * onErrorHandler, which reportUndeliverableError reads, and poly1305Mac relies on the two
 * little-endian helpers near the end.
 */
package app.util3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.widget.SearchView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import app.base2.BaseFragment;
import app.base2.BaseMqttActivity;
import app.util.PetUtils;
import app.dialog.MarginValues;
import app.help.HelpCenterIntents;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import app.prefs.AppPreferences;
import app.schedule.ui.RepeatPreset;
import app.schedule.ui.WeekDay;
import timber.log.Timber;

public abstract class TimeUtilsKt {
    /**
     * Optional sink for errors that reportUndeliverableError cannot deliver elsewhere. It is
     * volatile, so an assignment from any thread is seen by the next report. When it is null,
     * errors go straight to the thread's uncaught-exception handler.
     */
    public static volatile Consumer onErrorHandler;

    /**
     * Opens url in a Custom Tab on the host. If no activity can take that intent, it falls back to
     * a plain view intent. The fallback is not guarded, so it throws ActivityNotFoundException
     * again when nothing on the device can view the link.
     */
    public static final void openUrl(androidx.fragment.app.FragmentActivity host, String url) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            Uri uri = Uri.parse(url);
            Intent intent = customTabsIntent.intent;
            intent.setData(uri);
            // Only the data is set on the prepared Custom Tab intent, and the builder's
            // start-animation options go along with it.
            host.startActivity(intent, customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse(url));
            host.startActivity(intent2);
            // The failure is logged only after the fallback has been started.
            Timber.Forest.d(e);
        }
    }

    /**
     * Puts a localized label from string resources in front of today's month and day in
     * displayTimeZone, giving the label followed by something like "03/07". context is not checked
     * before use.
     */
    public static final String formatCurrentDate(Context context, TimeZone displayTimeZone) {
        Intrinsics.checkNotNullParameter(displayTimeZone, "displayTimeZone");
        String label = context.getString(2131953841);
        return String.format("%s %s", Arrays.copyOf(new Object[]{label, formatMonthDay(new Date(), displayTimeZone)}, 2));
    }

    /**
     * Formats date with the pattern in timeZone and the default locale. An invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static final String formatDate(Date date, String dateFormat, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        SimpleDateFormat simpleDateFormat = createDateFormat(dateFormat, timeZone);
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Same as formatDate, but uses the device default zone as it is when the call is made.
     */
    public static String formatDateInDefaultZone(Date date, String dateFormat) {
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "getDefault(...)");
        return formatDate(date, dateFormat, timeZone);
    }

    /**
     * The zone is applied before the fields are read, so a moment near midnight can fall on a
     * different day than it would in the default zone.
     */
    public static final String formatMonthDay(Date date, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timezone");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setTimeZone(timeZone);
        // Calendar field 2 is MONTH and counts from zero, hence the +1. Field 5 is DAY_OF_MONTH.
        // For March 7 this gives 2 + 1 = 3 and 7, printed as "03/07".
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        return String.format("%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(month), Integer.valueOf(day)}, 2));
    }

    /**
     * Builds a label plus month/day, such as "<todayText> 03/07", for an ISO timestamp read as
     * UTC. The label is todayText for today's date in timeZone, yesterdayText for the day computed
     * as yesterday, and otherwise the full weekday name in the default locale. Input that does not
     * parse yields an empty string.
     */
    public static String formatRelativeDate(String isoDateInUtc, String todayText, String yesterdayText, TimeZone timeZone) {
        String label;
        Intrinsics.checkNotNullParameter(isoDateInUtc, "isoDateInUtc");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        // The quoted 'Z' is a literal, so UTC comes from the formatter and not from the text. A
        // string without the ".SSS" milliseconds does not match and gives null.
        Date date = parseDate(isoDateInUtc, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone());
        String str = "";
        if (date != null) {
            String dateDay = formatDate(date, "yyyy-MM-dd", timeZone);
            String today = formatDate(new Date(), "yyyy-MM-dd", timeZone);
            // Yesterday is found by stepping one day back on a calendar in the default zone. That
            // moment is then formatted as a day in timeZone for the comparison.
            TimeZone defaultTimeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZone, "getDefault(...)");
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.setTimeZone(defaultTimeZone);
            // Field 5 is DAY_OF_MONTH, and adding -1 rolls back across month and year boundaries.
            calendar.add(5, -1);
            Date time = calendar.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            String yesterday = formatDate(time, "yyyy-MM-dd", timeZone);
            // Days are compared as yyyy-MM-dd strings, so only the calendar date matters and the
            // time of day is ignored.
            if (Intrinsics.areEqual(dateDay, today)) {
                label = todayText;
            } else {
                label = Intrinsics.areEqual(dateDay, yesterday) ? yesterdayText : formatDate(date, "EEEE", timeZone);
            }
            // The same input is parsed again for the month/day suffix. It already matched above,
            // so the suffix is filled in.
            Date parsedAgain = parseDate(isoDateInUtc, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone());
            str = String.format("%s %s", Arrays.copyOf(new Object[]{label, parsedAgain != null ? formatMonthDay(parsedAgain, timeZone) : null}, 2));
        }
        return str;
    }

    // Bits of mask mark arguments to replace with their defaults.
    public static String formatTimeOfDay(Date date, TimeZone timeZone, String format12H, String format24H, int mask) {
        // Bit 1 selects the default zone, bit 2 the 12-hour pattern "h:mm a" and bit 4 the 24-hour
        // pattern "HH:mm". With mask 7 only date is used, and the other arguments may be null.
        if ((mask & 1) != 0) {
            timeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(timeZone, "getDefault(...)");
        }
        if ((mask & 2) != 0) {
            format12H = "h:mm a";
        }
        if ((mask & 4) != 0) {
            format24H = "HH:mm";
        }
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(timeZone, "timezone");
        Intrinsics.checkNotNullParameter(format12H, "format12H");
        Intrinsics.checkNotNullParameter(format24H, "format24H");
        // Throws when the preferences have not been initialised, so AppPreferences must be set up
        // before any time is formatted.
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A missing PREF_TIME_FORMAT_24_HOUR entry counts as 12-hour.
        boolean use24Hour = sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false);
        String formatted = createDateFormat(use24Hour ? format24H : format12H, timeZone).format(date);
        Intrinsics.checkNotNull(formatted);
        return formatted;
    }

    /**
     * Rewrites a 24-hour "HH:mm" string in the chosen style. "18:30" stays "18:30" with use24Hour
     * and becomes "6:30 PM" in an English locale without it. Text that does not parse raises
     * ParseException, unchecked, through sneakyThrow.
     */
    public static final String formatTimeString(String time, boolean use24Hour) {
        try {
            Intrinsics.checkNotNullParameter(time, "time");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.getDefault());
            // SimpleDateFormat.parse throws on a mismatch rather than returning null, so the empty
            // result only guards against a null.
            Date parse = simpleDateFormat.parse(time);
            if (parse == null) {
                return "";
            }
            return use24Hour ? simpleDateFormat.format(parse) : simpleDateFormat2.format(parse);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads utcTime as a time of day on today's UTC date and shows it in the device zone, in
     * 24-hour or 12-hour style. A time that cannot be parsed gives an empty string.
     */
    public static final String formatUtcTime(String utcTime, boolean use24Hour) {
        Intrinsics.checkNotNullParameter(utcTime, "utcTime");
        // Mask 7 sets bits 1 and 4, so parseUtcTime uses the UTC zone and the formatter that
        // carries it. The null zone and the false flag are replaced by these defaults.
        Date date = parseUtcTime(utcTime, null, false, 7);
        if (date == null) {
            return "";
        }
        // Example: "14:05" on a device two hours ahead of UTC gives "16:05", or "4:05 PM" in an
        // English locale.
        return use24Hour ? formatDateInDefaultZone(date, "HH:mm") : formatDateInDefaultZone(date, "h:mm a");
    }

    /**
     * Parses str with the pattern in timeZone and returns null instead of throwing when the text
     * does not match, so callers must handle null.
     */
    public static final Date parseDate(String str, String dateFormat, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        try {
            return simpleDateFormat.parse(str);
        } catch (ParseException unused) {
            return null;
        }
    }

    /**
     * Same as parseDate, but falls back to the current moment. A caller therefore cannot tell a
     * bad string from a real timestamp equal to now.
     */
    public static final Date parseDateOrNow(String str, String dateFormat, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Date parsed = parseDate(str, dateFormat, timeZone);
        return parsed == null ? new Date() : parsed;
    }

    /**
     * Bit 1 replaces dateFormat with "HH:mm" and bit 2 replaces timeZone with UTC. With both bits
     * set, "07:30" parses to 07:30 UTC on the date SimpleDateFormat assumes when the pattern holds
     * no date.
     */
    public static Date parseDateOrNowWithDefaults(int mask, String str, String dateFormat, TimeZone timeZone) {
        if ((mask & 1) != 0) {
            dateFormat = "HH:mm";
        }
        if ((mask & 2) != 0) {
            timeZone = utcTimeZone();
        }
        return parseDateOrNow(str, dateFormat, timeZone);
    }

    /**
     * Returns whole seconds. A 13-character string is taken as milliseconds and divided by 1000,
     * and a string of any other length is taken as seconds already. "1234567890123" gives
     * 1234567890, and "1234567890" stays 1234567890. Non-numeric text throws
     * NumberFormatException.
     */
    public static final long parseTimestampSeconds(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        String millis = str;
        if (!(str.length() == 13)) {
            millis = null;
        }
        if (millis != null) {
            return Long.parseLong(millis) / 1000;
        }
        return Long.parseLong(str);
    }

    /**
     * Applies the reverse rule: a 10-character string is taken as seconds and scaled to
     * milliseconds, and any other length is taken as milliseconds. "1234567890" becomes
     * 1234567890000 ms.
     */
    public static final Date parseEpochMillis(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        long parseLong = Long.parseLong(str);
        if (str.length() == 10) {
            parseLong *= 1000;
        }
        return new Date(parseLong);
    }

    /**
     * Parses in the default zone and locale. A failure surfaces as an unchecked ParseException
     * through sneakyThrow, not as null.
     */
    public static final Date parseDateWithFormat(String str, String dateFormat) {
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            return new SimpleDateFormat(dateFormat, Locale.getDefault()).parse(str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Puts the given time of day into today's date as seen in the time zone.
    public static Date parseUtcTime(String dateString, TimeZone timeZone, boolean useUtcPattern, int mask) {
        // Bit 1 forces the UTC zone and bit 4 forces the zone-aware formatter. Other bits have no
        // effect here.
        try {
            if ((mask & 1) != 0) {
                timeZone = utcTimeZone();
            }
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            if ((mask & 4) != 0) {
                useUtcPattern = true;
            }
            Intrinsics.checkNotNullParameter(dateString, "<this>");
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            // Two formatters share the ISO pattern. The first carries timeZone; the second keeps
            // the default zone and is used when useUtcPattern is false.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            simpleDateFormat.setTimeZone(timeZone);
            // The current moment is printed in timeZone to serve as a template that supplies
            // today's date and milliseconds.
            String format = simpleDateFormat.format(new Date());
            // Trace: if now prints as "...T14:03:27.512Z" and dateString is "7:5", the time
            // becomes "07:05:00" and the template becomes "...T07:05:00.512Z". The current
            // milliseconds are kept.
            String normalizedTime = normalizeTimeString(dateString);
            Intrinsics.checkNotNull(format);
            Pattern compile = Pattern.compile("[0-2][0-9]:[0-5][0-9]:[0-5][0-9]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Intrinsics.checkNotNullParameter(normalizedTime, "replacement");
            // Only the HH:mm:ss block of the template matches the pattern, so the date and the
            // milliseconds survive the replacement.
            String replaceAll = compile.matcher(format).replaceAll(normalizedTime);
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            // Without the zone-aware formatter, the same text is read in the device zone, so the
            // resulting moment shifts by that zone's offset.
            if (!useUtcPattern) {
                simpleDateFormat = simpleDateFormat2;
            }
            return simpleDateFormat.parse(replaceAll);
        } catch (ParseException unparsable) {
            // Text that leaves the template unparsable gives null; any other failure is rethrown
            // unchecked.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Subscribes directly when the source holds a single scalar value; returns false otherwise.
    public static boolean subscribeScalarOrPublisher(Function mapper, io.reactivex.rxjava3.core.Flowable parent, Subscriber child) {
        // Returns true whenever parent is a io.reactivex.rxjava3.functions.Supplier, because by then the child has been given an
        // error, a completion or a subscription. On false the child is untouched, and the caller
        // must subscribe it another way.
        if (parent instanceof io.reactivex.rxjava3.functions.Supplier) {
            Object value;
            try {
                // Calling get on a scalar source reads its value at this point instead of
                // subscribing to it.
                value = ((io.reactivex.rxjava3.functions.Supplier) parent).get();
            } catch (Throwable th) {
                // Each failure first goes through DeviceListCompanion.rethrowFatal and is then
                // signalled to child as onSubscribe followed by onError.
                DeviceListCompanion.rethrowFatal(th);
                io.reactivex.rxjava3.internal.subscriptions.EmptySubscription.error(th, child);
                return true;
            }
            // A null value is treated as an empty source, so child just completes.
            if (value == null) {
                io.reactivex.rxjava3.internal.subscriptions.EmptySubscription.complete(child);
                return true;
            } else {
                Publisher publisher;
                try {
                    Object apply = mapper.apply(value);
                    // A null Publisher from mapper becomes a NullPointerException, which reaches
                    // child like any other mapper failure.
                    Objects.requireNonNull(apply, "The mapper returned a null Publisher");
                    publisher = (Publisher) apply;
                } catch (Throwable th2) {
                    DeviceListCompanion.rethrowFatal(th2);
                    io.reactivex.rxjava3.internal.subscriptions.EmptySubscription.error(th2, child);
                    return true;
                }
                // When the mapped publisher is itself a scalar, its value is emitted through a
                // ScalarSubscription without a real subscription. A null value there means the
                // publisher is empty.
                if (publisher instanceof io.reactivex.rxjava3.functions.Supplier) {
                    Object innerValue;
                    try {
                        innerValue = ((io.reactivex.rxjava3.functions.Supplier) publisher).get();
                    } catch (Throwable th3) {
                        DeviceListCompanion.rethrowFatal(th3);
                        io.reactivex.rxjava3.internal.subscriptions.EmptySubscription.error(th3, child);
                        return true;
                    }
                    if (innerValue == null) {
                        io.reactivex.rxjava3.internal.subscriptions.EmptySubscription.complete(child);
                        return true;
                    } else {
                        child.onSubscribe(new io.reactivex.rxjava3.internal.subscriptions.ScalarSubscription(child, innerValue));
                        return true;
                    }
                } else {
                    // Otherwise child subscribes to the mapped publisher, which then drives all of
                    // its signals.
                    publisher.subscribe(child);
                    return true;
                }
            }
        }
        return false;
    }

    // Each character of dayOfWeek is 1 when that day is selected.
    public static final String describeDaysOfWeek(Context context, String dayOfWeek) {
        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
        Intrinsics.checkNotNullParameter(context, "context");
        WeekDay[] values = WeekDay.values();
        // Each character becomes its numeric value. A non-digit such as 'a' gives 10 and symbols
        // give -1, and either shifts the sums below.
        ArrayList digits = new ArrayList(dayOfWeek.length());
        for (int i = 0; i < dayOfWeek.length(); i++) {
            digits.add(Integer.valueOf(Character.getNumericValue(dayOfWeek.charAt(i))));
        }
        ArrayList dayNames = new ArrayList();
        // All seven set, as in "1111111", returns the everyday text. This happens before any
        // position is indexed, so this test must come first.
        if (kotlin.collections.CollectionsKt.sumOfInt(digits) == 7) {
            return context.getString(RepeatPreset.EVERYDAY.specialText);
        }
        // Here the first and seventh characters must be off and the sum must be 5; "0111110"
        // returns the weekdays text. A string shorter than seven characters that reaches this
        // check throws IndexOutOfBoundsException.
        if (((Number) digits.get(0)).intValue() == 0 && ((Number) digits.get(6)).intValue() == 0 && kotlin.collections.CollectionsKt.sumOfInt(digits) == 5) {
            return context.getString(RepeatPreset.WEEKDAYS.specialText);
        }
        // "1000001" returns the weekends text.
        if (((Number) digits.get(0)).intValue() == 1 && ((Number) digits.get(6)).intValue() == 1 && kotlin.collections.CollectionsKt.sumOfInt(digits) == 2) {
            return context.getString(RepeatPreset.WEEKENDS.specialText);
        }
        // Otherwise each 1 at position i adds the text of WeekDay.values()[i], so "0100100" lists
        // the days at positions 1 and 4. A 1 beyond the last WeekDay throws
        // ArrayIndexOutOfBoundsException.
        int index = 0;
        for (Object obj : digits) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsHelper.throwIndexOverflow();
                throw null;
            }
            if (((Number) obj).intValue() == 1) {
                WeekDay weekDay = values[index];
                dayNames.add(weekDay.getText(context));
            }
            index = nextIndex;
        }
        // Names are joined with ", " and no limit applies, so every selected day appears.
        // "0000000" matches no preset and gives an empty string.
        return kotlin.collections.CollectionsKt.joinToString(dayNames, ", ", "", "", -1, "...", null);
    }

    /**
     * Parses an ISO timestamp with a literal Z in timeZone and formats its time of day in the
     * device zone, as 24-hour or 12-hour per the stored preference. "...T14:05:00.000Z" read in
     * UTC shows as "16:05" on a device two hours ahead.
     */
    public static final String formatIsoTimeOfDay(String str, TimeZone timeZone) {
        try {
            Intrinsics.checkNotNullParameter(str, "<this>");
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            simpleDateFormat.setTimeZone(timeZone);
            // A mismatch throws ParseException, which is rethrown unchecked. The fallback to now
            // is reached only if parse returns null.
            Date parse = simpleDateFormat.parse(str);
            if (parse == null) {
                parse = new Date();
            }
            SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            boolean use24Hour = sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false);
            // These formatters get no zone and use the device default. This is where the
            // conversion out of timeZone happens.
            String format = use24Hour ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(parse) : new SimpleDateFormat("h:mm a", Locale.getDefault()).format(parse);
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shorthand for createDateFormat with the default zone as it is at call time.
     */
    public static SimpleDateFormat createDefaultZoneDateFormat(String dateFormat) {
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "getDefault(...)");
        return createDateFormat(dateFormat, timeZone);
    }

    /**
     * Returns a new formatter on each call, so every caller gets its own instance.
     */
    public static final SimpleDateFormat createDateFormat(String pattern, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat;
    }

    // Pads single-digit hours and minutes and appends missing minutes and seconds.
    public static final String normalizeTimeString(String str) {
        // Step one pads a leading single-digit hour: "7:5" becomes "07:5".
        Pattern compile = Pattern.compile("^([0-9]):");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        Intrinsics.checkNotNullParameter(str, "input");
        String replaceAll = compile.matcher(str).replaceAll("0$1:");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        Pattern compile2 = Pattern.compile(":([0-9])$");
        Intrinsics.checkNotNullExpressionValue(compile2, "compile(...)");
        // Step two pads a single digit after the last colon: "07:5" becomes "07:05".
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll(":0$1");
        Intrinsics.checkNotNullExpressionValue(replaceAll2, "replaceAll(...)");
        Pattern compile3 = Pattern.compile("^([0-9]{2}):([0-9]{2})$");
        Intrinsics.checkNotNullExpressionValue(compile3, "compile(...)");
        // A two-part "07:05" gains seconds and becomes "07:05:00".
        if (compile3.matcher(replaceAll2).matches()) {
            return replaceAll2.concat(":00");
        }
        Pattern compile4 = Pattern.compile("^([0-9]{2})$");
        Intrinsics.checkNotNullExpressionValue(compile4, "compile(...)");
        // A bare two-digit hour "09" becomes "09:00:00". Other shapes, such as a lone "9", pass
        // through unchanged.
        return compile4.matcher(replaceAll2).matches() ? replaceAll2.concat(":00:00") : replaceAll2;
    }

    /**
     * Gets the current time in seconds through parseTimestampSeconds, which divides only when the
     * millisecond string is exactly 13 characters long.
     */
    public static final long currentTimestampSeconds() {
        return parseTimestampSeconds(String.valueOf(new Date().getTime()));
    }

    // Doubles a 16-byte block in GF(2^128).
    public static byte[] doubleBlock(byte[] input) {
        // Only blocks of exactly 16 bytes are accepted.
        if (input.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            int hasNext = i < 15 ? 1 : 0;
            // The block is read big-endian. Each byte shifts left one bit and takes the top bit of
            // the next byte as its low bit, so all 128 bits move left as one number.
            byte b = (byte) (input[i] << 1);
            b = (byte) (b & 254);
            result[i] = b;
            if (hasNext != 0) {
                // For a byte, >> 7 sign-extends to 0 or -1, and & 1 keeps the single carried bit.
                byte carry = (byte) (input[i + 1] >> 7);
                carry = (byte) (carry & 1);
                b = (byte) (b | carry);
            }
            result[i] = b;
        }
        // If the bit shifted out of byte 0 was set, the reduction constant 135 (0x87) is XORed
        // into the last byte. Input 0x80 followed by fifteen zeros gives fifteen zeros then 0x87.
        // Input ending in 0x01 with a clear top bit just ends in 0x02.
        byte topBit = (byte) (input[0] >> 7);
        byte last = (byte) (result[15] ^ ((byte) (topBit & 135)));
        result[15] = last;
        return result;
    }

    /**
     * Passes two resource ids, each used twice in alternating order.
     */
    public static final MarginValues defaultImageSizes() {
        return new MarginValues(2131166118, 2131166117, 2131166118, 2131166117);
    }

    /**
     * On API 31 or later, returns true when BLUETOOTH_SCAN or BLUETOOTH_CONNECT is denied (-1 is
     * the platform's denied result). Below API 31 it returns false.
     */
    public static final boolean hasBluetoothPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            return ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == -1 || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == -1;
        }
        return false;
    }

    /**
     * Bit 2 clears str before it is passed as the fourth argument of createHelpCenterIntent. The
     * other optional arguments are passed as null.
     */
    public static void openHelpCenterFromActivity(BaseMqttActivity activity, PsProductType productType, String str, int mask) {
        if ((mask & 2) != 0) {
            str = null;
        }
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(productType, "productType");
        ActHelpCenter.Companion.getClass();
        activity.startActivity(HelpCenterIntents.createHelpCenterIntent(activity, productType, null, str, null, null));
    }

    /**
     * The arguments are reordered: second goes in the third slot, first in the fourth and third in
     * the fifth. This puts first in the same slot the activity version uses for str.
     */
    public static void openHelpCenterFromFragment(BaseFragment fragment, PsProductType productType, String first, String second, String third) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(productType, "productType");
        Object companion = ActHelpCenter.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNull(requireContext);
        companion.getClass();
        fragment.startActivity(HelpCenterIntents.createHelpCenterIntent(requireContext, productType, second, first, third, null));
    }

    /**
     * Maps degrees to quarter turns: 0, 90, 180 and 270 give 0 to 3. Any other value, including
     * 360 or a negative angle, throws IllegalArgumentException.
     */
    public static int rotationToQuarterTurns(int rotation) {
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 90) {
            return 1;
        }
        if (rotation == 180) {
            return 2;
        }
        if (rotation == 270) {
            return 3;
        }
        throw new IllegalArgumentException(PetUtils.format("Invalid rotation: ", rotation));
    }

    /**
     * Calls the supplier once, and a null result becomes a NullPointerException. Failures pass
     * through ExceptionHelper.wrapOrThrow, which throws Errors directly and otherwise hands back
     * an unchecked exception to throw.
     */
    public static Scheduler createSchedulerFromSupplier(io.reactivex.rxjava3.functions.Supplier schedulerSupplier) {
        try {
            Object obj = schedulerSupplier.get();
            Objects.requireNonNull(obj, "Scheduler Supplier result can't be null");
            return (Scheduler) obj;
        } catch (Throwable th) {
            throw ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * Focus is cleared first, then the text is emptied with submit set to false, so no
     * query-submit callback fires.
     */
    public static final void clearSearchQuery(SearchView searchView) {
        searchView.clearFocus();
        searchView.setQuery("", false);
    }

    /**
     * Looks up the UTC zone on each call.
     */
    public static final TimeZone utcTimeZone() {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone(...)");
        return timeZone;
    }

    /**
     * Reads four bytes at offset as an unsigned little-endian value, so {0x01,0x02,0x03,0x04}
     * gives 0x04030201. The int result is negative when the top byte is 0x80 or more. Widening
     * sign-extends it, and the final mask brings it back into 0 to 2^32-1. offset + 3 must lie
     * within the array.
     */
    public static long readUnsignedIntLittleEndian(int offset, byte[] bytes) {
        return (((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16)) & 4294967295L;
    }

    /**
     * Last stop for errors that have no subscriber left to receive them.
     */
    public static void reportUndeliverableError(Throwable error) {
        // The handler is read once, so a change made meanwhile on another thread does not affect
        // this report.
        Consumer handler = onErrorHandler;
        // A null error becomes a NullPointerException. The listed types pass unchanged; anything
        // else is wrapped in io.reactivex.rxjava3.exceptions.UndeliverableException with the original as cause.
        if (error == null) {
            error = ExceptionHelper.createNullPointerException("onError called with a null Throwable.");
        } else if (!(error instanceof io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException) && !(error instanceof io.reactivex.rxjava3.exceptions.MissingBackpressureException) && !(error instanceof io.reactivex.rxjava3.exceptions.QueueOverflowException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof io.reactivex.rxjava3.exceptions.CompositeException)) {
            error = new io.reactivex.rxjava3.exceptions.UndeliverableException(error);
        }
        // When the handler accepts the error, nothing else happens.
        if (handler != null) {
            try {
                handler.accept(error);
                return;
            } catch (Throwable handlerError) {
                // A handler that throws has its own exception printed and passed to the current
                // thread's uncaught handler. The original error is then reported the same way
                // below.
                handlerError.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, handlerError);
            }
        }
        // With no handler, the error is printed and handed to the thread's uncaught-exception
        // handler. When no handler is set on the thread, getUncaughtExceptionHandler returns the
        // thread group.
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }

    // Poly1305 authenticator with a 32-byte one-time key, computed on 26-bit limbs.
    public static byte[] poly1305Mac(byte[] key, byte[] input) {
        // Key bytes 0 to 15 form r, and bytes 16 to 31 form s, which is added at the end.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // r is split into five 26-bit limbs by overlapping 32-bit reads at byte offsets 0, 3, 6, 9
        // and 12, shifted right by 0, 2, 4, 6 and 8 bits, since 26k = 8·offset + shift (for
        // example 52 = 48 + 4). The masks also clear the clamped bits of r.
        long r0 = readUnsignedIntLittleEndian(0, key) & 0x3ffffffL;
        long r1 = readUnsignedIntLittleEndian(3, key) >> 2 & 0x3ffff03L;
        long r2 = readUnsignedIntLittleEndian(6, key) >> 4 & 0x3ffc0ffL;
        long r3 = readUnsignedIntLittleEndian(9, key) >> 6 & 0x3f03fffL;
        long r4 = readUnsignedIntLittleEndian(12, key) >> 8 & 0xfffffL;
        // 2^130 is congruent to 5 modulo 2^130 - 5. These premultiplied values fold limb products
        // that overflow past the fifth limb back into range.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        // An empty input skips the loop and leaves h at zero, so the tag equals key bytes 16 to
        // 31.
        while (offset < input.length) {
            int length = Math.min(16, input.length - offset);
            System.arraycopy(input, offset, block, 0, length);
            // A 0x01 byte follows the data. For a full block it lands at index 16 and becomes bit
            // 128 below. For a 5-byte tail it sits at index 5, and bytes 6 to 16 are zeroed so
            // data from the previous block is not read.
            block[length] = 1;
            if (length != 16) {
                length++;
                Arrays.fill(block, length, 17, (byte) 0);
            }
            long a0 = h0 + (readUnsignedIntLittleEndian(0, block) & 0x3ffffffL);
            long a1 = h1 + (readUnsignedIntLittleEndian(3, block) >> 2 & 0x3ffffffL);
            long a2 = h2 + (readUnsignedIntLittleEndian(6, block) >> 4 & 0x3ffffffL);
            long a3 = h3 + (readUnsignedIntLittleEndian(9, block) >> 6 & 0x3ffffffL);
            // block[16] << 24 places that high bit at position 24 of limb 4, which is bit 104 + 24
            // = 128.
            long a4 = h4 + (readUnsignedIntLittleEndian(12, block) >> 8 & 0x3ffffffL | block[16] << 24);
            // Each d_i is limb i of (h + m)·r modulo 2^130 - 5. Because the limbs stay near 26
            // bits, every product and sum fits in a signed long.
            long d0 = a4 * s1 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)));
            long d1 = a4 * s2 + (a3 * s3 + (a2 * s4 + (a1 * r0 + a0 * r1))) + (d0 >> 26);
            long d2 = a4 * s3 + (a3 * s4 + (a2 * r0 + (a1 * r1 + a0 * r2))) + (d1 >> 26);
            long d3 = a4 * s4 + (a3 * r0 + (a2 * r1 + (a1 * r2 + a0 * r3))) + (d2 >> 26);
            long d4 = a4 * r0 + (a3 * r1 + (a2 * r2 + (a1 * r3 + a0 * r4))) + (d3 >> 26);
            h4 = d4 & 0x3ffffffL;
            // The carry out of limb 4 counts multiples of 2^130, so it re-enters limb 0 multiplied
            // by 5. Whatever that addition carries goes into limb 1.
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
            offset += 16;
            h2 = d2 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h0 = carry & 0x3ffffffL;
        }
        // Full carry, then pick h or h + 5 - 2^130, whichever is reduced.
        long c2 = h2 + (h1 >> 26);
        long u2 = c2 & 0x3ffffffL;
        long c3 = h3 + (c2 >> 26);
        long u3 = c3 & 0x3ffffffL;
        long c4 = h4 + (c3 >> 26);
        long u4 = c4 & 0x3ffffffL;
        long c0 = (c4 >> 26) * 5L + h0;
        long u0 = c0 & 0x3ffffffL;
        long u1 = (h1 & 0x3ffffffL) + (c0 >> 26);
        long g0 = u0 + 5L;
        long g1 = u1 + (g0 >> 26);
        long g2 = u2 + (g1 >> 26);
        long g3 = u3 + (g2 >> 26);
        // g is h + 5 - 2^130, with the 2^130 taken out of limb 4 as 2^26.
        long g4 = u4 + (g3 >> 26) - 67108864L;
        // The arithmetic shift turns the sign of g4 into a mask. It is all ones when g is
        // negative, meaning h is already below 2^130 - 5 and is kept; otherwise the masks select
        // g. The choice is made with masks rather than a branch.
        long keepH = g4 >> 63;
        long keepG = ~keepH;
        long v1 = u1 & keepH | g1 & 0x3ffffffL & keepG;
        long v2 = u2 & keepH | g2 & 0x3ffffffL & keepG;
        long v3 = u3 & keepH | g3 & 0x3ffffffL & keepG;
        // The limbs are repacked into 32-bit words, with limb k starting at bit 26k. Each word
        // adds the matching word of s plus the carry from the previous word. The last word is
        // masked, so the tag is the sum modulo 2^128.
        long out0 = readUnsignedIntLittleEndian(16, key) + ((u0 & keepH | g0 & 0x3ffffffL & keepG | v1 << 26) & 0xffffffffL);
        long out1 = readUnsignedIntLittleEndian(20, key) + ((v1 >> 6 | v2 << 20) & 0xffffffffL) + (out0 >> 32);
        long out2 = readUnsignedIntLittleEndian(24, key) + ((v2 >> 12 | v3 << 14) & 0xffffffffL) + (out1 >> 32);
        long out3 = readUnsignedIntLittleEndian(28, key) + (((g4 & keepG | u4 & keepH) << 8 | v3 >> 18) & 0xffffffffL) + (out2 >> 32) & 0xffffffffL;
        // The four words are written low byte first, which gives the 16-byte tag.
        byte[] mac = new byte[16];
        writeIntLittleEndian(mac, out0 & 0xffffffffL, 0);
        writeIntLittleEndian(mac, out1 & 0xffffffffL, 4);
        writeIntLittleEndian(mac, out2 & 0xffffffffL, 8);
        writeIntLittleEndian(mac, out3, 12);
        return mac;
    }

    /**
     * Writes the low 32 bits of value at offset, least significant byte first, so 0x04030201
     * becomes 01 02 03 04. Higher bits are dropped.
     */
    public static void writeIntLittleEndian(byte[] bytes, long value, int offset) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value & 255);
            value >>= 8;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)"; the method
        // never returns.
        throw (T) thrown;
    }
}
