package util

import com.google.gson.Gson
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * The pet API's create/update body, {"profile": the pet's profile} (as PsPetViewModel sends it), with the profile and
 * background images given (null leaves an image out of the request).
 */
fun buildPetRequestBody(pet: PsModelPet, profileImage: String?, profileImageBackground: String?): JsonObject {
    pet.profile.profileImage = profileImage
    pet.profile.profileImageBackground = profileImageBackground
    val body = JsonObject()
    body.add("profile", Gson().toJsonTree(pet.profile))
    return body
}

/** value rounded to the nearest whole number (halves up). */
fun roundToInt(value: Double): Int = Math.round(value).toInt()
