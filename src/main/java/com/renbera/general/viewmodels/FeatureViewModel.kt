package com.renbera.general.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renbera.configuration.ConfigurationManager
import com.renbera.configuration.HomeInfo

/** What every feature screen shows of the app's configuration. */
class FeatureViewModel : ViewModel() {

    val homeInfo: LiveData<HomeInfo> = MutableLiveData(ConfigurationManager.getInstance().homeInfo)
}
