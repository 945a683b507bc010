package app.welralix;

import androidx.activity.result.ActivityResult;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;

/**
 * Reads the result the collar fence-saving screen returns, as the settings screen's launcher
 * callback asks for it; the reading itself is WelraLixIntents.fenceFromActivityResult.
 */
public final class CollarSavingFenceResults {
    private CollarSavingFenceResults() {
    }

    /** The fence that was saved, or null when the result carries none. */
    public static PsWelraLixWithCollars fenceFromActivityResult(ActivityResult result) {
        return WelraLixIntents.fenceFromActivityResult(result);
    }
}
