package app.devices

import android.content.Context

/** App-wide access to address search for the fence editor; holds the application context. */
class PlacesHelper(val context: Context)
