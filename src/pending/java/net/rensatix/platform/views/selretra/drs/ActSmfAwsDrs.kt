package net.rensatix.platform.views.selretra.drs

import android.os.Bundle
import app.binding.ViewBindingFactory
import drs.webview.AwsDrsWebViewClient
import kotlin.jvm.internal.Ref
import androidx.activity.addCallback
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

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 18).invoke() as WebViewScreenBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { finish() }
        setContentView(binding.root)
        applyStatusBarStyle()

        val link = intent.getStringExtra("CONST_WEB_LINK") ?: ""
        // Its count of finished pages is checked by the stream error handler below.
        val webViewClient = AwsDrsWebViewClient(Ref.BooleanRef(), this)
        binding.webView.webViewClient = webViewClient

        PsApplication.appServices.cradleOnboardingSubject
            .observeOn(SchedulerHolder.scheduler)
            .subscribeOn(SharedStreams.threeSecondStream)
            .subscribe({
                binding.webView.loadUrl(link)
            }, {
                // Once any page has loaded, a stream error leaves the user on the page instead of
                // closing.
                if (webViewClient.pagesFinished == 0) {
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
