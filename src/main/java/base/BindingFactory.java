package base;

import android.app.Activity;

import binding.ListTransformer;
import kotlin.jvm.functions.Function0;

/**
 * Inflates an activity's content view binding with the activity's layout inflater, picked by
 * kind: 26 is the LTE subscription screen (ListTransformer, act_lte_subscription).
 */
public final class BindingFactory implements Function0<Object> {
    public final Activity activity;
    public final int kind;

    public BindingFactory(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 26:
                return ListTransformer.inflate(this.activity.getLayoutInflater());
            default:
                throw new IllegalStateException("BindingFactory " + this.kind + " has no layout");
        }
    }
}
