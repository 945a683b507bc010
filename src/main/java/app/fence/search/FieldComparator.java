/*
 * The kind field picks the ordering: kind 0 sorts FenceError items by typeId, and any other kind
 * sorts PetMapMarker items by tag.
 */
package app.fence.search;

import kotlin.comparisons.ComparisonsKt;

import app.lte.fence.PetMapMarker;

import java.util.Comparator;

public final class FieldComparator implements Comparator {
  public final int kind;

  public FieldComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object a, Object b) {
    switch (kind) {
      case 0:
        // compareValues places null before any non-null value.
        return ComparisonsKt.compareValues(((FenceError) a).typeId, ((FenceError) b).typeId);
      default:
        return ComparisonsKt.compareValues(((PetMapMarker) a).tag, ((PetMapMarker) b).tag);
    }
  }
}
