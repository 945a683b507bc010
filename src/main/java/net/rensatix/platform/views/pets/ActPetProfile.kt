/*
 * Shows one pet's profile header and the products linked to that pet. onCreate takes the pet from
 * the screen argument into mPet, fills the header with bindPetDetails, and starts product loading.
 * loadProducts removes any previous observer before it observes the new product LiveData, so
 * repeated calls never stack observers. On the first resume, onResume subscribes to updates of
 * this pet by id; on later resumes it reloads the products. showProducts copies a product list
 * into productSummaryItems, submits it and refreshes product statuses.
 */
package net.rensatix.platform.views.pets

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.ProductSummaryViewData
import app.base2.ProductListActivity
import callbacks.ProductTypeCallback
import databinding.PetProfileBinding
import app.ui.base.ScreenArgumentProvider
import app.dispatch3.SwitchingObserver
import app.pet.edit.PetProfileCallback
import app.pet.edit.PetProfileClickListener
import app.devices2.ProductListAdapter
import selectors.PetByIdSelector
import extensions.disableTouchAndHide
import extensions.loadImage
import util.mapLiveData
import app.util3.observe
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PSPetWeight
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetGender
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ActPetProfile: ProductListActivity() {
    companion object {
    }

    private val binding: PetProfileBinding by lazy(LazyThreadSafetyMode.NONE) { PetProfileBinding.inflate(layoutInflater) }
    private val petLazy by lazy(ScreenArgumentProvider(27, this))
    /**
     * Set in onCreate before bindPetDetails; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPet: PsModelPet
    /**
     * Kept with productsLiveData so the next loadProducts call can detach the observer it
     * attached.
     */
    private var productsObserver: Observer<List<ProductSummaryViewData>>? = null
    private var productsLiveData: MediatorLiveData<List<ProductSummaryViewData>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Asks the presenter for the pet type with an empty list and handles the result in
        // ProductTypeCallback.
        observe(productPresenter.getPetType(emptyList()), false, ProductTypeCallback(5, this))
        // Runs before mPet is assigned, which works because loadProducts reads the pet from
        // petLazy directly.
        loadProducts()
        observe(productsViewModel.productsLiveData, false, PetProfileCallback(this, 1))

        mPet = petLazy as PsModelPet
        bindPetDetails()

        // showProducts later sets the list's visibility from whether the product list is empty.
        binding.recyclerViewPetProducts.disableTouchAndHide()
        binding.editPets.setOnClickListener(PetProfileClickListener(this, 0))
        binding.backArrow.setOnClickListener(PetProfileClickListener(this, 1))
        initProductsList()

    }

    private fun initProductsList() {
        with(binding.recyclerViewPetProducts) {
            // The null second argument and stable ids are set before the adapter is attached to
            // the list.
            val productAdapter = ProductListAdapter(connectionListener, null)
            productAdapter.setHasStableIds(true)
            adapter = productAdapter
        }
    }

    fun loadProducts(){
        // On the first call both fields are null and nothing is removed.
        productsObserver?.let { observer -> productsLiveData?.removeObserver(observer) }
        val liveData = productPresenter.getProductsForPet(
                (petLazy as PsModelPet).petId
        )
        @Suppress("UNCHECKED_CAST")
        val observer = SwitchingObserver(8, this) as Observer<List<ProductSummaryViewData>>
        productsObserver = observer
        // Observed with this activity as the lifecycle owner.
        liveData.observe(this, observer)
        productsLiveData = liveData
    }

    override fun onResume() {
        // Read before super.onResume() runs, and it decides which of the two branches below runs
        // on this resume.
        val resumed = hasResumedOnce
        super.onResume()
        showScreen("app_pet_profile")
        val viewModel: PsPetViewModel = petViewModel
        val petId = (petLazy as PsModelPet).petId
        // Only on the first resume, so the pet observer is added once. On later resumes the
        // products are reloaded instead, because onCreate already loaded them once.
        if (!resumed) {
            observe(mapLiveData(viewModel.pets, PetByIdSelector(petId, 6)), false, PetProfileCallback(this, 0))
        }
        if (resumed) {
            loadProducts()
        }
    }

    fun bindPetDetails() {
        with(binding){
            toolbarTitle.text = mPet.profile.name

            //load pet image
            ivPetProfile.loadImage(mPet.profile.profileImage, true, 0, true, 0f)

            //load background image
            ivBackground.loadImage(mPet.profile.profileImageBackground, true, 2131231116, true, 0f)

            //get and load pet type
            petType.text = PsPetType.getPetType(mPet.profile.petType)?.Entry(this@ActPetProfile)?.toString() ?: ""

            //get pet breeds and set response
            if (!mPet.profile.breed.isEmpty()){
                // Joins the breeds with ", ", so ["Beagle", "Pug"] becomes "Beagle, Pug". With a
                // limit of 8 that is cut to "Beagle, " and "..." is appended.
                var breedString = ""
                mPet.profile.breed.forEach { breed ->
                    breedString += "${if (breedString.isEmpty()) "" else ", "}$breed"
                }
                val breedsMaxLength = resources.getInteger(R.integer.integers_pets_breed_max)
                if (breedString.length > breedsMaxLength) breedString =
                    "${breedString.substring(0, breedsMaxLength)}..."
                petBreed.text = breedString
            }


            //get and load pet gender
            var genderText = ""
            // A null gender, or a code that findGender does not know, leaves the gender text
            // empty.
            val gender = mPet.profile.gender
            if (gender != null) {
                genderText = PsPetGender.findGender(gender.toInt())?.Entry(this@ActPetProfile)?.toString() ?: ""
            }
            petGender.text = genderText

            petBirthday.text = mPet.profile.birthday

            //get and load pet weight
            val metricValue = mPet.profile.weight?.toDouble()
            val payloadUnit = mPet.profile.unit

            // Weight is shown only when both the value and the unit exist; otherwise the text view
            // keeps what it had.
            if (metricValue != null && payloadUnit != null) {
                // An unknown unit label falls back to METRIC. "#.##" keeps at most two decimals in
                // the device locale's format, so 12.5 prints as "12.5", or "12,5" in a locale with
                // a decimal comma, and 7.0 prints as "7".
                val unit = PSPetWeight.findPetWeightByLabel(payloadUnit) ?: PSPetWeight.METRIC
                petWeight.text = String.format("%s %s",
                    DecimalFormat(
                        "#.##",
                        DecimalFormatSymbols(Locale.getDefault())
                    ).format(metricValue), unit.Entry(this@ActPetProfile).toString())
            }
        }
    }

    fun showProducts(products: List<ProductSummaryViewData>, animated: Boolean) {
        binding.recyclerViewPetProducts.visibility =  if (products.isEmpty()) View.GONE else View.VISIBLE
        // The shared list is cleared and refilled, not replaced, and then submitted as a whole.
        productSummaryItems.apply {
            clear()
            addAll(products)
        }
        submitProductList(productSummaryItems)
        updateProductStatuses(animated)
    }

    /**
     * Gives the base class the product list's RecyclerView.
     */
    override fun getRecyclerViewInternal(): RecyclerView {
        return binding.recyclerViewPetProducts
    }

    override fun submitAdapterList(viewDataList: List<ProductSummaryViewData>) {
    }


}
