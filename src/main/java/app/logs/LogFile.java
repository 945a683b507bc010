package app.logs;

import strings.StringChecks;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Creates a log name from the current time when built; the text in content starts empty and is the
 * only field that can change.
 */
public final class LogFile implements ActivityCallback {

    /**
     * Name of the log file.
     */
    public final String fileName;

    public String content;

    /**
     * Android context.
     */
    public final Context context;

    public LogFile(final Context context) {
        this.context = context;

        // Create a filename using the time making sure that colons are replaced with a hyphen.
        final DateFormat dateFormat = new SimpleDateFormat(StringChecks.replaceChars("yyyy-MM-dd'T'HH:mm:ss", ":", "-"), Locale.getDefault());
        final Date date = new Date();

        // The pattern becomes yyyy-MM-dd'T'HH-mm-ss, so names have one-second resolution and two
        // logs made in the same second get the same name.
        this.fileName = String.format("%s.log", dateFormat.format(date));
        this.content = "";
    }


}
