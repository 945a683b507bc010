/*
 * Keeps a settings screen's linked-pet list in step with observed pet data and passes that list to
 * a callback. A kind-1 instance starts observing the pet view model's pets. Each emitted list goes
 * through a fresh kind-0 instance, which refills linkedPets and hands it to the callback. A kind-2
 * instance, built from a listener, only passes the current list on.
 */
package app.dashboard

import app.linkedpet.LinkedPetsListener
import app.util3.observeLiveData
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet

class LinkedPetCallback : Lambda<Any>, Function1<Any?, Any> {
    @JvmField val kind: Int
    @JvmField val callback: Function1<Any?, Any?>
    @JvmField val linkedPet: ActSDTSettingsLinkedPet

    /**
     * The listener is stored as the one-argument callback, and kind is fixed at 2.
     */
    constructor(listener: LinkedPetsListener, linkedPet: ActSDTSettingsLinkedPet) : super(1) {
        this.kind = 2
        this.callback = listener
        this.linkedPet = linkedPet
    }

    constructor(linkedPet: ActSDTSettingsLinkedPet, callback: Function1<Any?, Any?>, kind: Int) : super(1) {
        this.kind = kind
        this.linkedPet = linkedPet
        this.callback = callback
    }

    fun applyLinkedPets(list: List<PsModelPet>) {
        // Any kind other than 0 ignores the list argument and registers an observer instead,
        // routing each observed value through a new kind-0 instance.
        when (kind) {
            0 -> {
                // Clearing and refilling the same list object means holders of linkedPets see the
                // new contents. An empty emission leaves it empty and still calls the callback.
                linkedPet.linkedPets.clear()
                linkedPet.linkedPets.addAll(list)
                callback.invoke(linkedPet.linkedPets)
            }
            else -> observeLiveData(
                linkedPet,
                linkedPet.petViewModelDelegate.value.observePets(),
                false,
                { LinkedPetCallback(linkedPet, callback, 0)(it) },
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any {
        // Kinds 0 and 1 use a non-null cast, so a null or non-list argument throws before
        // applyLinkedPets runs.
        return when (kind) {
            0 -> {
                applyLinkedPets(obj as List<PsModelPet>)
                Unit
            }
            1 -> {
                applyLinkedPets(obj as List<PsModelPet>)
                Unit
            }
            else -> {
                callback.invoke(linkedPet.linkedPets)
                Unit
            }
        }
    }
}
