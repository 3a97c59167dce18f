/*
 * Shows a video viewer fragment above a content fragment, split by a guideline whose begin offset
 * sets the video area's height. Dragging the divider image, keyboard visibility and leaving
 * fullscreen all move that guideline through updateGuideBeginConstraint, which only accepts values
 * between rangeMin and rangeMax. On creation it asks the view model to load the video HTML for the
 * module id from the intent. It also fills the view model's submodule list from the stored module
 * config and copies the home info's dark accent color into the view model.
 */
package com.renbera.modules.interactivevideo

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.renbera.general.R
import com.renbera.general.addKeyboardInsetListener
import com.renbera.general.base.FeatureActivity
import com.renbera.general.databinding.ActivityInteractiveVideoBinding
import com.renbera.general.viewmodels.FeatureViewModel
import com.renbera.helpers.AndroidBug5497Workaround
import com.renbera.helpers.ScreenUtils
import com.renbera.modules.interactivevideo.fragment.InteractiveContentFragment
import com.renbera.modules.interactivevideo.fragment.InteractiveVideoViewerFragment
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InteractiveVideoActivity : FeatureActivity<ActivityInteractiveVideoBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_interactive_video

    override val navigationDrawer: DrawerLayout
        get() = binding.navigationDrawer

    override val navigationList: ExpandableListView
        get() = binding.navigationContent.rightDrawer

    internal lateinit var videoViewModel: InteractiveVideoViewModel
    private var startY: Float = 0f

    private lateinit var videoViewFragment: InteractiveVideoViewerFragment
    private lateinit var contentFragment: InteractiveContentFragment

    private var startGuideBeginConstraint: Int = 0
    private var latestEvent: MotionEvent? = null

    /**
     * Pixel bounds for the guideline's begin offset, set in onCreate from 225 dp and 115 dp;
     * rangeMax also serves as the default height when the keyboard hides.
     */
    internal var rangeMax: Int = 0
    internal var rangeMin: Int = 0

    private var featureId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidBug5497Workaround.assistActivity(this)

        // Becomes an empty string when the extra is absent, so getVideoHTML is still called with
        // "" in that case.
        featureId = if (this.intent.hasExtra("com.renbera.modules.interactivevideo.moduleid")) this.intent.getStringExtra("com.renbera.modules.interactivevideo.moduleid") else ""

        videoViewFragment = InteractiveVideoViewerFragment()
        contentFragment = InteractiveContentFragment()

        rangeMax = ScreenUtils.dpToPx(this, 225)
        rangeMin = ScreenUtils.dpToPx(this, 115)

        this.videoViewModel = ViewModelProviders.of(this, viewModelFactory).get(InteractiveVideoViewModel::class.java)

        featureId?.let {
            this.videoViewModel.getVideoHTML(it, videoViewModel)
        }
        (viewModel as FeatureViewModel).homeInfo.observe(this, Observer { homeInfo ->
            homeInfo?.let {
                videoViewModel.darkAccentColor.value = Color.parseColor(it.dark_accent_color)
            }
        })

        window?.decorView?.let {
            it.addKeyboardInsetListener(videoViewModel)
        }

        val moduleId = intent.extras?.getString("com.renbera.modules.interactivevideo.moduleid")

        val module = configRepository.getSingleModule(moduleId)

        // Reset to a fresh empty list before adding, so observers get a non-null list even when no
        // module or no submodules are found.
        videoViewModel.submodules.value = arrayListOf()
        module?.let { dbModule ->
            dbModule.subModules?.let { subModules ->
                videoViewModel.submodules.value?.addAll(subModules.filterNot { it.moduleType == "url_listview" })
            }
        }

        val ft = supportFragmentManager.beginTransaction()
        ft.add(binding.videoHolder.id, videoViewFragment)
        ft.add(binding.pageviewHolder.id, contentFragment)


        ft.commit()


        // Returning true from handleGuideMovement consumes the touch stream, so the divider keeps
        // getting the ACTION_MOVE events of a drag.
        binding.mainDividerImg.setOnTouchListener { _, event ->
            handleGuideMovement(event)
        }

        videoViewModel.keyboardShowing.observe(this, Observer { showing ->
            if (showing) {
                updateGuideBeginConstraint(rangeMin)
            } else {
                updateGuideBeginConstraint(rangeMax)
            }
        })

        // On leaving fullscreen, after a second the guideline is set to rangeMin and 100 ms later
        // back to rangeMax, forcing two relayouts. The value is then cleared to null, which this
        // observer ignores.
        videoViewModel.isFullscreen().observe(this, Observer { fullscreen ->
            if (fullscreen == false) {
                GlobalScope.launch {
                    delay(1000)
                    runOnUiThread {
                        updateGuideBeginConstraint(rangeMin)
                        GlobalScope.launch {
                            delay(100)
                            runOnUiThread {
                                updateGuideBeginConstraint(rangeMax)
                            }

                        }
                    }

                    videoViewModel.isFullscreen().postValue(null)
                }
            }
        })

    }

    override fun inflateViewBinding() {
        binding = ActivityInteractiveVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Moves the guideline by each step's vertical movement rather than the total since
     * ACTION_DOWN. For example, guideBegin 300, last rawY 500 and a move to rawY 520 give a delta
     * of 20 and a new begin of 320.
     */
    private fun handleGuideMovement(event: MotionEvent): Boolean {
        latestEvent = event
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.main.invalidate()
                // Remember where we started
                startY = event.rawY

                val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
                startGuideBeginConstraint = params.guideBegin

            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - startY

                val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams

                updateGuideBeginConstraint((params.guideBegin + deltaY).toInt())
                // The reference point advances even when the update was rejected as out of range,
                // so further dragging past a bound leaves the guideline at its last accepted
                // value.
                startY = event.rawY
            }
        }
        return true
    }

    /**
     * Out-of-range values are ignored, not clamped; with rangeMin 230 and rangeMax 450, 229 is
     * dropped and 450 is applied, as both bounds are inclusive.
     */
    internal fun updateGuideBeginConstraint(begin: Int) {
        if (rangeMin <= begin && rangeMax >= begin) {
            val params = binding.guideline.layoutParams as ConstraintLayout.LayoutParams
            params.guideBegin = begin
            // Assigning the params back is what makes the ConstraintLayout lay out again with the
            // new offset.
            binding.guideline.layoutParams = params
            binding.main.invalidate()
            binding.pageviewHolder.invalidate()


        }
    }

    companion object {

        private val TAG = InteractiveVideoActivity::class.java.simpleName
    }

}
