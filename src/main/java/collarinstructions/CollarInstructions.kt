package collarinstructions

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base2.BaseDialogFragment
import app.collar.dialog.NotFoundTroubleshootingDialog
import app.util3.getSerializableFromBundle
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import collarinstructionsadapter.CollarInstructionsAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.hdodenhof.circleimageview.CircleImageView
import fences.CollarInstructionItem
import fences.CollarInstructionsState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType

/** What the collar setup-instructions sheet shows: its title, an optional description and the collars. */
data class CollarInstructionsArgs(
    val title: String,
    val description: String?,
    val items: List<CollarInstructionItem>,
) : java.io.Serializable {
    /** One collar: the sheet shows that pet's avatar and the single-pet texts. */
    fun isSinglePet(): Boolean = items.size == 1
}

/**
 * The bottom sheet listing collars still to be set up (title, description, instructions and each
 * collar's status); DispatchingLambda kind 7 draws each CollarInstructionsState it is given.
 */
class CollarInstructionsSheet : BottomSheetDialogFragment() {
    private val sheetArgs: CollarInstructionsArgs by lazy {
        requireArguments().getSerializableFromBundle(ARG_ARGS, CollarInstructionsArgs::class.java)!!
    }

    /** The collars shown; a screen that learns of a collar's progress posts the new list here. */
    val state = MutableLiveData<CollarInstructionsState>()

    private var viewBinding: SheetCollarInstructionsBinding? = null

    fun args(): CollarInstructionsArgs = sheetArgs

    fun binding(): SheetCollarInstructionsBinding = viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = SheetCollarInstructionsBinding.bind(inflater.inflate(R.layout.sheet_collar_instructions, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        binding.tvTitle.text = sheetArgs.title
        binding.tvDescription.text = sheetArgs.description
        binding.avatarView.visibility = if (sheetArgs.isSinglePet()) View.VISIBLE else View.GONE
        binding.rvCollars.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCollars.adapter = CollarInstructionsAdapter()
        if (state.value == null) state.value = CollarInstructionsState(sheetArgs.items)
        observeLiveData(viewLifecycleOwner, state, false, DispatchingLambda(7, this))
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_ARGS = "ARG_COLLAR_INSTRUCTIONS"

        @JvmStatic
        fun newInstance(args: CollarInstructionsArgs) = CollarInstructionsSheet().apply {
            arguments = bundleOf(ARG_ARGS to args)
        }
    }
}

/** View binding of layout sheet_collar_instructions, in the shape of the generated ones. */
class SheetCollarInstructionsBinding(
    private val rootView: View,
    @JvmField val avatarView: InstructionsAvatarView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvDescription: TextView,
    @JvmField val tvInstructions: TextView,
    @JvmField val rvCollars: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = SheetCollarInstructionsBinding(
            root,
            root.findViewById<InstructionsAvatarView>(R.id.avatarView)!!,
            root.findViewById<TextView>(R.id.tvTitle)!!,
            root.findViewById<TextView>(R.id.tvDescription)!!,
            root.findViewById<TextView>(R.id.tvInstructions)!!,
            root.findViewById<RecyclerView>(R.id.rvCollars)!!,
        )
    }
}

/** The pet avatar on top of the single-pet instructions sheet. */
class InstructionsAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(@JvmField val ivAvatar: ImageView)

    @JvmField
    val binding = Binding(CircleImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) })
}

/** The collar setup instructions for one collar: the troubleshooting steps of its instructions type. */
object CollarSetupInstructionsFragment {
    @JvmStatic
    fun newInstance(thingName: String, name: String, instructionsType: PsLteCollarInstructionsType?): BaseDialogFragment =
        NotFoundTroubleshootingDialog.newInstance(instructionsType).apply {
            requireArguments().putString(ARG_THING_NAME, thingName)
            requireArguments().putString(ARG_COLLAR_NAME, name)
        }

    const val ARG_THING_NAME = "ARG_THING_NAME"
    const val ARG_COLLAR_NAME = "ARG_COLLAR_NAME"
}

/** A bottom sheet telling that the collar [thingName] is offline, closed with its button. */
class CollarOfflineFragment : BottomSheetDialogFragment() {
    val thingName: String? by lazy { arguments?.getString(ARG_THING_NAME) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_collar_offline, container, false)
        view.findViewById<View>(R.id.btnClose)!!.setOnClickListener { dismiss() }
        return view
    }

    companion object {
        private const val ARG_THING_NAME = "ARG_THING_NAME"

        @JvmStatic
        fun newInstance(thingName: String) = CollarOfflineFragment().apply {
            arguments = bundleOf(ARG_THING_NAME to thingName)
        }
    }
}
