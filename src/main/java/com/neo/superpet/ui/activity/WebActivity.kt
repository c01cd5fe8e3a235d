/*
 * Shows a web page in a WebView under a plain white title bar, taking the URL and optional title
 * from the launch intent. initView loads the URL, turns on JavaScript, DOM storage and pinch zoom,
 * and keeps every link inside the same view. Back first walks the WebView history and closes the
 * screen only when there is nothing left to go back to.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity

class WebActivity : BaseActivity() {
    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_KEY_URL = "extra_key_url"
        fun start(context: Context, url: String, title: String? = null) {
            // An empty URL opens nothing, so callers with no link can call this without checking
            // first.
            if (url.isEmpty()) return
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_KEY_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_web_layout
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.public_title_text).text =
            intent?.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.public_title_layout).setBackgroundColor(Color.WHITE)
        findViewById<ShapeableImageView>(R.id.public_title_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<ShapeableImageView>(R.id.public_title_right_icon).visibility = View.INVISIBLE
        setLightStatBar(true, false)
        // A missing extra becomes an empty string, so loadUrl never gets null.
        val webUrl = intent?.getStringExtra(EXTRA_KEY_URL) ?: ""
        findViewById<WebView>(R.id.web_view)?.loadUrl(webUrl)
        findViewById<WebView>(R.id.web_view).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.web_view).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Wide viewport with overview mode fits desktop-width pages to the screen at first
            // load.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            displayZoomControls = false
        }
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning true after loading it here keeps navigation in this WebView instead of
                // handing the link to a browser; a null request reloads the starting URL.
                view?.loadUrl(request?.url?.toString() ?: webUrl)
                return true
            }
        }

    }

    override fun initData() {
    }

    override fun start() {
    }

    /**
     * Each press goes back one page, for example after opening two links it takes three presses to
     * close the screen.
     */
    override fun onBackPressed() {
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            super.onBackPressed()
        }
    }
}
