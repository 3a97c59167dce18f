package com.renbera.modules.interactivevideo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbera.configuration.ConfigRepository
import com.renbera.configuration.Module

/** State shared by the interactive video screen and its two fragments. */
class InteractiveVideoViewModel(private val configRepository: ConfigRepository) : ViewModel() {

    val videoHTML = MutableLiveData<String>()
    val darkAccentColor = MutableLiveData<Int>()
    val submodules = MutableLiveData<ArrayList<Module>>()
    val keyboardShowing = MutableLiveData<Boolean>()

    private val fullscreen = MutableLiveData<Boolean?>()

    /** true while the video's full-screen view shows, false once it has left, null afterwards. */
    fun isFullscreen(): MutableLiveData<Boolean?> = fullscreen

    /** Puts the video page of module [id] from the configuration into [vm]'s videoHTML. */
    fun getVideoHTML(id: String, vm: InteractiveVideoViewModel) {
        vm.videoHTML.value = configRepository.getSingleModule(id)?.videoHtml
    }
}
