/*
 * Turns an integer kind into one of several jobs behind a single (Any) -> Any function. Kind 0
 * fills in an AlertDialogBuilder, and every other kind inflates a fragment layout and wraps its
 * views in a binding object. invoke is the entry point: it handles kinds 0 and 1 itself and passes
 * every other kind to inflateBinding. inflateBinding inflates one of three layouts, looks up each
 * required child view by id and fails fast if any is absent. The kind is fixed per instance, so
 * callers pick the job by the instance they hold and must cast the Any result to the type they
 * expect.
 */
package app.fragment.hilt

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import databinding.FragTabFeederScheduleBinding
import app.ui.binding.MainBinding
import net.rensatix.platform.databinding.FragTabFeederBinding
import app.ui.binding.RecyclerFragmentBinding
import app.ui.binding.ScrollCardsBinding
import app.dialog.AlertDialogBuilder
import app.renrenia.DismissOnClickListener
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/**
 * Holds no state beyond kind, so one instance can serve any number of calls. For the inflating
 * kinds, each call builds a fresh view tree and returns a new binding.
 */
class BindingFactory(val kind: Int) : (Any) -> Any {

    companion object {
        /**
         * Shared instance with kind 0, so invoking it configures a dialog builder instead of
         * inflating anything; passing it anything other than an AlertDialogBuilder throws
         * ClassCastException.
         */
        @JvmField val INSTANCE = BindingFactory(0)

    }

    /**
     * The argument type depends on kind: kind 0 expects an AlertDialogBuilder and yields Unit, and
     * every other kind expects a Fragment and yields a ViewBinding. A wrong argument fails with
     * ClassCastException at the cast, before any work is done. Example: BindingFactory(3) falls to
     * the else branch, which calls inflateBinding and returns the FragTabFeederScheduleBinding
     * built in its kind 3 branch.
     */
    override fun invoke(p1: Any): Any = when (kind) {
        // Only calls setters on the builder it is given; nothing here builds or shows the dialog.
        0 -> {
            (p1 as AlertDialogBuilder).run {
                setTitle(2131951986)
                setMessage(2131951983)
                setPositiveButton(2131952477, DismissOnClickListener(24))
            }
            // The value of the run block is dropped, so callers of kind 0 get Unit back and have
            // nothing to use from the result.
            Unit
        }
        // The feeder dashboard tab (SelreTraFragment) reads its views under their own names.
        1 -> FragTabFeederBinding.inflate((p1 as Fragment).layoutInflater)
        else -> inflateBinding(p1 as Fragment)
    }

