/*
 * Lets the user pick breeds for a pet type. onCreate reads the pet type, requests the breed list
 * on the io scheduler, and passes the result on the main thread to ApiResponseHandler along with
 * the breed DAO. The screen itself follows the DAO query for the species through
 * BreedsUpdateCallback. filterBreeds narrows the view model's full breeds list into breedsView and
 * redraws the list through updateBreedList. The search view and the tick button are wired to
 * listener objects that call back into this activity.
 */
package net.rensatix.platform.views.pets

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.InjectingActivity
import app.pets.list.BreedAndPetAdapter
import app.navigation.ServiceConfig
import databinding.PetBreedsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.base.ScreenArgumentProvider
import app.pet.edit.BreedsClickListener
import petscreens.BreedsUpdateCallback
import app.devices.ApiResponseHandler
import app.devices.RepositoryErrorHandler
import search.SearchQueryListener
import app.util3.CodeHelpers
import app.util3.observe
import net.rensatix.platform.R
import net.rensatix.platform.api.services.PsApiPetBreedService
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.database.PsDatabase
import net.rensatix.platform.data.models.pet.PsModelPetBreed
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.pets.PsPetBreedViewModel

class ActPetBreeds : InjectingActivity(6) {

    val viewModel: PsPetBreedViewModel by viewModels()
    /**
     * A lazy with no locking; it is first inflated when setContentView runs in onCreate.
     */
    val binding: PetBreedsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PetBreedsBinding.inflate(layoutInflater)
    }
    /**
     * Lazily resolved pet type. onCreate casts it to a nullable PsPetType, so a missing value
     * leads to finish().
     */
    private val petTypeHolder by lazy(ScreenArgumentProvider(26, this))

    /**
     * Filters the breeds based on the query.
     * @param query The query entered in the search view.
     */
    fun filterBreeds(query: String) {
        // Reset to the full list first, so an empty query shows every breed. With ignoreCase set,
        // the query "ter" keeps both "Terrier" and "Setter".
        viewModel.breedsView = viewModel.breeds
        if (query.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewModel.breedsView = (viewModel.breeds as List<PsModelPetBreed>).filter { breed -> breed.name.contains(query,true) }
        }
        // Assumes breedsView holds PsModelPetBreed items, whether it was filtered or not.
        @Suppress("UNCHECKED_CAST")
        updateBreedList(viewModel.breedsView as List<PsModelPetBreed>)
    }

    /**
     * Sets up the activity.
     *  - Sets the content view
     *  - Sets the toolbar title
     *  - Loads the breeds for the pet type, or finishes without one
     *  - Sets up the search view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbarTitle(
                binding.toolbar,
                binding.toolbarTitle,
                getString(R.string.app_pets_breed_subtitle)
        )
        // finish() does not return from onCreate, so the listener setup below still runs after it.
        val petType = petTypeHolder as PsPetType?
        if(petType != null){
            val breedService = CodeHelpers.createService(ServiceConfig.breedApiUrl,true, PsApiPetBreedService::class.java, "create(...)") as PsApiPetBreedService
            val database = PsDatabase.getDatabase(PsApplication.getContext())
            val breedList = breedService.getBreedList(ServiceConfig.breedApiKey)
            val breedDao = database.petBreedDao()
            // The network call runs on the io scheduler and both handlers run on the main thread;
            // failures go to RepositoryErrorHandler.breedListError.
            breedList.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApiResponseHandler(6, breedDao), RepositoryErrorHandler.breedListError)
            // List updates come from this database query, filtered by the pet type's species, and
            // not from the network response directly.
            observe(breedDao.getBreedsBySpecies(petType.species), false, BreedsUpdateCallback(0, this))
        }else{
            finish()
        }

        binding.breedSearch.setOnSearchClickListener(BreedsClickListener(this, 0))
        binding.breedSearch.setOnQueryTextListener(SearchQueryListener(2, this))
        binding.tick.setOnClickListener(BreedsClickListener(this, 1))
    }

    fun updateBreedList(breedsFormatted: List<PsModelPetBreed>) {
        // The first call sets the layout manager and the adapter. Later calls replace the adapter
        // with a new one that holds the new list.
        when (binding.breedList.adapter) {
            null -> {
                binding.breedList.layoutManager = LinearLayoutManager(this)
                binding.breedList.adapter = BreedAndPetAdapter(this, breedsFormatted)
            }
            else -> {
                binding.breedList.adapter = BreedAndPetAdapter(this@ActPetBreeds, breedsFormatted)
                binding.breedList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the event on every resume, not only the first.
        logAnalyticsEvent("app_pet_breeds")
    }

    companion object {
    }
}
