/*
 * Static helpers for the UI layer: precondition checks whose bounds and null messages are built
 * through lenientFormat, drawable tinting and outline setup that depend on the API level, locale
 * and device description strings, and camera rotation arithmetic. openPlayStore opens the app's
 * store page and falls back through several launch methods. parseFontFamily reads font-family XML
 * with the help of skipSubtree and loadCertificateArrays. buildDeviceInfo builds on
 * getAppVersionName and getAndroidSdkInfo, and checkPositionIndexes builds on buildBoundsMessage.
 */
package app.schedule.ui;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.converters.ValueConverter;
import app.logging.Forest;
import app.util3.CsdUtilsKt;
import app.util3.DebugLog;
import app.util3.WifiPasswordListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.provider.FontRequest;

import net.rensatix.platform.views.rensatix.ActDashboard;

import org.xmlpull.v1.XmlPullParserException;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppUtils {
    public static ValueConverter sharedTracker;

    /**
     * Builds the message for a position index that has already failed its range check, where index
     * may equal size. A negative index is reported first, then an index above a non-negative size.
     * A negative size is not turned into a message but throws IllegalArgumentException. For
     * example, index 7, size 5 and desc "end index" give "end index (7) must not be greater than
     * size (5)".
     */
    public static String buildBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        StringBuilder sb = new StringBuilder("negative size: ");
        sb.append(size);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void checkArgument(boolean expression, String str) {
        if (!expression) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (preMarshmallow) {
            drawable.mutate();
        }
        return drawable;
    }

    /** This device's id (Settings.Secure.ANDROID_ID), under which its push token is registered. */
    public static String getDeviceId(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public static boolean isApi26OrHigher() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static void walkParentViews(View view, EditorInfo info, InputConnection connection) {
        if (connection == null || info.hintText != null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    /**
     * Looks up a Hilt entry point of type cls from the Application behind context. If the
     * application context is not itself an Application, the loop unwraps ContextWrapper layers
     * through getBaseContext until it reaches one. Reaching a layer that is not a wrapper ends the
     * search with IllegalStateException naming the starting context. A null context fails the
     * Kotlin parameter check first.
     */
    public static final Object findApplication(Context context, Class cls) {
        Application application;
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            application = (Application) applicationContext;
        } else {
            Context current = applicationContext;
            do {
                if (!(current instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            application = (Application) current;
        }
        return dagger.hilt.EntryPoints.get(application, cls);
    }

    /**
     * Produces "Android SDK: <API level> (<release string>)", which getAppVersionName's callers
     * append to device descriptions.
     */
    public static final String getAndroidSdkInfo() {
        String str = Build.VERSION.RELEASE;
        StringBuilder sb = new StringBuilder("Android SDK: ");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(" (");
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Reads versionName from this app's own package info through the compat helper. The Kotlin
     * checks turn a missing package manager, package name or version name into an exception
     * instead of a null result.
     */
    public static final String getAppVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context_p");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNull(packageManager);
        String packageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        String str = CsdUtilsKt.getPackageInfoCompat(packageManager, packageName).versionName;
        Intrinsics.checkNotNullExpressionValue(str, "versionName");
        return str;
    }

    /**
     * Recovers a tint list only from plain colour drawables. A ColorDrawable becomes a
     * single-colour list, and a ColorStateListDrawable returns its own list, but only on API 29
     * and later. Any other drawable, including null, yields null.
     */
    public static ColorStateList getDrawableTint(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Reads the same secure setting as getDeviceId through its literal key, but throws through the
     * Kotlin check instead of returning null when the setting is absent.
     */
    public static final String getAndroidId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Joins the default locale's language and country with an underscore and lowercases the result
     * under the root locale, so locale-specific casing rules do not apply. "en" with "US" gives
     * "en_us", and a locale without a country leaves a trailing underscore, as in "en_".
     */
    public static final String getLocaleTag() {
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
        String lowerCase = (language + "_" + Locale.getDefault().getCountry()).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        return lowerCase;
    }

    /**
     * API 24 and later expose the full list of preferred locales; older releases only have the
     * single configuration.locale, so the compat list then holds just that entry.
     */
    public static LocaleListCompat getLocaleListCompat(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(configuration.getLocales());
        }
        return LocaleListCompat.create(configuration.locale);
    }

    /**
     * Combines a source and a destination rotation in degrees. For an opposite-facing camera the
     * angles subtract: source 90 and destination 270 give (90 - 270 + 360) % 360 = 180. Otherwise
     * they add: 270 + 180 = 450, which wraps to 90. Adding 360 keeps the result non-negative only
     * while both inputs lie between 0 and 359.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int result;
        if (isOppositeFacing) {
            result = ((sourceRotationDegrees - destRotationDegrees) + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The debug line is built only when this tag is enabled, so the string concatenation is
        // skipped otherwise.
        if (DebugLog.isDebugEnabled("CameraOrientationUtil")) {
            DebugLog.debug("CameraOrientationUtil", "getRelativeImageRotation: destRotationDegrees=" + destRotationDegrees + ", sourceRotationDegrees=" + sourceRotationDegrees + ", isOppositeFacing=" + isOppositeFacing + ", result=" + result);
        }
        return result;
    }

    /**
     * Composes one line from a fixed prefix (holding a code number and a production stage), the
     * app version, the device maker and model, and the SDK string. It throws whatever
     * getAppVersionName throws.
     */
    public static final String buildDeviceInfo(Context context) {
        String appVersionName = getAppVersionName(context);
        String device = Build.MANUFACTURER + " " + Build.MODEL;
        String androidSdkInfo = getAndroidSdkInfo();
        StringBuilder sb = new StringBuilder("my PawCare Code Version: 126 App Version: ");
        sb.append(appVersionName);
        sb.append(" Stage: Production Device: ");
        sb.append(device);
        sb.append(" Android: ");
        sb.append(androidSdkInfo);
        return sb.toString();
    }

    /** The User-Agent header of every REST call: app version, Android version and device. */
    public static final String userAgent(Context context) {
        return "Android/" + getAppVersionName(context) + " (" + getAndroidSdkInfo() + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }

    /**
     * Opens this app's store listing, trying each method in turn. First it uses the store app's
     * URL handler activity with a market URI, when the store app has a launch intent; otherwise it
     * uses any activity that views the market URI. After that it tries a custom tab on the web
     * listing, and last a plain view intent on the web listing. Only ActivityNotFoundException
     * moves the attempt one step down, and a failed first attempt goes straight to the web listing
     * without trying the second.
     */
    public static final void openPlayStore(ActDashboard actDashboard) {
        Intrinsics.checkNotNullParameter(actDashboard, "context");
        String marketUrl = "market://details?id=" + actDashboard.getPackageName();
        String webUrl = "https://play.google.com/store/apps/details?id=" + actDashboard.getPackageName();
        try {
            // A non-null launch intent means the store package is installed; that intent is reused
            // with its component replaced by the store's URL handler.
            Intent launchIntentForPackage = actDashboard.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (launchIntentForPackage != null) {
                try {
                    launchIntentForPackage.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    launchIntentForPackage.setData(Uri.parse(marketUrl));
                    actDashboard.startActivity(launchIntentForPackage);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // fall back to the web page below
                }
            } else {
                try {
                    actDashboard.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketUrl)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // fall back to the web page below
                }
            }
            ActivityNotFoundException customTabError;
            try {
                CustomTabsIntent customTab = new CustomTabsIntent.Builder().build();
                Uri uri = Uri.parse(webUrl);
                Intent customTabIntent = customTab.intent;
                customTabIntent.setData(uri);
                actDashboard.startActivity(customTabIntent, customTab.startAnimationBundle);
                return;
            } catch (ActivityNotFoundException e) {
                customTabError = e;
            }
            // Reached only when the custom tab could not start. The custom tab error is logged
            // only after this launch succeeds; if this launch also throws, the outer catch logs
            // that exception instead.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(webUrl));
            actDashboard.startActivity(intent);
            Forest.broadcaster.error("Chrome/WebView couldn't handle the request: " + customTabError);
        } catch (Exception e) {
            Forest.broadcaster.error("An exception to open google play in any possible way: " + e);
        }

    }

    /**
     * Parses a font-family XML resource into one of two entry kinds. The parser first advances to
     * the first start tag (event 2), and a document that ends (event 1) before any start tag
     * throws. When the provider authority, package or query is missing, each font child becomes a
     * file entry, other children are skipped, and a family with no font children returns null.
     * Otherwise all children are skipped and a provider entry is built, with certificates from
     * loadCertificateArrays and defaults of 1 and 500 for the two integer attributes.
     */
    public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlResourceParser xmlResourceParser, Resources resources) throws IOException, XmlPullParserException {
        ArrayList arrayList;
        int next;
        do {
            next = xmlResourceParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        xmlResourceParser.require(2, null, "font-family");
        if (!xmlResourceParser.getName().equals("font-family")) {
            skipSubtree(xmlResourceParser);
            return null;
        }
        TypedArray typedArrayObtainAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.core.R.styleable.FontFamily);
        String providerAuthority = typedArrayObtainAttributes.getString(0);
        String providerPackage = typedArrayObtainAttributes.getString(4);
        String providerQuery = typedArrayObtainAttributes.getString(5);
        int resourceId = typedArrayObtainAttributes.getResourceId(1, 0);
        int fetchStrategy = typedArrayObtainAttributes.getInteger(2, 1);
        int fetchTimeout = typedArrayObtainAttributes.getInteger(3, 500);
        String systemFontFamily = typedArrayObtainAttributes.getString(6);
        // All values are copied out before the TypedArray is recycled, because a recycled array
        // must not be read again.
        typedArrayObtainAttributes.recycle();
        if (providerAuthority == null || providerPackage == null || providerQuery == null) {
            ArrayList fontEntries = new ArrayList();
            // Reads direct children until the family's end tag (event 3); text and other events
            // that are not start tags are ignored.
            while (xmlResourceParser.next() != 3) {
                if (xmlResourceParser.getEventType() != 2) {
                    arrayList = fontEntries;
                } else if (xmlResourceParser.getName().equals("font")) {
                    TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(xmlResourceParser), androidx.core.R.styleable.FontFamilyFont);
                    // Each font attribute is read from the first of two styleable indexes that
                    // holds a value, falling back to the second. Unset values default to weight
                    // 400, not italic (only a stored 1 means italic), ttc index 0 and resource id
                    // 0.
                    int weightIndex = fontAttributes.hasValue(8) ? 8 : 1;
                    int weight = fontAttributes.getInt(weightIndex, 400);
                    int italicIndex = fontAttributes.hasValue(6) ? 6 : 2;
                    boolean italic = 1 == fontAttributes.getInt(italicIndex, 0);
                    int ttcIndexIndex = fontAttributes.hasValue(9) ? 9 : 3;
                    int variationIndex = fontAttributes.hasValue(7) ? 7 : 4;
                    String variationSettings = fontAttributes.getString(variationIndex);
                    int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                    int fontIndex = fontAttributes.hasValue(5) ? 5 : 0;
                    int fontResourceId = fontAttributes.getResourceId(fontIndex, 0);
                    String fileName = fontAttributes.getString(fontIndex);
                    fontAttributes.recycle();
                    // Anything nested inside a font element is skipped, so the outer loop resumes
                    // at the next sibling.
                    while (xmlResourceParser.next() != 3) {
                        skipSubtree(xmlResourceParser);
                    }
                    arrayList = fontEntries;
                    arrayList.add(new FontResourcesParserCompat.FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResourceId));
                } else {
                    arrayList = fontEntries;
                    skipSubtree(xmlResourceParser);
                }
                fontEntries = arrayList;
            }
            ArrayList result = fontEntries;
            if (result.isEmpty()) {
                return null;
            }
            return new FontResourcesParserCompat.FontFamilyFilesResourceEntry((FontResourcesParserCompat.FontFileResourceEntry[]) result.toArray(new FontResourcesParserCompat.FontFileResourceEntry[0]));
        }
        // Provider families ignore their children but still consume them, so the parser ends on
        // the family's end tag.
        while (xmlResourceParser.next() != 3) {
            skipSubtree(xmlResourceParser);
        }

        return new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(providerAuthority, providerPackage, providerQuery, loadCertificateArrays(resources, resourceId)), fetchStrategy, fetchTimeout, systemFontFamily);
    }

    /**
     * Loads certificates as a list of lists of decoded byte arrays. Resource id 0 or an empty
     * array gives an empty list. If the first element is a reference (type 1), every element is
     * treated as a string-array reference, and each non-zero one yields its own list. Otherwise
     * the array itself is read as one string array and yields a single list. Each string is
     * Base64-decoded with default flags, and malformed input makes decode throw
     * IllegalArgumentException.
     */
    public static List loadCertificateArrays(Resources resources, int arrayResId) {
        if (arrayResId == 0) {
            return Collections.emptyList();
        }
        TypedArray typedArrayObtainTypedArray = resources.obtainTypedArray(arrayResId);
        try {
            if (typedArrayObtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList();
            if (typedArrayObtainTypedArray.getType(0) == 1) {
                for (int i = 0; i < typedArrayObtainTypedArray.length(); i++) {
                    int resourceId = typedArrayObtainTypedArray.getResourceId(i, 0);
                    if (resourceId != 0) {
                        String[] stringArray = resources.getStringArray(resourceId);
                        ArrayList certificates = new ArrayList();
                        for (String str : stringArray) {
                            certificates.add(Base64.decode(str, 0));
                        }
                        arrayList.add(certificates);
                    }
                }
            } else {
                String[] stringArray = resources.getStringArray(arrayResId);
                ArrayList certificates = new ArrayList();
                for (String str : stringArray) {
                    certificates.add(Base64.decode(str, 0));
                }
                arrayList.add(certificates);
            }
            return arrayList;
        } finally {
            typedArrayObtainTypedArray.recycle();
        }
    }

    /**
     * Sets the outline to the path where the platform allows it. API 30 and later accept any path.
     * API 29 tries the path as a convex path and leaves the outline unchanged if the platform
     * rejects it with IllegalArgumentException. Older releases set it only after path.isConvex()
     * confirms it, so a concave path is ignored there.
     */
    public static void setOutlinePath(Outline outline, Path path) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 30) {
            outline.setPath(path);
        } else if (sdkVersion >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException unused) {
            }
        }
        else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    /**
     * A colour of 0 means "remove the tint", so this method cannot set a fully transparent tint.
     * API 21 alone uses a SRC_IN colour filter; every other level goes through DrawableCompat.
     */
    public static void setTintColor(Drawable drawable, int color) {
        boolean hasColor = color != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (hasColor) {
            DrawableCompat.setTint(drawable, color);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }

    /**
     * Consumes events up to the end tag that closes the element the parser is on, so it must be
     * called with the parser on a start tag. Depth starts at 1, each nested start (2) adds one and
     * each end (3) subtracts one. Entered at <a> in <a><b/></a>, the depth goes 1, 2, 1, 0 and the
     * method stops after </a>.
     */
    public static void skipSubtree(XmlResourceParser xmlResourceParser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = xmlResourceParser.next();
            if (next == 2) {
                depth++;
            } else if (next == 3) {
                depth--;
            }
        }
    }

    /**
     * Maps 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees; for example, 3 gives 270. Any other value
     * throws IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
                    }
                    return 270;
                } else {
                    return 180;
                }
            } else {
                return 90;
            }
        }
        return 0;
    }

    /**
     * Replaces each "%s" in template with the next argument and never throws when the counts
     * differ. The first pass converts every element of args to its string form in place, so the
     * caller's array is changed. Null becomes "null", and a toString that throws becomes
     * "<class@hash threw ExceptionClass>" after a warning is logged. Placeholders left over stay
     * as literal "%s": ("%s is %s", "a") gives "a is %s", while ("x=%s", 1, 2) gives "x=1 [2]".
     */
    public static String lenientFormat(String template, Object... args) {
        String text;
        int argIndex = 0;
        while (true) {
            if (argIndex >= args.length) {
                // Starting capacity allows 16 characters per argument plus the template length;
                // the builder grows if that is too small.
                StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
                int templateStart = 0;
                int i = 0;
                while (i < args.length) {
                    int placeholderStart = template.indexOf("%s", templateStart);
                    if (placeholderStart == -1) {
                        break;
                    }
                    sb.append((CharSequence) template, templateStart, placeholderStart);
                    sb.append(args[i]);
                    // Moves past the two characters of "%s" so the next search starts after this
                    // placeholder.
                    templateStart = placeholderStart + 2;
                    i++;
                }
                sb.append((CharSequence) template, templateStart, template.length());
                // arguments without a placeholder are appended in brackets
                if (i < args.length) {
                    sb.append(" [");
                    sb.append(args[i]);
                    for (int j = i + 1; j < args.length; j++) {
                        sb.append(", ");
                        sb.append(args[j]);
                    }
                    sb.append(']');
                }
                return sb.toString();
            }
            Object obj = args[argIndex];
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                }
                catch (Exception e) {
                    String objectName = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), (Throwable) e);
                    text = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            args[argIndex] = text;
            argIndex++;
        }
    }

    /**
     * Accepts 0 <= index < size. Otherwise it throws IndexOutOfBoundsException; for index 5 and
     * size 5 the message is "index (5) must be less than size (5)". A negative size with a
     * non-negative index throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException("negative size: " + size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Checks only the first count entries, and a count larger than the array length throws
     * ArrayIndexOutOfBoundsException. The message names the first null position, such as "at index
     * 2".
     */
    public static void checkElementsNotNull(Object[] objArr, int count) {
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                StringBuilder sb = new StringBuilder("at index ");
                sb.append(i);
                throw new NullPointerException(sb.toString());
            }
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. On failure the message is chosen in this order: start
     * outside 0..size, then end outside 0..size, otherwise end before start. Start 3, end 2 and
     * size 5 give "end index (2) must not be less than start index (3)". With a negative size and
     * a non-negative start, buildBoundsMessage throws IllegalArgumentException instead.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String strBuildBoundsMessage;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                strBuildBoundsMessage = (end < 0 || end > size) ? buildBoundsMessage(end, size, "end index") : lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                strBuildBoundsMessage = buildBoundsMessage(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(strBuildBoundsMessage);
        }
    }
}
