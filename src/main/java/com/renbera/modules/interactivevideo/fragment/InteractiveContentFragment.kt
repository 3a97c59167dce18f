/*
 * Lists the shared view model's submodule titles as one TextView per module, tinted with the dark
 * accent colour once it is known. One observer serves both LiveData, so whichever arrives last,
 * the list is rebuilt from both current values.
 */
package com.renbera.modules.interactivevideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renbera.general.R
import com.renbera.general.databinding.FragmentInteractiveContentBinding
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel

/** The module's sub-module titles, in the app's dark accent colour. */
class InteractiveContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentInteractiveContentBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_interactive_content, container, false)
        // Scoped to the activity, so this fragment shares one InteractiveVideoViewModel with the
        // viewer fragment and the activity.
        val vm = ViewModelProviders.of(requireActivity()).get(InteractiveVideoViewModel::class.java)

        // The colour arrives once the activity has started, usually after the titles.
        val showTitles = Observer<Any?> {
            // Rebuilds from scratch on every change, so titles are not duplicated when both
            // LiveData fire.
            binding.submoduleList.removeAllViews()
            vm.submodules.value?.forEach { module ->
                binding.submoduleList.addView(TextView(requireContext()).apply {
                    text = module.title
                    // While the colour is still null, the title keeps the TextView's default
                    // colour.
                    vm.darkAccentColor.value?.let { setTextColor(it) }
                })
            }
        }
        // Tied to the view's lifecycle, so both observers stop when the view is destroyed and
        // never touch a dead binding.
        vm.submodules.observe(viewLifecycleOwner, showTitles)
        vm.darkAccentColor.observe(viewLifecycleOwner, showTitles)
        return binding.root
    }
}
