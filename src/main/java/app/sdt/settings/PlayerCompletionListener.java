/*
 * Releases the dashboard's MediaPlayer once playback finishes and clears the fragment's
 * mediaPlayer field, so the fragment no longer holds a released player.
 */
package app.sdt.settings;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RemoteDashboardFragment owner;

    public PlayerCompletionListener(RemoteDashboardFragment remoteDashboardFragment) {
        this.owner = remoteDashboardFragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RemoteDashboardFragment.Companion companion = RemoteDashboardFragment.Companion;
        RemoteDashboardFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // What gets released is the player held in the fragment's field, not the mediaPlayer
        // argument; a null field is skipped, and the field is cleared either way.
        MediaPlayer mediaPlayer2 = this$0.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this$0.mediaPlayer = null;
    }
}
