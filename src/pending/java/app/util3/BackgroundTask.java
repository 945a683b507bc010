/*
 * A Runnable whose work is chosen by kind. Up to five values are packed into generic fields so
 * that one class can carry several deferred jobs: recording a timed event for a key and maybe
 * queuing a send task (0), updating the tracked current screen (1), recording a property (2),
 * logging a screen view (3), and, for any other kind, disconnecting an MQTT connection. Each
 * constructor sets kind and fills the fields that its branch reads. The disconnect job needs
 * start2 to set label before it runs.
 */
package app.util3;

import android.os.Bundle;
import android.os.SystemClock;

import comms.ConnectionManager;
import comms.ConnectionState;
import comms.MessageSender;
import coords.BoundaryCoordinateListConverter;
import dispatch.DispatcherRegistry;
import dispatch.IoScheduler;
import measurement.MeasurementContext;
import measurement.MeasurementUtils;
import measurement.PropertyRecorder;
import measurement.ScreenInfo;
import measurement.ScreenListener;
import measurement.ScreenService;
import measurement.ScreenTracker;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.e_2;
import org.eclipse.paho.client.mqttv3.p_2;
import packets.DisconnectMessage;

import java.util.HashMap;

public final class BackgroundTask implements Runnable {
    public final Object arg;
    public final Object extra;
    // Selects which task run() performs
    public final int kind;
    /**
     * Not final because start2 overwrites it with the disconnect thread's name. In the other kinds
     * it holds the event value, the screen class or the property value.
     */
    public Object label;
    public final Object target;
    /**
     * Reused per kind: the event timestamp (0), the screen id (1), the property time (2), the
     * screen time (3), and the quiesce wait in milliseconds (disconnect), where 0 or less skips
     * quiescing.
     */
    public final long timeout;

    /**
     * Kind 0 records inferenceEventKey under cacheKey in clientRegistry at the given timestamp.
     * The converter is passed on to any DisconnectTask that run queues.
     */
    public BackgroundTask(ClientRegistry clientRegistry, CacheKey cacheKey, InferenceEventKey inferenceEventKey, long timestamp, BoundaryCoordinateListConverter boundaryCoordinateListConverter) {
        this.kind = 0;
        this.arg = clientRegistry;
        this.extra = cacheKey;
        this.label = inferenceEventKey;
        this.timeout = timestamp;
        this.target = boundaryCoordinateListConverter;
    }

