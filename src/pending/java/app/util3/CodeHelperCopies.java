package app.util3;

import androidx.camera.core.impl.g_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.o0_2;
import app.tasks3.TaskLogger;
import com.google.android.gms.internal.measurement.w_2;
import java.util.ArrayList;

/**
 * Four helpers that stood in CodeHelpers over minified types no file or library here declares
 * (a record builder and its source/target, a task logger, a measurement event type). Nothing calls
 * them; they are kept apart so that CodeHelpers, which the app uses widely, compiles.
 */
public abstract class CodeHelperCopies {
    public static m0_2 addAndCreate(final ArrayList list, final m0_2 recordBuilder) {
        // recordBuilder stays in list. Callers must continue with the returned new builder, not
        // the one just added.
        list.add(recordBuilder);
        return new m0_2();
    }
    public static Object invokeAndGet(final w_2 eventType, final int n, final ArrayList list, final int index) {
        // The step is recorded before the lookup. An index outside list still records the step and
        // then throws IndexOutOfBoundsException.
        LiveDataTransformations.recordStep(eventType.name(), n, list);
        return list.get(index);
    }
    public static void logFour(final TaskLogger taskLogger, final String s, final String s2, final String s3, final String s4) {
        taskLogger.log(s);
        taskLogger.log(s2);
        taskLogger.log(s3);
        taskLogger.log(s4);
    }
    public static void addRecord(final o0_2 recordSource, final n0_2 recordTarget, final long startTimestamp, final m0_2 recordBuilder) {
        recordBuilder.a(new g_2(recordSource, recordTarget, startTimestamp));
    }
}
