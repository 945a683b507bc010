package app.util3;

import android.os.Binder;
import android.os.IInterface;

/** Binder stub. */
public abstract class BinderStub extends Binder implements IInterface {}