    /**
     * Must be called before the disconnect job runs, because run uses label as the thread name and
     * Thread.setName rejects null. When the manager has no executor, a fresh thread is started
     * instead.
     */
    public final void start2() {
        Object manager = this.target;
        this.label = "MQTT Disc: " + ((e_2) ((ConnectionManager) manager).client).Y;
        if (((ConnectionManager) manager).executor == null) {
            new Thread(this).start();
        } else {
            ((ConnectionManager) manager).executor.execute(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ClientRegistry clientRegistry = (ClientRegistry) this.arg;
                CacheKey cacheKey = (CacheKey) this.extra;
                Object value = this.label;
                long timestamp = this.timeout;
                BoundaryCoordinateListConverter boundaryCoordinateListConverter = (BoundaryCoordinateListConverter) this.target;
                // The per-key collection is created lazily, so the putEntry below never gets null
                // for a key seen for the first time.
                HashMap map = clientRegistry.eventsByKey;
                if (!map.containsKey(cacheKey)) {
                    map.put(cacheKey, new ValueCollection());
                }
                ((KeyedLongMultimap) map.get(cacheKey)).putEntry(value, timestamp);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // When shouldSend accepts this key at this elapsed time, the send time is stored
                // for the key before the DisconnectTask is queued on the I/O scheduler.
                if (clientRegistry.shouldSend(cacheKey, elapsedRealtime)) {
                    clientRegistry.lastSendTimes.put(cacheKey, elapsedRealtime);
                    Object dispatcher = DispatcherRegistry.instance;
                    IoScheduler.INSTANCE.execute(new DisconnectTask(clientRegistry, cacheKey, boundaryCoordinateListConverter));
                }
                return;
            case 1:
                String screenName = (String) this.arg;
                Object listener = this.target;
                // A null screen name means leaving the screen for screenKey. The current screen is
                // cleared only if no key is tracked or the tracked key matches, so an event for
                // another key leaves the newer screen in place.
                if (screenName == null) {
                    ScreenTracker tracker = ((ScreenListener) listener).tracker;
                    String screenKey = (String) this.extra;
                    // Both branches check that they are on the tracker scheduler's worker thread
                    // before they touch currentScreenKey and currentScreen.
                    tracker.getScheduler().checkOnWorkerThread();
                    String currentKey = tracker.currentScreenKey;
                    if (currentKey == null || currentKey.equals(screenKey)) {
                        tracker.currentScreenKey = screenKey;
                        tracker.currentScreen = null;
                    }
                } else {
                    String screenClass = (String) this.label;
                    long screenId = this.timeout;
                    // With a name present, the new screen becomes current whatever key was tracked
                    // before, with timeout as its id and label as its class.
                    ScreenInfo screenInfo = new ScreenInfo(screenId, screenClass, screenName);
                    ScreenTracker tracker2 = ((ScreenListener) listener).tracker;
                    String screenKey2 = (String) this.extra;
                    tracker2.getScheduler().checkOnWorkerThread();
                    String currentKey2 = tracker2.currentScreenKey;
                    if (currentKey2 != null) {
                        currentKey2.equals(screenKey2);
                    }
                    tracker2.currentScreenKey = screenKey2;
                    tracker2.currentScreen = screenInfo;
                }
                return;
            case 2:
                PropertyRecorder propertyRecorder = (PropertyRecorder) this.target;
                String origin = (String) this.arg;
                String propertyName = (String) this.extra;
                Object propertyValue = this.label;
                long propertyTime = this.timeout;
                propertyRecorder.recordProperty(propertyTime, propertyValue, origin, propertyName);
                return;
            case 3:
                ScreenService screenService = (ScreenService) this.target;
                Bundle bundle = (Bundle) this.arg;
                ScreenInfo firstScreen = (ScreenInfo) this.extra;
                ScreenInfo secondScreen = (ScreenInfo) this.label;
                long screenTime = this.timeout;
                // screen_name and screen_class are removed before the screen_view parameters are
                // built, so those two keys do not pass through as ordinary event parameters.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                MeasurementUtils measurementUtils = ((MeasurementContext) screenService.host).utils;
                MeasurementContext.requireInitialized(measurementUtils);
                screenService.onScreenChanged(firstScreen, secondScreen, screenTime, true, measurementUtils.buildEventParams("screen_view", bundle, null, false));
                return;
            default:
                // label was set by start2. If start2 was skipped, label is null and setName throws
                // a NullPointerException.
                Thread.currentThread().setName((String) this.label);
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                connectionManager.log.fine(connectionManager.className, "disconnectBG:run", "221");
                ConnectionState connectionState = ((ConnectionManager) this.target).clientState;
                long quiesceTimeout = this.timeout;
                // Let pending work finish (up to the timeout) before disconnecting
                if (quiesceTimeout > 0) {
                    connectionState.log.fine("Qc.b", "quiesce", "637", new Object[]{Long.valueOf(quiesceTimeout)});
                    // quiescing is set under queueLock, and the queue lock is then notified so a
                    // thread waiting on it wakes and can see the flag.
                    synchronized (connectionState.queueLock) {
                        connectionState.quiescing = true;
                    }
                    connectionState.callback.quiesce();
                    connectionState.notifyQueueLock();
                    synchronized (connectionState.quiesceLock) {
                        try {
                            int tokenCount = connectionState.tokenStore.count();
                            // The wait happens only while tokens, pending flows or an unquiesced
                            // callback remain. It lasts at most quiesceTimeout ms, so 3000 waits
                            // up to three seconds unless notified sooner. An interrupt just ends
                            // the wait.
                            if (tokenCount > 0 || connectionState.pendingFlows.size() > 0 || !connectionState.callback.isQuiesced()) {
                                connectionState.log.fine("Qc.b", "quiesce", "639", new Object[]{Integer.valueOf(connectionState.actualInFlight), Integer.valueOf(connectionState.pendingFlows.size()), Integer.valueOf(connectionState.inFlightPubRels), Integer.valueOf(tokenCount)});
                                connectionState.quiesceLock.wait(quiesceTimeout);
                            }
                        } catch (InterruptedException unused) {
                        }
                    }
                    // Whether or not the work finished, pending messages and flows are then
                    // dropped and the in-flight count is reset to 0 under queueLock.
                    synchronized (connectionState.queueLock) {
                        connectionState.pendingMessages.clear();
                        connectionState.pendingFlows.clear();
                        connectionState.quiescing = false;
                        connectionState.actualInFlight = 0;
                    }
                    connectionState.log.fine("Qc.b", "quiesce", "640");
                } else {
                    connectionState.getClass();
                }
                // The disconnect message is sent with the token held in extra. While the sender is
                // running, the code waits here until the message has been sent.
                try {
                    ConnectionManager connectionManager2 = (ConnectionManager) this.target;
                    DisconnectMessage disconnectMessage = (DisconnectMessage) this.arg;
                    connectionManager2.internalSend((p_2) this.extra, disconnectMessage);
                    Object manager = this.target;
                    if (((ConnectionManager) manager).sender != null && ((ConnectionManager) manager).sender.isRunning()) {
                        ((p_2) this.extra).a.waitUntilSent();
                    }
                } catch (MqttException e) {
                    ((p_2) this.extra).a.markComplete(null, null);
                    MessageSender sender = ((ConnectionManager) this.target).sender;
                    if (sender == null || !sender.isRunning()) {
                        ((p_2) this.extra).a.notifyComplete();
                        ((ConnectionManager) this.target).shutdownConnection((p_2) this.extra, null);
                        return;
                    } else {
                        ((ConnectionManager) this.target).shutdownConnection((p_2) this.extra, null);
                        return;
                    }
                } catch (Throwable th) {
                    ((p_2) this.extra).a.markComplete(null, null);
                    MessageSender sender2 = ((ConnectionManager) this.target).sender;
                    if (sender2 == null || !sender2.isRunning()) {
                        ((p_2) this.extra).a.notifyComplete();
                    }
                    ((ConnectionManager) this.target).shutdownConnection((p_2) this.extra, null);
                    throw th;
                }
                ((p_2) this.extra).a.markComplete(null, null);
                MessageSender sender3 = ((ConnectionManager) this.target).sender;
                if (sender3 != null && sender3.isRunning()) {
                    ((ConnectionManager) this.target).shutdownConnection((p_2) this.extra, null);
                    return;
                } else {
                    ((p_2) this.extra).a.notifyComplete();
                    ((ConnectionManager) this.target).shutdownConnection((p_2) this.extra, null);
                    return;
                }
        }
    }

    /**
     * Sets every field directly, so the caller must place values where the chosen kind's branch
     * reads them. For kind 2, for example, target is the PropertyRecorder, arg the origin and
     * extra the property name.
     */
    public BackgroundTask(Object target, Object arg, Object extra, Object label, long timeout, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
        this.label = label;
        this.timeout = timeout;
    }

    /**
     * Disconnect job: kind 4 reaches run's default branch, and timeout 0 skips quiescing. label
     * stays null until start2 sets it.
     */
    public BackgroundTask(ConnectionManager connectionManager, DisconnectMessage disconnectMessage, p_2 token) {
        this.kind = 4;
        this.target = connectionManager;
        this.arg = disconnectMessage;
        this.timeout = 0L;
        this.extra = token;
    }
}
