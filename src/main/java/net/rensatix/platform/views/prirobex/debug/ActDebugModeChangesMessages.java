package net.rensatix.platform.views.prirobex.debug;

import kotlin.LazyThreadSafetyMode;

import bindings.DebugModeMessagesActivityLayout;

import app.debug.mqtt.DebugActivityBase;

import checks.NullChecks;

import uiutils.CollarUiUtilsKt;

import app.collar.state.ScreenArgsResolver;

import settingstabs.SettingsTabHost;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import app.util3.CommonUtils;
import app.util3.ViewExtensions;

import app.base2.BindingFactory;

import androidx.lifecycle.MediatorLiveData;
import app.connection2.MqttMessage;
import app.debug.mqtt.ModeChangesResponseLoader;
import app.logging.Forest;
import app.util3.TimeUtilsKt;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Date;
import net.rensatix.platform.data.models.prirobex.PsCSDMqttModeChangesResponse;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.service.PsMqttService;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ActDebugModeChangesMessages extends DebugActivityBase {

    public static final int INITIAL_VALUE = 0;

    /**
     * The binding is built on the first getValue call, and every later call returns the same
     * instance.
     */
    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 7));

    public ActDebugModeChangesMessages() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view has to be set before setupLayout and the lines below touch the bound
        // views.
        setContentView(((DebugModeMessagesActivityLayout) binding.getValue()).root);

        setupLayout();
        ((DebugModeMessagesActivityLayout) binding.getValue()).title.setMovementMethod(new ScrollingMovementMethod());
        // A ScrollingMovementMethod is installed on the title just before this, so long message
        // text can be scrolled inside the TextView.
        CommonUtils.observeLiveData(this, debugMessages, false, new SettingsTabHost(10, this));

        PsArrowBackButtonView btnBack = ((DebugModeMessagesActivityLayout) binding.getValue()).backButton;
        NullChecks.checkExpressionNotNull(btnBack, "btnBack");
        // Back clicks go through a throttled subscription, so rapid repeated taps are not each
        // delivered.
        ViewExtensions.subscribeThrottledClicks(btnBack, new ScreenArgsResolver(11, this));
    }

    /**
     * The door mode-change messages received over MQTT since the screen opened, as one text
     * (each entry "Date: <timestamp>", a newline, the JSON, then a blank line), shown by the title
     * view.
     */
    public final MediatorLiveData<String> debugMessages = new MediatorLiveData<>();

    /** Styles the status bar once the content view is set. */
    public final void setupLayout() {
        setupBaseViews();
    }

    /** The one observer of the service's messages, so binding again (each onResume) keeps following them as before. */
    public final androidx.lifecycle.Observer<Object> modeChangeObserver = message -> appendModeChange((MqttMessage) message);

    /** Follows every message the MQTT service receives, keeping the door's mode changes. */
    @Override
    public void onMqttServiceConnected(PsMqttService service) {
        debugMessages.addSource(service.messagesData, modeChangeObserver);
    }

    /** Appends the message to debugMessages when it is a door mode change; other types are left out. */
    public final void appendModeChange(MqttMessage mqttMessage) {
        if (mqttMessage == null) {
            return;
        }
        try {
            JsonObject json = JsonParser.parseString(mqttMessage.message).getAsJsonObject();
            JsonObject meta = json.getAsJsonObject("meta");
            if (meta == null || !meta.has("messageType")
                    || !PsMqttMessageType.CSD_MODE_CHANGE.getValue().equals(meta.get("messageType").getAsString())) {
                return;
            }
            PsCSDMqttModeChangesResponse response = new Gson().fromJson(json, new ModeChangesResponseLoader().getType());
            String previous = debugMessages.getValue() == null ? "" : debugMessages.getValue();
            debugMessages.setValue(String.format("%sDate: %s\n%s\n\n", previous,
                    TimeUtilsKt.formatDateInDefaultZone(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                    new Gson().toJson(response)));
        } catch (RuntimeException e) {
            // A malformed message is logged and dropped, so the stream goes on.
            Forest.broadcaster.d(e);
        }
    }
}
