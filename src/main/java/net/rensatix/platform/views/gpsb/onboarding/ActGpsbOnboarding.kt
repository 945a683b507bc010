package net.rensatix.platform.views.gpsb.onboarding

import android.graphics.Point
import android.graphics.PointF
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.devices.ProvisioningUseCase
import app.fence.search.ClosedFence
import app.fence.search.Fence
import app.fence.search.NoFence
import app.fence.search.OpenFence
import app.functional.Supplier
import app.solvinor.ClickAction
import app.solvinor.GpsFenceSetupListener
import app.solvinor.GpsFenceSetupSuccessFragment
import androidx.core.os.bundleOf
import app.zallelia.onboarding.GpsbPlacementFaqFragment
import app.ui.SelectionListener
import app.ui.WifiPasswordFragment
import app.util3.OnboardingError
import app.zallelia.onboarding.FenceNameFragment
import app.zallelia.onboarding.FenceNameListener
import app.zallelia.onboarding.GpsbOnboardingListener
import app.zallelia.onboarding.GpsbWifiSelectFragment
import app.zallelia.onboarding.NoProductsFoundFragment
import app.zallelia.onboarding.ProductListFragment
import app.zallelia.onboarding.ProductListHost
import app.zallelia.onboarding.WifiCredentialsFragment
import app.util3.openUrl
import com.polidea.rxandroidble3.scan.ScanResult
import devices.DeviceItem
import net.rensatix.platform.utils.encryption.Keys
import app.zallelia.onboarding.KnowSystemFragment
import app.zallelia.onboarding.OnboardingPage
import app.zallelia.onboarding.OnboardingPageListener
import app.zallelia.onboarding.ScanProductFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import bluetooth.BluetoothFragment
import bluetooth.BluetoothStepListener
import boundary.Boundary
import boundary.ClosedBoundary
import boundary.EmptyBoundary
import boundary.OpenBoundary
import boundary.SavedBoundary
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.ProvisioningError
import common.addNumberedMarker
import common.createBoundaryOutline
import common.createLocationPermissionRequester
import extensions.gone
import common.hasLocationPermission
import common.hideAnimated
import extensions.invisible
import app.util3.isLocationEnabled
import app.util3.observeLiveData
import common.requestLocationAccess
import common.setSafeOnClickListener
import extensions.visible
import app.navigation.ServiceConfig
import databinding.ActivityGpsbOnboardingBinding
import dialogs.ConfirmDialog
import dialogs.MessageDialog
import errors.BluetoothError
import errors.ConnectionLost
import errors.ConnectionTimeout
import errors.DeviceNotFound
import errors.ServerError
import errors.WifiConnectionFailed
import exceptions.PsException
import flow.BaseOnboardingActivity
import flow.ExitViewType
import flow.ReconnectViewType
import flow.RetryViewType
import flow.StatusScreen
import flow.StatusScreenListener
import flow.StatusViewType
import flow.StepFragment
import flow.StepListener
import app.base2.BaseFragment
import geometry.GeoPoint
import geometry.PolygonLabel
import geometry.ScreenPolygon
import java.util.Date
import java.util.Locale
import locationaccess.LocationAccessDialog
import locationdialogs.LocationPermissionDialog
import locationdialogs.LocationServicesDialog
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.gpsb.PsGpsbAnalyticsProvisioningData
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.data.models.rensatix.PsBleDeviceKt
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel
import app.util3.hasBluetoothConnectPermission
import app.util3.hasBluetoothScanPermission
import app.ui.listeners2.PermissionRequester
import prompts.LocationPromptListener
import prompts.PermissionPromptListener
import session.UserSession
import sheets.BaseSheetDialogFragment
import status.CollarStatusFragment
import status.CollarStatusListener
import steps.AiLearningListener
import steps.BoundaryCenterFragment
import steps.BoundaryCenterListener
import steps.BoundaryCompleteFragment
import steps.BoundaryIntroStepListener
import steps.BoundaryTypeStepListener
import steps.CollarSetupFragment
import steps.CollarSetupListener
import steps.CompleteStepListener
import steps.ConnectFragment
import steps.ConnectStepListener
import steps.ConnectionStepListener
import steps.EditBoundaryIntroFragment
import steps.EditIntroListener
import steps.ErrorStepListener
import steps.FinishFragment
import steps.FinishStepListener
import steps.FirmwareStepListener
import steps.NameStepListener
import steps.OnboardingStartFragment
import steps.PairStepListener
import steps.SafeZoneListener
import steps.ScanStepListener
import steps.SetupStepListener
import steps.StartStepListener
import steps.StatusFragment
import steps.StatusStepListener
import steps.TestStepListener
import steps.TransmitterFragment
import steps.TransmitterStepListener
import steps.WalkStepListener
import steps.WifiListStepListener
import steps.WifiPasswordStepListener
import timber.log.Timber
import walking.WalkControlsListener
import walking.WalkSummaryListener
import walk.IdleWalkState
import walk.WalkState

/**
 * Declared open. The companion object extends OnboardingIntentFactory, and its createIntent builds
 * the launch intent whose extras the lazy properties below read back.
 */
