package net.rensatix.platform.views.selretra.drs

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import belnelix.onboarding.BackPressCallback
import app.base2.InjectingActivity
import app.rx.SharedStreams
import app.scheduler.handler.SchedulerHolder
import app.ui.binding.WebViewScreenBinding
import net.rensatix.platform.application.PsApplication

/**
 * Every item from cradleOnboardingSubject reloads the same link. An error closes the screen only
 * if no page has finished loading yet.
 */
class ActSmfAwsDrs : InjectingActivity(12) {

    val binding by lazy(LazyThreadSafetyMode.NONE) { WebViewScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, BackPressCallback { finish() })
        setContentView(binding.root)
        applyStatusBarStyle()

        val link = intent.getStringExtra("CONST_WEB_LINK") ?: ""
        // This counter is checked by the stream error handler below.
        var loadCount = 0  // to identify the number of page loads
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadCount++
            }
        }

        PsApplication.appServices.cradleOnboardingSubject
            .observeOn(SchedulerHolder.scheduler)
            .subscribeOn(SharedStreams.threeSecondStream)
            .subscribe({
                binding.webView.loadUrl(link)
            }, {
                // Once any page has loaded, a stream error leaves the user on the page instead of
                // closing.
                if (loadCount == 0) {
                    finish()
                }
            })

        binding.btnDone.setOnClickListener {
            // Only Done reports RESULT_OK. Close and back finish without setting a result.
            setResult(RESULT_OK)
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }


    companion object {

        const val DEFAULT_CODE = 0
    }
}
