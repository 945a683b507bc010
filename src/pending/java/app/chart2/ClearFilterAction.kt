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
      // rereads and retries, so no update is lost. Only selectedDate is cleared.
      do {
         prev = tracker.value
         traces = prev
         next = traces.copy(selectedDate = null)
      } while (!tracker.compareAndSet(prev, next))
   }
}
