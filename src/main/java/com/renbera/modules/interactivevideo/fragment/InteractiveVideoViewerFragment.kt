/*
 * Shows the module's video HTML in a WebView and reports full-screen video to the view model
 * shared across the activity. The WebChromeClient turns entering and leaving full screen into true
 * and false on isFullscreen. Each new videoHTML value is loaded into the WebView.
 */
package com.renbera.modules.interactivevideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renbera.general.R
import com.renbera.general.databinding.FragmentInteractiveVideoViewerBinding
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel

/** The module's video page; its full-screen view sets the view model's isFullscreen. */
class InteractiveVideoViewerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentInteractiveVideoViewerBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_interactive_video_viewer, container, false)
        val vm = ViewModelProviders.of(requireActivity()).get(InteractiveVideoViewModel::class.java)

        // Full-screen requests from the page arrive only through a WebChromeClient; without one,
        // isFullscreen would never change.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                vm.isFullscreen().value = true
            }

            override fun onHideCustomView() {
                vm.isFullscreen().value = false
            }
        }
        // With a null base URL the WebView uses about:blank, so relative URLs in the page do not
        // resolve against any server.
        vm.videoHTML.observe(viewLifecycleOwner, Observer { html ->
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        })
        return binding.root
    }
}
