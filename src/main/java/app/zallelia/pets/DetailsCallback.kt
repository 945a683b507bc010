/*
 * Reacts to values emitted for the pet details screen, and kind decides which value arrives and
 * what is done with it. Chart tab selection (kind 0) and the period handler (the fallback kind)
 * keep the tabs and viewModel.chartPeriod in step. A tapped tab sets the period and reloads data,
 * and a period maps back to a tab by ordinal. The other kinds draw chart bars, highlight the
 * option for the activity type, fill in the insight counts, render the collar state or fill in an
 * error dialog.
 */
package app.zallelia.pets

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import charts.ChartUtils
import app.decor.SelectionMode
import com.google.android.material.tabs.TabLayout
import dialogs.DialogClickListener
import androidx.appcompat.app.AlertDialog
import app.ui.gpsb.GpsbInsightsState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.gpsb.GpsbDataEntry
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod
import net.rensatix.platform.data.models.gpsb.collarNameFormatted
import net.rensatix.platform.data.models.gpsb.PsGpsbDataEntryKt
import net.rensatix.platform.views.customview.PsChartOptionView
import net.rensatix.platform.views.customview.PsChartWithTabsView
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails
import app.zallelia.details.ErrorState
import app.zallelia.details.LoadingState
import app.zallelia.details.PetCollarState
import app.zallelia.details.PetDetailsState
import viewutils.ViewUtils

/**
 * value is cast to the type each kind expects, and a mismatch throws ClassCastException.
 */
class DetailsCallback(val details: ActGpsbPetDetails, val kind: Int) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    val details = details
    when (kind) {
      0 -> {
        val details = details
        val tab = value as TabLayout.Tab?
        if (tab != null) {
          val viewModel = details.viewModel
          // valueOf needs the tab text to match an enum constant name exactly; otherwise it throws
          // IllegalArgumentException.
          val period = PsGpsbChartTimePeriod.valueOf(tab.text.toString())
          viewModel.chartPeriod.value = period
          viewModel.loadChartData()
        }
      }
      1 -> {
        val details = details
        val builder = value as AlertDialog.Builder
        builder.setTitle(R.string.error)
        builder.setMessage(R.string.message_something_went_wrong)
        builder.setPositiveButton(R.string.retry, DialogClickListener(4, details))
      }
      2 -> {
        val details = details
        val list = value as List<GpsbDataEntry>
        val chart = details.binding.chartView.chart
        val timePeriod = details.viewModel.chartPeriod.value
        // When no period is set yet, incoming data is ignored and the chart keeps its previous
        // bars.
        if (timePeriod != null) {
          ChartUtils.configureForPeriod(chart, timePeriod)
          val entries = list.map { PsGpsbDataEntryKt.toBarEntry(it) }
          val context = chart.context
          val type = details.viewModel.activityType.value
          // The bars use the activity type's theme colour, or theme_green when no type is set.
          ChartUtils.setBarData(
            chart,
            entries,
            timePeriod,
            ContextCompat.getColor(context, type?.themeColor ?: R.color.theme_green),
            ContextCompat.getColor(chart.context, R.color.fill_gray)
          )
        }
      }
      3 -> {
        val details = details
        val type = value as PsGpsbActivityType
        val binding = details.binding
        when (type) {
          // Tests highlights the first option and Corrections the second; any other type leaves
          // the selection unchanged.
          PsGpsbActivityType.Tests -> binding.chartView.selectOption(SelectionMode.First)
          PsGpsbActivityType.Corrections -> binding.chartView.selectOption(SelectionMode.Second)
          else -> Unit
        }
      }
      4 -> {
        val details = details
        val data = value as GpsbInsightsState
        val chartView = details.binding.chartView
        val tests = data.tests
        val corrections = data.corrections
        val optionsBinding = chartView.binding
        (optionsBinding.firstOption as PsChartOptionView).setValue(tests.toInt())
        (optionsBinding.secondOption as PsChartOptionView).setValue(corrections.toInt())
      }
      5 -> {
        val details = details
        val state = value as PetDetailsState
        when (state) {
          is PetCollarState -> {
            val collar = state.petCollar
            // The collar is stored on the activity before onCollarChanged runs, and
            // DetailsExtrasProvider kind 0 reads the same field to open the correction screen.
            details.petCollar = collar
            details.onCollarChanged()
            val staticLevel = collar.stimSettings.staticLevel
            val binding = details.binding
            val ivGpsbPetDetailsAvatar = binding.ivGpsbPetDetailsAvatar
            val pet = collar.pet
            ViewUtils.loadImage(
              ivGpsbPetDetailsAvatar,
              pet?.profile?.profileImage,
              true,
              0,
              true,
              0.0f,
              244
            )
            binding.tvCollarName.text = collar.collarNameFormatted()
            binding.ivBattery.setImageResource(collar.Entry().getBatteryStateRes())
            // There are four cases. GPSB collars use the gpsb strings and other collars use the
            // gpsd ones, and a level of zero or below shows the disabled text. For example, a GPSB
            // collar at level 3 gets gpsb_staticIntensity formatted with 3.
            details.binding.tvStaticIntensity.text = if (collar.collarType == PsCollarType.GPSB_COLLAR) {
              if (staticLevel <= 0) details.getString(R.string.gpsb_staticIntensityDisabled) else details.getString(
                R.string.gpsb_staticIntensity, staticLevel
              )
            } else if (staticLevel <= 0) {
              details.getString(R.string.gpsd_staticIntensityDisabled)
            } else {
              details.getString(R.string.gpsd_staticIntensity, staticLevel)
            }
            val detailsBinding = details.binding
            // When the state asks for it, the banner is restyled as an error naming the collar.
            // Its close icon is hidden, so the banner stays until a collar state without the error
            // hides it.
            if (state.showErrorMessage) {
              val banner = detailsBinding.banner
              (banner.tvMessage as TextView).text =
                details.getString(R.string.error_unresponsive_dropdown, collar.collarNameFormatted())
              banner.root.setCardBackgroundColor(ContextCompat.getColor(details, R.color.banner_error))
              (banner.tvTitle as TextView).setTextColor(ContextCompat.getColor(details, R.color.error))
              (banner.ivIcon as ImageView).setImageResource(R.drawable.ic_banner_warning)
              val ivClose = banner.ivClose as ImageView
              ViewUtils.setGone(ivClose)
              val root = detailsBinding.banner.root
              ViewUtils.showAnimated(root, false, false, 3)
            } else {
              val root = detailsBinding.banner.root
              ViewUtils.hideAnimated(root, false, 0, 7)
            }
          }
          is LoadingState -> details.showLoading(true)
          is ErrorState -> details.showErrorDialog(DetailsCallback(details, 1), true)
          else -> Unit
        }
      }
      else -> {
        val details = details
        val period = value as PsGpsbChartTimePeriod
        val chartView = details.binding.chartView
        // The tab index equals the enum ordinal, so the tab order must match
        // PsGpsbChartTimePeriod's declaration order. An out-of-range ordinal gives a null tab, and
        // nothing is selected.
        val ordinal = period.ordinal
        val tabs = chartView.binding.tabs as TabLayout
        val tab = tabs.getTabAt(ordinal)
        tab?.select()
      }
    }
  }
}

// The chart card's views and selection under the names this callback uses.
private val app.ui.binding.DashboardCardBinding.firstOption get() = secondaryView
private val app.ui.binding.DashboardCardBinding.secondOption get() = tertiaryView
private val app.ui.binding.DashboardCardBinding.tabs get() = quaternaryView
private fun PsChartWithTabsView.selectOption(option: SelectionMode) = setSelectedOption(option)
