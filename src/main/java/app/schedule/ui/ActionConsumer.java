/*
 * One RxJava consumer whose int type decides how each emitted value is treated before the shared
 * Supplier action runs. Type 0 expects a Unit, types 1 to 4 expect a Number whose value is read
 * and ignored, and any other type expects a Throwable, which is logged first.
 */
package app.schedule.ui;

import app.functional.Supplier;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

public final class ActionConsumer implements Consumer {
    /**
     * Fixed at construction; a value of the wrong kind for this type ends in a ClassCastException
     * in accept.
     */
    public final int type;
    public final Supplier action;

    public ActionConsumer(Supplier supplier, int type) {
        this.type = type;
        this.action = supplier;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                Unit it = (Unit) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Supplier function0 = action;
                if (function0 != null) {
                    function0.get2();
                }
                break;
            case 1:
                ((Number) obj).longValue();
                runAction();
                break;
            case 2:
                ((Number) obj).longValue();
                runAction();
                break;
            case 3:
                ((Number) obj).longValue();
                runAction();
                break;
            case 4:
                ((Number) obj).longValue();
                runAction();
                break;
            default:
                // Error path: the throwable goes to Forest.broadcaster before the action runs, and
                // the action is called without a null check, so it must be non-null for this type.
                Throwable it2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                Forest.broadcaster.error(it2);
                Supplier function02 = this.action;
                function02.get2();
                break;
        }
    }

    /**
     * Every branch does the same thing and invokes the action only when it is non-null; type 4
     * from accept lands in the default branch.
     */
    public final void runAction() {
        Supplier function0 = this.action;
        switch (this.type) {
            case 1:
                if (function0 != null) {
                    function0.get2();
                }
                break;
            case 2:
                if (function0 != null) {
                    function0.get2();
                }
                break;
            case 3:
                if (function0 != null) {
                    function0.get2();
                }
                break;
            default:
                if (function0 != null) {
                    function0.get2();
                }
                break;
        }
    }
}
