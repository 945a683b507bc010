package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.ble2.BleDeviceManager;
import app.connection2.MqttMessage;
import app.ble.connection.ConnectionBinder;
import app.devices.ConnectionFlowFunction;
import app.util3.AppUtilsKt;
import app.devices.GpsbProductRepository;
import app.devices.ResponseMapper;
import ble4.BleConstants;
import device.ConnectionResult;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import app.actions.MultiCaseFunction1;
import app.db.room.SelectorLambda;
import app.dratavel.SavingFenceViewData;
import app.dratavel.SyncMode;
import collar.support.FenceSaveStep;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;
import io.reactivex.rxjava3.functions.Function;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import prirobex.customise.rx.PetTagDeleteHandler;
import protocol.command.Command;
import protocol.command.Direction;
import protocol.command.FrameHeaderField;

/**
 * One step of a command chain (typed by its caller's stream): {@link #kind} selects what apply
 * does with the value before it and the three captured values.
 * <ul>
 * <li>1: on the provisioning connection, writes the Wi-Fi network name and then its password
 * (first, second; UTF-8) to the device's write characteristic.</li>
 * <li>2: on a collar connection (a ConnectionResult), sets up the notifications, writes the
 * command's request frame (first: BleDeviceManager, second: Command) and yields the notification
 * stream that the response is read from.</li>
 * <li>3: after the collar confirmed its deletion (the PsGpsbCollarDeletedResponse), removes the
 * product from the pet (first: pet id, second: GpsbProductRepository, third: thing name) and
 * hands the confirmation on.</li>
 * <li>17: connects to the LTE collar and switches its fence (see the case).</li>
 * <li>20: sends the LTE correction to the collar (see the case).</li>
 * <li>15 and 16: the fence save's ephemeris file and the fence itself (see the cases).</li>
 * <li>11: keeps the door's answer to a pet tag deletion (first: view model, second: pet, third:
 * tag id).</li>
 * </ul>
 * Other kinds are not written yet and throw.
 */
public final class CommandStep<T, R> implements Function<T, R> {

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CommandStep(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(T value) {
        switch (this.kind) {
            case 1: {
                RxBleConnection connection = (RxBleConnection) value;
                byte[] network = ((String) this.first).getBytes(StandardCharsets.UTF_8);
                byte[] password = ((String) this.second).getBytes(StandardCharsets.UTF_8);
                UUID writeUuid = UUID.fromString(BleConstants.writeCharacteristic);
                return (R) connection.discoverServices()
                        .flatMap(services -> services.getCharacteristic(writeUuid))
                        .flatMap(characteristic -> connection.writeCharacteristic(characteristic, network)
                                .flatMap(written -> connection.writeCharacteristic(characteristic, password)))
                        .toObservable();
            }
            case 2: {
                BleDeviceManager manager = (BleDeviceManager) this.first;
                ConnectionResult result = (ConnectionResult) value;
                RxBleConnection connection = result.connection;
                byte[] frame = encodeFrame((Command) this.second);
                Observable<Object> notifications = BleDeviceManager.getOrSetupNotifications(manager, connection);
                return (R) notifications.flatMap(stream -> result.services.getCharacteristic(manager.secondaryServiceUUID)
                        .flatMap(characteristic -> connection.writeCharacteristic(characteristic, frame))
                        .toObservable()
                        .map(written -> stream));
            }
            case 3: {
                GpsbProductRepository repository = (GpsbProductRepository) this.second;
                return (R) repository.petApiService.deletePetProduct((String) this.first, (String) this.third)
                        .map(new ResponseMapper(1, value));
            }
            case 17: {
                // The LTE fence on/off (PsLteTurnFenceOnOffViewModel.loadCollarStatus): on the bound
                // ConnectionBinder, connects to the collar the scan found (first: its MAC, second: the
                // view model, third: its advertised name), then sends the switch as ConnectionFlowFunction's
                // kind 5 builds it.
                ConnectionBinder binder = (ConnectionBinder) value;
                PsLteTurnFenceOnOffViewModel model = (PsLteTurnFenceOnOffViewModel) this.second;
                ConnectionFlowFunction send = new ConnectionFlowFunction(model, binder, (String) this.first, (String) this.third);
                return (R) AppUtilsKt.connectDevice(binder, (String) this.first, model.collar.getThingName(), (String) this.third)
                        .flatMap(connection -> (Observable<?>) send.apply(connection));
            }
            case 20: {
                // The LTE correction's send (PsLteChangeCorrectionViewModel.startPolling): on the bound
                // ConnectionBinder, to the collar the scan found (first: view model, second: thing name,
                // third: the chosen StimulationState), as ConnectionFlowFunction's correction branch builds it.
                PsLteChangeCorrectionViewModel model = (PsLteChangeCorrectionViewModel) this.first;
                return (R) new ConnectionFlowFunction(value, this.second, model, this.third, 6).apply(model.scanResult);
            }
            case 15: {
                // The fence save's ephemeris step (ConnectBinderStep 1): sends the stored file (value)
                // to the collar on the binder (second), as MultiCaseFunction1 24 builds it, then hands
                // on the binder with the firmware version (third) as the branch without the file does.
                ConnectionBinder binder = (ConnectionBinder) this.second;
                return (R) ((Completable) new MultiCaseFunction1(24, value).invoke(binder)).andThen(Single.just(new kotlin.Pair<>(binder, this.third)));
            }
            case 16: {
                // The last step of a collar's fence save (SaveFenceFlow): value is the binder with the
                // collar's firmware version (first: view model, second: the collar's row, third: the
                // fence). ADD sends the fence (MultiCaseFunction1 25), DISABLE removes it (SelectorLambda
                // 5); then FenceSaveStep 3 shows 100% and 4 marks the row saved.
                kotlin.Pair<?, ?> pair = (kotlin.Pair<?, ?>) value;
                ConnectionBinder binder = (ConnectionBinder) pair.getFirst();
                PsLteSavingFenceListViewModel model = (PsLteSavingFenceListViewModel) this.first;
                SavingFenceViewData row = (SavingFenceViewData) this.second;
                PsWelraLix fence = (PsWelraLix) this.third;
                Completable send = (Completable) (row.syncMode == SyncMode.DISABLE
                        ? new SelectorLambda((String) pair.getSecond(), 5).invoke(binder)
                        : new MultiCaseFunction1(25, fence).invoke(binder));
                return (R) send.andThen(Completable.defer(() -> new FenceSaveStep(model, row, 3).runStep(fence)))
                        .andThen(Completable.defer(() -> new FenceSaveStep(model, row, 4).runStep(fence)));
            }
            case 11:
                return (R) new PetTagDeleteHandler((PsCSDCustomiseProductViewModel) this.first, (String) this.third,
                        (PsModelPet) this.second).invoke((MqttMessage) value);
            default:
                throw new IllegalStateException("CommandStep " + this.kind + " is not written");
        }
    }

    /**
     * A collar request frame: magic, version and reserved header bytes, the length of what
     * follows the five-byte header, the direction (a request expects an answer), then the
     * command's type, its chip and its payload.
     */
    public static byte[] encodeFrame(Command command) {
        byte[] payload = command.payload;
        byte[] frame = new byte[7 + payload.length];
        frame[0] = FrameHeaderField.MAGIC.getValue();
        frame[1] = FrameHeaderField.VERSION.getValue();
        frame[2] = FrameHeaderField.RESERVED.getValue();
        frame[3] = (byte) (2 + payload.length);
        frame[4] = Direction.TWO_WAY.getValue();
        frame[5] = command.type.getValue();
        frame[6] = command.chip.getValue();
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return frame;
    }
}
