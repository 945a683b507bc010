/*
 * Drops runtime permissions that don't apply on this device. Three permissions are mapped to a
 * supplier whose Boolean result tells whether the permission applies. filterPermissions keeps a
 * permission unless its supplier returns false, so unmapped permissions are always kept and input
 * order is preserved. PermissionChecker.areAllGranted reads the same map.
 */
package app.permissions;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class PermissionFilter {

   // Permissions mapped to a check telling whether they apply on this device
   @NotNull
   public static final Map permissionToStateMap = MapsKt.mapOf(
           new Pair<>("android.permission.POST_NOTIFICATIONS", SdkCheckSupplier.tiramisuCheck),
           new Pair<>("android.permission.BLUETOOTH_SCAN", SdkCheckSupplier.securityCheck),
           new Pair<>("android.permission.BLUETOOTH_CONNECT", SdkCheckSupplier.keystoreCheck)
   );

   /**
    * Returns a new list and leaves the input unchanged. For example, if the POST_NOTIFICATIONS
    * supplier returned false, [CAMERA, POST_NOTIFICATIONS] would become [CAMERA].
    */
   @NotNull
   public static ArrayList filterPermissions(@NotNull List permissions) {
      ArrayList destination = new ArrayList();

      for (Object element : permissions) {
         String permission = (String) element;
         Intrinsics.checkNotNullParameter(permission, "permission");
         Function0 supplier = (Function0) permissionToStateMap.get(permission);
         Boolean supplierGet;
         if (supplier != null) {
            supplierGet = (Boolean) supplier.invoke();
         } else {
            supplierGet = null;
         }
         // A null result (no supplier) and a true result both keep the element.
         if (supplierGet != null && !supplierGet) {
            continue;
         }

         destination.add(element);
      }

      return destination;
   }
}
