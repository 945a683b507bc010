package dashboard;

import app.lte.dashboard2.LteHomeFragment;

/**
 * The LTE home screen as BottomSheetController sees it: the fragment whose view model and views
 * size the collar sheet.
 */
public class LteHomePresenter {
    public final LteHomeFragment fragment;

    public LteHomePresenter(LteHomeFragment fragment) {
        this.fragment = fragment;
    }
}