open class ActGpsbOnboarding :
    BaseOnboardingActivity(),
    StartStepListener,
    ConnectStepListener,
    ScanStepListener,
    PairStepListener,
    WifiListStepListener,
    WifiPasswordStepListener,
    gpsbonboarding.OtaCheckingListener,
    LocationPromptListener,
    SetupStepListener,
    BoundaryIntroStepListener,
    BoundaryTypeStepListener,
    PermissionPromptListener,
    TransmitterStepListener,
    FirmwareStepListener,
    StatusStepListener,
    BluetoothStepListener,
    WalkStepListener,
    StepListener,
    StatusScreenListener,
    OnMapReadyCallback,
    CollarStatusListener,
    CollarSetupListener,
    TestStepListener,
    CompleteStepListener,
    ConnectionStepListener,
    BoundaryCenterListener,
    EditIntroListener,
    NameStepListener,
    AiLearningListener,
    FinishStepListener,
    WalkControlsListener,
    WalkSummaryListener,
    ErrorStepListener,
    SafeZoneListener,
    ClickAction,
    GpsFenceSetupListener,
    OnboardingPageListener,
    GpsbOnboardingListener,
    ProductListHost,
    SelectionListener,
    app.zallelia.onboarding.GpsbPlacementFragment.PlacementFaqHost,
    app.zallelia.onboarding.UpdateResultHost,
    app.zallelia.onboarding.FenceInfoPageOneListener,
    app.zallelia.onboarding.FenceInfoPageTwoListener,
    app.zallelia.onboarding.FenceInfoPageThreeListener,
    FenceNameListener {

    /**
     * Filled by saveBoundary from the live camera and read back by setupMapContent and
     * restoreMapState. Until a save or a mapZoom write, it is 0, the farthest-out zoom, so those
     * camera moves open on a whole-world view.
     */
    var cameraZoom: Float = 0.0f
    var cameraBearing: Float = 0.0f
    /**
     * Decides what a map gesture does. While true, a tap appends a post. While false, a long press
     * moves the base-unit pin. showBoundaryDrawing sets it, and the placement, walk and onResume
     * paths clear it.
     */
    var isDrawingBoundary: Boolean = false
    /**
     * Set by startRedraw and cleared by showWalkBoundary. It is a JvmField so other classes can
     * read and write it directly.
     */
    @JvmField
    var isRedrawing: Boolean = false
    /**
     * Written only by updateSafeStart. saveBoundary returns without saving while this is still
     * null.
     */
    private var safeStartLocation: LatLng? = null
    /**
     * Written by the collarLauncher result.
     */
    @JvmField
    var petCollar: PsGpsbPetCollar? = null
    private var isWalkBoundaryShown = false
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var pendingAction: (() -> Unit)? = null
    /**
     * Hold the callbacks of the latest requestLocation call. The prompt lambdas read these fields
     * when they run, so a newer call replaces what an older prompt will run.
     */
    private var onLocationGranted: (() -> Unit)? = null
    private var onLocationDenied: (() -> Unit)? = null
    /**
     * The dialog that dismissDismissShownDialog and onStop close. showLocationServicesDialog sets
     * it, and so does the activeSheet setter.
     */
    private var shownDialog: DialogFragment? = null
    var googleMap: GoogleMap? = null
    /**
     * Read only when a pin is created in placeTransmitterPin, to choose full or dimmed alpha.
     * Changing it does not restyle a pin that is already on the map.
     */
    private var isPinHighlighted: Boolean = false
    /**
     * The single base-unit pin. placeTransmitterPin removes the old one before it adds a new one,
     * and the camera-move listener turns whatever marker is stored here at that moment.
     */
    private var transmitterMarker: Marker? = null

    /**
     * Scoped to this activity by viewModels(), so its state outlives configuration changes.
     * onCreate relies on that when it skips resetProvisioning on a recreate.
     */
    val viewModel: PsGpsbProvisioningViewModel by viewModels()
    /**
     * Inflated on first access without synchronisation, so it must be touched on the main thread.
     * onCreate's setContentView is the first use.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGpsbOnboardingBinding.inflate(layoutInflater)
    }

    /**
     * Stays at (0,0) until a pin is placed or currentLatLng is set. setupMapContent and
     * restoreMapState centre the camera here.
     */
    private var transmitterLocation: LatLng = LatLng(0.0, 0.0)
    var cameraTarget: LatLng = LatLng(0.0, 0.0)
    var mapType: Int = GoogleMap.MAP_TYPE_SATELLITE

    /**
     * Each entry is the point list that fence held before one edit. The last element is the top.
     * Every new edit pushes to undoStack and empties redoStack.
     */
    private val redoStack = ArrayList<List<LatLng>>()
    private val undoStack = ArrayList<List<LatLng>>()

    /**
     * Starts empty. It changes only through updateBoundaryPoints, drawBoundary, startRedraw and
     * the boundaryShape setter.
     */
    private var fence: Boundary = EmptyBoundary
    /**
     * The shapes now drawn for the boundary. clearBoundaryShapes removes each one from the map and
     * empties these lists, so a redraw does not stack copies on top of each other.
     */
    private val boundaryPolygons = ArrayList<Polygon>()
    private val boundaryPolylines = ArrayList<Polyline>()
    private val postMarkers = ArrayList<Marker>()

    /** The main-thread handler, as the delayed step actions post to it. */
    val lazyDefaultShape: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val mainHandler by lazyDefaultShape

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * requestBluetoothPermissions asks for these one at a time, scan before connect.
     */
    private val bluetoothConnectPermission = PermissionRequester(this, "android.permission.BLUETOOTH_CONNECT")
    private val bluetoothScanPermission = PermissionRequester(this, "android.permission.BLUETOOTH_SCAN")
    private val locationPermission = createLocationPermissionRequester(this)

    /**
     * The callback runs permissionCallback only for RESULT_OK. Any other result runs nothing, and
     * the step stays where it is.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> if (result.resultCode == RESULT_OK) permissionCallback?.get() }

    /**
     * Read lazily because intent is not yet available while the properties are initialised. A
     * non-null name moves onCreate, saveBoundary and the status-screen handlers onto their
     * existing-thing branches.
     */
    val thingName: String? by lazy {
        intent.getStringExtra(THING_NAME)
    }
    private val isEditBoundary: Boolean by lazy {
        intent.getBooleanExtra(IS_EDIT_BOUNDARY, false)
    }
    private val isThingDisconnected: Boolean by lazy {
        intent.getBooleanExtra(IS_THING_DISCONNECTED, false)
    }
    private val isReachedFirmwareDownloadProcess: Boolean by lazy {
        intent.getBooleanExtra(IS_REACHED_FIRMWARE_DOWNLOAD_PROCESS, false)
    }
    private val isAiLearningInProgress: Boolean by lazy {
        intent.getBooleanExtra(IS_AI_LEARNING_IN_PROGRESS, false)
    }
    private val isEditingBoundary: Boolean by lazy {
        intent.getBooleanExtra(IS_EDITING_BOUNDARY, false)
    }
    private val isNoBoundary: Boolean by lazy {
        intent.getBooleanExtra(IS_NO_BOUNDARY, false)
    }
    private val existingBoundaryCenter: LatLng? by lazy {
        intent.getParcelableExtra<LatLng>(EXISTING_BOUNDARY_CENTER_COORDINATE)
    }
    private val isWalkBoundaryComplete: Boolean by lazy {
        intent.getBooleanExtra(IS_WALK_BOUNDARY_COMPLETE, false)
    }
    private val isGpsbOnboarding: Boolean by lazy {
        intent.getBooleanExtra(IS_GPSB_ONBOARDING, false)
    }
    private val scanResult: Any? by lazy {
        intent?.extras?.get(SCAN_RESULT)
    }
    /**
     * The `as?` cast yields null when the extra is missing or is not a PsBleDevice. createIntent
     * stores a device here only when collarType is a Parcelable.
     */
    val bleDevice: PsBleDevice? by lazy {
        intent?.extras?.get(BLE_DEVICE) as? PsBleDevice
    }

    /**
     * Enabled at creation. On a back press it turns itself off and dispatches again, so the next
     * handler or the default action runs instead of this callback re-entering itself. showMap
     * turns it back on.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * A place without a location is ignored. Otherwise the camera jumps to zoom 18 on that place
     * and the pin moves there. Autocomplete errors are ignored.
     */
    private val placeSelectionListener = object : PlaceSelectionListener {
        override fun onPlaceSelected(place: Place) {
            val location = place.location ?: return
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18.0f))
            placeTransmitterPin(location)
        }

        override fun onError(status: Status) {
        }
    }

    /**
     * A drag counts as one edit. Its start pushes the current points onto undoStack and clears
     * redo, and its end writes the new position.
     */
    private val markerDragListener = object : GoogleMap.OnMarkerDragListener {
        override fun onMarkerDragStart(marker: Marker) {
            undoStack.add(fence.points)
            redoStack.clear()
        }

        override fun onMarkerDrag(marker: Marker) {
        }

        // Only markers whose tag is an Int index take part. That index picks the post to replace,
        // and the fence keeps its kind through updateBoundaryPoints before it is redrawn.
        override fun onMarkerDragEnd(marker: Marker) {
            val index = marker.tag as? Int ?: return
            updateBoundaryPoints { points -> points.toMutableList().apply { set(index, marker.position) } }
            refreshBoundary()
        }
    }

    fun showConnectStep(thingName: String) {
        showFragment(ConnectFragment.newInstance(thingName))
    }

    fun showWifiRetry(isManualNetwork: Boolean, isOpenNetwork: Boolean) {
        Timber.d("isManualNetwork: $isManualNetwork, isOpenNetwork: $isOpenNetwork")
        // Kept on the back stack: the retry screen's buttons go back to the step that failed.
        showFragment(StatusFragment.newInstance(RetryViewType(isManualNetwork)), clearBackStack = false)
    }

    override fun onStepShown(fragment: StepFragment) {
    }

    /**
     * Switches the screen to the map and re-arms backPressedCallback, so the next back press goes
     * through its disable-and-dispatch path.
     */
    fun showMap() {
        binding.mapContainer.visible()
        binding.parentFragmentContainer.gone()
        backPressedCallback.isEnabled = true
    }

    /**
     * Enters base-unit placement mode. The search box and my-location button appear, the drawing
     * buttons are hidden and disabled, and map taps stop adding posts while a long press moves the
     * pin. The pin flag is set, so only pins placed from now on are drawn at full alpha.
     */
    fun showTransmitterPlacement() {
        isDrawingBoundary = false
        binding.mapButtonsContainer.gone()
        setMapButtonsEnabled(false)
        binding.googleSearchContainer.visible()
        binding.ivBtMyLocation.visible()
        isPinHighlighted = true
        binding.layoutToolbar.toolbar.gone()
        updateToolbarSpacing()
        binding.llBottomSheetPlaceTransmitter.visible()
        binding.llBottomSheetBoundaryTips.gone()
        binding.mapButtonsContainer.gone()
        isPinHighlighted = true
        isDrawingBoundary = false
    }

    fun showTransmitterStep() {
        val tag = TransmitterFragment::class.java.name
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        val existing = (fragment as? BaseFragment) as? TransmitterFragment
        // When a TransmitterFragment is already attached, the back stack is popped down to the
        // entry named by its class, keeping that entry because flag 0 is not inclusive. The
        // fragment's loading state is then reset and its views refreshed, rather than a second
        // instance being pushed.
        if (existing != null) {
            // Return to the fragment that is already on the back stack instead of adding a new one
            supportFragmentManager.popBackStack(tag, 0)
            existing.isLoading = false
            existing.updateViews()
        } else {
            showFragment(TransmitterFragment.newInstance())
        }
    }

    /**
     * Shows the walked boundary. clearMap removes everything, the pin included. The two polygons
     * drawn here are not kept in boundaryPolygons, so clearBoundaryShapes leaves them and only
     * clearMap removes them.
     */
    fun showWalkBoundary() {
        isDrawingBoundary = false
        isRedrawing = false
        isWalkBoundaryShown = true
        clearMap()
        isDrawingBoundary = false
        binding.mapButtonsContainer.gone()
        setMapButtonsEnabled(false)
        binding.llBottomSheetBoundaryTips.gone()
        binding.llBottomSheetWalkBoundary.visible()
        // The isNotEmpty check also stops minBy and the division by size below from running on an
        // empty list.
        if (fence.points.isNotEmpty()) {
            val map = googleMap
            if (map != null) {
                val boundaryPoints = fence.points
                val outlineOptions = createBoundaryOutline(this)
                val fillOptions = PolygonOptions()
                    .strokeJointType(JointType.ROUND)
                    .strokeWidth(20.0f)
                    .fillColor(ContextCompat.getColor(this, R.color.green_50))
                    .strokeColor(ContextCompat.getColor(this, R.color.white))
                    .zIndex(10.0f)
                for (point in boundaryPoints) {
                    fillOptions.add(point)
                    outlineOptions.add(point)
                }
                map.addPolygon(outlineOptions)
                map.addPolygon(fillOptions)

                // Frame the camera on the southern edge of the boundary, centred horizontally
                val fencePoints = fence.points
                // The camera aims at the mean longitude and the smallest latitude. For posts
                // (10.0,20.0), (10.2,20.4) and (10.1,20.2), the longitudes sum to 60.6, giving a
                // mean of 20.2, and the target is (10.0, 20.2) at zoom 17.
                val geoPoints: ArrayList<GeoPoint> = fencePoints.mapTo(ArrayList()) { GeoPoint(it.latitude, it.longitude) }
                var longitudeSum = 0.0
                for (geoPoint in geoPoints) {
                    longitudeSum += geoPoint.longitude
                }
                val centerLongitude = longitudeSum / geoPoints.size
                val minLatitude = fencePoints.minBy { it.latitude }.latitude
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(minLatitude, centerLongitude), 17.0f))
            }
        }
        updateSafeStart()
        val toolbarBinding = binding.layoutToolbar
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(2131952772))
        // For the collar type BLUE_LIPSTICK_COLLAR, the right toolbar button is hidden and the
        // edit-fence button is shown. For any other type, it is the reverse. The description text
        // follows the same choice.
        if (viewModel.collarType.value == PsCollarType.BLUE_LIPSTICK_COLLAR) {
            toolbarBinding.btnRight.invisible()
            binding.llBtnWalkEditFence.visible()
            binding.tvWalkBoundaryDescription.text = getString(2131952617)
        } else {
            toolbarBinding.btnRight.text = getString(2131952766)
            toolbarBinding.btnRight.visible()
            binding.llBtnWalkEditFence.hideAnimated()
            binding.tvWalkBoundaryDescription.text = getString(2131952770)
        }
    }

    /**
     * Pops one step, or leaves through the back dispatcher when there is nothing left to pop. The
     * fragment container is hidden in both cases.
     */
    override fun onCloseStep() {
        if (!popFragment()) {
            navigateBack()
        }
        binding.parentFragmentContainer.gone()
    }

    /**
     * Save is enabled only for a ClosedBoundary with at least one entry in undoStack. After
     * startRedraw clears the stacks, save stays off until the next edit, even if the shape is
     * closed.
     */
    fun updateSaveButton() {
        binding.layoutToolbar.btnRight.isEnabled = fence is ClosedBoundary && undoStack.isNotEmpty()
    }

    /**
     * fragment and isConnected are not used. Every call opens the boundary-centre step with a null
     * centre.
     */
    override fun onCollarFound(fragment: StepFragment?, thingName: String, isConnected: Boolean) {
        showFragment(BoundaryCenterFragment.newInstance(thingName, null))
    }

    /**
     * The rules for the kind of boundary are as follows. EmptyBoundary becomes an OpenBoundary of
     * the transformed list. A Closed or Saved boundary keeps its kind while it has at least
     * FENCE_MIN_ENTRIES points and drops to Open below that. Any other kind stays Open whatever
     * its count. For example, appending a fifth post to an Open line leaves it Open, and clearing
     * a closed shape gives an OpenBoundary with no points, not EmptyBoundary.
     */
    fun updateBoundaryPoints(transform: (List<LatLng>) -> List<LatLng>) {
        val current = fence
        fence = if (current == EmptyBoundary) {
            OpenBoundary(transform(emptyList()))
        } else if (current is ClosedBoundary) {
            val points = transform(fence.points)
            if (points.size >= FENCE_MIN_ENTRIES) ClosedBoundary(points) else OpenBoundary(points)
        } else if (current is SavedBoundary) {
            val points = transform(fence.points)
            if (points.size >= FENCE_MIN_ENTRIES) {
                SavedBoundary(posts = points)
            } else {
                OpenBoundary(points)
            }
        } else {
            OpenBoundary(transform(fence.points))
        }
    }

    /**
     * Each button gets one of two drawables, chosen only by whether its stack has entries.
     * Enabling the buttons is left to setMapButtonsEnabled.
     */
    fun updateUndoRedoButtons() {
        binding.ivBtnUndo.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (undoStack.isNotEmpty()) 2131231148 else 2131231149,
                null
            )
        )
        binding.ivBtnRedo.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (redoStack.isNotEmpty()) 2131231143 else 2131231144,
                null
            )
        )
    }

    /**
     * Only the exit screen closes the activity. Other status screens are left as they are.
     */
    override fun onStatusClosed(screen: StatusScreen?, viewType: StatusViewType) {
        if (viewType is ExitViewType) {
            finish()
        }
    }

    /**
     * Computes a point well inside the boundary in screen space. The posts are projected to pixels
     * with the current camera, PolygonLabel finds its point, and that point, rounded to whole
     * pixels, is projected back to a LatLng. The result depends on the camera, which is why
     * saveBoundary calls this just before it reads one. With no map or no points, the previous
     * value stays.
     */
    fun updateSafeStart() {
        val map = googleMap ?: return
        val points = fence.points.takeIf { it.isNotEmpty() } ?: return
        val screenPoints = points.map { point -> PointF(map.projection.toScreenLocation(point)) }
        val polygon = ScreenPolygon.fromPoints(screenPoints)
        // Pick a point well inside the boundary as the safe start
        val screenPoint = PolygonLabel(1, polygon).find().center
        safeStartLocation = map.projection.fromScreenLocation(Point(screenPoint.x.toInt(), screenPoint.y.toInt()))
    }

    /**
     * Recursive: each grant calls this method again to check the next permission, and any other
     * outcome finishes the activity. For example, with neither permission held, the scan
     * permission is requested, a grant re-enters, the connect permission is requested, a grant
     * re-enters again, and only then does startScan run.
     */
    fun requestBluetoothPermissions() {
        if (!hasBluetoothScanPermission(this)) {
            bluetoothScanPermission.request(
                { requestBluetoothPermissions() },
                { finish() },
                { finish() }
            )
        } else if (!hasBluetoothConnectPermission(this)) {
            bluetoothConnectPermission.request(
                { requestBluetoothPermissions() },
                { finish() },
                { finish() }
            )
        } else {
            viewModel.startScan(this)
        }
    }

    /**
     * For the exit and retry screens, backPressedCallback is switched off before dispatching, so
     * the dispatcher skips it and the back goes straight to the next handler. It stays off until
     * showMap. The reconnect screen closes the activity.
     */
    override fun onStatusPrimaryClick(screen: StatusScreen?, viewType: StatusViewType) {
        if (viewType is ExitViewType) {
            if (viewType.goBack) {
                backPressedCallback.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            } else {
                finish()
            }
        } else if (viewType is RetryViewType) {
            backPressedCallback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
        } else if (viewType is ReconnectViewType) {
            backPressedCallback.isEnabled = false
            finish()
        }
    }

    /**
     * GoogleMap.clear removes every marker and shape, including the pin and the walk polygons.
     * Callers draw again afterwards as they need.
     */
    fun clearMap() {
        googleMap?.clear()
        updateSaveButton()
    }

    /**
     * Stops the running provisioning, empties the scanned networks and the provisioning caches,
     * and only then flags a restart and goes back. postValue delivers the flag on the main thread
     * later, after this back press has been dispatched.
     */
    fun onRestartProvisioning(fragment: BoundaryCompleteFragment) {
        viewModel.cancelProvisioning()
        val model = viewModel
        model.scannedNetworks.value?.clear()
        ProvisioningUseCase.clearCaches()
        viewModel.isRestartRequested.postValue(true)
        onBackPressedDispatcher.onBackPressed()
    }

    /** Leaves onboarding from a step's back action, stopping any provisioning in flight. */
    fun onFinished() {
        viewModel.cancelProvisioning()
        finish()
    }

    /**
     * Dismisses only a dialog that is still added and attached. The reference is cleared in every
     * case, so a later call does nothing.
     */
    fun dismissShownDialog() {
        shownDialog
            ?.takeIf { it.isAdded && !it.isDetached }
            ?.dismiss()
        shownDialog = null
    }

    /**
     * The fragment is not used. The exit status screen's goBack flag decides later whether back or
     * finish runs.
     */
    fun showFinish(fragment: FinishFragment, goBack: Boolean) {
        showFragment(StatusFragment.newInstance(ExitViewType(goBack)))
    }

    /**
     * Does nothing while the map is missing, and leaves fence untouched in that case. With fewer
     * than FENCE_MIN_ENTRIES posts, the fence is demoted to Open first, so a three-post Closed or
     * Saved boundary is drawn as a line. The shapes are cleared here too, so this method can be
     * called without refreshBoundary.
     */
    fun drawBoundary() {
        val map = googleMap ?: return
        if (fence.points.size < FENCE_MIN_ENTRIES) {
            fence = OpenBoundary(fence.points)
        }
        updateSaveButton()
        clearBoundaryShapes()
        // One numbered marker per post. The index passed in is the number shown on the marker.
        postMarkers.addAll(
            fence.points.mapIndexed { index, point ->
                addNumberedMarker(map, point, index, 2131231140)
            }
        )
        val current = fence
        // An open boundary is drawn as a polyline, so its last post is not joined to its first.
        // Any other kind is drawn as two polygons, an outline and a green fill, both kept in
        // boundaryPolygons.
        if (current is OpenBoundary) {
            val options = PolylineOptions()
                .color(ContextCompat.getColor(this, R.color.white))
                .width(20.0f)
                .zIndex(10.0f)
            for (point in current.points) {
                options.add(point)
            }
            boundaryPolylines.add(map.addPolyline(options))
        } else {
            val options = PolygonOptions()
                .strokeJointType(JointType.ROUND)
                .strokeWidth(20.0f)
                .fillColor(ContextCompat.getColor(this, R.color.green_50))
                .strokeColor(ContextCompat.getColor(this, R.color.white))
                .zIndex(10.0f)
            options.addAll(current.points)
            val outlineOptions = createBoundaryOutline(this)
            outlineOptions.addAll(current.points)
            boundaryPolygons.addAll(listOf(map.addPolygon(outlineOptions), map.addPolygon(options)))
        }
    }

    override fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Runs once getMapAsync has a map. All listeners are attached before googleMap is assigned,
     * and setupMapContent runs last, so it sees a ready map.
     */
    override fun onMapReady(map: GoogleMap) {
        map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        // Keeps the pin, a flat marker, turned with the camera. It uses the marker present at
        // each camera move.
        map.setOnCameraMoveListener {
            // The marker is flat, so it would turn with the map. Setting its rotation to the
            // camera bearing on each move keeps it facing the same way on screen.
            transmitterMarker?.rotation = map.cameraPosition.bearing
        }
        // Each tap made while drawing is its own undoable edit. The old points go onto undoStack,
        // redo is cleared, and the tap point is appended at the end.
        map.setOnMapClickListener { point ->
            if (isDrawingBoundary) {
                undoStack.add(fence.points)
                redoStack.clear()
                updateBoundaryPoints { points -> points + point }
                refreshBoundary()
            }
        }
        map.setOnMarkerDragListener(markerDragListener)
        // A tap on the first post's label closes a boundary of four posts or more (OnboardingResultListener).
        map.setOnInfoWindowClickListener(gpsb.onboarding.OnboardingResultListener(this, 0))
        // A long press moves the pin only outside drawing mode, so it cannot move while posts are
        // being placed.
        map.setOnMapLongClickListener { point ->
            if (!isDrawingBoundary) {
                placeTransmitterPin(point)
            }
        }
        googleMap = map
        map.uiSettings?.apply {
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
            isRotateGesturesEnabled = true
            isCompassEnabled
        }
        // setupMapContent enables the map buttons, then draws the boundary or moves the camera for
        // the current mode.
        setupMapContent()
    }

    /**
     * The buttons stay disabled while the map is not ready, whatever isEnabled says.
     */
    fun setMapButtonsEnabled(isEnabled: Boolean) {
        val enabled = isEnabled && googleMap != null
        val viewBinding = binding
        viewBinding.ivBtTerrainType.isEnabled = enabled
        viewBinding.ivBtMyLocation.isEnabled = enabled
        viewBinding.ivBtnClear.isEnabled = enabled
        viewBinding.ivBtnRedo.isEnabled = enabled
        viewBinding.ivBtnUndo.isEnabled = enabled
    }

    override fun onUserChanged() {
        val model = viewModel
        UserSession.refresh()
        model.user.value = UserSession.current()
        navigateBack()
    }

    override fun onBluetoothEnabled(fragment: BluetoothFragment?) {
        showLoading(false)
        requestBluetoothPermissions()
    }

    fun showFragmentContainer() {
        binding.mapContainer.gone()
        binding.parentFragmentContainer.visible()
    }

    /**
     * Prepares the map, Places search and location client, then shows the map. getMapAsync returns
     * at once and onMapReady runs later, so googleMap is still null when this method returns.
     */
    fun initMap() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment = supportFragmentManager.findFragmentById(2131363019) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Places is set up only once per process. The fields requested below include LOCATION,
        // which placeSelectionListener needs to move the pin.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(applicationContext, ServiceConfig.productionPlacesApiKey, Locale.UK)
        }
        val autocompleteFragment =
            supportFragmentManager.findFragmentById(2131361886) as AutocompleteSupportFragment?
        autocompleteFragment?.setPlaceFields(listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION))
        autocompleteFragment?.setOnPlaceSelectedListener(placeSelectionListener)
        showMap()
    }

    /**
     * Device-not-found, timeout and lost-connection errors, along with every other unmatched
     * error, go to the exit screen. Only a failed Wi-Fi join goes to the retry screen, as a
     * non-open network.
     */
    override fun onProvisioningError(fragment: StepFragment, errorState: ProvisioningError, isManualNetwork: Boolean) {
        if (errorState == DeviceNotFound || errorState == ConnectionTimeout || errorState == ConnectionLost) {
            showConnectionError(null, false)
        } else if (errorState == WifiConnectionFailed) {
            showWifiRetry(isManualNetwork, false)
        } else {
            showConnectionError(null, false)
        }
    }

    /**
     * Puts the view model back to a fresh provisioning run. Networks and the thing name are
     * cleared, and analytics restart with the current time as their start and zero or empty values
     * elsewhere. The run counts as reprovisioning when the activity was launched with a thing
     * name.
     */
    fun resetProvisioning() {
        val model = viewModel
        val isReprovisioning = thingName != null
        model.scannedNetworks.value?.clear()
        model.wifiNetworks.value?.clear()
        model.thingName = null
        val startTime = Date().time
        model.analyticsData = PsGpsbAnalyticsProvisioningData(
            "",
            false,
            false,
            0,
            false,
            0,
            false,
            startTime,
            0L,
            0L
        )
        model.loadProvisioningForType()
        model.isReprovisioning = isReprovisioning
    }

    /**
     * A missing permission and switched-off location services take the same path, the imported
     * three-argument requestLocationAccess, which closes any shown dialog and then runs the stored
     * callback. When both are already fine, onGranted runs at once and the stored callbacks are
     * cleared. Only that branch clears them.
     */
    fun requestLocation(onGranted: () -> Unit, onDenied: () -> Unit) {
        onLocationGranted = onGranted
        onLocationDenied = onDenied
        val onPromptClosed: () -> Unit = { dismissShownDialog() }
        if (!hasLocationPermission(this)) {
            requestLocationAccess(
                this,
                { onPromptClosed(); onLocationGranted?.invoke() },
                { onPromptClosed(); onLocationDenied?.invoke() }
            )
        } else if (!this.isLocationEnabled()) {
            requestLocationAccess(
                this,
                { onPromptClosed(); onLocationGranted?.invoke() },
                { onPromptClosed(); onLocationDenied?.invoke() }
            )
        } else {
            dismissShownDialog()
            onLocationGranted?.invoke()
            onLocationGranted = null
            onLocationDenied = null
        }
    }

    /**
     * Needs fusedLocationClient, which initMap sets. Because googleMap is only set after initMap
     * has run, the early return on a null map also covers that.
     */
    fun moveToCurrentLocation() {
        val map = googleMap ?: return
        // lastLocation can deliver null when the device has no recent fix. In that case the camera
        // and pin stay where they are.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                val position = LatLng(location.latitude, location.longitude)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 18.0f))
                placeTransmitterPin(position)
            }
        }
    }

    /**
     * A retry is offered only when a name is given and canRetry is true. For a launched existing
     * thing outside the no-boundary flow, the reconnect screen opens. Otherwise collar setup opens
     * with a cleared back stack. Without a retry, the exit screen opens with goBack set. For
     * example, onError passes (null, false) and lands on the exit screen.
     */
    fun showConnectionError(thingName: String?, canRetry: Boolean) {
        val retryThingName = if (thingName != null && canRetry) thingName else null
        if (retryThingName != null) {
            if (this.thingName != null && !isNoBoundary) {
                showFragment(StatusFragment.newInstance(ReconnectViewType(retryThingName)))
            } else {
                // retryThingName is non-null only when thingName is, so the parameter cannot be
                // null here.
                showCollarSetup(thingName!!, true)
            }
        } else {
            showFragment(StatusFragment.newInstance(ExitViewType(true)))
        }
    }

    /**
     * Only the dialog's onResult is wired. The dialog is not stored in shownDialog, so
     * dismissShownDialog does not close it.
     */
    fun showLocationPrompt(useLocationDialog: Boolean, onGranted: () -> Unit, onDenied: () -> Unit) {
        val dialog: BaseSheetDialogFragment
        if (useLocationDialog) {
            val permissionDialog = LocationPermissionDialog.newInstance()
            dialog = permissionDialog
            permissionDialog.onResult = { granted -> if (granted) onGranted() else onDenied() }
        } else {
            val accessDialog = LocationAccessDialog.newInstance()
            dialog = accessDialog
            accessDialog.onResult = { granted -> if (granted) onGranted() else onDenied() }
        }
        // The dialog is shown only when permission or location services are missing. Otherwise
        // onGranted runs straight away and the dialog is never shown.
        if (!hasLocationPermission(this)) {
            showDialog(dialog)
        } else if (!this.isLocationEnabled()) {
            showDialog(dialog)
        } else {
            onGranted()
        }
    }

    /**
     * Sets up the toolbar, back handling, LiveData observers and button handlers, then chooses the
     * first screen. That choice happens only on a fresh start, not on a recreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val toolbarBinding = binding.layoutToolbar
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(2131952740))
        toolbarBinding.toolbar.gone()
        updateToolbarSpacing()
        toolbarBinding.btnRight.text = getString(2131952735)
        toolbarBinding.btnLeft.invisible()
        // Registered against this lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Errors and save progress drive the loading indicator. Several observers take no action.
        observeLiveData(this, viewModel.error, false) { showLoading(false) }
        observeLiveData(this, viewModel.discoveredDevices, false) { }
        observeLiveData(this, viewModel.provisioningStatus, false) { }
        observeLiveData(this, viewModel.boundary, false, gpsb.onboarding.OnboardingResultHandler(this, 7))
        // A save reports through isBoundarySaveFailed. Only a false value moves on: to
        // BoundaryCompleteFragment when the activity was launched without a thing name, and to the
        // collars' fence step when it was launched with one. A true or null value leaves the
        // screen as it is.
        observeLiveData(this, viewModel.isSavingBoundary, false) { isSaving -> showLoading(isSaving == true) }
        // A saved boundary of a set-up base unit goes on to its collars' fence save (OnboardingResultHandler id 4).
        observeLiveData(this, viewModel.isBoundarySaveFailed, false) { failed -> if (failed == false && thingName == null) showFragment(BoundaryCompleteFragment.newInstance()) else if (failed == false) gpsb.onboarding.OnboardingResultHandler(this, 4)(thingName) }
        observeLiveData(this, viewModel.collarConnection, false) { }
        observeLiveData(this, viewModel.walkProgress, false) { }

        binding.btnPlaceTransmitter.setOnClickListener { showBoundaryDrawing(true) }
        binding.btnEditLocation.setOnClickListener { showTransmitterPlacement() }
        // Clearing is undoable. The old points are pushed, and the result is an OpenBoundary with
        // no points, which boundaryShape reads as NoFence.
        binding.ivBtnClear.setOnClickListener {
            undoStack.add(fence.points)
            redoStack.clear()
            updateBoundaryPoints { emptyList() }
            refreshBoundary()
        }
        // The mirror of undoLastChange. The current points go onto undoStack, and the top redo
        // entry becomes the fence, keeping or dropping its kind by count.
        binding.ivBtnRedo.setSafeOnClickListener {
            if (redoStack.isNotEmpty()) {
                undoStack.add(fence.points)
                val next = redoStack.removeAt(redoStack.lastIndex)
                updateBoundaryPoints { next }
                refreshBoundary()
            }
        }
        binding.ivBtnUndo.setSafeOnClickListener { undoLastChange() }
        binding.ivBtMyLocation.setOnClickListener { requestLocationPermission() }
        // Toggles between satellite and terrain. A map in any other type switches to satellite.
        binding.ivBtTerrainType.setOnClickListener {
            googleMap?.let { map ->
                map.mapType = if (map.mapType == GoogleMap.MAP_TYPE_SATELLITE) {
                    GoogleMap.MAP_TYPE_TERRAIN
                } else {
                    GoogleMap.MAP_TYPE_SATELLITE
                }
            }
        }
        val headerBinding = binding.layoutToolbar
        headerBinding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The toolbar save button and the walk Done button both go through saveBoundary.
        headerBinding.btnRight.setOnClickListener { saveBoundary() }
        binding.llBtnWalkEditFence.setOnClickListener { startRedraw() }
        binding.btnWalkBoundaryDone.setOnClickListener { saveBoundary() }
        binding.layoutToolbar.btnBack.setOnClickListener { navigateBack() }
        // Runs only on a fresh start, so view model state survives recreation.
        if (savedInstanceState == null) {
            resetProvisioning()
        }

        // Picks the first screen. An existing thing in the no-boundary flow goes to placing the
        // base unit. A completed walk goes to the map, which onResume opens. Boundary editing,
        // status or setup follow from the flags, and with no thing the start step opens.
        if (savedInstanceState == null) {
            val device = bleDevice
            if (device != null) {
                viewModel.setCollar(PsBleDeviceKt.toGpsbModel(device))
            }
            val name = thingName
            if (name != null) {
                if (isNoBoundary) {
                    val center = existingBoundaryCenter
                    // With no stored centre, the map waits for location access. On a grant initMap
                    // runs, and on a denial the activity closes.
                    if (center == null) {
                        requestLocation({ initMap() }, { finish() })
                        return
                    }
                    initMap()
                    transmitterLocation = center
                    // googleMap is still null here, because getMapAsync delivers it later. This
                    // move and the pin below only record transmitterLocation, and setupMapContent
                    // repeats both once the map is ready.
                    googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 18.0f))
                    placeTransmitterPin(center)
                    showFragmentContainer()
                    showFragment(BoundaryCenterFragment.newInstance(name, center), clearBackStack = false)
                    return
                }
                // No step is shown. onResume opens the boundary drawing, and that call's initMap
                // and loadBoundary lead to showWalkBoundary in setupMapContent.
                if (isWalkBoundaryComplete) {
                    return
                }
                // Boundary editing opens its intro. With none of the firmware, AI-learning or
                // editing flags set, the collar status screen opens. Any of those flags goes to
                // collar setup without clearing the back stack.
                if (isEditBoundary) {
                    showFragment(EditBoundaryIntroFragment.newInstance(name), false, false)
                } else if (!isReachedFirmwareDownloadProcess && !isAiLearningInProgress && !isEditingBoundary) {
                    showFragment(CollarStatusFragment.newInstance(name), false, false)
                } else {
                    showCollarSetup(name, false)
                }
            } else {
                showFragment(OnboardingStartFragment.newInstance(), false, false)
            }
        }
    }

    /**
     * Turns map gestures back on after onStop. For a completed walk, every resume reopens the
     * boundary map, then clears the drawing flag so taps do not add posts on top of the walked
     * boundary.
     */
    override fun onResume() {
        super.onResume()
        viewModel.user.value = UserSession.current()
        googleMap?.uiSettings?.apply {
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
            isRotateGesturesEnabled = true
        }
        if (isWalkBoundaryComplete) {
            showBoundaryDrawing(false)
            isDrawingBoundary = false
        }
    }

    override fun onStop() {
        super.onStop()
        dismissShownDialog()
        // Gestures are turned back on in onMapReady and onResume.
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
        googleMap?.uiSettings?.isRotateGesturesEnabled = false
    }

    /**
     * Without a map, no marker is added, but the location is still recorded and the place button
     * is enabled, so the position is not lost before the map is ready.
     */
    fun placeTransmitterPin(location: LatLng) {
        transmitterMarker?.remove()
        val map = googleMap
        // The flat marker anchored at its bottom centre puts the pin's tip on the location. Its
        // rotation starts at the camera bearing so that it lines up with the camera-move listener.
        val marker = if (map != null) {
            // The pin is dimmed while it can't be moved
            val alpha = if (isPinHighlighted) 1.0f else 0.6f
            val icon = BitmapDescriptorFactory.fromResource(2131231146)
            val options = MarkerOptions()
                .position(location)
                .flat(true)
                .anchor(0.5f, 1.0f)
                .icon(icon)
                .alpha(alpha)
                .rotation(map.cameraPosition.bearing)
            map.addMarker(options)!!
        } else {
            null
        }
        transmitterMarker = marker
        binding.btnPlaceTransmitter.isEnabled = true
        transmitterLocation = location
    }

    /**
     * The buttons are updated first from the stacks and the fence kind, and the shapes are then
     * redrawn. drawBoundary can still demote a short Closed fence to Open after updateSaveButton
     * has run here, and it re-checks the save button when it does.
     */
    fun refreshBoundary() {
        updateUndoRedoButtons()
        updateSaveButton()
        clearBoundaryShapes()
        drawBoundary()
    }

    /**
     * Unlike the primary button, exit and retry dispatch back without disabling
     * backPressedCallback. If it is enabled, that back turns it off and dispatches again. On the
     * reconnect screen, a launched thing closes the activity, and a new system goes back to collar
     * setup.
     */
    override fun onStatusSecondaryClick(screen: StatusScreen?, viewType: StatusViewType) {
        if (viewType is ExitViewType) {
            if (viewType.goBack) {
                onBackPressedDispatcher.onBackPressed()
            } else {
                finish()
            }
        } else if (viewType is RetryViewType) {
            onBackPressedDispatcher.onBackPressed()
        } else if (viewType is ReconnectViewType) {
            if (thingName != null) {
                finish()
            } else {
                showCollarSetup(viewType.thingName, true)
            }
        }
    }

    /**
     * Removes only the tracked boundary shapes and post markers. The pin and the walk polygons
     * stay.
     */
    fun clearBoundaryShapes() {
        for (polygon in boundaryPolygons) {
            polygon.remove()
        }
        boundaryPolygons.clear()
        for (polyline in boundaryPolylines) {
            polyline.remove()
        }
        boundaryPolylines.clear()
        for (marker in postMarkers) {
            marker.remove()
        }
        postMarkers.clear()
    }

    /**
     * Called from onMapReady.
     */
    fun setupMapContent() {
        setMapButtonsEnabled(true)
        // && binds tighter than ||. The edit branch is taken for (isEditBoundary with posts
        // present), or isEditingBoundary, or isWalkBoundaryComplete.
        if (isEditBoundary && fence.points.isNotEmpty() || isEditingBoundary || isWalkBoundaryComplete) {
            clearMap()
            placeTransmitterPin(transmitterLocation)
            refreshBoundary()
            if (isWalkBoundaryComplete) {
                showWalkBoundary()
            }
            // Uses the stored transmitterLocation and cameraZoom, which are (0,0) and 0 unless set
            // earlier.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(transmitterLocation, cameraZoom))
        } else {
            // In the no-boundary flow, the stored centre is used at zoom 18. Otherwise the camera
            // and pin follow the device's last known location.
            val center = existingBoundaryCenter
            if (isNoBoundary && center != null) {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 18.0f))
                placeTransmitterPin(center)
            } else {
                moveToCurrentLocation()
            }
        }
    }

    /**
     * Only a grant acts, by moving to the current location. The other two outcomes are ignored.
     */
    fun requestLocationPermission() {
        locationPermission.request(
            { moveToCurrentLocation() },
            { },
            { }
        )
    }

    /**
     * The fragment is not used. Storing the dialog lets dismissShownDialog and onStop close it.
     */
    fun showLocationServicesDialog(fragment: TransmitterFragment) {
        val dialog = LocationServicesDialog.newInstance()
        shownDialog = dialog
        showDialog(dialog)
    }

    /**
     * Sends the boundary to the view model. The result arrives through the isSavingBoundary and
     * isBoundarySaveFailed observers.
     */
    fun saveBoundary() {
        // A fresh onboarding uses the name that onNameChanged stored on the view model. Flows
        // launched for an existing thing use the launch extra.
        val name = if (!isEditBoundary && !isEditingBoundary && !isNoBoundary && !isWalkBoundaryComplete) {
            viewModel.thingName
        } else {
            thingName
        }
        if (name == null) {
            FirebaseCrashlytics.getInstance().recordException(PsException("thingName not defined"))
            finish()
            return
        }
        // A missing map makes this call return quietly. Only a missing name is logged and closes
        // the activity.
        val map = googleMap ?: return
        updateSafeStart()
        cameraBearing = map.cameraPosition.bearing
        cameraZoom = map.cameraPosition.zoom
        cameraTarget = map.cameraPosition.target
        mapType = map.mapType
        // The start point is computed just above for the current camera. With no posts it stays
        // null and nothing is saved, though the camera fields have already been updated.
        val safeStart = safeStartLocation ?: return
        viewModel.updateBoundary(name, fence.points, cameraBearing, cameraZoom, cameraTarget, mapType, safeStart)
    }

    fun showMapButtons() {
        val viewBinding = binding
        viewBinding.mapButtonsContainer.visible()
        viewBinding.ivBtTerrainType.visible()
        setMapButtonsEnabled(true)
    }

    /**
     * Switches to drawing mode. The editing flows also prepare the map and load the saved
     * boundary, which the viewModel.boundary observer applies.
     */
    fun showBoundaryDrawing(showHint: Boolean) {
        val viewBinding = binding
        // Covers isEditingBoundary, isEditBoundary and isWalkBoundaryComplete, the flows that
        // start from a saved boundary.
        if (isEditingBoundary || isEditBoundary || isWalkBoundaryComplete) {
            initMap()
            val name = thingName
            if (name != null) {
                viewModel.loadBoundary(name)
            }
        }
        binding.googleSearchContainer.gone()
        binding.ivBtMyLocation.gone()
        showMapButtons()
        val toolbarBinding = viewBinding.layoutToolbar
        toolbarBinding.btnBack.visible()
        if (isEditBoundary) {
            setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(2131952991))
            toolbarBinding.btnRight.text = getString(2131952990)
        } else {
            setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(2131952740))
            toolbarBinding.btnRight.text = getString(2131952735)
        }
        updateSaveButton()
        viewBinding.llBottomSheetPlaceTransmitter.gone()
        if (isEditBoundary) {
            viewBinding.llBottomSheetBoundaryTips.hideAnimated()
        }
        showMap()
        isDrawingBoundary = true
        // The hint dialog clears FLAG_DIM_BEHIND so the map stays visible behind it.
        if (showHint) {
            val hint = getString(2131952736)
            val messageDialog = MessageDialog(this, 2)
            messageDialog.binding.tvMessage.text = hint
            val dialog = messageDialog.create(true, true)
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.show()
        }
    }

    fun showCollarSetup(thingName: String, clearBackStack: Boolean) {
        showFragment(CollarSetupFragment.newInstance(thingName), clearBackStack = clearBackStack)
    }

    override fun onStepBack(fragment: StepFragment?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The title change, isRedrawing and the cleared history all happen before the dialog opens, so
     * the negative button dismisses the dialog without putting them back.
     */
    fun startRedraw() {
        binding.layoutToolbar.toolbarTitle.text = getString(2131952991)
        isRedrawing = true
        redoStack.clear()
        undoStack.clear()
        val dialog = ConfirmDialog(this)
        val title = getString(2131952751)
        val message = getString(2131952749)
        val positiveText = getString(2131952750)
        dialog.setTexts(title, message, positiveText, negativeText = getString(2131952748))
        dialog.setOnNegativeClickListener { dialog.dismiss() }
        // On confirm, the boundary is emptied without an undo entry and drawing mode opens without
        // a hint. With empty stacks, save stays off until the next edit.
        dialog.setOnPositiveClickListener {
            dialog.dismiss()
            updateBoundaryPoints { emptyList() }
            refreshBoundary()
            showBoundaryDrawing(false)
        }
        dialog.create(true, true).show()
    }


    // The step listeners' names for what this screen does: each hands on to the member above.

    /** Callback run once the phone's Bluetooth and location settings allow the next step. */
    var permissionCallback: Supplier? = null
    /**
     * Hold the Supplier callbacks of the latest requestLocationAccess call. They are read when the
     * prompt finishes, so a newer call replaces them.
     */
    var grantedCallback: Supplier? = null
    var deniedCallback: Supplier? = null

    /** Asks for location access, then runs [onGranted] or [onDenied]. */
    fun requestLocationAccess(onGranted: Supplier?, onDenied: Supplier?) {
        grantedCallback = onGranted
        deniedCallback = onDenied
        // The member requestLocation makes the three-argument calls, which go to the imported
        // common.requestLocationAccess, not back to this two-argument member.
        requestLocation({ grantedCallback?.get() }, { deniedCallback?.get() })
    }

    /** The launcher that turns on Bluetooth or location; its result runs [permissionCallback]. */
    val locationSettingsLauncher: ActivityResultLauncher<Intent> get() = settingsLauncher

    /** Starts the collar-connecting screen; the collar picked there comes back as [petCollar]. */
    val collarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A RESULT_OK without a collar in its data closes the activity. Any other result code
            // is ignored.
            petCollar = result.data?.getParcelableExtra("CONST_INTENT_KEY_PET")
            if (petCollar == null) finish()
        }
    }

    /** True while the transmitter location is being picked on the map. */
    var isSelectionEnabled: Boolean
        get() = isPinHighlighted
        set(value) {
            // Affects only pins placed after the change, since the alpha is chosen when a marker
            // is created.
            isPinHighlighted = value
        }

    val onBackPressedCallback: OnBackPressedCallback get() = backPressedCallback

    /** The transmitter (base unit) location. */
    var currentLatLng: LatLng
        get() = transmitterLocation
        set(value) {
            transmitterLocation = value
        }

    var mapZoom: Float
        get() = cameraZoom
        set(value) {
            cameraZoom = value
        }

    /** The drawn boundary as a fence: no posts, an open line or a closed area. */
    var boundaryShape: Fence
        get() = fenceOf(fence)
        set(value) {
            // The posts must hold LatLng at runtime, because the cast is unchecked. The setter
            // does not redraw, so callers follow it with refreshBoundary. A SavedBoundary reads
            // back as ClosedFence through fenceOf, so reading this property and writing the value
            // back turns it into a ClosedBoundary.
            @Suppress("UNCHECKED_CAST")
            val posts = value.posts as List<LatLng>
            // A fence that is neither closed nor open becomes EmptyBoundary, and its posts are
            // dropped.
            fence = when (value) {
                is ClosedFence -> ClosedBoundary(posts)
                is OpenFence -> OpenBoundary(posts)
                else -> EmptyBoundary
            }
        }

    /** Undo and redo history as fences, kept in undoStack and redoStack. */
    @JvmField
    val undoHistory: MutableList<Fence> = FenceHistory(undoStack)
    /**
     * Both lists are live views over undoStack and redoStack. Writes keep only the posts and drop
     * the fence kind, and reads rebuild the kind through historyFence.
     */
    @JvmField
    val redoHistory: MutableList<Fence> = FenceHistory(redoStack)

    /**
     * Only size, get, add, removeAt and set touch the stack. AbstractMutableList builds the other
     * list operations, such as clear and iteration, from these.
     */
    private inner class FenceHistory(private val stack: ArrayList<List<LatLng>>) : AbstractMutableList<Fence>() {
        override val size: Int get() = stack.size
        // The kind comes from historyFence and follows the current fence. If the current fence is
        // Open, every entry reads as OpenFence. Otherwise an entry of 5 posts reads as ClosedFence
        // and one of 3 as OpenFence. An empty entry is NoFence.
        override fun get(index: Int): Fence = historyFence(stack[index])
        override fun add(index: Int, element: Fence) = stack.add(index, postsOf(element))
        override fun removeAt(index: Int): Fence = historyFence(stack.removeAt(index))
        override fun set(index: Int, element: Fence): Fence = historyFence(stack.set(index, postsOf(element)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun postsOf(shape: Fence): List<LatLng> = shape.posts as List<LatLng>

    /** Stored posts keep the current kind by count, as updateBoundaryPoints does. */
    private fun historyFence(points: List<LatLng>): Fence =
        fenceOf(if (fence is OpenBoundary || points.size < FENCE_MIN_ENTRIES) OpenBoundary(points) else ClosedBoundary(points))

    /**
     * An empty point list gives NoFence whatever the kind. An OpenBoundary gives OpenFence, and
     * anything else, SavedBoundary included, gives ClosedFence.
     */
    private fun fenceOf(boundary: Boundary): Fence = when {
        boundary.points.isEmpty() -> NoFence.INSTANCE
        boundary is OpenBoundary -> OpenFence(boundary.points)
        else -> ClosedFence(boundary.points)
    }

    /** True when the boundary was edited in this session. */
    val isBoundaryChanged: Boolean get() = undoStack.isNotEmpty()

    /**
     * Walk editing (the boundary walked with the collar), read by the back handler
     * (NavigationBackCallback kind 2): while it is on, back first restores the walk saved before a
     * redraw, else leaves walk editing. Nothing in the flow turns it on yet.
     */
    @JvmField
    var isEditingWalk: Boolean = false

    /** The points recorded by the current walk. */
    @JvmField
    val walkPoints = ArrayList<LatLng>()

    /** Walk states saved before a redraw; back restores the last one. */
    @JvmField
    val savedStates = ArrayList<WalkState>()

    @JvmField
    var walkState: WalkState = IdleWalkState

    /** The step shown in the fragment container, shown again when a map mode is left. */
    @JvmField
    var currentStep: Fragment? = null

    /** Back from a redraw of the walk: the walked boundary shows again. */
    fun restoreWalk() {
        // showWalkBoundary clears the map and draws the walked boundary again from fence.
        showWalkBoundary()
    }

    /** The boundary map's toolbar title, as the boundary drawing sets it. */
    fun resetToolbar() {
        val toolbarBinding = binding.layoutToolbar
        // Chooses the same title as showBoundaryDrawing, but leaves the right button's text
        // unchanged.
        setupToolbar(toolbarBinding.toolbar, toolbarBinding.toolbarTitle, getString(if (isEditBoundary) 2131952991 else 2131952740))
    }

    /** Leaves the map for [step] (the current step): the fragment container shows again. */
    fun showStep(step: Fragment?) {
        showFragmentContainer()
        // The step is added only when no fragment carries its class name as a tag, so an existing
        // step is not pushed twice. A null step just shows the container.
        if (step != null && supportFragmentManager.findFragmentByTag(step.javaClass.name) == null) {
            showFragment(step, clearBackStack = false)
        }
    }

    fun isEditingBoundaries(): Boolean = isEditBoundary || isEditingBoundary

    /**
     * The same rule as updateSaveButton. isBoundaryChanged, above, looks only at undoStack, so
     * after one tap and one undo it is false even though redo holds an entry.
     */
    fun hasPendingChanges(): Boolean = fence is ClosedBoundary && undoStack.isNotEmpty()

    /** Steps the boundary back one edit; the undone state can be redone. */
    fun undoLastChange() {
        // Does nothing when there is no history. Example: with fence [a,b] and [a] on top of
        // undoStack, undo pushes [a,b] onto redo and leaves [a]. A redo pushes [a] back onto undo
        // and restores [a,b].
        if (undoStack.isNotEmpty()) {
            redoStack.add(fence.points)
            val previous = undoStack.removeAt(undoStack.lastIndex)
            updateBoundaryPoints { previous }
            refreshBoundary()
        }
    }

    /** The flow places the base unit of a system that has no boundary yet. */
    fun isAssigningHubId(): Boolean = isNoBoundary

    /** The flow edits the boundary of a set-up system. */
    fun isUpdatingBoundary(): Boolean = isEditBoundary

    /**
     * Moves the camera without changing its zoom.
     */
    fun moveCameraTo(location: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
    }

    /**
     * These one-line members pass their arguments through unchanged.
     */
    fun commitBoundary() = saveBoundary()

    fun initMapAndPlaces() = initMap()

    fun clearMapOverlays() = clearBoundaryShapes()

    fun placeLocationMarker(location: LatLng) = placeTransmitterPin(location)

    /** The map was moved to [center]: the transmitter pin follows it. */
    fun onMapCenterChanged(center: LatLng) = placeTransmitterPin(center)

    fun refreshMapState() = refreshBoundary()

    fun updateUndoRedoIcons() = updateUndoRedoButtons()

    fun requestLocationPermissions() = requestLocationPermission()

    fun showSearchMode() = showTransmitterPlacement()

    fun showBoundaryView(showHint: Boolean) = showBoundaryDrawing(showHint)

    fun dismissActiveSheet() = dismissShownDialog()

    /** The location prompt now shown, so it can be dismissed. */
    var activeSheet: DialogFragment?
        get() = shownDialog
        set(value) {
            shownDialog = value
        }

    /**
     * Adapts the Supplier callbacks to the lambdas that showLocationPrompt takes.
     */
    fun showLocationSheet(useLocationDialog: Boolean, onGranted: Supplier, onDenied: Supplier) {
        showLocationPrompt(useLocationDialog, { onGranted.get() }, { onDenied.get() })
    }

    fun showTipsFragment() {
        binding.llBottomSheetBoundaryTips.visible()
    }

    /** Redraws the map from the current transmitter location, boundary and zoom. */
    fun restoreMapState() {
        clearMap()
        placeTransmitterPin(transmitterLocation)
        refreshBoundary()
        // The zoom is the last one saved, or 0 if none has been saved yet.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(transmitterLocation, cameraZoom))
    }

    /** The flow was opened to close when the overview is continued. */
    @JvmField
    val pendingSetup: Lazy<Boolean> = lazy { intent.getBooleanExtra(DISMISS_ON_OVERVIEW_CONTINUE, false) }

    /** The flow was opened to report success to its caller when done. */
    @JvmField
    val pendingTour: Lazy<Boolean> = lazy { intent.getBooleanExtra(SHOULD_SUCCESS, false) }

    /**
     * A known thing opens its status screen. Without one, the start step opens.
     */
    fun showThingFragment(thingName: String?) {
        if (thingName != null) {
            showFragment(CollarStatusFragment.newInstance(thingName))
        } else {
            showFragment(OnboardingStartFragment.newInstance())
        }
    }

    /** Back to the base unit's selection, or on to its setup once one is chosen. */
    fun handleThingSelected(thingName: String?, isConnected: Boolean) {
        if (thingName != null) {
            // isConnected is passed on, but onCollarFound does not use it, so every non-null name
            // goes to the boundary-centre step.
            onCollarFound(null, thingName, isConnected)
        } else {
            showThingFragment(null)
        }
    }

    /** Back to the Wi-Fi list, or to it afresh when it isn't on the back stack. */
    fun showNetworkSelection(isManualNetwork: Boolean, isRetry: Boolean) {
        val tag = GpsbWifiSelectFragment::class.java.name
        // An attached list is reached by popping back to it, keeping the step history below it.
        // Otherwise a new one is pushed on top. The two flags are not read.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            popBackStackTo(tag)
        } else {
            showFragment(GpsbWifiSelectFragment(), clearBackStack = false)
        }
    }

    /** A failed base-unit step: the retry screen when [canRetry], else the exit screen. */
    fun showConfirmDialog(fragment: Fragment, canRetry: Boolean) {
        // Retry is shown as a non-manual, non-open network. Without retry,
        // showConnectionError(null, false) opens the exit screen.
        if (canRetry) {
            showWifiRetry(false, false)
        } else {
            showConnectionError(null, false)
        }
    }

    val provisioningViewModel: PsGpsbProvisioningViewModel get() = viewModel

    /**
     * Where the flow was started from, as gpsb.onboarding.OnboardingIntentFactory puts it: adding a
     * collar from the dashboard checks for updates first, and settings' "check for updates" opens it
     * for that check alone. After the update result (NavigationBackCallback kind 7), either of those
     * leaves the flow; the onboarding goes on to the update.
     */
    @JvmField
    val isFromDashboard: Lazy<Boolean> = lazy { intent.getBooleanExtra("CONST_IS_CHECK_FOR_UPDATES_TO_ADD_COLLAR", false) }

    @JvmField
    val isFromSettings: Lazy<Boolean> = lazy { intent.getBooleanExtra("CONST_IS_CHECK_FOR_UPDATES", false) }

    /** The base unit's firmware update: the progress step starts it and shows its result. */
    fun startOtaUpdate(thingName: String) {
        // The key matches THING_NAME_ARG. The step is pushed on top, so back returns to the step
        // that started it.
        showFragment(gpsbonboarding.FirmwareProgressFragment().apply { arguments = bundleOf("CONST_THING_NAME" to thingName) }, clearBackStack = false)
    }

    /** Leaves onboarding, stopping any provisioning in flight. */
    fun exitOnboarding() = onFinished()

    /** The base unit's product name, as this flow was started with it. */
    val deviceName: Lazy<String?> = lazy { intent.getStringExtra(PRODUCT_NAME) }

    /** After the base unit's firmware update: on to the collar setup, or the error screen. */
    fun onFirmwareFinished(thingName: String?, success: Boolean) {
        // A failure with a name goes to showConnectionError with retry allowed. For a launched
        // existing thing outside the no-boundary flow, that opens the reconnect screen. Otherwise
        // collar setup starts over. A missing name ends on the exit screen whatever success says.
        if (success && thingName != null) {
            showCollarSetup(thingName, true)
        } else {
            showConnectionError(thingName, true)
        }
    }

    /** Leaves a finished or cancelled step: back to the step before, or out of the flow. */
    fun onSetupComplete(fragment: Fragment) {
        // When nothing is left to pop, the flow ends through onFinished, which also cancels
        // provisioning.
        if (!popFragment()) {
            onFinished()
        }
    }

    /** The base-unit mounting step was cancelled: onboarding ends. */
    override fun onCancelSetupPress() {
        onFinished()
    }

    /** The base unit is mounted: the set-up success step, named for the base unit. */
    override fun onMountBaseUnitClick() {
        // The launch extra takes precedence over the view model's name. The argument can be null
        // if neither is set.
        val name = thingName ?: viewModel.thingName
        replaceFragment(GpsFenceSetupSuccessFragment().apply { arguments = bundleOf(THING_NAME_ARG to name) })
    }

    /** From the success step: on to editing the fence, or out of the flow. */
    override fun onSuccessOkClick(showEditFenceAction: Boolean) {
        // Edit-fence opens drawing without the hint dialog. Otherwise the activity closes.
        if (showEditFenceAction) {
            showBoundaryDrawing(false)
        } else {
            finish()
        }
    }

    /** The placement step's help: where to place the base unit. */
    override fun onPlacementFaqRequested() {
        replaceFragment(GpsbPlacementFaqFragment())
    }

    /** The placement step is done: location access, then the map to draw the boundary on (OnboardingAction 15/16). */
    override fun onPlacementNextRequested() {
        // The Supplier actions pass through requestLocationAccess's stored fields, so a later call
        // replaces them before the prompt finishes.
        requestLocationAccess(gpsb.onboarding.OnboardingAction(this, 15), gpsb.onboarding.OnboardingAction(this, 16))
    }

    /** The base-unit intro steps: the system explained, the scan for it, or the help. */
    override fun gotoPage(page: OnboardingPage) {
        when (page) {
            OnboardingPage.KNOW_SYSTEM -> replaceFragment(KnowSystemFragment())
            // Both QR_CODE and SCAN_PRODUCT open the scan step.
            OnboardingPage.QR_CODE, OnboardingPage.SCAN_PRODUCT -> replaceFragment(ScanProductFragment())
            OnboardingPage.WHERE_QR -> replaceFragment(GpsbPlacementFaqFragment())
        }
    }

    /** Base-unit steps: back one step, or out of the flow from the first. */
    override fun clickedBack() {
        if (!popFragment()) {
            navigateBack()
        }
    }

    /** A saved network was picked: its password step. */
    override fun clickedContinue() {
        // The password step receives whichever network the view model has selected.
        showFragment(WifiCredentialsFragment.newInstance(viewModel.selectedWifiNetwork), clearBackStack = false)
    }

    /** The network isn't listed: the password step with the network's name typed in. */
    override fun selectedManualNetwork() {
        showFragment(WifiCredentialsFragment.newInstance(null), clearBackStack = false)
    }

    /** Back to the list of found base units to pick another. */
    override fun clickedChangeDevice() {
        val tag = ProductListFragment::class.java.name
        // Like showNetworkSelection, an attached list is popped back to, and otherwise a new one
        // is pushed.
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            popBackStackTo(tag)
        } else {
            showFragment(ProductListFragment.newInstance(), clearBackStack = false)
        }
    }

    override fun finishGpsbOnboarding() {
        onFinished()
    }

    /** The scan timed out with no base unit: the not-found step (its rescan comes back here). */
    override fun showCancelPairing() {
        showFragment(NoProductsFoundFragment(), clearBackStack = false)
    }

    /** The first base unit found: the list of found base units, which fills as more are found. */
    override fun onFoundValidProduct(scanResult: ScanResult) {
        showFragment(ProductListFragment.newInstance(), clearBackStack = false)
    }

    /** Back from the list: a new scan. */
    override fun onGotoSystemScanner() {
        // The view model's eventSubject list is emptied before the scan step opens, so the new
        // scan starts without the old entries.
        viewModel.eventSubject.value?.clear()
        showFragment(ScanProductFragment.newInstance(), clearBackStack = false)
    }

    /** No base unit yet: its product page. */
    override fun onGotoSalesPage() {
        openUrl(Keys.INSTANCE.gpsbSupportUrl)
    }

    /** A base unit was picked: it is kept on the view model, and its Wi-Fi step connects to it. */
    override fun onGotoCreatingName(device: DeviceItem) {
        // The device is stored before the Wi-Fi step opens, so that step can read it from the view
        // model.
        viewModel.selectDevice(device)
        showNetworkSelection(false, false)
    }

    /** From the Wi-Fi password step: back to the list of networks. */
    override fun onCancelled(fragment: WifiPasswordFragment) {
        popBackStackTo(GpsbWifiSelectFragment::class.java.name)
    }

    /** From the Wi-Fi password step: the network typed in by hand instead. */
    override fun onDeleted(fragment: WifiPasswordFragment) {
        selectedManualNetwork()
    }

    /** The base unit joined the network under [thingName]: on to its setup. */
    override fun onNameChanged(fragment: WifiPasswordFragment, thingName: String, isManualNetwork: Boolean) {
        // Storing the name here is what saveBoundary reads during a fresh onboarding.
        viewModel.thingName = thingName
        handleThingSelected(thingName, true)
    }

    /** Joining the network failed: the retry screen for it. */
    override fun onScheduleChanged(fragment: WifiPasswordFragment, errorState: OnboardingError, isManualNetwork: Boolean) {
        // isManualNetwork is carried to the retry screen, and the network is treated as not open.
        Timber.d("Wi-Fi step error: $errorState")
        showWifiRetry(isManualNetwork, false)
    }

    /** The naming step's name is saved on its base unit; the step moves on once it is. */
    override fun onNameFence(name: String) {
        // Uses the most recently added FenceNameFragment. If none is attached, the name is
        // dropped.
        val fragment = supportFragmentManager.fragments.filterIsInstance<FenceNameFragment>().lastOrNull() ?: return
        fragment.viewModel.setFenceName(fragment.thingNameArg, name)
    }

    override fun onBackFenceNaming() {
        clickedBack()
    }

    /** The base unit is named: on to its fence. */
    override fun gotoFenceInfoPage(thingName: String?) {
        handleThingSelected(thingName, true)
    }

    /** A step that can't go on ends on the exit screen. */
    fun onError() {
        showConnectionError(null, false)
    }

    /**
     * The extra keys are private, so launch intents are built through createIntent.
     */
    companion object : gpsb.onboarding.OnboardingIntentFactory() {
        private const val THING_NAME = "THING_NAME"
        private const val IS_THING_DISCONNECTED = "IS_THING_DISCONNECTED"
        private const val IS_WALK_BOUNDARY_COMPLETE = "IS_WALK_BOUNDARY_COMPLETE"
        private const val IS_REACHED_FIRMWARE_DOWNLOAD_PROCESS = "IS_REACHED_FIRMWARE_DOWNLOAD_PROCESS"
        private const val IS_AI_LEARNING_IN_PROGRESS = "IS_AI_LEARNING_IN_PROGRESS"
        private const val IS_EDITING_BOUNDARY = "IS_EDITING_BOUNDARY"
        private const val IS_NO_BOUNDARY = "IS_NO_BOUNDARY"
        private const val EXISTING_BOUNDARY_CENTER_COORDINATE = "EXISTING_BOUNDARY_CENTER_COORDINATE"
        private const val IS_GPSB_ONBOARDING = "IS_GPSB_ONBOARDING"
        private const val IS_EDIT_BOUNDARY = "IS_EDIT_BOUNDARY"
        private const val BLE_DEVICE = "BLE_DEVICE"
        private const val SCAN_RESULT = "SCAN_RESULT"
        private const val PRODUCT_NAME = "PRODUCT_NAME"
        private const val SERIAL_NUMBER = "SERIAL_NUMBER"
        private const val DISMISS_ON_OVERVIEW_CONTINUE = "DISMISS_ON_OVERVIEW_CONTINUE"
        private const val SHOW_SKIP = "SHOW_SKIP"
        private const val SHOULD_SUCCESS = "SHOULD_SUCCESS"

        /** The argument the set-up success step reads its thing name under. */
        const val THING_NAME_ARG = "CONST_THING_NAME"

        /**
         * Starts the onboarding for [thingName] (null for a new system). [collarType] is the BLE
         * device to connect to, or the product's name; [location] is the existing boundary centre.
         * [options] (or [showSuccess]) and [flags] say where the flow starts.
         */
        fun createIntent(
            context: android.content.Context,
            thingName: String? = null,
            collarType: Any? = null,
            productName: String? = null,
            location: LatLng? = null,
            serialNumber: String? = null,
            options: app.onboarding.common.OnboardingOptions? = null,
            showSuccess: app.onboarding.common.OnboardingOptions? = null,
            flags: gpsb.onboarding.OnboardingFlags? = null,
        ): android.content.Intent {
            val intent = android.content.Intent(context, ActGpsbOnboarding::class.java)
            // A null thingName is stored as a null extra, which getStringExtra reads back as null,
            // meaning a new system.
            intent.putExtra(THING_NAME, thingName)
            // A Parcelable goes under BLE_DEVICE, a String under PRODUCT_NAME, and any other type
            // is not stored.
            when (collarType) {
                is android.os.Parcelable -> intent.putExtra(BLE_DEVICE, collarType)
                is String -> intent.putExtra(PRODUCT_NAME, collarType)
            }
            // Written after collarType, so a given productName replaces a name passed as
            // collarType.
            productName?.let { intent.putExtra(PRODUCT_NAME, it) }
            location?.let { intent.putExtra(EXISTING_BOUNDARY_CENTER_COORDINATE, it) }
            serialNumber?.let { intent.putExtra(SERIAL_NUMBER, it) }
            (options ?: showSuccess)?.let {
                // options is used when given, otherwise showSuccess. Every flag is copied,
                // including false ones.
                intent.putExtra(IS_THING_DISCONNECTED, it.isThingDisconnected)
                intent.putExtra(IS_REACHED_FIRMWARE_DOWNLOAD_PROCESS, it.isReachedFirmwareDownloadProcess)
                intent.putExtra(IS_AI_LEARNING_IN_PROGRESS, it.isAiLearningInProgress)
                intent.putExtra(IS_EDITING_BOUNDARY, it.isEditingBoundary)
                intent.putExtra(IS_NO_BOUNDARY, it.isNoBoundary)
                intent.putExtra(IS_WALK_BOUNDARY_COMPLETE, it.isWalkBoundaryComplete)
                intent.putExtra(IS_GPSB_ONBOARDING, it.isGpsbOnboarding)
                intent.putExtra(DISMISS_ON_OVERVIEW_CONTINUE, it.dismissOnOverviewContinue)
                intent.putExtra(SHOW_SKIP, it.showSkip)
                intent.putExtra(SHOULD_SUCCESS, it.shouldSuccess)
            }
            // Applied after options, so these flags can only turn the no-boundary and firmware
            // flags on. For example, options.isNoBoundary false together with isReplaceBoundary
            // true gives true. IS_EDIT_BOUNDARY is written whenever flags are given.
            flags?.let {
                // Replacing the boundary edits it starting from none; skipping to the OTA starts
                // at the firmware download.
                intent.putExtra(IS_EDIT_BOUNDARY, it.isEditBoundary)
                if (it.isReplaceBoundary) intent.putExtra(IS_NO_BOUNDARY, true)
                if (it.skipOta) intent.putExtra(IS_REACHED_FIRMWARE_DOWNLOAD_PROCESS, true)
            }
            return intent
        }
        /**
         * The fewest posts a Closed or Saved boundary keeps. updateBoundaryPoints, drawBoundary
         * and historyFence all compare against it, so a fence of 3 posts is handled as an open
         * line.
         */
        private const val FENCE_MIN_ENTRIES = 4
    }
}
