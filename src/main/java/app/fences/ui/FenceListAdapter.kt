/*
 * Shows each fence as a card with its name, address and a horizontal strip of collar avatars. The
 * list adapter diffs submitted FencesListData items. Each bind rebuilds the inner avatar list,
 * resets its spacing decoration and sets accessibility text and throttled clicks. A click reads
 * the holder's current position, and the callback given to the holder in onCreateViewHolder turns
 * that position back into an item for the FenceClickListener.
 */
package app.fences.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.ListAdapter
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.data.models.lte.PsLteCollar
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ItemDiffCallback
import app.ui.binding.CardItemBinding
import app.ui.decoration.SpacingItemDecoration
import app.util3.dpToPx
import app.util.fadeInAnimation
import app.util.fadeOutAnimation
import app.util.removeItemDecorations
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R

internal class FenceListAdapter(
    val listener: FenceClickListener
) : ListAdapter<FencesListData, FenceRowViewHolder>(ItemDiffCallback() as DiffUtil.ItemCallback<FencesListData>) {

    /**
     * Widened to public so items can be read by position from outside the adapter.
     */
    public override fun getItem(position: Int): FencesListData = super.getItem(position)

    /**
     * Hashes name, address and the joined avatar URLs into the ID, so fences with equal values
     * share an ID and any avatar change alters it.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        val title = item.fence.friendlyNameOrEmpty()
        val address = item.fence.address
        // Each collar is cast to PsLteCollar; a missing pet, profile or image adds an empty entry
        // to the comma-separated join.
        val avatarUrls = item.collars.joinToString { (it as PsLteCollar).pet?.profile?.profileImage.orEmpty() }
        return "$title-$address-$avatarUrls".hashCode().toLong()
    }

    override fun onBindViewHolder(holder: FenceRowViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        (binding.content as RecyclerView).apply {
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // A new avatar adapter with stable IDs is created on every bind, so a recycled row
            // never keeps the previous fence's avatars.
            val avatarAdapter = PetAvatarAdapter(AsyncDifferConfig.Builder(ItemDiffCallback()).build()).also { it.setHasStableIds(true) }
            itemAnimator = null
            adapter = avatarAdapter
            // Clears decorations left by an earlier bind before the sized one is added below;
            // otherwise spacing would stack on recycled rows.
            removeItemDecorations()
        }

        binding.root.subscribeThrottledClicks {
            // The position is read when the click happens rather than captured at bind time, so a
            // row that has moved still maps to its item. NO_POSITION, as for a row being removed,
            // is ignored.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) holder.onClick(position)
        }

        binding.root.also { itemView ->
            val title = itemView.context.getString(
                R.string.fences_content_description,
                item.fence.friendlyName,
                item.fence.address,
                item.collars.size
            )
            itemView.isFocusable = true
            itemView.isClickable = true
            itemView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            itemView.contentDescription = title
            // Labels the click action with the same description, so screen readers say what
            // activating the row does.
            ViewCompat.setAccessibilityDelegate(itemView, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            title
                        )
                    )
                }
            })
        }

        (binding.footer as TextView).text = item.fence.friendlyName
        (binding.primary as TextView).text = item.fence.address

        (binding.content as RecyclerView).apply {
            // The decoration gets 13dp converted to pixels for this context, plus the collar
            // count.
            SpacingItemDecoration(dpToPx(13f, context), item.collars.size)
                .also(::addItemDecoration)

            (adapter as PetAvatarAdapter).submitList(item.collars)

            // With no collars the avatar strip fades out instead of leaving an empty area.
            if (item.collars.isEmpty()) fadeOutAnimation()
            else fadeInAnimation()
        }
    }

    /**
     * The holder's callback resolves a clicked position to its item and hands it to the listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FenceRowViewHolder =
        CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run { FenceRowViewHolder(this) { position -> listener.onFenceClick(getItem(position)) } }

}
