package com.sina.news.watch.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A title that always scrolls: a marquee only runs on a focused view, so this one reports focus.
 */
class FocusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        isSelected = true
    }

    override fun isFocused(): Boolean = true
}
