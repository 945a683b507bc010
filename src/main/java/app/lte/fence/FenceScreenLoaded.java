/*
 * The loaded phase of the fence dashboard, holding the cradle, the fence list, a FenceViewState
 * and the pending navigation target. copy builds a new instance that always reuses the source's
 * fences and view state. It replaces the navigation target, and it also replaces the cradle unless
 * bit 1 of the mask is set. copy$default only forwards to copy. Equality and hashing cover all
 * four fields, so two states that differ only in navigateTo are different states.
 */
package app.lte.fence;

import app.ui.widget.ObjectChecks;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteCradle;

public final class FenceScreenLoaded implements DashboardPhase {
   public final PsLteCradle cradle;
   public final List fences;
   public final FenceViewState fenceViewState;
   public final DashboardNavigation navigateTo;

   /**
    * Only fences and navigateTo are checked here. cradle may be null, and hashCode maps a null
    * cradle to 0.
    */
   public FenceScreenLoaded(PsLteCradle cradle, List fences, FenceViewState fenceViewState, DashboardNavigation navigateTo) {
      ObjectChecks.checkParameterNotNull(fences, "fences");
      ObjectChecks.checkParameterNotNull(navigateTo, "navigateTo");
      this.cradle = cradle;
      this.fences = fences;
      this.fenceViewState = fenceViewState;
      this.navigateTo = navigateTo;
   }

   /** copy under its default-arguments name (the OTA result handler's call). */
   public static FenceScreenLoaded copy$default(FenceScreenLoaded source, PsLteCradle cradle, DashboardNavigation navigateTo, int mask) {
      return copy(source, cradle, navigateTo, mask);
   }

   // Bit 1 of mask keeps source's cradle; fences and fenceViewState always come from source.
   public static FenceScreenLoaded copy(FenceScreenLoaded source, PsLteCradle cradle, DashboardNavigation navigateTo, int mask) {
      // For example, mask 1 keeps source.cradle whatever is passed, while mask 0 uses the passed
      // cradle, even if it is null.
      if ((mask & 1) != 0) {
         cradle = source.cradle;
      }

      List fences = source.fences;
      FenceViewState fenceViewState = source.fenceViewState;
      // fenceViewState is checked here even though the constructor accepts null, so copying a
      // state whose view state is null fails at this point.
      ObjectChecks.checkParameterNotNull(fences, "fences");
      ObjectChecks.checkParameterNotNull(fenceViewState, "fenceViewState");
      return new FenceScreenLoaded(cradle, fences, fenceViewState, navigateTo);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof FenceScreenLoaded)) {
         return false;
      }
      FenceScreenLoaded other = (FenceScreenLoaded) o;
      if (!ObjectChecks.areEqual(this.cradle, other.cradle)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.fences, other.fences)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.fenceViewState, other.fenceViewState)) {
         return false;
      }
      if (!ObjectChecks.areEqual(this.navigateTo, other.navigateTo)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      PsLteCradle cradle = this.cradle;
      // The fields are folded with multiplier 31 in declaration order, and navigateTo is added
      // last without a final multiply.
      int result = (cradle == null ? 0 : cradle.hashCode()) * 31;
      result = (this.fences.hashCode() + result) * 31;
      result = (this.fenceViewState.hashCode() + result) * 31;
      return this.navigateTo.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "Loaded(cradle=" + this.cradle + ", fences=" + this.fences + ", fenceViewState=" + this.fenceViewState + ", navigateTo=" + this.navigateTo + ")";
   }
}
