package com.google.android.api3.modules.webview

import android.webkit.WebView
import com.google.android.thecore.AppContextHolder
import kotlin.jvm.internal.Ref

/**
 * Holds one WebView at a time; each load builds a new view and replaces the reference, so injectJs
 * and removeJsInterface act on the latest one.
 * The replaced view is destroyed.
 */
class WebViewManager {
    private var webView: WebView? = null
    private lateinit var lastUrl: String
    /**
     * The view is built from the application context and is not attached here; without withClient,
     * callback is never used.
     */
    fun loadUrl(url: String, userAgent: String? = null, headers: Map<String, String>?, withClient: Boolean, callback: ((Any?, Any?, Any?) -> Unit)?) {
        val context = AppContextHolder.getContext()
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        userAgent?.let {
            view.settings.userAgentString = it
        }
        view.settings.builtInZoomControls = false
        view.settings.domStorageEnabled = true
        if (withClient) {
            // Status starts at 200 and is shared by reference with the client.
            var status = Ref.IntRef()
            status.element = 200
            view.webViewClient = PageWebViewClient(callback, status, this)
        }

        if (headers == null) {
            view.loadUrl(url)
        } else {
            val parsedHeaders = headers
            view.loadUrl(url, parsedHeaders)
        }
        webView?.destroy()
        webView = view
    }

    fun loadData(baseUrl: String, data: String, mimeType: String?, encoding: String?, userAgent: String?, withClient: Boolean, callback: ((Any?, Any?, Any?) -> Unit)?) {
        val context = AppContextHolder.getContext()
        val view = WebView(context)
        view.settings.javaScriptEnabled = true
        userAgent?.let {
            view.settings.userAgentString = it
        }
        view.settings.builtInZoomControls = false
        view.settings.domStorageEnabled = true
        if (withClient) {
            var status = Ref.IntRef()
            status.element = 200
            view.webViewClient = PageWebViewClient(callback, status, this)
        }
        // Null mimeType and encoding fall back to text/html and utf-8.
        view.loadDataWithBaseURL(baseUrl, data, mimeType ?: "text/html", encoding ?: "utf-8", null)
        webView?.destroy()
        webView = view
    }



    /**
     * The interface is registered before the script runs, so the script can call it under
     * eventName. Nothing happens if no view is loaded.
     */
    fun injectJs(js: String, eventName: String, callback: ((Any?) -> Unit)?) {
        webView?.let {
            it.addJavascriptInterface(JsInterface(callback), eventName)
            it.evaluateJavascript(js, JsResultCallback())
        }

    }

    fun removeJsInterface(eventName: String) {
        webView?.removeJavascriptInterface(eventName)
    }

    /**
     * JavaScript is disabled and the client is swapped before loading stops. Later calls do
     * nothing until the next load.
     */
    fun destroy() {
        webView?.settings?.javaScriptEnabled = false
        webView?.webViewClient = StopWebViewClient();
        webView?.stopLoading()
        webView?.destroy()
        webView = null

    }
    companion object{

    }
}
