/*
 * Stateless static helpers: they rebuild fence values, map MQTT reason codes to exceptions,
 * compare values for equality, and read the fence screen's edit mode. They share no state, and
 * each result depends only on the arguments.
 */
package app.util3;

import app.fence.search.ClosedFence;
import app.fence.search.CreateOrEditFenceUiState;
import app.fence.search.EditMode;
import app.fence.search.Fence;
import app.fence.search.OpenFence;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

import java.util.Arrays;
import java.util.List;

public abstract class ValueUtils {
    /**
     * Rebuilds a closed or open fence with the same posts and the given list in place of its other
     * part. Any other Fence subtype comes back as the same instance, and list is ignored.
     */
    public static final Fence withChildren(Fence fence, List list) {
        if (fence instanceof ClosedFence) {
            ClosedFence closedFence = (ClosedFence) fence;
            return new ClosedFence(closedFence.posts, list);
        }
        if (!(fence instanceof OpenFence)) {
            return fence;
        }
        OpenFence openFence = (OpenFence) fence;
        return new OpenFence(openFence.posts, list);
    }

    // Reason codes 4 and 5 are authentication failures
    public static MqttException createError(int reasonCode) {
        // Every other code, such as 3, gives a plain MqttException. Because MqttSecurityException
        // extends MqttException, callers can catch either type.
        return (reasonCode == 4 || reasonCode == 5) ? new MqttSecurityException(reasonCode) : new MqttException(reasonCode);
    }

    /**
     * Equality that compares arrays by content: new int[]{1,2} equals new int[]{1,2}, and Object
     * arrays are compared deeply. Two nulls are equal and a single null is not. Arrays of
     * different primitive types, and all non-arrays, fall through to equals, which for arrays
     * means identity.
     */
    public static boolean areEqual(Object left, Object right) {
        if (left == null || right == null) {
            return left == right;
        }
        // This matches any two reference arrays, even String[] against Integer[], and deepEquals
        // then decides element by element.
        if ((left instanceof Object[]) && (right instanceof Object[])) {
            return Arrays.deepEquals((Object[]) left, (Object[]) right);
        }
        if ((left instanceof boolean[]) && (right instanceof boolean[])) {
            return Arrays.equals((boolean[]) left, (boolean[]) right);
        }
        if ((left instanceof byte[]) && (right instanceof byte[])) {
            return Arrays.equals((byte[]) left, (byte[]) right);
        }
        if ((left instanceof char[]) && (right instanceof char[])) {
            return Arrays.equals((char[]) left, (char[]) right);
        }
        if ((left instanceof double[]) && (right instanceof double[])) {
            return Arrays.equals((double[]) left, (double[]) right);
        }
        if ((left instanceof float[]) && (right instanceof float[])) {
            return Arrays.equals((float[]) left, (float[]) right);
        }
        if ((left instanceof int[]) && (right instanceof int[])) {
            return Arrays.equals((int[]) left, (int[]) right);
        }
        if ((left instanceof long[]) && (right instanceof long[])) {
            return Arrays.equals((long[]) left, (long[]) right);
        }
        if ((left instanceof short[]) && (right instanceof short[])) {
            return Arrays.equals((short[]) left, (short[]) right);
        }
        return left.equals(right);
    }

    /**
     * Unlike areEqual, this gives arrays no special handling, so two separate arrays with equal
     * contents compare as unequal.
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static final boolean isTestMode(CreateOrEditFenceUiState uiState) {
        return uiState.editMode == EditMode.TEST;
    }

    /**
     * Whether the fence screen works with the collars over BLE: only a fence test does (it connects
     * to the collars and arms the test timeout); drawing and editing use the map alone.
     */
    public static final boolean requiresCollars(CreateOrEditFenceUiState uiState) {
        return uiState.isTesting();
    }
}
