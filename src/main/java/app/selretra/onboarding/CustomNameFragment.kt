/*
 * Lets the user name the device and saves that name as the friendly_name setting before moving on.
 * saveFriendlyName sends the update through the view model's repository and writes the outcome
 * into the shared dataState. The observer set up in onViewCreated turns that outcome into either a
 * re-enabled button or navigation to AddPetsFragment. The next button stays disabled while a
 * request is running, and back presses are consumed while the view exists.
 */
package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.ui.binding.EditTextBinding2
import app.ui.common.ViewBindingProperty
import app.util3.ioToMainObservable
import app.util3.observeLiveData
import app.either.Left
import app.either.Right
import com.google.gson.JsonObject
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

class CustomNameFragment : HiltFragmentBaseThree() {

    /** Set by HiltFragmentBaseThree.inject. */
    lateinit var dialogHandler: app.mqtt.NetworkMonitor

    private val viewModel: PsSelreTraViewModel by activityViewModels()
    val binding: EditTextBinding2 by ViewBindingProperty( this, ViewBindingFactory(5) )


    override fun onResume() {

        super.onResume( )
        logEvent( "smf_ob_naming", Bundle() )

    }//fun


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ):View {

        return binding.layout

    }//fun


    /**
     * The back callback is registered with viewLifecycleOwner, so it stops consuming back presses
     * once this view is destroyed.
     */
    override fun onViewCreated( view: View, savedInstanceState: Bundle? ) {

        //set up "next" button
        binding.button.setOnClickListener { saveFriendlyName( binding.editText.text.toString( ).trim( ) ) }

        //handle back clicks
        val callback = object:OnBackPressedCallback( true ) {
            //back presses are consumed on this step
            override fun handleOnBackPressed( ) { }
        }
        ( activity as ActSmfOnboarding ).onBackPressedDispatcher.addCallback( viewLifecycleOwner, callback )

        //observe the save result
        observeLiveData( viewLifecycleOwner, viewModel.dataState, false ) { event ->
            when( event ) {

                is Left -> {

                    //let the user retry
                    binding.button.isEnabled = true

                }

                is Right -> {

                    ( requireActivity( ) as ActSmfOnboarding ).showFragment( AddPetsFragment( ), AddPetsFragment::class.java.name, true )

                }

                else -> { }

            }//when
        }//observe

    }//fun


    /**
     * The caller trims the text but does not check it, so an empty name is still sent.
     */
    fun saveFriendlyName( name: String ) {

        binding.button.isEnabled = false

        // Throws if thingName holds no value yet, because !! rejects null, so an earlier step must
        // have set it.
        val thingName = viewModel.thingName.value!!

        // The body carries the new value, the device it belongs to and the settings path; for
        // example, value "Kitchen" with path "friendly_name".
        val json = JsonObject( ).apply {
            addProperty( "value", name )
            addProperty( "thingName", thingName )
            addProperty( "path", "friendly_name" )
        }

        // The returned settings are not read. Success only posts Right(true), and any error is
        // posted as Left so the observer re-enables the button for a retry.
        val disposable = viewModel.selreTraRepository.updateSettings( json ).ioToMainObservable( ).subscribe( { settings->
            viewModel.dataState.value = Right( true )
        }, { error ->
            viewModel.dataState.value = Left( error )
        } )

        // Stored in the view model's disposables rather than in this fragment.
        viewModel.disposables.add( disposable )

    }//fun


    companion object {
        fun newInstance( ) = CustomNameFragment( )
    }



}//class
