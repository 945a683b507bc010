package inflation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.TimePickerBinding;

import kotlin.jvm.functions.Function0;

/**
 * Inflates a custom view's own layout into the view, picked by kind: 17 is PsTimePickerView's
 * pickers (TimePickerBinding). Used as the initializer of the view's lazy binding.
 */
public final class BindingInflater implements Function0<Object> {
    public final int kind;
    public final Context context;
    public final ViewGroup parent;

    public BindingInflater(int kind, Context context, ViewGroup parent) {
        this.kind = kind;
        this.context = context;
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                return TimePickerBinding.inflate(LayoutInflater.from(context), parent);
            default:
                throw new IllegalStateException("BindingInflater has no layout for kind " + kind);
        }
    }
}
