/*
 * Keeps the "breed" JSON key name as a private constant.
 */
package net.rensatix.platform.data.models.pet;

public final class PsModelPetProfileKt {
    private static final String FIELD_BREED = "breed";
}
