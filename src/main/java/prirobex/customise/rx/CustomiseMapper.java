/*
 * Maps a stream item to the MQTT handler's connection stream. With index 0, a thing name is taken
 * and each connection is mapped through a TopicResolver built from it. With any other index, a
 * Unit is taken and the connection is returned unchanged.
 */
package prirobex.customise.rx;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Function;

import app.ble.TopicResolver;

import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

public final class CustomiseMapper implements Function {
    public final int caseIndex;
    public final PsCSDCustomiseProductViewModel model;

    public CustomiseMapper(PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel, int i) {
        this.caseIndex = i;
        this.model = psCSDCustomiseProductViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        switch (this.caseIndex) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "thingName");

                // PetTagsConsumer places this branch after CustomiseProductSource index 1, which
                // emits the thing name this branch expects.
                return psCSDCustomiseProductViewModel.psRepoMqttHandler.getConnection().map(new TopicResolver(str, 8));

            default:

                // The Unit only triggers a fresh connection stream; its value is not used.
                Intrinsics.checkNotNullParameter((Unit) obj, "it");

                return psCSDCustomiseProductViewModel.psRepoMqttHandler.getConnection();

        }

    }
}
