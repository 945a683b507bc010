/*
 * Removal state holding the int progress that VelnoNixRemovingObserver's default branch posts.
 */
package app.collar;

public final class VelnoNixProgress extends VelnoNixState {
   public final int progress;

   public VelnoNixProgress(int progress) {
      this.progress = progress;
   }
}
