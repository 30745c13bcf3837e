/*
 * Application class that keeps a static reference to itself, set in onCreate, and then initializes
 * shared helpers and registers ActivityLogger. It also acts as a ViewModelStoreOwner, with one
 * app-wide ViewModelStore created when it is first requested.
 */
package com.sina.news.watch

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.util.DeviceInfo
import com.sina.snbaselib.AppContext

class SinaNewsWatchApplication : Application(), ViewModelStoreOwner {

    /**
     * Nothing here clears this store, so its ViewModels last as long as the application object.
     */
    private val lazyStore: ViewModelStore by lazy { ViewModelStore() }

    companion object{
        private var instance:SinaNewsWatchApplication? = null

        /**
         * Returns null if called before onCreate has run.
         */
        fun getContext():Context?{
            return getApplication()
        }

        fun getApplication(): SinaNewsWatchApplication? {
            return instance
        }
    }

    override fun getViewModelStore(): ViewModelStore {
        return lazyStore
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before the init calls, so code they run can already reach
        // getApplication().
        instance = this
        AppContext.getInstance().init(this)
        DeviceInfo.init(this)
        AudioPlayManager.init(this)

        registerActivityLifecycleCallbacks(ActivityLogger())
    }

}
