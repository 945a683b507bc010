/*
 * Packs several ActLteTurnFenceOnOff actions into one Supplier, chosen by caseId. For most ids,
 * get2 runs dispatch and returns Unit. For cases 3 and 6 it instead reads a value from the
 * activity's launch intent and does not dispatch.
 */
package app.lte.fence2

import app.functional.Supplier
import app.util3.getParcelableFromBundle
import app.util3.isLocationEnabled
import com.google.crypto.tink.internal.w_2
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff

class TurnFenceTask(val activity:ActLteTurnFenceOnOff,val caseId:Int): Lambda<Any?>(0),Supplier{
    public override fun get2():Any? {
      val unit = Unit;
      when( caseId) {
        0-> {
          dispatch();return unit
        }
        1-> {
          dispatch();return unit
        }
        2-> {
          dispatch();return unit
        }
        3-> {
          // Returns the PsLteCollar stored under ARG_COLLAR. The !! throws NullPointerException
          // when the intent has no extras or no such entry.
          return activity.intent.run {
            extras?.getParcelableFromBundle<PsLteCollar>("ARG_COLLAR")
          }!!
        }
        4-> {
          dispatch();return unit
        }
        5-> {
          dispatch();return unit
        }
        6-> {
          // Falls back to false when ARG_ENABLED is absent.
          return activity.intent.getBooleanExtra("ARG_ENABLED",false)
        }
        7-> {
          dispatch();return unit
        }
        8-> {
          dispatch();return unit
        }
        9-> {
          dispatch();return unit
        }
        10-> {
          dispatch();return unit
        }
        else-> {
          dispatch();return unit
        }
      }
    }

    // Runs the screen action selected by caseId
    fun dispatch() {
        // Ids 3, 6 and any unlisted id fall through to finish, although get2 never dispatches 3 or
        // 6.
        when( caseId) {
          0-> {
            // With location on, the progress dialog is dismissed before the fence state is
            // submitted. Otherwise w_2.v receives the activity, its permissionRequest and a
            // reference to finish.
            if(activity.isLocationEnabled()){
              activity.dismissProgressDialog()
              activity.viewModel.submitFenceState()
            }else{w_2.v(activity
                ,activity.permissionRequest,activity::finish)}
          }
          1-> activity.finish()
          2-> activity.showErrorDialog(activity)
          4-> {
            activity.dismissProgressDialog()
            activity.viewModel.submitFenceState()
          }
          5-> {
            activity.finish()
          }
          7-> {
            activity.viewModel.submitFenceState()
          }
          8-> activity.finish()
          9-> activity.confirmFenceChange()
          10-> activity.showErrorDialog(activity)
          else-> activity.finish()
        }
    }
}
