/*
 * Runs one of several ProductListActivity actions, chosen by a fixed index and exposed as a
 * Supplier. get2 calls dispatch and returns Unit, so only the side effect matters. Several indices
 * share an action: 3, 4, 6, 7 and 9 open the add product screen, 5 and 8 call
 * ensureBluetoothReady, and 11 or any unlisted index shows the permission denied dialog.
 */
package app.base2

import app.functional.Supplier
import app.util3.isLocationEnabled

class IndexedAction(val index: Int, val owner: ProductListActivity) : Supplier {

    /**
     * Every call repeats the same action, because index never changes after construction.
     */
    override fun `get2`(): Any {
        dispatch()
        return Unit
    }


  fun dispatch () {
        when (index) {

                    // Indices 0 and 1 differ only in the flag passed to showPermissionDialog: true
                    // for 0, false for 1.
                    0 -> {
                        owner.showPermissionDialog(true)
                        return
                    }

                    1 -> {
                        owner.showPermissionDialog(false)
                        return
                    }

                    2 -> {
                        // With location enabled, Bluetooth is checked next; otherwise the
                        // permission launcher is used, with showAddProductScreen as the callback.
                        if (owner.isLocationEnabled()) {
                            owner.ensureBluetoothReady()
                        } else {
                            com.google.crypto.tink.internal.w_2.v(
                                owner,
                                owner.permissionLauncher,
                                owner::showAddProductScreen
                            )
                        }
                        return
                    }

                    // Indices 3, 4, 6, 7 and 9 all go straight to the add product screen, with no
                    // location or Bluetooth check.
                    3 -> {
                        owner.showAddProductScreen()
                        return
                    }

                    4 -> {
                        owner.showAddProductScreen()
                        return
                    }

                    5 -> {
                        owner.ensureBluetoothReady()
                        return

                    }

                    6 -> {
                        owner.showAddProductScreen()
                        return
                    }


                    7 -> {
                        owner.showAddProductScreen()
                        return
                    }

                    8 -> {
                        owner.ensureBluetoothReady()
                        return
                    }

                    9 -> {
                        owner.showAddProductScreen()
                        return
                    }

                 // Index 10 asks the activity to request permissions.
                 10 -> {
                        owner.requestPermissions()
                        return
                    }

                 11 ->  {
                       owner.showPermissionDeniedDialog()
                        return
                    }

                    else -> {
                        // Any index outside 0 to 11, such as 12 or -1, also ends here and shows
                        // the same dialog as 11.
                        owner.showPermissionDeniedDialog()
                        return

                    }
                }



    }





}
