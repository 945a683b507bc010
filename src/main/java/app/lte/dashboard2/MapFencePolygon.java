/*
 * Holds one fence's id, its area coordinates and an optional pair of polygons, with value equality
 * over all three fields.
 */
package app.lte.dashboard2;

import java.util.List;

import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MapFencePolygon {
   public final String fenceId;
   public final List areaCoordinate;
   /**
    * Can be null; equals treats two nulls as equal, and hashCode counts null as 0.
    */
   public final kotlin.Pair polygons;

   public MapFencePolygon(String fenceId, List areaCoordinate, kotlin.Pair polygons) {
      // Only fenceId and areaCoordinate are checked for null; a null polygons is accepted.
      Intrinsics.checkNotNullParameter(fenceId, "fenceId");
      Intrinsics.checkNotNullParameter(areaCoordinate, "areaCoordinate");
      this.fenceId = fenceId;
      this.areaCoordinate = areaCoordinate;
      this.polygons = polygons;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MapFencePolygon)) {
         return false;
      } else {
         MapFencePolygon polygon = (MapFencePolygon)other;
         if (!Intrinsics.areEqual(this.fenceId, polygon.fenceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.areaCoordinate, polygon.areaCoordinate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.polygons, polygon.polygons);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.fenceId.hashCode() * 31;
      // Folds the fields into the hash in the same order equals compares them, starting from
      // fenceId's hash times 31.
      int combined = PetUtils.combineListHash(this.areaCoordinate, hash, 31);
      return (this.polygons == null ? 0 : this.polygons.hashCode()) + combined;
   }

   @Override
   public final String toString() {
      // The text starts with PsMapFencePolygon, not with this class's name.
      return "PsMapFencePolygon(fenceId=" + this.fenceId + ", areaCoordinate=" + this.areaCoordinate + ", polygons=" + this.polygons + ")";
   }
}
