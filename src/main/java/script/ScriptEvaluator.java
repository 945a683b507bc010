package script;

import com.google.android.gms.internal.measurement.ScriptValue;

import keyset.registry.PrimitiveRegistry;

/**
 * Evaluates one statement or expression in a scope (PrimitiveRegistry in its scope role), which
 * resolves and assigns the names the statement reads and writes.
 */
public interface ScriptEvaluator {
    ScriptValue evaluate(PrimitiveRegistry scope, ScriptValue value);
}
