/*
 * Lists the product types the app knows, each tied to the string Gson reads and writes for it
 * through SerializedName. Each type maps to a label string, a round icon drawable, a preview image
 * and a sort priority. Identifier lookup goes through findByProductIdentifier, either directly or
 * through the Companion instance. The resource getters switch on the constant, and their default
 * branches catch every type they do not list, UNKNOWN and WIRELESSFENCE included in each.
 */
package net.rensatix.platform.data.models;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import net.rensatix.platform.R;

/**
 * Each annotated constant's value matches its annotation string; BELNELIX's value is
 * "belnelix2". UNKNOWN carries no annotation.
 */
public enum PsProductType {
    @SerializedName("belnelix2")
    BELNELIX("belnelix2"),

    @SerializedName("selretra")
    SELRETRA("selretra"),

    @SerializedName("pelvetec")
    PELVETEC("pelvetec"),

    @SerializedName("fenbeno")
    FENBENO("fenbeno"),

    @SerializedName("prisano")
    PRISANO("prisano"),

    @SerializedName("wirelessfence")
    WIRELESSFENCE("wirelessfence"),

    @SerializedName("wirelessfence_1_gpsbasic")
    GPSBASIC("wirelessfence_1_gpsbasic"),

    @SerializedName("wirelessfence_1_gpsltecradle")
    GPSLTE("wirelessfence_1_gpsltecradle"),

    @SerializedName("wirelessfence_1_gpsltecollar")
    GPSLTE_COLLAR("wirelessfence_1_gpsltecollar"),

    @SerializedName("wirelessfence_2_gpsltechargingbase")
    GPSLTE_2_BASE("wirelessfence_2_gpsltechargingbase"),

    @SerializedName("wirelessfence_2_gpsltecollar")
    GPSLTE_2_COLLAR("wirelessfence_2_gpsltecollar"),

    @SerializedName("torsavo")
    TORSAVO("torsavo"),

    /**
     * With no SerializedName, Gson matches this constant by its name "UNKNOWN", not by "unknown";
     * findByProductIdentifier still matches the lower-case value.
     */
    UNKNOWN("unknown");

    public static final Companion Companion = new Companion();
    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries<PsProductType> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The string given to each constant; getValue and getProductIdentifier both return it, and
     * findByProductIdentifier compares against it.
     */
    private final String value;

    PsProductType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /** The identifier the backend and the BLE advertisements use: the same string as the value. */
    public final String getProductIdentifier() {
        return this.value;
    }

    public static EnumEntries<PsProductType> getEntries() {
        return ENTRIES;
    }

    /** Exact, case-sensitive match on the product identifier; null when none matches. */
    public static PsProductType findByProductIdentifier(String productIdentifier) {
        // Walks the constants in declaration order and returns the first equal value; the values
        // are all distinct, so at most one can match. A null argument returns null, since
        // equals(null) is false for each value. For example "wirelessfence_1_gpsltecradle" gives
        // GPSLTE, while "belnelix" without the trailing 2 gives null.
        for (PsProductType type : values()) {
            if (type.value.equals(productIdentifier)) {
                return type;
            }
        }
        return null;
    }

    public final int getProductLabel() {
        // GPSLTE and GPSLTE_COLLAR share one label, and the two GPSLTE_2 types share another;
        // WIRELESSFENCE has no case and gets the unknown label.
        switch (this) {
            case BELNELIX:
                return R.string.str_product_belnelix;
            case SELRETRA:
                return R.string.str_product_selretra;
            case PELVETEC:
                return R.string.str_product_pelvetec;
            case FENBENO:
                return R.string.str_product_fenbeno;
            case PRISANO:
                return R.string.str_product_prisano;
            case GPSBASIC:
                return R.string.str_product_gpsbasic;
            case GPSLTE:
            case GPSLTE_COLLAR:
                return R.string.str_product_gpslte;
            case GPSLTE_2_BASE:
            case GPSLTE_2_COLLAR:
                return R.string.str_product_gpslte_2;
            case TORSAVO:
                return R.string.str_product_torsavo;
            default:
                return R.string.str_product_unknown;
        }
    }

    /**
     * Where the add-product list shows this type, lowest first: the order of
     * ServiceConfig.supportedProductTypes (GPS LTE, GPS basic, belnelix, prisano, selretra,
     * fenbeno); other types follow in declaration order.
     */
    public final int getProductPriority() {
        // Listed types take 0 to 8. The default adds 100 to the ordinal, so unlisted types come
        // after all of them and keep declaration order among themselves: PELVETEC (ordinal 2) gets
        // 102, WIRELESSFENCE 105, TORSAVO 111 and UNKNOWN 112.
        switch (this) {
            case GPSLTE:
                return 0;
            case GPSLTE_COLLAR:
                return 1;
            case GPSLTE_2_BASE:
                return 2;
            case GPSLTE_2_COLLAR:
                return 3;
            case GPSBASIC:
                return 4;
            case BELNELIX:
                return 5;
            case PRISANO:
                return 6;
            case SELRETRA:
                return 7;
            case FENBENO:
                return 8;
            default:
                return 100 + ordinal();
        }
    }

    /** The product's display name as screen titles read it: the same string as the label. */
    public final int getProductTitle() {
        return getProductLabel();
    }

    public final int getProductIcon() {
        // All four GPS LTE types share one icon; WIRELESSFENCE has no case and gets the unknown
        // icon.
        switch (this) {
            case BELNELIX:
                return R.drawable.ic_appicon_round_belnelix;
            case SELRETRA:
                return R.drawable.ic_appicon_round_selretra;
            case PELVETEC:
                return R.drawable.ic_appicon_round_pelvetec;
            case FENBENO:
                return R.drawable.ic_appicon_round_fenbeno;
            case PRISANO:
                return R.drawable.ic_appicon_round_prisano;
            case GPSBASIC:
                return R.drawable.ic_appicon_round_gpsbasic;
            case GPSLTE:
            case GPSLTE_COLLAR:
            case GPSLTE_2_BASE:
            case GPSLTE_2_COLLAR:
                return R.drawable.ic_appicon_round_gps_lte;
            case TORSAVO:
                return R.drawable.ic_appicon_round_torsavo;
            default:
                return R.drawable.ic_appicon_round_unknown;
        }
    }

    /** The picture shown when a device of this type is found; null for a type that has none. */
    public final Integer getPreviewImage() {
        // These two return null instead of the unknown icon they would otherwise get; every other
        // type returns its getProductIcon id, boxed.
        if (this == UNKNOWN || this == WIRELESSFENCE) {
            return null;
        }
        return getProductIcon();
    }

    public static final class Companion {
        /**
         * Delegates to the static lookup, for callers that go through the Companion instance.
         */
        public final PsProductType findByProductIdentifier(String productIdentifier) {
            return PsProductType.findByProductIdentifier(productIdentifier);
        }
    }
}
