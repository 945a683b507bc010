package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;

/**
 * Shared helpers of the generated code: hash steps and toString endings of the state classes,
 * parcel list readers, null checks, and the pet fields that list mappers read.
 */
public final class PetUtils {

    private PetUtils() {
    }

    // One step of a data-class hash: (result + hash of value) * multiplier.
    public static int combineHash(Object value, int result, int multiplier) {
        return (result + Objects.hashCode(value)) * multiplier;
    }

    public static int hashCombine(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int hashCombineString(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int hashCombineList(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int combineListHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int combineStringHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int addHashCode(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int addListHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    public static int addStringHash(Object value, int result, int multiplier) {
        return combineHash(value, result, multiplier);
    }

    // The end of a data-class toString: appends the last value and the closing text.
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String finishToString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendStringAndToString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendLongAndToString(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String appendField(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String append(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String buildDescription(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    public static String toStringWith(StringBuilder builder, Object value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    // Plain concatenation of the parts, as a String or as a builder to go on with.
    public static String concat(Object... parts) {
        return concatBuilder(parts).toString();
    }

    public static StringBuilder concatBuilder(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concatParts(Object... parts) {
        return concat(parts);
    }

    public static String concatWithValue(Object... parts) {
        return concat(parts);
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String format(Object... parts) {
        return concat(parts);
    }

    // The description of an object whose text the caller has already made.
    public static String describe(Object value, String text) {
        return text;
    }

    // Reads one item of a parcelled list into the list and returns the next index.
    public static <T> int readItemInto(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static <T> int readIntoList(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        return readItemInto(creator, parcel, list, index, step);
    }

    public static <T> int readItems(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        return readItemInto(creator, parcel, list, index, step);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void ensureNotNull(Object value) {
        Objects.requireNonNull(value);
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }

    // A provider that should hold a value: fails when it holds none.
    public static void reportUnavailable(Object value) {
        Objects.requireNonNull(value, "Provided value is unavailable");
    }

    public static void throwUnsupported(Object value) {
        throw new UnsupportedOperationException("Cannot encode " + value);
    }

    // Linear interpolation: (end - start) * fraction + origin.
    public static float interpolate(float end, float start, float fraction, float origin) {
        return (end - start) * fraction + origin;
    }

    public static Iterator<MainDispatcherFactory> serviceIterator() {
        return ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator();
    }

    // Pet fields read by the list mappers; the name is that of the mapper's parameter.
    public static String getPetId(PsModelPet pet, String paramName) {
        Objects.requireNonNull(pet, paramName);
        return pet.getPetId();
    }

    public static String petIdOf(PsModelPet pet, String paramName) {
        return getPetId(pet, paramName);
    }

    public static String petKey(PsModelPet pet, String paramName) {
        return getPetId(pet, paramName);
    }

    public static String identityOf(PsModelPet pet, String paramName) {
        return getPetId(pet, paramName);
    }

    public static String getPetName(PsModelPet pet, String paramName) {
        Objects.requireNonNull(pet, paramName);
        return pet.getProfile().getName();
    }

    public static String displayName(PsModelPet pet, String paramName) {
        return getPetName(pet, paramName);
    }

    // True for a pet of a known species.
    public static boolean isSupported(PsModelPet pet, String paramName) {
        Objects.requireNonNull(pet, paramName);
        String type = pet.getProfile().getPetType();
        for (PsPetType petType : PsPetType.values()) {
            if (petType.getSpecies().equalsIgnoreCase(type)) {
                return true;
            }
        }
        return false;
    }

    // True for a dog, the species the GPS collars serve.
    public static boolean mapPet(PsModelPet pet, String paramName) {
        Objects.requireNonNull(pet, paramName);
        return PsPetType.DOG.getSpecies().equals(pet.getProfile().getPetType());
    }
}
