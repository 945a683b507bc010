/*
 * An RxJava mapping function that unwraps a pet-created response into its data payload, shared
 * through one instance.
 */
package app.pets2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import net.rensatix.platform.data.models.pet.PsPetCreatedResponse;

public final class PetCreatedDataMapper implements Function {
   public static final PetCreatedDataMapper INSTANCE = new PetCreatedDataMapper();

   @Override
   public final Object apply(Object p0) {
      // A null input fails here with Kotlin's null-parameter exception, before getData runs.
      Intrinsics.checkNotNullParameter((PsPetCreatedResponse) p0, "it");
      return ((PsPetCreatedResponse) p0).getData();
   }
}
