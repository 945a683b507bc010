package pager

import androidx.viewpager2.widget.ViewPager2
import app.fragment.hilt.SelreTraFragment

/**
 * The feeder tab's serving-size pager: the page swiped to becomes the selected amount (its index in
 * smart_feed_serving_sizes_next_meal), and the label shows whether it differs from the stored
 * default.
 */
class AmountPageChangeCallback(private val fragment: SelreTraFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.selectedAmount = position
        fragment.updateAmountLabel()
    }
}
