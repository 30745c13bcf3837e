/*
 * Drives the whole app in one scripted run on a round watch screen: splash, agreement, the paged
 * audio list, a load error and retry after the API stub stops, a lost network, and then the
 * player's controls. launch takes the activity the app last started from the shadow application,
 * checks its class and builds it. step taps a view, waits for a condition and prints the view
 * tree. show also idles the looper, prints new log lines and saves a PNG. Stages depend on what
 * earlier ones left behind, such as the shared RecyclerView, the stub's port and the
 * PlaylistViewModel's list, so their order matters.
 */
package com.sina.news.watch

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sina.news.watch.binding.AudioPlayFragmentBinding
import com.sina.news.watch.data.db.AppDatabase
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.ui.activity.AudioPlayerActivity
import com.sina.news.watch.ui.activity.MainActivity
import com.sina.news.watch.ui.activity.SplashActivity
import com.sina.news.watch.ui.fragment.AudioPlayFragment
import com.sina.news.watch.ui.fragment.AudioVoiceChangeFragment
import com.sina.news.watch.ui.fragment.PlayListFragment
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel
import com.sina.news.watch.view.CircleProgressBar
import com.sina.snbaselib.config.Settings2
import com.sina.snbaselib.log.Logger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README), not a test: the app under Robolectric from its launcher activity,
 * pointed at the news-API stand-in. It does the host's part only (launching what the app asks
 * for, the user's taps, time passing), prints what each screen shows and saves a picture of it
 * under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w227dp-h227dp-round-watch-xhdpi")
class StartRun {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder path is relative to the working directory and is created when the class is
     * constructed, before any picture is written.
     */
    private val pictures = File("target/start").apply { mkdirs() }
    /**
     * Counts the filtered log lines that have already been printed, so printLog shows only newer
     * lines.
     */
    private var logged = 0

    @Test
    fun start() {
        Settings2.debug = true
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val stub = Host.startNewsApi()
        println("news-API stand-in at ${stub.baseUrl()}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("1-splash", splash)
        // Idling one second lets the splash's delayed start of MainActivity fire (StartTest shows
        // that it fires at 1000 ms), so launch can find the intent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        var main = launch(MainActivity::class.java) as MainActivity
        Host.waitUntil { main.findViewById<View>(R.id.tv_btn_agree) != null }
        show("2-agreement", main)
        main.findViewById<View>(R.id.tv_btn_agree).performClick()
        // The list under the agreement keeps its view, so it is the one shown after agreeing.
        var list = main.findViewById<RecyclerView>(R.id.rv_audio_list)
        Host.waitUntil { list.childCount > 0 }
        Host.waitUntil { stub.requests().any { it.startsWith("/pic/") } }
        // The sleep passes wall-clock time for work off the main looper, which idling the looper
        // does not advance.
        Thread.sleep(1000)
        show("3-audio-list", main)
        // A request such as "...resource=audio/list&page=2&..." yields "2", so the printed list
        // shows which pages have been fetched so far.
        fun pages() = stub.requests().filter { it.contains("audio/list") }.map { it.substringAfter("&page=").substringBefore("&") }
        println("list shown from pages ${pages()}")
        // Each check scrolls to the current last item again, so every newly appended page is
        // scrolled past until a request for page 4 appears.
        Host.waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            stub.requests().any { it.contains("&page=4&") }
        }
        println("scrolled down: ${list.adapter!!.itemCount} items from pages ${pages()}")
        // Reads the app's Room database directly to print the rows that the loaded pages stored.
        val rows = AppDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT news_id, long_title FROM audio_info")
        while (rows.moveToNext()) println("  audio_info row: ${rows.getString(0)} ${rows.getString(1)}")
        rows.close()

        println("-- the stand-in stops, the app starts again --")
        // The port is kept so that the restarted stub listens where the app's base URL already
        // points.
        val port = stub.port()
        stub.stop()
        // A new MainActivity is built while the stub is down, so its first load fails and shows
        // the retry view.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val retry = main.findViewById<View>(R.id.cl_retry)
        Host.waitUntil { retry.visibility == View.VISIBLE }
        println("toast: ${ShadowToast.getTextOfLatestToast()}")
        show("4-load-error", main)
        val again = Host.startNewsApi(port)
        retry.performClick()
        Host.waitUntil { main.findViewById<RecyclerView>(R.id.rv_audio_list).childCount > 0 }
        show("5-retried", main)

        println("-- the watch loses its network, then the app comes back to the front --")
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so that it can be restored after the offline check.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // This extra instance is not kept; its start only serves to produce the log line that the
        // next wait looks for.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Host.waitUntil { ShadowLog.getLogsForTag("SinaLog").any { it.msg == "网络不可用" } }
        printLog()
        shadowOf(connectivity).setActiveNetworkInfo(network)

        println("-- tap the second item --")
        list = main.findViewById(R.id.rv_audio_list)
        // The track list comes from the shared PlaylistViewModel filled by the list screen, and !!
        // ends the run if nothing was loaded.
        val tracks = PlaylistViewModel.getInstance().audioList.value!!
        Host.giveDurations(tracks)
        Host.providePlayService()
        list.scrollToPosition(0)
        // Only bound rows have view holders, so after scrolling to the top the wait holds until
        // position 1 is laid out.
        Host.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = launch(AudioPlayerActivity::class.java) as AudioPlayerActivity
        Host.waitUntil { AudioPlayManager.isPlaying() }
        // Advances the looper by a third of the tapped track's length; for example, a 90000 ms
        // track idles 30000 ms, so the progress ring can move.
        ShadowLooper.idleMainLooper(tracks[1].duration / 3L, TimeUnit.MILLISECONDS)
        // The ring is taken as the first child of the title's parent, and the cast ends the run if
        // that child is not a CircleProgressBar.
        val ring = (player.findViewById<View>(R.id.player_title).parent as ViewGroup).getChildAt(0) as CircleProgressBar
        Host.waitUntil { ring.progress > 0 }
        show("6-player", player)
        // The binding is looked up again on each call because the shown fragment changes between
        // steps, and a new AudioPlayFragment view comes back after the play list and volume
        // screens.
        val binding = { DataBindingUtil.getBinding<AudioPlayFragmentBinding>(shown(player).requireView())!! }
        step("play/pause", player, binding().playPauseButton) { !AudioPlayManager.isPlaying() }
        step("play/pause", player, binding().playPauseButton) { AudioPlayManager.isPlaying() }
        // The tapped second item has index 1, so the next button must reach index 2 and keep
        // playing.
        step("next", player, binding().nextButton) { AudioPlayManager.trackIndex.value == 2 && AudioPlayManager.isPlaying() }
        step("speed", player, binding().playSpeedText) { binding().playSpeedText.text == "x1.25" }
        step("play list", player, binding().playListButton) { shown(player) is PlayListFragment && player.findViewById<RecyclerView>(R.id.rv_play_list).childCount > 0 }
        show("7-play-list", player)
        val rowsView = player.findViewById<RecyclerView>(R.id.rv_play_list)
        // Row 4 sits at adapter position 3; tapping its first child should return to
        // AudioPlayFragment with track index 3 playing.
        step("play list item 4", player, (rowsView.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup).getChildAt(0)) {
            shown(player) is AudioPlayFragment && AudioPlayManager.trackIndex.value == 3 && AudioPlayManager.isPlaying()
        }
        val audio = app.getSystemService(AudioManager::class.java)
        // Setting the music volume to 7 gives the + button and the crown a known starting level
        // for the printed result.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        step("volume", player, binding().volumeButton) { shown(player) is AudioVoiceChangeFragment }
        // This condition is always true: the step only taps and prints the tree.
        step("volume +", player, player.findViewById(R.id.ic_voice_add)) { true }
        println("-- the crown turns three steps clockwise --")
        Host.rotate(player, -3f)
        show("8-volume", player)
        println("music volume ${audio.getStreamVolume(AudioManager.STREAM_MUSIC)} of ${audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)}")
        println("-- swipe the volume screen away --")
        Host.swipeRight(shown(player).requireView())
        Host.waitUntil { shown(player) is AudioPlayFragment }
        step("stop (tap the screen)", player, (shown(player).requireView() as ViewGroup).getChildAt(0)) { !AudioPlayManager.isPlaying() }

        // Flushing, idling and then sleeping lets the logger write its file before the directory
        // listing below.
        Logger.flush()
        ShadowLooper.idleMainLooper()
        Thread.sleep(500)
        printLog()
        println("log file: " + Logger.getLogDir()?.listFiles()?.joinToString { "${it.name} (${it.length()} bytes)" })
        again.stop()
        println("pictures in ${pictures.absolutePath}")
    }

