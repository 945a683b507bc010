package wrapper;

import android.os.IInterface;

/**
 * A camera move, as the object handed to the map in its binder call.
 */
public interface CameraUpdate extends IInterface {
}
