/*
 * Maps caseId to one action on a PsSDTRemoteCommandButtonView: case 0 calls adjustStaticLevel with
 * false, case 1 calls it with true, and any other id performs a click. get2 always runs that
 * action and returns Unit.
 */
package app.sdt.remote

import app.functional.Supplier
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView

class SdtCommandClickTask(val view:PsSDTRemoteCommandButtonView,val caseId:Int): Lambda<Any?>(0),Supplier{
    public override fun get2():Any? {
      val unit = Unit;
      when( caseId) {
        0-> {
          dispatch();return unit
        }
        1-> {
          dispatch();return unit
        }
        else-> {
          dispatch();return unit
        }
      }
    }

    fun dispatch() {
        when( caseId) {
          0-> PsSDTRemoteCommandButtonView.adjustStaticLevel(view, false)
          1-> PsSDTRemoteCommandButtonView.adjustStaticLevel(view, true)
          else-> view.performClick()
        }
    }
}
