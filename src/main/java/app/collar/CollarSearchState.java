/*
 * Provides two shared search-state instances, STARTED and FINISHED, each created once at class
 * load and declaring no instance fields of its own.
 */
package app.collar;

public final class CollarSearchState extends CollarSearchBaseState {
   public static final app.collar.CollarSearchState FINISHED;
   public static final app.collar.CollarSearchState STARTED;

   static {
      CollarSearchState started = new CollarSearchState();
      STARTED = started;
      CollarSearchState finished = new CollarSearchState();
      FINISHED = finished;
   }
}
