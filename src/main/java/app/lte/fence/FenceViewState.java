/*
 * The base fence view state, whose subclasses pass whether fences are enabled.
 */
package app.lte.fence;

public abstract class FenceViewState {
   public final boolean fencesEnabled;

   public FenceViewState(boolean fencesEnabled) {
      this.fencesEnabled = fencesEnabled;
   }
}
