/*
 * Sorts a list with a PetNameComparator built from a caller-supplied transformer function, handing
 * the sort itself to CollectionHelper.sortedWith.
 */
package app.util3;

import app.collections.CollectionHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import app.pets2.PetNameComparator;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public abstract class ListMappingKt {
  public static List transformList(List list, Function1 transformer) {
    // A null list fails here, before any sorting starts.
    Intrinsics.checkNotNullParameter(list, "<this>");
    return CollectionHelper.sortedWith(
        new PetNameComparator(0, transformer), list);
  }
}
