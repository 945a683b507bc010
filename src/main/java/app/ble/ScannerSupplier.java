/*
 * Creates a new BleScanner on every get2 call, bound to the stored Context and to a
 * ScannerRepository taken from the source object. The kind fixed at construction decides how the
 * source is read.
 */
package app.ble;

import android.content.Context;

import app.ble.connection.ConnectionBinder;
import app.ble.scan.BleScanner;
import app.ble2.ScannerRepository;
import app.functional.Supplier;
import app.ui.widget.NullChecks;

public final class ScannerSupplier implements Supplier
{
    /**
     * Its type depends on kind: a ScannerRepository for kind 0, otherwise a ConnectionBinder.
     */
    public final Object source;
    public final int kind;
    public final Context context;

    public ScannerSupplier(int kind, Context context, Object source)
    {
        this.kind = kind;
        this.context = context;
        this.source = source;
    }

    @Override
    public Object get2()
    {
        int kind = this.kind;
        Context context = this.context;
        Object source = this.source;

        switch (kind) {
            case 0:
                ScannerRepository scanRepo = (ScannerRepository) source;
                // A missing repository throws UninitializedPropertyAccessException instead of
                // building a scanner with a null repository.
                if (scanRepo == null) {
                    NullChecks.throwUninitializedPropertyAccessException("scannerRepository");
                    throw null;
                }
                BleScanner mScanner = new BleScanner(context, scanRepo);
                return mScanner;

            default:
                // Any kind other than 0 reads the repository from the ConnectionBinder's settings
                // field. A null source here throws NullPointerException.
                ScannerRepository scanRepository = ((ConnectionBinder) source).settings;
                BleScanner scanner = new BleScanner(context, scanRepository);
                return scanner;
        }
    }
}
