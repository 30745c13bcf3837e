/*
 * Picks one of two string resources from the navigation type argument and shows it in the single
 * text view.
 */
package com.sina.news.watch.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.navArgs
import com.sina.news.watch.R
import com.sina.news.watch.base.BaseActivity

/**
 * Shows one document: "user_protocol" or "user_privacy", as the type argument names it.
 */
class ProtocolDetailActivity : BaseActivity() {
    private val args by navArgs<ProtocolDetailActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protocol_detail)
        // Any other type returns from onCreate through finish, so setText is never reached.
        val document = when (args.type) {
            "user_protocol" -> R.string.user_protocol
            "user_privacy" -> R.string.user_privacy
            else -> return finish()
        }
        findViewById<TextView>(R.id.tv_protocol_text).setText(document)
    }
}
