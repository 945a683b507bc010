/*
 * Once a Boolean arrives, builds the request that fetches every tag paired to one pet. It sends
 * the request through the view model's MQTT handler and reduces the reply to its data.
 */
package prirobex.customise.rx;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllRequest;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

import app.actions.MultiCaseFunction1;

public final class PetTagAllRequestMapper implements Function {
    public final PsCSDCustomiseProductViewModel model;
    public final PsModelPet pet;

    public PetTagAllRequestMapper(PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel, PsModelPet psModelPet) {
        this.model = psCSDCustomiseProductViewModel;
        this.pet = psModelPet;
    }

    @Override
    public final Object apply(Object original) {
        ((Boolean) original).getClass();
        // The Boolean value itself is ignored; the getClass call above only throws on a null item.
        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        // The request carries the pet id. The reply is mapped by TagAllResponseDataMapper, so
        // downstream gets the data object instead of the whole response.
        return psCSDCustomiseProductViewModel.psRepoMqttHandler.sendWithCallback(PsMqttMessageType.CSD_PET_PAIRING_PET_GET_ALL,
                new PsMqttPetTagAllRequest(this.pet.getPetId()),
                new MultiCaseFunction1(10, psCSDCustomiseProductViewModel)).map(TagAllResponseDataMapper.INSTANCE);
    }
}
