package script;

import com.google.android.gms.internal.measurement.n_2;

import keyset.registry.PrimitiveRegistry;

/**
 * Evaluates one statement or expression in a scope (PrimitiveRegistry in its scope role), which
 * resolves and assigns the names the statement reads and writes.
 */
public interface ScriptEvaluator {
    n_2 evaluate(PrimitiveRegistry scope, n_2 value);
}
