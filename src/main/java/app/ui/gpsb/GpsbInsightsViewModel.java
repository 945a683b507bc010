/*
 * Base view model for activity insight charts. It keeps data entries per period and per activity
 * type, and publishes the selected chart series and the totals through live data. Selecting a type
 * calls the subclass hook, stores the type and then recomputes. updateChartTotals reads the chosen
 * type and period, looks up their entries in dataByPeriod, and posts the chart list and the test
 * and correction totals.
 */
package app.ui.gpsb;

import app.collections.CollectionHelper;
import kotlin.collections.EmptyList;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.rensatix.platform.data.models.gpsb.GpsbDataEntry;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityType;
import net.rensatix.platform.data.models.gpsb.PsGpsbChartTimePeriod;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public abstract class GpsbInsightsViewModel extends PsBaseViewModel {

    /**
     * Never assigned in this class. Until it is set, updateChartTotals leaves the chart and totals
     * unchanged.
     */
    public Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>> dataByPeriod;

    public String selectedPetId;

    public String selectedDeviceId;

    public final OtaUpdateTask repository;

    public final MutableLiveData chartLiveData;

    public final MutableLiveData periodLiveData;

    public final MutableLiveData typeLiveData;

    public final MutableLiveData totalsLiveData;

    public GpsbInsightsViewModel(OtaUpdateTask oTAUpdateTask) {
        super();
        this.repository = oTAUpdateTask;
        // Starts with an empty chart, the Week period, the Tests type and zero totals.
        this.chartLiveData = new MutableLiveData(EmptyList.INSTANCE);
        this.periodLiveData = new MutableLiveData(PsGpsbChartTimePeriod.Week);
        this.typeLiveData = new MutableLiveData(PsGpsbActivityType.Tests);
        this.totalsLiveData = new MutableLiveData(new GpsbInsightsState(0, 0));
    }

    /**
     * Hook for subclasses, called before the new type is stored, so typeLiveData still holds the
     * previous type while it runs.
     */
    public void onTypeChanged(PsGpsbActivityType psGpsbActivityType) {
    }

    public final void setActivityType(PsGpsbActivityType activityType) {
        onTypeChanged(activityType);
        this.typeLiveData.setValue(activityType);
        updateChartTotals();
    }

    public final void updateChartTotals() {
        PsGpsbActivityType activityType = (PsGpsbActivityType)this.typeLiveData.getValue();
        // A missing type, period, data map or entry map for the period ends the method early and
        // keeps the previous chart and totals.
        if (activityType == null) {
            return;
        }

        PsGpsbChartTimePeriod timePeriod = (PsGpsbChartTimePeriod)this.periodLiveData.getValue();
        if (timePeriod == null) {
            return;
        }

        int testsTotal = 0;
        int correctionsTotal = 0;

        Map<PsGpsbChartTimePeriod, Map<PsGpsbActivityType, List<GpsbDataEntry>>> periodMap = this.dataByPeriod;
        if (periodMap == null) {
            return;
        }

        Map<PsGpsbActivityType, List<GpsbDataEntry>> entriesMap = (Map<PsGpsbActivityType, List<GpsbDataEntry>>)periodMap.get(timePeriod);
        if (entriesMap == null) {
            return;
        }

        List<GpsbDataEntry> selectedList = (List<GpsbDataEntry>)entriesMap.get(activityType);

        // A type with no entry list posts null to the chart rather than an empty list.
        this.chartLiveData.setValue(selectedList != null ? CollectionHelper.toList((Iterable)selectedList) : null);

        // Totals always sum both Tests and Corrections for the period, whatever type is selected.
        // For example, Tests entries 3 and 4 with a Corrections entry of 1 post totals 7 and 1.
        List<GpsbDataEntry> testsList = (List<GpsbDataEntry>)entriesMap.get(PsGpsbActivityType.Tests);

        if (testsList != null) {
            Iterator<GpsbDataEntry> iterator = testsList.iterator();
            while (iterator.hasNext()) {
                GpsbDataEntry entry = (GpsbDataEntry)iterator.next();
                testsTotal += entry.getValue();
            }
        }

        List<GpsbDataEntry> correctionsList = (List<GpsbDataEntry>)entriesMap.get(PsGpsbActivityType.Corrections);
        if (correctionsList != null) {
            Iterator<GpsbDataEntry> iterator2 = correctionsList.iterator();
            while (iterator2.hasNext()) {
                GpsbDataEntry entry = (GpsbDataEntry)iterator2.next();
                correctionsTotal += entry.getValue();
            }
        }

        this.totalsLiveData.setValue(new GpsbInsightsState(testsTotal, correctionsTotal));
    }
}
