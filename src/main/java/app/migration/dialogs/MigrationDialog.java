package app.migration.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom sheet that tells the user about the training-collar app migration. Its texts come
 * from the arguments args_title, args_description, args_continue_button_text and
 * args_cancel_button_text; the continue button runs MigrationClickListener's migration path
 * (action 0), the other one only closes the sheet.
 */
public final class MigrationDialog extends BaseMigrationFragment {
    public MigrationDialogListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host screen must take the listener role; MigrationClickListener needs it on a click.
        this.listener = (MigrationDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(args.getString("args_title"));
        title.setTextSize(20f);
        root.addView(title);
        TextView description = new TextView(context);
        description.setText(args.getString("args_description"));
        root.addView(description);
        Button continueButton = new Button(context);
        continueButton.setText(args.getString("args_continue_button_text"));
        continueButton.setOnClickListener(new MigrationClickListener(this, MigrationClickListener.ACTION_PRIMARY));
        root.addView(continueButton);
        Button cancelButton = new Button(context);
        cancelButton.setText(args.getString("args_cancel_button_text"));
        cancelButton.setOnClickListener(new MigrationClickListener(this, 1));
        root.addView(cancelButton);
        return root;
    }

    /** Closes the sheet: at once when immediate, else through a transaction (state loss allowed or not). */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss, boolean immediate) {
        if (immediate) {
            dismissNow();
        } else if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
