package com.sina.news.watch

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sina.news.watch.data.db.AppDatabase
import com.sina.news.watch.network.ApiFactory
import com.sina.news.watch.network.Signer
import com.sina.news.watch.ui.activity.MainActivity
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel
import com.sina.news.watch.util.PreferenceHelper
import newsapi.NewsApiStub
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AudioListTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var stub: NewsApiStub

    @Before
    fun agreedAndNewsApiUp() {
        // Written before any activity is built, so every test starts with the flag already true.
        PreferenceHelper(app, "protocol").putBoolean("sinanews.user_privacy_tips", true)
        stub = Host.startNewsApi()
    }

    @After
    fun stopNewsApi() {
        stub.stop()
    }

    /**
     * The ampersands on both sides keep page 1 from also matching page=12 or page=10.
     */
    private fun listRequests(page: Int) = stub.requests().filter { it.contains("resource=audio/list") && it.contains("&page=$page&") }

    @Test
    fun pagesFillTheListTheDatabaseAndThePlayList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rv_audio_list)
        Host.waitUntil { list.childCount > 0 }
        // The list ends where the stand-in answers a page past the data with an error.
        Host.waitUntil {
            // Each pass scrolls to the current last row so the next page is asked for, until page
            // 4 has been requested and the adapter holds 12 rows.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            listRequests(4).isNotEmpty() && list.adapter!!.itemCount == 12
        }
        // single also fails unless each page was requested exactly once.
        assertTrue(listRequests(1).single().contains("pullTimes=1&page=1&direction=down&behavior=auto"))
        assertTrue(listRequests(2).single().contains("upTimes=1&downTimes=0&listCount=0&pullTimes=2&page=2&direction=up&behavior=manual"))
        list.scrollToPosition(0)
        Host.waitUntil { list.findViewHolderForAdapterPosition(0) != null && stub.requests().any { it.startsWith("/pic/") } }
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.item_title)
        assertTrue(first.text.startsWith("Morning brief 1:"))

        assertEquals(12, PlaylistViewModel.getInstance().audioList.value!!.size)
        val rows = AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT news_id FROM audio_info ORDER BY news_id")
        val ids = generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.toList()
        rows.close()
        // %04d pads with zeros, so the ids must run from news0001 to news0012 in order, one for
        // each list item.
        assertEquals((1..12).map { "news%04d".format(it) }, ids)
    }

    @Test
    fun requestsCarryTheCommonParametersAndTheirSignature() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.waitUntil { listRequests(1).isNotEmpty() }
        val request = listRequests(1).single()
        val signed = Uri.parse(request)
        assertEquals("601009D012", signed.getQueryParameter("from"))
        assertEquals("15616_0001", signed.getQueryParameter("chwm"))
        // The recorded request begins with a slash, so the base drops its last one, and the query
        // is cut before urlSign; this is then signed again with the sent rand.
        val unsigned = stub.baseUrl().dropLast(1) + request.substringBefore("&urlSign=")
        assertEquals(Signer.sign(unsigned, signed.getQueryParameter("rand")!!.toInt()), signed.getQueryParameter("urlSign"))
    }

    @Test
    fun concurrentRequestsEachCarryAllTheCommonParameters() {
        val client = ApiFactory.create().callFactory()
        val keys = listOf("deviceId", "from", "weiboUid", "weiboSuid", "imei", "chwm", "oldChwm", "osVersion", "connectionType",
            "resolution", "deviceModel", "link", "mac", "cmd_mac", "ua", "accessToken", "urlSign", "rand")
        (1..4).map { n ->
            thread { repeat(25) { client.newCall(Request.Builder().url(stub.baseUrl() + "?resource=clientDau&n=$n").build()).execute().close() } }
        }.forEach { it.join() }
        val sent = stub.requests().filter { it.contains("&n=") }
        // Four threads times 25 calls each, all on one shared client, must all arrive.
        assertEquals(100, sent.size)
        // drop(2) skips resource and n, which the test set itself; the rest must be every added
        // key in this order, with the request as the failure message.
        sent.forEach { assertEquals(it, keys, Uri.parse(it).queryParameterNames.drop(2)) }
    }

    @Test
    fun failedLoadShowsRetryAndRetryReloads() {
        val port = stub.port()
        stub.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val retry = main.findViewById<View>(R.id.cl_retry)
        Host.waitUntil { retry.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.pb_loading).visibility)
        assertEquals(app.getString(R.string.audio_list_load_err_toast), ShadowToast.getTextOfLatestToast())

        stub = Host.startNewsApi(port)
        retry.performClick()
        val list = main.findViewById<RecyclerView>(R.id.rv_audio_list)
        Host.waitUntil { list.childCount > 0 }
        // After the reload fills the list, the retry view is hidden again.
        assertEquals(View.GONE, retry.visibility)
    }

    @Test
    fun resumeReportsDauOnlyWithNetwork() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.waitUntil { stub.requests().any { it.startsWith("/?resource=clientDau") } }

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the second activity's resume must skip the report and log the
        // unavailable message instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.waitUntil { ShadowLog.getLogsForTag("SinaLog").any { it.msg == "网络不可用" } }
        assertEquals(1, stub.requests().count { it.startsWith("/?resource=clientDau") })
    }
}