    /**
     * Every branch inflates with a null parent and attachToRoot false, so the returned tree stands
     * alone and its attachment is left to the caller. Each branch then looks up its required
     * children in a fixed order. The first missing child ends the call with a NullPointerException
     * naming its resource, and a child of another view type ends it with ClassCastException. Kind
     * 0 and any kind other than 1, 2 and 3 fall to the else branch.
     */
    fun inflateBinding(fragment: Fragment): ViewBinding = when (kind) {
        // invoke handles kind 1 itself through FragTabFeederBinding, so this branch runs only when
        // inflateBinding is called directly with kind 1.
        1 -> fragment.layoutInflater.inflate(2131558873, null as ViewGroup?, false).run {
            // findChildViewById searches below this inflated root only, so the same id can be
            // required by several layouts here without conflict; 2131362765, for example, is
            // required both here and in the kind 3 layout. getResourceName in the message is
            // evaluated only when the lookup fails.
            val relativeLayout1 = ViewBindings.findChildViewById(this, 2131361952) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131361952)}")
            val linearLayout1 = ViewBindings.findChildViewById(this, 2131361953) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131361953)}")
            val button1 = ViewBindings.findChildViewById(this, 2131362034) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362034)}")
            val viewPager = ViewBindings.findChildViewById(this, 2131362408) as ViewPager2?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362408)}")
            val backButton = ViewBindings.findChildViewById(this, 2131362661) as PsArrowBackButtonView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362661)}")
            val image1 = ViewBindings.findChildViewById(this, 2131362690) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362690)}")
            val image2 = ViewBindings.findChildViewById(this, 2131362700) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362700)}")
            val image3 = ViewBindings.findChildViewById(this, 2131362701) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362701)}")
            // Must be present in the layout, but the binding does not keep it
            ViewBindings.findChildViewById(this, 2131362745) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362745)}")
            val image4 = ViewBindings.findChildViewById(this, 2131362765) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362765)}")
            val button2 = ViewBindings.findChildViewById(this, 2131362880) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362880)}")
            val linearLayout2 = ViewBindings.findChildViewById(this, 2131362917) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362917)}")
            // The root is cast after the lookups above, so a missing child among them is reported
            // before a wrong root type would be. The same root value is passed to MainBinding
            // twice, as the first and as the thirteenth argument.
            val root = this as RelativeLayout
            // This lookup only checks presence; its result is not kept.
            ViewBindings.findChildViewById(this, 2131363339) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363339)}")
            val relativeLayout2 = ViewBindings.findChildViewById(this, 2131363615) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363615)}")
            val text1 = ViewBindings.findChildViewById(this, 2131363762) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363762)}")
            val text2 = ViewBindings.findChildViewById(this, 2131363763) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363763)}")
            val text3 = ViewBindings.findChildViewById(this, 2131363861) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363861)}")
            val text4 = ViewBindings.findChildViewById(this, 2131363875) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363875)}")
            val text5 = ViewBindings.findChildViewById(this, 2131363912) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363912)}")
            // Arguments are positional and several share a type, such as text1 to text5 or image1
            // to image4. Swapping two of them would still compile but would bind the wrong views,
            // so the order must match the MainBinding constructor exactly.
            MainBinding(
                root,
                relativeLayout1,
                linearLayout1,
                button1,
                viewPager,
                backButton,
                image1,
                image2,
                image3,
                image4,
                button2,
                linearLayout2,
                root,
                relativeLayout2,
                text1,
                text2,
                text3,
                text4,
                text5
            )
        }
        // The root of this layout must be a LinearLayout; it is cast in the constructor call
        // below, after all five lookups.
        2 -> fragment.layoutInflater.inflate(2131558874, null as ViewGroup?, false).run {
            val linearLayout = ViewBindings.findChildViewById(this, 2131362969) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362969)}")
            val recyclerView = ViewBindings.findChildViewById(this, 2131363401) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363401)}")
            val swipeRefreshLayout = ViewBindings.findChildViewById(this, 2131363507) as SwipeRefreshLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363507)}")
            // Must be present in the layout, but the binding does not keep it
            ViewBindings.findChildViewById(this, 2131363974) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363974)}")
            val textView = ViewBindings.findChildViewById(this, 2131363975) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363975)}")
            // The root is passed first. textView is the child at 2131363975, not the TextView
            // checked just before it.
            RecyclerFragmentBinding(
                this as LinearLayout,
                linearLayout,
                recyclerView,
                swipeRefreshLayout,
                textView
            )
        }
        // Layout for FragTabFeederScheduleBinding, reached when invoke is called on
        // BindingFactory(3), as ScheduleFragment does through its binding delegate.
        3 -> fragment.layoutInflater.inflate(2131558875, null as ViewGroup?, false).run {
            // Only six of the eleven children looked up in this branch are kept: the button, two
            // RelativeLayouts, the list and the two switches. All eleven lookups must still
            // succeed before the binding is built.
            val btnScheduleAdd = ViewBindings.findChildViewById(this, 2131362036) as MaterialButton?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362036)}")
            // Must be present in the layout, but the binding does not keep them
            ViewBindings.findChildViewById(this, 2131362689) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362689)}")
            ViewBindings.findChildViewById(this, 2131362765) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362765)}")
            ViewBindings.findChildViewById(this, 2131362913) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362913)}")
            ViewBindings.findChildViewById(this, 2131363301) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363301)}")
            // 2131363307 and 2131363310 are cast to RelativeLayout here but to MaterialCardView in
            // the else branch. Each cast applies only to its own layout, so each layout must use
            // the type its branch expects.
            val relativeLayout1 = ViewBindings.findChildViewById(this, 2131363307) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363307)}")
            val relativeLayout2 = ViewBindings.findChildViewById(this, 2131363310) as RelativeLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363310)}")
            val rvSchedule = ViewBindings.findChildViewById(this, 2131363403) as RecyclerView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363403)}")
            val switchFastFeed = ViewBindings.findChildViewById(this, 2131363555) as SwitchMaterial?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363555)}")
            val switchPause = ViewBindings.findChildViewById(this, 2131363557) as SwitchMaterial?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363557)}")
            ViewBindings.findChildViewById(this, 2131363767) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363767)}")
            // The root must be a NestedScrollView. ScheduleFragment reads switchPause,
            // switchFastFeed, btnScheduleAdd and rvSchedule from this binding.
            FragTabFeederScheduleBinding(
                this as NestedScrollView,
                btnScheduleAdd,
                relativeLayout1,
                relativeLayout2,
                rvSchedule,
                switchFastFeed,
                switchPause
            )
        }
        else -> fragment.layoutInflater.inflate(2131558876, null as ViewGroup?, false).run {
            // Must be present in the layout, but the binding does not keep them
            ViewBindings.findChildViewById(this, 2131362143) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362143)}")
            // Reached for kind 0 and for any kind other than 1, 2 or 3, negative values included.
            // Through invoke, though, kind 0 never gets here, so only a direct inflateBinding call
            // reaches it. Ten MaterialCardView children are looked up: eight are kept and two are
            // only checked.
            ViewBindings.findChildViewById(this, 2131362616) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362616)}")
            val image = ViewBindings.findChildViewById(this, 2131362636) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362636)}")
            val linearLayout = ViewBindings.findChildViewById(this, 2131362990) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131362990)}")
            val card1 = ViewBindings.findChildViewById(this, 2131363049) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363049)}")
            val card2 = ViewBindings.findChildViewById(this, 2131363055) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363055)}")
            ViewBindings.findChildViewById(this, 2131363297) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363297)}")
            val card3 = ViewBindings.findChildViewById(this, 2131363306) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363306)}")
            val card4 = ViewBindings.findChildViewById(this, 2131363307) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363307)}")
            val card5 = ViewBindings.findChildViewById(this, 2131363308) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363308)}")
            val card6 = ViewBindings.findChildViewById(this, 2131363309) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363309)}")
            val card7 = ViewBindings.findChildViewById(this, 2131363310) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363310)}")
            val card8 = ViewBindings.findChildViewById(this, 2131363329) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363329)}")
            ViewBindings.findChildViewById(this, 2131363336) as MaterialCardView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363336)}")
            ViewBindings.findChildViewById(this, 2131363650) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363650)}")
            val text1 = ViewBindings.findChildViewById(this, 2131363658) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363658)}")
            val text2 = ViewBindings.findChildViewById(this, 2131363778) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363778)}")
            val text3 = ViewBindings.findChildViewById(this, 2131363889) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131363889)}")
            // The root must be a ScrollView. card1 to card8 follow the order of the lookups above,
            // skipping the two cards that are only checked, so keeping another card means matching
            // its constructor position by hand.
            ScrollCardsBinding(
                this as ScrollView,
                image,
                linearLayout,
                card1,
                card2,
                card3,
                card4,
                card5,
                card6,
                card7,
                card8,
                text1,
                text2,
                text3
            )
        }
    }

}
