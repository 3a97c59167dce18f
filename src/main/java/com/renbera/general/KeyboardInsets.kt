package com.renbera.general

import android.view.View
import androidx.core.view.ViewCompat
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel

/** The keyboard counts as showing while the bottom window inset covers over 15% of this view. */
fun View.addKeyboardInsetListener(vm: InteractiveVideoViewModel) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        vm.keyboardShowing.value = insets.systemWindowInsetBottom > view.height * 0.15
        ViewCompat.onApplyWindowInsets(view, insets)
    }
}
