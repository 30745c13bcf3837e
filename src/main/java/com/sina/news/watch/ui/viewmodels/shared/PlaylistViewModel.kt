/*
 * Holds the shared playlist that the player screen reads; getInstance scopes it to the
 * application, so all callers share one instance.
 */
package com.sina.news.watch.ui.viewmodels.shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sina.news.watch.SinaNewsWatchApplication
import com.sina.news.watch.data.bean.AudioInfo

class PlaylistViewModel: ViewModel() {


    val audioList: MutableLiveData<MutableList<AudioInfo>> = MutableLiveData(mutableListOf())
    companion object {
        fun getInstance(): PlaylistViewModel {
            val application = SinaNewsWatchApplication.getApplication()
            // Throws if getApplication returns null.
            return ViewModelProvider(application!!).get(PlaylistViewModel::class.java)
        }
    }
}
