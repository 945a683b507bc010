/*
 * Lists group members, pending invitations and owned groups in three RecyclerViews, each backed by
 * a list the fragment owns and changes in place. loadMembers shows the activity's progress dialog,
 * sets isLoading and asks PsProductViewModel for shared members and shared groups. Each of the two
 * LiveData observers clears isLoading, dismisses the dialog, and either rebuilds its list and
 * notifies its adapter or shows an error dialog and logs the failure. Loading runs on every resume
 * and on each connection-state emission while no load is in flight. Group taps and the share
 * button open ActSettings with a screen key and, when there is one, a member. The host activity
 * must be ActSettings, because the fragment casts to it.
 */
package app.accountsettings

import app.base2.BaseFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.logEventFor
import app.util3.showErrorDialog
import app.ui.binding.ScrollColumnBinding
import app.either.Left
import app.either.Right
import app.ui.common.ViewBindingProperty
import extensions.animateVisibility
import app.util3.observeLiveData
import app.prefs.AppPreferences
import app.logging.Forest
import app.activity.feed.MultiTypeAdapter
import app.devices2.GroupListAdapter
import net.rensatix.platform.data.models.rensatix.PsGroup
import net.rensatix.platform.data.models.rensatix.PsMember
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

class FamilySharingFragment : BaseFragment() {

    companion object {
        const val CONST_SCREEN_FAMILY_SHARING = "app_settings_sharing"
        /** The settings screen the group-share row opens: the invite screen. */
        const val ROW_GROUP_SHARE = "CONST_SCREEN_SETTINGS_FAMILY_INVITE"
        /**
         * Compares with ==, so a member email equal to the stored email matches, including when
         * both are null.
         */
        fun isCurrentUser(item: PsMember) = item.email == AppPreferences.userEmail
    }

    /**
     * The adapters are created in onViewCreated and stay null until then.
     */
    var memberAdapter: MultiTypeAdapter? = null
    var pendingAdapter: MultiTypeAdapter? = null
    var groupAdapter: GroupListAdapter? = null
    /**
     * Set true by loadMembers and cleared by whichever of the two responses arrives first, so the
     * other response can still be pending once it reads false.
     */
    var isLoading: Boolean = false
    private val productViewModel: PsProductViewModel by viewModels()

    /** The same view model as a Lazy, for the Java dialog listeners (SharedGroupDialogListener). */
    @JvmField
    val productViewModelDelegate: Lazy<PsProductViewModel> = lazy { productViewModel }
    /**
     * The adapters hold these lists by reference; the observers clear and refill them and then
     * call notifyDataSetChanged.
     */
    private val members = ArrayList<PsMember>()
    private val pendingMembers = ArrayList<PsMember>()
    private val groups = arrayListOf<PsGroup.Data>()
    private val binding: ScrollColumnBinding by ViewBindingProperty(this, ScrollColumnBinding::inflate)

    /**
     * Starts both requests at once; the progress dialog closes on the first response of the two.
     */
    fun loadMembers() {
        (activity as ActSettings).showProgressDialog(true)
        isLoading = true
        productViewModel.getSharedMembers()
        productViewModel.loadSharedGroups()
    }

    fun openMemberSettings(
        screen: String,
        member: PsMember?
    ) {
        // Any member is attached only when its email is non-empty; the share button passes null,
        // so no member extra is added.
        val intent = when (activity) {
            null -> null
            else -> Intent(context, ActSettings::class.java)
        }

        intent!!.putExtra("CONST_SCREEN_REDIRECT", screen)
        if (!member?.email.isNullOrEmpty()) {
            intent.putExtra("CONST_SCREEN_SETTINGS_MEMBER", member)
        }

        if (activity != null) {
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvMembersList.layoutManager = LinearLayoutManager(activity)
        binding.rvGroupsList.layoutManager = LinearLayoutManager(activity)
        binding.rvPendingList.layoutManager = LinearLayoutManager(activity)
        if (context != null) {
            memberAdapter =
                MultiTypeAdapter(
                    members,
                    this.context!!,
                    this
                )
        }
        pendingAdapter =
            MultiTypeAdapter(
                pendingMembers,
                requireActivity().baseContext,
                this
            )
        groupAdapter = GroupListAdapter(
            groups,
            requireActivity().baseContext,
            ::openMemberSettings
        )

        binding.rvMembersList.adapter = memberAdapter
        binding.rvGroupsList.adapter = groupAdapter
        binding.rvPendingList.adapter = pendingAdapter

        viewLifecycleOwner.observeLiveData(productViewModel.petsDataView, false) {
            isLoading = false
            (activity as ActSettings).dismissProgressDialog()
            // Members are sorted by email in ascending order before being split, so both lists
            // keep that order.
            if (it is Right) {
                (it.value as List<PsMember>).sortedBy { member -> member.email }
                    .also { list ->
                        members.clear()
                        pendingMembers.clear()
                        list.forEach { member ->
                            if (member.status == "invited") {
                                pendingMembers.add(member)
                            } else {
                                if (member.userId != member.ownerId || isCurrentUser(member)) {
                                    members.add(member)
                                }
                            }
                        }
                        memberAdapter!!.notifyDataSetChanged()
                        pendingAdapter!!.notifyDataSetChanged()

                        // Each title is shown only when its list has at least one entry.
                        binding.tvTitleMembers.animateVisibility(members.isNotEmpty(), members.isNotEmpty())
                        binding.tvTitlePending.animateVisibility(pendingMembers.isNotEmpty(), pendingMembers.isNotEmpty())
                    }
            } else if (it is Left) {
                showErrorDialog()
                Forest.d(it.value as Throwable)
            }
        }

        viewLifecycleOwner.observeLiveData(productViewModel.sharedGroupsDataView, false) {
            isLoading = false
            (activity as ActSettings).dismissProgressDialog()
            if (it is Right) {
                // A null list leaves groups empty, which hides both the title and the list below.
                val list = it.value as List<PsGroup.Data>?
                groups.clear()
                if (list != null) {
                    // Keeps only entries whose ownerId equals their userId.
                    groups.addAll(list.filter { item -> item.ownerId == item.userId })
                }
                groupAdapter!!.notifyDataSetChanged()

                // Groups are shown only when none of the owned groups belongs to the current user
                val showGroups = groups.isNotEmpty() && !groups.any { group ->
                    group.ownerId == group.userId && group.email == AppPreferences.userEmail
                }

                binding.tvTitleGroups.animateVisibility(showGroups, showGroups)
                binding.rvGroupsList.animateVisibility(showGroups, showGroups)
            } else if (it is Left) {
                showErrorDialog()
                Forest.d(it.value as Throwable)
            }
        }

        // Reloads on each connection-state emission, but skips it while a load is in progress.
        viewLifecycleOwner.observeLiveData((requireActivity() as ActSettings).connectionStateObservable, false) {
            if (!isLoading) {
                loadMembers()
            }
        }

        //clicks
        binding.btnShareGroup.setOnClickListener { openMemberSettings(ROW_GROUP_SHARE, null) }
    }

    override fun onResume() {
        super.onResume()
        logEventFor(CONST_SCREEN_FAMILY_SHARING)
        // Reloads on every resume, so changes made on screens opened from here show up after
        // returning.
        loadMembers()
    }
}
