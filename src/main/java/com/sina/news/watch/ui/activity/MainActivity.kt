/*
 * The main screen inflates activity_main through data binding. On every resume it calls
 * DauApi.instance.reportDau off the main thread, but only when NetworkUtils reports an available
 * network.
 */
package com.sina.news.watch.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sina.news.watch.R
import com.sina.news.watch.base.BaseActivity
import com.sina.news.watch.network.DauApi
import com.sina.snbaselib.NetworkUtils
import com.sina.snbaselib.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)
    }

    override fun onResume() {
        super.onResume()
        // GlobalScope is not tied to this activity, so each resume starts a new report that can
        // outlive the screen.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (NetworkUtils.isNetworkAvailable()) {
                    DauApi.instance.reportDau()
                } else {
                    Logger.info("网络不可用")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
