/*
 * Holds the text for one guided tour step (a title, a description and a next-button label), with
 * value equality over all three.
 */
package app.lte.dashboard2;

import app.util.PetUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TourContent {
   public final String title;
   public final String description;
   public final String nextButtonText;

   public TourContent(String title, String description, String nextButtonText) {
      this.title = title;
      this.description = description;
      this.nextButtonText = nextButtonText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TourContent)) {
         return false;
      } else {
         TourContent content = (TourContent)other;
         if (!Intrinsics.areEqual(this.title, content.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, content.description)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nextButtonText, content.nextButtonText);
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode calls hashCode() directly on title and nextButtonText, so both must be non-null
      // or it throws NullPointerException; equals accepts nulls.
      int hash = this.title.hashCode() * 31;
      int combined = PetUtils.combineStringHash(this.description, hash, 31);
      return this.nextButtonText.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TourContent(title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", nextButtonText=");
      // PetUtils.appendWithSuffix adds nextButtonText and the closing parenthesis, and its result
      // is what toString returns.
      return PetUtils.appendWithSuffix(builder, this.nextButtonText, ")");
   }
}
