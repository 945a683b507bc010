package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The base of the app's bottom-sheet dialogs (the migration dialog's Hilt base extends it). */
public abstract class BaseSheetFragment extends BottomSheetDialogFragment {
}
