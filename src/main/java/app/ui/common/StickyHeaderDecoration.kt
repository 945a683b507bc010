/*
 * Decorates a RecyclerView in one of two modes chosen by the constructor. The Context constructor
 * gives mode 1, which only adds bottom spacing under the last adapter item, using width as the
 * amount in dp. The adapter constructor gives mode 0. In that mode onDraw finds the section header
 * for the first visible row, inflates and binds a fresh header view for it, measures it to the
 * list width, and draws it at the top. The header is shifted up when the next section's header row
 * reaches it. In mode 0 the adapter must be an ActivityFeedAdapter, and width is overwritten with
 * the header's measured height on every draw.
 */
package app.ui.common

import app.activity.feed.ActivityFeedAdapter
import app.activity.feed.ScheduleTimeViewHolder
import prirobex.activity.TimedKeyItem
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding
import app.feeditems.SelreTraHeaderItem
import app.ui.adapters.ScheduleTimeHolder
import app.util3.dpToPx

/**
 * mTarget holds a Context in mode 1 and an ItemAdapter in mode 0, and it is cast according to
 * mode.
 */
class StickyHeaderDecoration private constructor(
    // 0: draws the current section header on top of the list, 1: adds spacing below the last item
    private val mode: Int,
    var mTarget: Any?,
    var width: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context?, width: Int) : this(1, context, width)

    constructor(adapter: ItemAdapter?) : this(0, adapter, 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            1 -> {
                val context = mTarget as Context?
                val adapter = parent.adapter
                if (context != null && adapter != null) {
                    // width is taken as dp and converted to pixels for this context before being
                    // used as the bottom inset.
                    val spacing = dpToPx(width.toFloat(), context)
                    val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                    // Only the view at the last adapter position gets the bottom inset; every
                    // other view leaves outRect untouched.
                    if (layoutParams.viewLayoutPosition == adapter.itemCount - 1) {
                        outRect.set(0, 0, 0, spacing)
                    }
                }
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val adapter = mTarget as ItemAdapter? ?: return
                // Uses the first attached child. If it has no adapter position, for example while
                // it is being removed, nothing is drawn this frame.
                val firstChild = parent.getChildAt(0) ?: return
                var position = parent.getChildAdapterPosition(firstChild)
                if (position == RecyclerView.NO_POSITION) return

                val feedAdapter = adapter as ActivityFeedAdapter
                // Walk back to the header of the section the first visible item belongs to
                when (feedAdapter.viewMode) {
                    0 -> {
                        // Example: with the first visible item at position 7 and a header at 4,
                        // the walk checks 7, 6, 5 and stops at 4. With no header before it, the
                        // walk stops at 0.
                        while (!feedAdapter.isHeaderAt(position)) {
                            if (--position < 0) {
                                position = 0
                                break
                            }
                        }
                    }
                    else -> {
                        while (!feedAdapter.isHeaderAt(position)) {
                            if (--position < 0) {
                                position = 0
                                break
                            }
                        }
                    }
                }

                val headerAdapter = mTarget as ItemAdapter?
                val header: View? = if (headerAdapter != null) {
                    val inflater = LayoutInflater.from(parent.context)
                    val itemsAdapter = headerAdapter as ActivityFeedAdapter
                    when (itemsAdapter.viewMode) {
                        0 -> {
                            // Mode 0 header rows are TimedKeyItem bound through
                            // ScheduleTimeViewHolder, and other modes use SelreTraHeaderItem with
                            // ScheduleTimeHolder. If the item at the found position is not of that
                            // type, no header is drawn.
                            val item = itemsAdapter.items[position] as? TimedKeyItem
                            if (item == null) {
                                null
                            } else {
                                val headerBinding = MultiLayoutBinding.inflateCompat(inflater, parent)
                                ScheduleTimeViewHolder(itemsAdapter, headerBinding).bind(item)
                                headerBinding.root
                            }
                        }
                        else -> {
                            val item = itemsAdapter.items[position] as? SelreTraHeaderItem
                            if (item == null) {
                                null
                            } else {
                                val headerBinding = MultiLayoutBinding.inflate(inflater, parent)
                                ScheduleTimeHolder(itemsAdapter, headerBinding)
                                    .bindSchedule(itemsAdapter.context as Context, item)
                                headerBinding.root
                            }
                        }
                    }
                } else {
                    null
                }
                if (header == null) return

                // The detached header is measured as a child of the list. Its width follows its
                // layout params against the list width minus horizontal padding, and the
                // unspecified height lets it take its natural height.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.paddingRight + parent.paddingLeft,
                    header.layoutParams.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.paddingBottom + parent.paddingTop,
                    header.layoutParams.height
                )
                header.measure(childWidthSpec, childHeightSpec)
                // From here width holds the sticky header's measured height. The header is laid
                // out at the origin, so headerBottom equals that height.
                width = header.measuredHeight
                header.layout(0, 0, header.measuredWidth, width)
                val headerBottom = header.bottom

                // Find the child that sits under the bottom edge of the sticky header
                var nextHeader: View? = null
                val loopAdapter = mTarget as ItemAdapter?
                if (loopAdapter != null) {
                    for (index in 0 until parent.childCount) {
                        val child = parent.getChildAt(index)
                        val offset = if (position != index &&
                            (loopAdapter as ActivityFeedAdapter).isHeaderAt(parent.getChildAdapterPosition(child))
                        ) {
                            // A header child is compared as if it had the sticky header's height.
                            // Example: sticky height 48 and child height 40 give offset 8, so a
                            // child spanning 100 to 140 is treated as ending at 148. Children with
                            // top at or above 0 keep their own bottom.
                            width - child.height
                        } else {
                            0
                        }
                        val childBottom = if (child.top > 0) child.bottom + offset else child.bottom
                        // The first child that straddles the sticky header's bottom edge is the
                        // one checked for being the next header.
                        if (childBottom > headerBottom && child.top <= headerBottom) {
                            nextHeader = child
                            break
                        }
                    }
                }

                if (nextHeader != null && feedAdapter.isHeaderAt(parent.getChildAdapterPosition(nextHeader))) {
                    // Push the sticky header up as the next header reaches it
                    canvas.save()
                    // Example: with header height 48 and next header top 30, the header is drawn
                    // at -18, so 30 px of it stay visible and it slides out as the next header
                    // scrolls up. If the straddling child is not a header, the header is drawn
                    // unshifted at the top.
                    canvas.translate(0.0f, nextHeader.top.toFloat() - header.height)
                    header.draw(canvas)
                    canvas.restore()
                    return
                }
                canvas.save()
                canvas.translate(0.0f, 0.0f)
                header.draw(canvas)
                canvas.restore()
            }
            else -> return
        }
    }
}
