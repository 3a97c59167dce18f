/*
 * onCreate injects the activity, sets the layout through inflateViewBinding, gets FeatureViewModel
 * from the injected factory, and lastly fills navigationList from ConfigRepository. Subclasses
 * supply the layout id and the drawer views. The drawer list is filled once per onCreate, from
 * whatever configuration ConfigurationManager holds at that moment.
 */
package com.renbera.general.base

import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.SimpleExpandableListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding
import com.renbera.configuration.ConfigRepository
import com.renbera.general.viewmodels.FeatureViewModel
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * A module's screen: injected, with its layout's binding, the feature view model and a navigation
 * drawer listing the configured modules with their sub-modules.
 */
abstract class FeatureActivity<B : ViewBinding> : FragmentActivity() {

    abstract val layoutRes: Int
    abstract val navigationDrawer: DrawerLayout
    abstract val navigationList: ExpandableListView

    lateinit var binding: B

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configRepository: ConfigRepository

    lateinit var viewModel: ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android requires this before super.onCreate, so viewModelFactory and
        // configRepository are set before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        inflateViewBinding()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeatureViewModel::class.java)
        fillNavigationList()
    }

    open fun inflateViewBinding() {
        // B is erased, so this cast checks nothing here. A B that doesn't match layoutRes fails
        // later, where binding is used as B.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes) as B
    }

    private fun fillNavigationList() {
        val modules = configRepository.modules
        // Group i's children are child list i. For example, modules A (subs A1, A2) and B (none)
        // give groups A and B with children [[A1, A2], []].
        navigationList.setAdapter(SimpleExpandableListAdapter(
                this,
                modules.map { mapOf(TITLE to it.title) },
                android.R.layout.simple_expandable_list_item_1, arrayOf(TITLE), intArrayOf(android.R.id.text1),
                modules.map { module -> module.subModules.orEmpty().map { mapOf(TITLE to it.title) } },
                android.R.layout.simple_list_item_1, arrayOf(TITLE), intArrayOf(android.R.id.text1)))
    }

    companion object {
        /**
         * This one key ties each row map to the from arrays, for both groups and children.
         */
        private const val TITLE = "title"
    }
}
