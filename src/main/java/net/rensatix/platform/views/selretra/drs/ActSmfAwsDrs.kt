package net.rensatix.platform.views.selretra.drs

import android.os.Bundle
import app.binding.ViewBindingFactory
import drs.webview.AwsDrsWebViewClient
import kotlin.jvm.internal.Ref
import androidx.activity.addCallback
import app.base2.InjectingActivity
import app.ui.binding.WebViewScreenBinding

/**
 * Shows the DRS web flow of one feeder (CONST_WEB_LINK); Done reports RESULT_OK.
 */
class ActSmfAwsDrs : InjectingActivity(12) {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 18).invoke() as WebViewScreenBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { finish() }
        setContentView(binding.root)
        applyStatusBarStyle()

        val link = intent.getStringExtra("CONST_WEB_LINK") ?: ""
        // The client shows the Done overlay once the DRS flow reaches its lwa_complete page.
        binding.webView.webViewClient = AwsDrsWebViewClient(Ref.BooleanRef(), this)
        binding.webView.loadUrl(link)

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
