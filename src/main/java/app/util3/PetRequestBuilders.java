/*
 * Stateless static helpers, chiefly ones that assemble Gson JsonObject and JsonArray request
 * bodies for pets, reminders, fences, Wi-Fi, device status and door settings, alongside
 * little-endian byte-list conversions, line-trimming string routines, analytics event logging
 * through Bundle extras, EditText helpers, and counter-guarded emission helpers for reactive
 * streams. The methods share no fields; buildPetRelations builds each entry through
 * buildUsePetRelation, and the drain and emit helpers expect the same AtomicInteger and QueueDrain
 * for one stream on every call, since that counter decides which call performs the drain.
 */
package app.util3;

import android.graphics.RectF;
import android.os.Bundle;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.AnalyticsTracker;
import checks.NullChecks;
import app.collections.CollectionExtensions;
import app.collections.CollectionHelper;
import app.functional.ValueFunction;
import app.reactive.StreamSubscriber;
import app.rx.QueueDrain;
import app.schedule.ui.JsonUtils;
import app.schedule.ui.TextChangeWatcher;
import device.SecurityType;
import io.reactivex.rxjava3.core.Observer;
import strings.StringChecks;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetGender;

public abstract class PetRequestBuilders {

    /**
     * Builds one relation object; relationType is always "use", and the product type is sent as
     * its product identifier string, not the enum name.
     */
    public static final JsonObject buildUsePetRelation(String productId, String petId, PsProductType productType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("petId", petId);
        jsonObject.addProperty("productId", productId);
        jsonObject.addProperty("productType", productType.getProductIdentifier());
        jsonObject.addProperty("relationType", "use");
        return jsonObject;
    }

    /**
     * Replaces the background with a fixed drawable resource id; setNormalBackground applies the
     * other id.
     */
    public static final void setErrorBackground(EditText editText) {
        editText.setBackgroundResource(2131230853);
    }

    public static final void setNormalBackground(EditText editText) {
        editText.setBackgroundResource(2131230854);
    }

    /**
     * Emits the low 16 bits, low byte first; for example 0x1234 gives [0x34, 0x12], and any bits
     * above 15 are dropped.
     */
    public static final List<Byte> toShortBytes(int value) {
        return (List) CommonUtils.listOfItems(new Byte[] { Byte.valueOf((byte)value), Byte.valueOf((byte)(value >> 8)) });
    }

    /**
     * Four bytes, least significant first: 0x01020304 yields [0x04, 0x03, 0x02, 0x01].
     */
    public static final List<Byte> toIntBytes(int value) {
        return (List) CommonUtils.listOfItems(new Byte[] {
                Byte.valueOf((byte)value), Byte.valueOf((byte)(value >> 8)),
                Byte.valueOf((byte)(value >> 16)), Byte.valueOf((byte)(value >> 24)) });
    }

    /**
     * Takes a long but writes only its low 32 bits, as four little-endian bytes; higher bits are
     * discarded.
     */
    public static final List<Byte> toLongBytes(long value) {
        return (List) CommonUtils.listOfItems(new Byte[] { Byte.valueOf((byte)value), Byte.valueOf((byte)(value >> 8)), Byte.valueOf((byte)(value >> 16)), Byte.valueOf((byte)(value >> 24)) });
    }

    /**
     * The cast keeps only the low 8 bits, so 300 becomes 44 and 255 becomes -1.
     */
    public static final List<Byte> toSingleByteList(int value) {
        return (List) CommonUtils.singleItemList(Byte.valueOf((byte)value));
    }

