/*
 * Exposes a paged list of audio items cached in the view model's scope, and keeps a stored flag
 * for whether the privacy tips were shown. Preferences are opened in init only when the
 * application instance is available; otherwise the flag reads false and writes are dropped.
 */
package com.sina.news.watch.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.sina.news.watch.SinaNewsWatchApplication
import com.sina.news.watch.audio.AudioConstants
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.util.PreferenceHelper

import kotlinx.coroutines.flow.Flow

class AudioListViewModel(
    private val audioRepository: AudioConstants
) : ViewModel() {
    private var preferences: PreferenceHelper? = null

    init {
        val application = SinaNewsWatchApplication.getApplication()
        application?.let {
            preferences = PreferenceHelper(
                it.applicationContext, "protocol"
            )
        }
    }

    fun isPrivacyTipsShown(): Boolean {
        if (preferences == null) return false
        return preferences!!.getBoolean("sinanews.user_privacy_tips", false)
    }

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector reuses them instead of
     * reloading.
     */
    fun audioFlow(): Flow<PagingData<AudioInfo>> =
        audioRepository.createAudioPagingFlow().cachedIn(viewModelScope)

    fun setPrivacyTipsShown(isShown: Boolean) {
        preferences?.putBoolean("sinanews.user_privacy_tips", isShown)
    }

}
