/*
 * Orders pet models by a string key read through keySelector and compared case-insensitively after
 * lowercasing. A direction of 0 sorts ascending, and any other value swaps the operands to sort
 * descending.
 */
package app.pets2;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class PetNameComparator implements Comparator {

   public final Function1 keySelector;
   public final int direction;


   public PetNameComparator(int direction, Function1 keySelector) {
      this.direction = direction;
      this.keySelector = keySelector;
   }

   @Override
   public final int compare(Object first, Object second) {
      // Example: the keys "Rex" and "bella" lower to "rex" and "bella", so direction 0 returns a
      // positive value and bella sorts first.
      if (direction == 0) {
         // Locale.ROOT keeps the lowercasing independent of the device locale. A null key throws
         // NullPointerException at toLowerCase.
         String firstKey = ((String) this.keySelector.invoke((PsModelPet) first)).toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(firstKey, "toLowerCase(...)");
         String secondKey = ((String) this.keySelector.invoke((PsModelPet) second)).toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(secondKey, "toLowerCase(...)");
         return ComparisonsKt.compareValues(firstKey, secondKey);
      } else {
         // The selector runs on second before first in this branch, and swapping the arguments to
         // compareValues reverses the order.
         String secondKey = ((String) this.keySelector.invoke((PsModelPet) second)).toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(secondKey, "toLowerCase(...)");
         String firstKey = ((String) this.keySelector.invoke((PsModelPet) first)).toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(firstKey, "toLowerCase(...)");
         return ComparisonsKt.compareValues(secondKey, firstKey);
      }
   }
}
