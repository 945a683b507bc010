/*
 * Suspend lambda body, taking a scope and a continuation, that starts a Cognito global sign-out
 * for the debug-session model's current user and returns at once. The outcome arrives later
 * through a GlobalSignOutHandler bound to the same model.
 */
package app.lambdas;

import app.coroutines.ContinuationArityN;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.functional.BiFunction2;

import app.util3.PlatformUtils;

import kotlin.Unit;

import continuations.CoroutineState;

import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;

public final class GlobalSignOutCoroutine extends ContinuationArityN implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PsDebugSessionViewModel viewModel;

    public GlobalSignOutCoroutine(PsDebugSessionViewModel psDebugSessionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = psDebugSessionViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation creates a fresh instance bound to the same model and runs its body
        // directly, returning Unit whatever the body returns.
        GlobalSignOutCoroutine coroutine = (GlobalSignOutCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new GlobalSignOutCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // The resumed result passes through throwOnFailure before the sign-out call is made.
        PlatformUtils.throwOnFailure(object);
        PsDebugSessionViewModel psDebugSessionViewModel = this.viewModel;
        psDebugSessionViewModel.cognito.getUserPool().getCurrentUser().globalSignOut(new GlobalSignOutHandler(psDebugSessionViewModel));
        return Unit.INSTANCE;
    }
}
