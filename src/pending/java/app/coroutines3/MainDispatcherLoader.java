/*
 * Resolves the Main coroutine dispatcher once, in the static initializer. It collects every
 * MainDispatcherFactory yielded by PetUtils.serviceIterator into a list, chooses the one with the
 * highest loadPriority, and asks it to build the dispatcher stored in main. A failed creation, or
 * having no factory at all, throws IllegalStateException, which surfaces as an
 * ExceptionInInitializerError and leaves the class unusable.
 */
package app.coroutines3;

import app.coroutines2.MainDispatcher;
import app.iteration.ServiceSequence;
import kotlin.sequences.Sequence;
import app.sequence.SequenceAdapter;
import app.sequence.SequencesKt;
import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public abstract class MainDispatcherLoader {
    public static final MainDispatcher main;

    static {
        int availableProcessors = SystemProps.AVAILABLE_PROCESSORS;
        MainDispatcher mainDispatcher = null;
        MainDispatcherFactory mainDispatcherFactory;
        String property = null;
        // A security manager may forbid reading the property; the exception is swallowed and the
        // property stays null.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator = PetUtils.serviceIterator();
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        ServiceSequence serviceSequence = new ServiceSequence(2, iterator);
        Sequence sequence = serviceSequence;
        List factories = SequencesKt.toList(!(sequence instanceof SequenceAdapter) ? new SequenceAdapter(serviceSequence) : sequence);
        // Pick the factory with the highest load priority.
        Iterator it = factories.iterator();
        // With a single factory, that factory wins without loadPriority being called. The
        // comparison is strict, so on a tie the earlier factory stays: priorities 1, 3, 3 choose
        // the second factory.
        if (it.hasNext()) {
            Object next = it.next();
            if (it.hasNext()) {
                int loadPriority = ((MainDispatcherFactory) next).loadPriority();
                do {
                    Object next2 = it.next();
                    int loadPriority2 = ((MainDispatcherFactory) next2).loadPriority();
                    if (loadPriority < loadPriority2) {
                        next = next2;
                        loadPriority = loadPriority2;
                    }
                } while (it.hasNext());
            }
            mainDispatcherFactory = (MainDispatcherFactory) next;
        } else {
            mainDispatcherFactory = null;
        }
        MainDispatcherFactory mainDispatcherFactory2 = mainDispatcherFactory;
        if (mainDispatcherFactory2 != null) {
            try {
                // The chosen factory receives the whole factory list, not just itself.
                mainDispatcher = mainDispatcherFactory2.createDispatcher(factories);
            } catch (Throwable th) {
                // Any Throwable from creation is rethrown with the hint from hintOnError and
                // the original cause.
                Object hint = mainDispatcherFactory2.hintOnError();
                throw new IllegalStateException("Failed to create the Main dispatcher" + (hint != null ? ". " + hint : ""), th);
            }
        }
        // Reached with null both when no factory was found and when createDispatcher returned
        // null.
        if (mainDispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        main = mainDispatcher;
    }
}
