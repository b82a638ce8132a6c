package com.lornelin.kdramaost.utils

import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import common.ui.binding.BindingAdapters
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Calendar

/**
 * Pushes the edited text into the given flow, so the search screen can debounce it.
 */
class QueryTextWatcher(private val queryFlow: MutableStateFlow<String>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes "", so the flow never holds null; setting the same text twice
        // emits nothing new, because a StateFlow skips equal values.
        queryFlow.value = s?.toString() ?: ""
    }
}

/**
 * Sets the number of grid columns from the screen width: one column per 180dp, at least two in
 * portrait and three in landscape.
 */
fun GridLayoutManager.adjustSpanCount(context: Context) {
    val metrics = context.resources.displayMetrics
    val widthDp = metrics.widthPixels / metrics.density
    val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // E.g. 411dp in portrait gives 411 / 180 = 2.28, so 2 columns; 900dp in landscape gives 5;
    // 320dp in landscape still gives 3.
    spanCount = maxOf(if (landscape) 3 else 2, (widthDp / 180).toInt())
}

/**
 * Hides the soft keyboard shown for this view's window; true when it was shown and is now hidden.
 */
fun View.hideKeyboard(): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // 0 passes no hide flags.
    return imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The published date as the lists show it.
 */
fun Calendar.fromISOtoLocalTime(): String = BindingAdapters.formatDate(this)