    /**
     * Treats the array as x,y pairs and returns the smallest rectangle holding every rounded
     * point. It starts from an inverted infinite rectangle so the first pair sets all four sides;
     * a trailing unpaired value is ignored.
     */
    public static RectF computeBounds(float[] points) {
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            // coordinates are rounded to one decimal place
            float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            // Math.round rounds ties upward, so 1.25 becomes 1.3 but -1.25 becomes -1.2.
            float y = Math.round(points[i] * 10.0f) / 10.0f;
            float left = rectF.left;
            // A NaN coordinate fails every comparison here and below, so it never moves any side.
            if (x < left) {
                left = x;
            }
            rectF.left = left;
            float top = rectF.top;
            if (y < top) {
                top = y;
            }
            rectF.top = top;
            float right = rectF.right;
            // The negated test makes right a running maximum: x is replaced by the current right
            // unless it is larger.
            if (!(x > right)) {
                x = right;
            }
            rectF.right = x;
            float bottom = rectF.bottom;
            if (!(y > bottom)) {
                y = bottom;
            }
            rectF.bottom = y;
        }
        // sort only changes something when no pair was read: the inverted start is flipped, so an
        // array shorter than two values gives a rectangle from negative to positive infinity.
        rectF.sort();
        return rectF;
    }

    /**
     * Removes the smallest common leading whitespace from each line. Example: lines "", "    a", "
     * b", "" give indent 4, the blank first and last lines are dropped, and "a" and "  b" are
     * passed to CollectionHelper.joinTo.
     */
    public static String trimIndent(String str) {
        NullChecks.checkParameter(str, "<this>");
        List lines = StringChecks.lines(str);
        Iterable<String> iterable = lines;
        ArrayList arrayList = new ArrayList();
        for (final String value : iterable) {
            // Blank lines take no part in choosing the indent.
            if (!StringChecks.isBlank(value)) {
                arrayList.add(value);
            }
        }
        Iterable<String> iterable2 = (Iterable)arrayList;
        final ArrayList list = new ArrayList(CollectionExtensions.copyOf(arrayList));
        for (String line : iterable2) {
            final int length = line.length();
            int i = 0;
            int index;
            while (true) {
                index = -1;
                if (i >= length) {
                    break;
                }
                if (!MiscUtils.isWhitespaceOrSpace(line.charAt(i))) {
                    index = i;
                    break;
                }
                ++i;
            }
            // A line with no non-whitespace character counts its full length as indent.
            if (index == -1) {
                index = line.length();
            }
            list.add(Integer.valueOf(index));
        }
        // smallest indent among the non-blank lines
        Iterator iterator = list.iterator();
        Comparable smallest;
        if (!iterator.hasNext()) {
            smallest = null;
        } else {
            smallest = (Comparable) iterator.next();
            while (iterator.hasNext()) {
                Comparable candidate = (Comparable) iterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
        }
        // With no non-blank line the minimum is null and the indent falls back to 0, leaving lines
        // uncut.
        Integer min = (Integer) smallest;
        int indent = 0;
        if (min != null) {
            indent = min;
        }
        final int totalLength = str.length();
        lines.size();
        final int lastIndex = CommonUtils.lastIndex(lines);
        ArrayList<String> trimmedLines = new ArrayList<String>();
        int lineIndex = 0;
        for (String line : iterable) {
            final int nextIndex = lineIndex + 1;
            // Only reachable once the counter has wrapped past Integer.MAX_VALUE.
            if (lineIndex < 0) {
                CommonUtils.throwIndexOverflow();
                throw null;
            }
            String substring;
            // The first and last lines are dropped when blank; every other line is kept, blank or
            // not.
            if (lineIndex != 0 && lineIndex != lastIndex || !StringChecks.isBlank(line)) {
                NullChecks.checkParameter(line, "<this>");
                if (indent < 0) {
                    String message = "Requested character count " + indent + " is less than zero.";
                    throw new IllegalArgumentException(message.toString());
                }
                int start = line.length();
                // Cutting min(indent, length) characters means a short whitespace-only middle line
                // becomes empty instead of failing in substring.
                if (indent <= start) {
                    start = indent;
                }
                substring = line.substring(start);
                NullChecks.checkResult(substring, "substring(...)");
            } else {
                substring = null;
            }
            if (substring != null) {
                trimmedLines.add(substring);
            }
            lineIndex = nextIndex;
        }
        // The input length serves only as a capacity hint for the builder.
        final StringBuilder sb = new StringBuilder(totalLength);
        CollectionHelper.joinTo(trimmedLines, sb);
        String string = sb.toString();
        NullChecks.checkResult(string, "toString(...)");
        return string;
    }

    /**
     * Strips everything up to and including a "|" margin that follows leading whitespace on each
     * line; lines without that margin stay unchanged. Example: "  |foo" becomes "foo" while "
     * bar" is kept as "  bar".
     */
    public static String trimMargin(String str) {
        NullChecks.checkParameter(str, "<this>");
        if (!StringChecks.isBlank("|")) {
            final List lines = StringChecks.lines(str);
            final int length = str.length();
            lines.size();
            final int lastIndex = CommonUtils.lastIndex(lines);
            final Iterable<String> iterable = (Iterable<String>)lines;
            final ArrayList<String> list = new ArrayList<String>();
            int index = 0;
            for (String value : iterable) {
                final int nextIndex = index + 1;
                String substring = null;
                if (index < 0) {
                    CommonUtils.throwIndexOverflow();
                    throw null;
                }
                // As in trimIndent, blank first and last lines are dropped and all other lines are
                // kept.
                if (index != 0 && index != lastIndex || !StringChecks.isBlank(value)) {
                    int length2 = value.length();
                    int firstNonBlank = 0;
                    while (true) {
                        if (firstNonBlank >= length2) {
                            firstNonBlank = -1;
                            break;
                        }
                        if (!MiscUtils.isWhitespaceOrSpace(value.charAt(firstNonBlank))) {
                            break;
                        }
                        firstNonBlank++;
                    }
                    // A whitespace-only line has firstNonBlank -1 and, like a line whose first
                    // visible character is not the margin, falls through to be kept whole.
                    if (firstNonBlank != -1 && StringChecks.startsAt(firstNonBlank, value, "|", false)) {
                        substring = value.substring(firstNonBlank + 1);
                        NullChecks.checkResult(substring, "substring(...)");
                    }
                    if (substring == null) {
                        substring = value;
                    }
                }
                if (substring != null) {
                    list.add(substring);
                }
                index = nextIndex;
            }
            final StringBuilder sb = new StringBuilder(length);
            CollectionHelper.joinTo(list, sb);
            String string = sb.toString();
            NullChecks.checkResult(string, "toString(...)");
            return string;
        }
        throw new IllegalArgumentException("marginPrefix must be non-blank string.".toString());
    }

    /**
     * Joins elements from startIndex onward with "/", returning null when startIndex is at or past
     * the end or the joined text is empty. The separator is added only after some text exists, so
     * ["", "x"] gives "x" but ["a", "", "b"] gives "a//b"; with startIndex 1, ["a", "b", "c"]
     * gives "b/c". Elements are cast to String.
     */
    public static final String joinFrom(int startIndex, List list) {
        StringBuilder sb = new StringBuilder();
        String result = null;
        if (startIndex < list.size()) {
            int i = startIndex;
            for (int size = list.size(); i < size; i++) {
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append((String) list.get(i));
            }
            // Nulling the builder here is how an all-empty range turns into a null result.
            if (sb.length() <= 0) {
                sb = null;
            }
            if (sb != null) {
                result = sb.toString();
            }
        }
        return result;
    }

    /**
     * Builds a list of count zero bytes; a count of zero or less gives an empty list.
     */
    public static final List<Byte> zeroBytes(int count) {
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < count; index++) {
            arrayList.add((byte) 0);
        }
        return (List) CollectionHelper.readOnlyCopy(arrayList);
    }

    /**
     * A non-null transform decides the text for every value, and its result must be a
     * CharSequence. Without one, a null obj goes through StringBuilder.append(CharSequence) and so
     * appears as "null", a Character is appended as a char, and anything else uses String.valueOf.
     */
    public static void appendElement(StringBuilder sb, Object obj, ValueFunction transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(obj));
            return;
        }
        if (obj == null || obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append(String.valueOf(obj));
        }
    }

    /**
     * productType is checked before iterating, so a null type fails even for an empty list; every
     * element must be a PsModelPet and yields one buildUsePetRelation object, in list order.
     */
    public static final JsonArray buildPetRelations(ArrayList pets, String productId, PsProductType productType) {
        NullChecks.checkParameter(productType, "productType");
        JsonArray res = new JsonArray();
        Iterator<PsModelPet> it = pets.iterator();
        while (it.hasNext()) {
            PsModelPet petData = it.next();
            res.add(buildUsePetRelation(productId, petData.getPetId(), productType));
        }
        return res;
    }

    /**
     * Same shape as buildPetRelations, but productType is written as the given string and
     * thingName fills productId; an empty list gives an empty array.
     */
    public static final JsonArray buildPetRelationsForThing(String thingName, String productType, ArrayList mSelectedPetList) {
        NullChecks.checkParameter(mSelectedPetList, "mSelectedPetList");
        NullChecks.checkParameter(thingName, "thingName");
        NullChecks.checkParameter(productType, "productType");
        JsonArray res = new JsonArray();
        Iterator it = mSelectedPetList.iterator();
        while (it.hasNext()) {
            PsModelPet petData = (PsModelPet) it.next();
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("petId", petData.getPetId());
            jsonObj.addProperty("productId", thingName);
            jsonObj.addProperty("productType", productType);
            jsonObj.addProperty("relationType", "use");
            res.add(jsonObj);
        }
        return res;
    }

    /**
     * paused starts as false and startOn is written only when counter is non-zero; a non-null
     * paused argument then replaces that false, since JsonObject keeps one value per key. Example:
     * counter 0 with paused null gives paused false and no startOn. counterType and reminderPeriod
     * are always "days".
     */
    public static final JsonObject buildReminderSettings(String thingName, String reminderType, int counter, String localTimeStr, String startOn, Boolean paused) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("thingName", thingName);
        jsonObject.addProperty("reminderType", reminderType);
        if (counter == 0) {
            jsonObject.addProperty("paused", Boolean.FALSE);
        } else {
            jsonObject.addProperty("paused", Boolean.FALSE);
            jsonObject.addProperty("startOn", startOn);
        }
        if (paused != null) {
            jsonObject.addProperty("paused", paused);
        }
        jsonObject.addProperty("counter", Integer.valueOf(counter));
        jsonObject.addProperty("counterType", "days");
        jsonObject.addProperty("time", localTimeStr);
        jsonObject.addProperty("reminderPeriod", "days");
        return jsonObject;
    }

    /**
     * Copies the fence into a nested layout: gpsState holds safeStart (lat, lng, alt) and
     * areaCoordinates, mapCenter holds lat and lng, and the map type and revision are converted
     * before writing.
     */
    public static final JsonObject buildFenceJson(PsWelraLix fence) {
        NullChecks.checkParameter(fence, "fence");
        JsonObject json = new JsonObject();
        json.addProperty("fenceId", fence.getFenceId());
        json.addProperty("friendlyName", fence.getFriendlyName());
        json.addProperty("address", fence.getAddress());
        JsonObject gpsStateJson = new JsonObject();
        JsonObject safeStartJson = new JsonObject();
        safeStartJson.addProperty("lat", fence.getGpsState().getSafeStart().getLat());
        safeStartJson.addProperty("lng", fence.getGpsState().getSafeStart().getLng());
        safeStartJson.addProperty("alt", fence.getGpsState().getSafeStart().getAlt());
        gpsStateJson.add("safeStart", safeStartJson);
        Gson gson = new Gson();
        List<PsBoundaryCoordinate> areaCoordinates = fence.getGpsState().getAreaCoordinates();
        NullChecks.checkParameter(areaCoordinates, "value");
        // Coordinates go through Gson text first, so their serialized field names follow Gson's
        // default field-name mapping of PsBoundaryCoordinate.
        String jsonString = gson.toJson(areaCoordinates);
        NullChecks.checkResult(jsonString, "toJson(...)");
        gpsStateJson.add("areaCoordinates", ViewExtensionsKt.parseJsonString(jsonString));
        json.add("gpsState", gpsStateJson);
        json.addProperty("mapZoom", fence.getMapZoom());
        JsonObject mapCenterJson = new JsonObject();
        mapCenterJson.addProperty("lat", fence.getMapCenter().getLat());
        mapCenterJson.addProperty("lng", fence.getMapCenter().getLng());
        json.add("mapCenter", mapCenterJson);
        json.addProperty("mapTypeId", fence.getMapType().getValue());
        json.addProperty("mapBearing", fence.getMapBering());
        json.addProperty("fenceRevision", TimeUtilsKt.parseTimestampSeconds(fence.getFenceRevision()));
        return json;
    }

    /**
     * Wraps the profile fields under a single "profile" key. Optional text fields are written only
     * when non-null and non-empty and weight only when non-null; petType must be non-null because
     * its length is read. A null gender is still written, as JSON null, while a gender equal to
     * PsPetGender.NO_GENDER is left out.
     */
    public static final JsonObject buildPetProfile(PsModelPet pet, String imageProfile, String imageBackground) {
        JsonObject req = new JsonObject();
        JsonObject profile = new JsonObject();
        profile.addProperty("name", pet.getProfile().getName());
        if (pet.getProfile().getPetType().length() > 0) {
            profile.addProperty("petType", pet.getProfile().getPetType());
        }
        Integer gender = pet.getProfile().getGender();
        if (gender == null || gender.intValue() != PsPetGender.NO_GENDER.getValue()) {
            profile.addProperty("gender", pet.getProfile().getGender());
        }
        // Breed is round-tripped through Gson text so it is added in its serialized form.
        profile.add("breed", ViewExtensionsKt.parseJsonString(new Gson().toJson(pet.getProfile().getBreed()).toString()));
        if (pet.getProfile().getBirthday() != null && pet.getProfile().getBirthday().length() != 0) {
            profile.addProperty("birthday", pet.getProfile().getBirthday());
        }
        if (pet.getProfile().getWeight() != null) {
            profile.addProperty("weight", pet.getProfile().getWeight().doubleValue());
        }
        if (pet.getProfile().getUnit() != null && pet.getProfile().getUnit().length() != 0) {
            profile.addProperty("unit", pet.getProfile().getUnit());
        }
        // Image fields are sent only when supplied, so null keeps the key out of the request.
        if (imageProfile != null) {
            profile.addProperty("imageProfile", imageProfile);
        }
        if (imageBackground != null) {
            profile.addProperty("imageBackground", imageBackground);
        }
        req.add("profile", profile);
        return req;
    }

    /**
     * Builds the Wi-Fi provisioning body. A null key is written as JSON null, a null channel as 0,
     * and ip is always 1.
     */
    public static final JsonObject buildWifiConfig(String networkSsidName, String key, int security, Integer channel) {
        NullChecks.checkParameter(networkSsidName, "networkSsidName");
        JsonObject rsp = new JsonObject();
        rsp.addProperty("ssid", networkSsidName);
        rsp.addProperty("key", key);
        // WPA2 is sent as WPA3
        if (security == SecurityType.WPA2.getValue()) {
            security = (int) SecurityType.WPA3.getValue();
        }
        rsp.addProperty("security", Integer.valueOf(security));
        rsp.addProperty("channel", channel != null ? channel : 0);
        rsp.addProperty("ip", 1);
        return rsp;
    }

    /**
     * Nests the status fields under "status" beside a top-level provisionId taken from deviceMac;
     * macAddress is sent under "connection". Four arguments are null-checked, while deviceMac and
     * appVersion may be null and then become JSON null.
     */
    public static final JsonObject buildDeviceStatus(String macAddress, String firmwareVersion, String gitBuildCommit, String deviceMac, String appVersion, PsProductType productType) {
        NullChecks.checkParameter(macAddress, "macAddress");
        NullChecks.checkParameter(firmwareVersion, "firmwareVersion");
        NullChecks.checkParameter(gitBuildCommit, "gitBuildCommit");
        NullChecks.checkParameter(productType, "productType");
        JsonObject status = new JsonObject();
        status.addProperty("connection", macAddress);
        status.addProperty("firmwareVersion", firmwareVersion);
        status.addProperty("gitCommit", gitBuildCommit);
        status.addProperty("productType", productType.getProductIdentifier());
        status.addProperty("appVersion", appVersion);
        JsonObject req = new JsonObject();
        req.addProperty("provisionId", deviceMac);
        req.add("status", status);
        return req;
    }

    /**
     * Bit 1 of types drops mode and bit 2 drops finalAct, and each section is written only when
     * its value survives. Example: types 1 with a final act X gives {"power":{"finalAct":"X"}},
     * and types 3 gives {}. Mode is sent as its value, finalAct as its enum name.
     */
    public static JsonObject buildDoorPowerSettings(PsCSDDoorMode mode, PsCSDFinalAct finalAct, int types) {
        JsonObject powerObj = null;
        // bits of types mark arguments that fall back to their defaults
        if ((types & 1) != 0) {
            mode = null;
        }
        if ((types & 2) != 0) {
            finalAct = null;
        }
        JsonObject settings = new JsonObject();
        JsonObject doorObj = null;
        if (mode != null) {
            doorObj = new JsonObject();
            doorObj.addProperty("mode", mode.getValue());
        }
        if (finalAct != null) {
            powerObj = new JsonObject();
            powerObj.addProperty("finalAct", finalAct.name());
        }
        Gson gson = JsonUtils.gson;
        if (doorObj != null) {
            settings.add("door", doorObj);
        }
        if (powerObj != null) {
            settings.add("power", powerObj);
        }
        return settings;
    }

    /**
     * Grows a value-or-list accumulator without allocating a list for a single element: null
     * becomes obj itself, an ArrayList gets obj appended in place, and any other single value is
     * paired with obj in a new ArrayList. An element that is itself an ArrayList cannot be told
     * apart from the accumulator.
     */
    public static Object appendToList(Object list, Object obj) {
        if (list == null) {
            return obj;
        }
        if (list instanceof ArrayList) {
            ((ArrayList) list).add(obj);
            return list;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(list);
        arrayList.add(obj);
        return arrayList;
    }

    /**
     * Throws an IllegalArgumentException without a message when condition is false.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * All settings events are tagged with the FENBENO product identifier and the thing
     * name.
     */
    public static final void logOrientationChanged(String thingName, String orientation) {
        // A fresh Bundle per call carries the event's extras to AnalyticsTracker.trackEvent.
        Bundle extras = new Bundle();
        extras.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
        extras.putString("ps_thing_name", thingName);
        extras.putString("ps_orientation", orientation);
        AnalyticsTracker.trackEvent("sdt_settings_orientation_changed", extras);
    }

    /**
     * Boolean settings events store their flag under "ps_enabled", so the event name alone tells
     * static, tone and vibration apart.
     */
    public static final void logPrimaryStaticChanged(String thingName, boolean enabled) {
        Bundle extras = new Bundle();
        extras.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
        extras.putString("ps_thing_name", thingName);
        extras.putBoolean("ps_enabled", enabled);
        AnalyticsTracker.trackEvent("sdt_settings_primary_static", extras);
    }

    public static final void logPrimaryToneChanged(String thingName, boolean enabled) {
        Bundle extras = new Bundle();
        extras.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
        extras.putString("ps_thing_name", thingName);
        extras.putBoolean("ps_enabled", enabled);
        AnalyticsTracker.trackEvent("sdt_settings_primary_tone", extras);
    }

    public static final void logPrimaryVibrationChanged(String thingName, boolean enabled) {
        Bundle extras = new Bundle();
        extras.putString("ps_product_type", PsProductType.FENBENO.getProductIdentifier());
        extras.putString("ps_thing_name", thingName);
        extras.putBoolean("ps_enabled", enabled);
        AnalyticsTracker.trackEvent("sdt_settings_primary_vibration", extras);
    }

    /**
     * Each call registers another TextChangeWatcher, since EditText listeners accumulate; calling
     * it twice installs two watchers.
     */
    public static final void addTextChangedCallback(EditText editText, ValueFunction action) {
        editText.addTextChangedListener(new TextChangeWatcher(0, editText, action));
    }

    /**
     * The counter acts as a work-in-progress gate: only the call that moves it from 0 to 1 runs
     * drainSubscriber, and concurrent calls only raise the count.
     */
    public static void tryDrainSubscriber(StreamSubscriber subscriber, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (atomicInteger.getAndIncrement() == 0) {
            queueDrain.drainSubscriber(subscriber);
        }
    }

    /**
     * Observer variant of tryDrainSubscriber with the same 0-to-1 gate.
     */
    public static void tryDrainObserver(Observer observer, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (atomicInteger.getAndIncrement() == 0) {
            queueDrain.drainObserver(observer);
        }
    }

    /**
     * The error is offered to the QueueDrain first; only when addError returns true is the counter
     * raised and a drain possibly started, so a rejected error leaves the counter untouched.
     */
    public static void tryDrainErrorSubscriber(StreamSubscriber subscriber, Throwable error, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (queueDrain.addError(error) && atomicInteger.getAndIncrement() == 0) {
            queueDrain.drainSubscriber(subscriber);
        }
    }

    /**
     * Observer variant with the same addError-first order.
     */
    public static void tryDrainErrorObserver(Observer observer, Throwable error, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (queueDrain.addError(error) && atomicInteger.getAndIncrement() == 0) {
            queueDrain.drainObserver(observer);
        }
    }

    /**
     * Fast path: when the counter is 0 and this call wins the compare-and-set, obj goes straight
     * to onNext. The decrement then shows whether other calls raised the counter meanwhile, in
     * which case this thread drains for them. If the counter was busy, this call returns without
     * delivering obj.
     */
    public static void emitNext(Observer observer, Object obj, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (atomicInteger.get() != 0 || !atomicInteger.compareAndSet(0, 1)) {
            return;
        }
        observer.onNext(obj);
        if (atomicInteger.decrementAndGet() != 0) {
            queueDrain.drainObserver(observer);
        }
    }

    /**
     * Same fast path for a StreamSubscriber, reporting the outcome: true only when obj was
     * delivered and no other call arrived meanwhile; false when the gate was busy, so obj was not
     * delivered, or when a drain had to follow delivery.
     */
    public static boolean tryEmitNext(StreamSubscriber subscriber, Object obj, AtomicInteger atomicInteger, QueueDrain queueDrain) {
        if (atomicInteger.get() != 0 || !atomicInteger.compareAndSet(0, 1)) {
            return false;
        }
        subscriber.onNext(obj);
        if (atomicInteger.decrementAndGet() != 0) {
            queueDrain.drainSubscriber(subscriber);
            return false;
        }
        return true;
    }
}
