package app.chart2

import app.belnelix.ui.ActivityUiState
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel

public class ClearFilterAction(
    private val receiver: PsScf3ActivityViewModel,
) : () -> Unit {
   override fun invoke() {
      val tracker = receiver.activityState
      var traces: ActivityUiState
      var prev: ActivityUiState
      var next: ActivityUiState
      // Compare-and-set loop: if another writer changed the state between read and write, it
      // rereads and retries, so no update is lost. Only the selected activity is cleared.
      do {
         prev = tracker.value as ActivityUiState
         traces = prev
         // Flags 0x3b keep every field of traces except selectedActivity.
         next = ActivityUiState.copy(traces, null, null, null, null, false, false, 0x3b)
      } while (!tracker.compareAndSet(prev, next))
   }
}
