/*
 * Inflates the doll-detail layout and loads the goods page into its WebView, showing the layout's
 * progress bar while a page loads. The URL is built on each view creation from ApiHosts and the
 * fragment's arguments.
 */
package com.teldatra.alias1.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.teldatra.alias1.binding.DollDetailBinding
import com.teldatra.api.ApiHosts

/**
 * The room's doll, as the server's detail page for the goods id in argument "id" shows it.
 */
class GameInfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DollDetailBinding.inflate(inflater, container, false)
        // Setting a WebViewClient also keeps tapped links inside this WebView, and these two
        // callbacks toggle the bar for every page, links included.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // ApiHosts.init must have run first, or the default base is used. Id 42 gives
        // HTTP_BASE_URL followed by goods/detail.html?id=42. With no arguments it gives id=null,
        // because Kotlin appends a null as the text null.
        binding.webView.loadUrl(ApiHosts.HTTP_BASE_URL + "goods/detail.html?id=" + arguments?.getString("id"))
        return binding.root
    }
}
