/*
 * Checks the privacy agreement that MainActivity shows over its audio list, under Robolectric,
 * against a news API stub that is started before each test and stopped after it. Each test first
 * builds MainActivity through openMain. One test agrees and checks that the agreement is removed,
 * the first list page is kept, the consent flag is stored, and a later MainActivity does not ask
 * again. The other tests refuse the agreement, or follow the two links in the agreement text to
 * ProtocolDetailActivity and check the document each one shows.
 */
package com.sina.news.watch

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sina.news.watch.ui.activity.MainActivity
import com.sina.news.watch.ui.activity.ProtocolDetailActivity
import com.sina.news.watch.util.PreferenceHelper
import newsapi.NewsApiStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var stub: NewsApiStub

    @Before
    fun startNewsApi() {
        stub = Host.startNewsApi()
    }

    @After
    fun stopNewsApi() {
        stub.stop()
    }

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition accepts either state because whether the agreement appears depends on the
        // stored flag: once the flag is stored, as for the second openMain in
        // agreeingIsStoredAndNotAskedAgain, only the list appears.
        Host.waitUntil { main.findViewById<View>(R.id.rv_audio_list)?.isShown == true || main.findViewById<View>(R.id.tv_btn_agree) != null }
        return main
    }

    @Test
    fun agreeingIsStoredAndNotAskedAgain() {
        val first = openMain()
        // The agreement is added over the list, which keeps its view and its loaded page.
        val list = first.findViewById<RecyclerView>(R.id.rv_audio_list)
        first.findViewById<View>(R.id.tv_btn_agree).performClick()
        Host.waitUntil { first.findViewById<View>(R.id.tv_btn_agree) == null && list.isShown && list.childCount > 0 }
        assertSame(list, first.findViewById(R.id.rv_audio_list))
        // Exactly one request for page 1 proves that agreeing did not reload the list, because a
        // second load would add a second matching request.
        assertEquals(1, stub.requests().count { it.contains("resource=audio/list") && it.contains("&page=1&") })
        // The flag is read back from the "protocol" preferences with false as the default, so a
        // missing key fails this assertion.
        assertTrue(PreferenceHelper(app, "protocol").getBoolean("sinanews.user_privacy_tips", false))

        val next = openMain()
        // A fresh activity instance reads the stored flag, so no agree button is added this time.
        assertNull(next.findViewById<View>(R.id.tv_btn_agree))
    }

    @Test
    fun refusingFinishesTheActivity() {
        val main = openMain()
        main.findViewById<View>(R.id.tv_btn_refuse).performClick()
        assertTrue(main.isFinishing)
        assertTrue(!PreferenceHelper(app, "protocol").getBoolean("sinanews.user_privacy_tips", false))
    }

    @Test
    fun linksOpenTheirDocuments() {
        val main = openMain()
        val detail = main.findViewById<TextView>(R.id.tv_detail)
        val spans = (detail.text as Spanned).getSpans(0, detail.text.length, ClickableSpan::class.java)
        // The loop below expects the first span to open type user_protocol and the second to open
        // user_privacy.
        assertEquals(2, spans.size)
        for ((span, type, document) in listOf(
            Triple(spans[0], "user_protocol", R.string.user_protocol),
            Triple(spans[1], "user_privacy", R.string.user_privacy)
        )) {
            span.onClick(detail)
            // nextStartedActivity removes the intent it returns, so each pass of the loop reads
            // only the intent that its own click started.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(type, intent.getStringExtra("type"))
            // The page is built from the captured intent, so the type extra checked above is what
            // ProtocolDetailActivity receives.
            val page = Robolectric.buildActivity(ProtocolDetailActivity::class.java, intent).setup().get()
            assertEquals(app.getString(document), page.findViewById<TextView>(R.id.tv_protocol_text).text.toString())
        }
    }
}
