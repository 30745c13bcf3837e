/*
 * Builds a new AudioListViewModel with a fresh AudioConstants on every call, serving as a view
 * model factory.
 */
package com.sina.news.watch.ui.fragment

import com.sina.news.watch.audio.AudioConstants
import com.sina.news.watch.ui.viewmodels.AudioListViewModel

internal object AudioListViewModelCreator : () -> AudioListViewModel {
    override fun invoke(): AudioListViewModel {
        return AudioListViewModel(AudioConstants())
    }
}