    private fun launch(type: Class<out Activity>): Activity {
        // The check stops the run with the expected class and the actual intent when the app
        // started something else.
        val intent = shadowOf(app).nextStartedActivity
        check(intent.component!!.className == type.name) { "expected ${type.name}, the app started $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun shown(player: AudioPlayerActivity) = Host.shownScreen(player)

    private fun step(name: String, activity: Activity, view: View, done: () -> Boolean) {
        println("-- tap: $name --")
        view.performClick()
        Host.waitUntil(condition = done)
        // The extra 100 ms lets updates that follow the condition appear in the printed tree.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        describe(activity.window.decorView, 0)
    }

    /** Prints the screen's visible views, then saves it as <name>.png. */
    private fun show(name: String, activity: Activity) {
        // Idling first lets pending layout and posted work settle before the log and the tree are
        // printed.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        printLog()
        println("== screen $name: ${activity.javaClass.simpleName} ==")
        val screen = activity.window.decorView
        describe(screen, 0)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // The first frame starts the pictures' cross-fades; the second is drawn after them.
        screen.draw(Canvas(bitmap))
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        screen.draw(Canvas(bitmap))
        File(pictures, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun describe(view: View, depth: Int) {
        // A view that is not visible hides its whole subtree, because its children are never
        // visited.
        if (view.visibility != View.VISIBLE) return
        val what = when (view) {
            is TextView -> "text \"${view.text}\"" + (if (view.currentTextColor == Color.RED) " (red)" else "") +
                (if (view.isEnabled) "" else " (disabled)")
            is ImageView -> "image" + (view.contentDescription?.let { " \"$it\"" } ?: "") + (if (view.isEnabled) "" else " (disabled)") +
                ((view.drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId }?.takeIf { it != 0 }
                    ?.let { " " + app.resources.getResourceEntryName(it) } ?: "")
            is ProgressBar -> if (view.isIndeterminate) "loading" else "bar ${view.progress}%"
            is CircleProgressBar -> "progress ring ${view.progress}%"
            else -> null
        }
        what?.let { println("  ".repeat(depth) + "- $it") }
        // Depth grows only below views that printed a line, so unlabelled containers add no
        // indentation.
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), if (what == null) depth else depth + 1)
    }

    private fun printLog() {
        val lines = ShadowLog.getLogs().filter { it.tag == "SinaLog" || it.tag == "WristReader" }
        lines.drop(logged).filter { !it.msg.startsWith("isNeedSync") }.forEach { println("  logcat ${it.tag}: ${it.msg}") }
        logged = lines.size
    }
}
