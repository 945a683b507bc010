package listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

/** Kind 20: the screen's back button goes back as the system back does. */
public final class ActivityClickListener implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityClickListener(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
