/*
 * Exposes the shared emit function reference as a three-argument function, checking its arity once
 * when the class loads.
 */
package app.flow2;

import app.functional.TriFunction;

import uiutils.CollarUiUtilsKt;

public abstract class FlowScopes {

   public static final TriFunction GLOBAL_SCOPE;

   static {
      EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
      CollarUiUtilsKt.checkFunctionArity(3, reference);
      GLOBAL_SCOPE = reference;
   }
}
