package app.fence.search;

import N3.q_2;

import app.lte.fence.PetMapMarker;

import java.util.Comparator;

public final class FieldComparator implements Comparator {
  public final int kind;

  public FieldComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object a, Object b) {
    // kind 0 orders FenceError values by typeId. Any other kind orders PetMapMarker values by tag.
    switch (kind) {
      case 0:
        return q_2.q(((FenceError) a).typeId, ((FenceError) b).typeId);
      default:
        return q_2.q(((PetMapMarker) a).tag, ((PetMapMarker) b).tag);
    }
  }
}
