/*
 * Robolectric tests of the player screens. Before each test, the main list is loaded with 12
 * tracks, the decoder is given their durations, the playback service is bound, and row 1 is
 * tapped; openPlayer builds the player from the intent that tap started. The tests cover the title
 * and progress ring, the play, skip, speed and stop controls, audio focus, completion, the play
 * list, and the volume screen with buttons and rotary input.
 */
package com.sina.news.watch

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sina.news.watch.binding.AudioPlayFragmentBinding
import com.sina.news.watch.data.bean.AudioInfo
import com.sina.news.watch.service.AudioPlayManager
import com.sina.news.watch.service.AudioPlayService
import com.sina.news.watch.ui.activity.AudioPlayerActivity
import com.sina.news.watch.ui.activity.MainActivity
import com.sina.news.watch.ui.fragment.AudioPlayFragment
import com.sina.news.watch.ui.fragment.AudioVoiceChangeFragment
import com.sina.news.watch.ui.fragment.PlayListFragment
import com.sina.news.watch.ui.viewmodels.shared.PlaylistViewModel
import com.sina.news.watch.util.PreferenceHelper
import com.sina.news.watch.view.CircleProgressBar
import com.sina.news.watch.view.FocusTextView
import newsapi.NewsApiStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var stub: NewsApiStub
    private lateinit var service: AudioPlayService
    private lateinit var tracks: List<AudioInfo>
    private lateinit var player: AudioPlayerActivity

    @Before
    fun listLoaded() {
        PreferenceHelper(app, "protocol").putBoolean("sinanews.user_privacy_tips", true)
        stub = Host.startNewsApi()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.rv_audio_list)
        // Scrolling to the end on each pass loads further pages until all 12 rows are in.
        Host.waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 12
        }
        list.scrollToPosition(0)
        Host.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        tracks = PlaylistViewModel.getInstance().audioList.value!!
        // The durations and the bound service are set up before the row tap, so the player opened
        // later finds both.
        Host.giveDurations(tracks)
        service = Host.providePlayService()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
    }

    @After
    fun stopNewsApi() {
        stub.stop()
    }

    /** Opens the player that the list's tap asked for, at the given position instead if one is named. */
    private fun openPlayer(position: Int? = null) {
        // The intent the row tap started; a named position overwrites its position extra.
        val intent = shadowOf(app).nextStartedActivity
        position?.let { intent.putExtra("position", it) }
        player = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()
        // Waits until playback runs and the speed label has text before any check reads the
        // screen.
        Host.waitUntil { AudioPlayManager.isPlaying() && playerBinding().playSpeedText.text.isNotEmpty() }
    }

    private fun shown(): Fragment = Host.shownScreen(player)

    /**
     * The cast fails unless the player fragment is the screen shown.
     */
    private fun playerBinding(): AudioPlayFragmentBinding =
        DataBindingUtil.getBinding((shown() as AudioPlayFragment).requireView())!!

    private fun title() = player.findViewById<FocusTextView>(R.id.player_title).text.toString()

    /**
     * The resource the state image's bitmap came from, which tells the play icon from the playing
     * one.
     */
    private fun playStateIcon() = shadowOf(playerBinding().playStateImage.drawable as BitmapDrawable).createdFromResId

    @Test
    fun tappedItemPlaysWithItsTitleAndProgress() {
        openPlayer()
        assertEquals(1, player.intent.getIntExtra("position", -1))
        assertEquals(tracks[1].longTitle, title())
        assertTrue(tracks[1].isPlaying)
        assertEquals(R.drawable.ic_playing, playStateIcon())
        // Moves the main looper's clock ahead by half of the track's duration.
        ShadowLooper.idleMainLooper(tracks[1].duration / 2L, TimeUnit.MILLISECONDS)
        val ring = (player.findViewById<View>(R.id.player_title).parent as ViewGroup).getChildAt(0) as CircleProgressBar
        // Half the duration gives about 50 percent; the range 45 to 55 allows for tick timing.
        Host.waitUntil { ring.progress in 45..55 }
    }

    @Test
    fun controlsToggleSkipChangeSpeedAndStop() {
        openPlayer(0)
        val binding = playerBinding()
        binding.playPauseButton.performClick()
        Host.waitUntil { !AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_play }
        binding.playPauseButton.performClick()
        Host.waitUntil { AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_playing }

        Host.tap(binding.nextButton)
        Host.waitUntil { title() == tracks[1].longTitle && AudioPlayManager.isPlaying() }

        binding.playSpeedText.performClick()
        // A controller on the service's session checks the speed the session reports, not only the
        // label.
        val controller = MediaControllerCompat(app, service.sessionToken!!)
        Host.waitUntil { binding.playSpeedText.text.toString() == "x1.25" && controller.playbackState.playbackSpeed == 1.25f }

        (binding.root as ViewGroup).getChildAt(0).performClick()
        // The click on the root's first child must leave the session in STATE_NONE, with playback
        // stopped and the play icon shown.
        Host.waitUntil { controller.playbackState.state == android.support.v4.media.session.PlaybackStateCompat.STATE_NONE }
        assertFalse(AudioPlayManager.isPlaying())
        assertEquals(R.drawable.ic_play, playStateIcon())
    }

    @Test
    fun transientFocusLossKeepsTheFocusAndARefusedFocusKeepsThePause() {
        openPlayer()
        val audio = shadowOf(app.getSystemService(AudioManager::class.java))
        // If this is still the same object after the transient loss, the player abandoned no focus
        // then.
        val abandoned = audio.lastAbandonedAudioFocusRequest
        // The listener of the focus request made when playback started.
        val focus = audio.lastAudioFocusRequest.listener
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        Host.waitUntil { !AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_play }
        assertSame(abandoned, audio.lastAbandonedAudioFocusRequest)
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        Host.waitUntil { AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_playing }

        playerBinding().playPauseButton.performClick()
        Host.waitUntil { !AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_play }
        // The next request is refused, so the second click asks for focus but must stay paused.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        val asked = audio.lastAudioFocusRequest
        playerBinding().playPauseButton.performClick()
        Host.waitUntil { audio.lastAudioFocusRequest !== asked }
        // Drains the main looper so any reaction to the refusal has run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AudioPlayManager.isPlaying())
        assertEquals(R.drawable.ic_play, playStateIcon())
    }

    @Test
    fun completionMovesOnUntilTheLastTrack() {
        // Starts at track 10, so its end moves on to track 11, the last of 12.
        openPlayer(10)
        // Advancing 100 ms past track 10's duration reaches its end.
        ShadowLooper.idleMainLooper(tracks[10].duration + 100L, TimeUnit.MILLISECONDS)
        Host.waitUntil { title() == tracks[11].longTitle && AudioPlayManager.isPlaying() }
        assertFalse(playerBinding().nextButton.isEnabled)
        Host.tap(playerBinding().playPauseButton)
        Host.waitUntil { !AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_play }
        Host.tap(playerBinding().playPauseButton)
        Host.waitUntil { AudioPlayManager.isPlaying() }
        // The last track's end stops playback instead of moving on, and the title stays on track
        // 11.
        ShadowLooper.idleMainLooper(tracks[11].duration + 100L, TimeUnit.MILLISECONDS)
        Host.waitUntil { !AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_play }
        assertEquals(tracks[11].longTitle, title())
    }

    @Test
    fun playListShowsThePlayingTrackAndPlaysATappedOne() {
        openPlayer()
        playerBinding().playListButton.performClick()
        // Waits for the play list screen to show with at least one row.
        Host.waitUntil { shown() is PlayListFragment && player.findViewById<RecyclerView>(R.id.rv_play_list)?.childCount ?: 0 > 0 }
        val rows = player.findViewById<RecyclerView>(R.id.rv_play_list)
        assertEquals(tracks.size, rows.adapter!!.itemCount)
        val playing = rows.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        // The playing track, row 1, has its title in red.
        assertEquals(Color.RED, (playing.getChildAt(0) as TextView).currentTextColor)

        // The tapped track takes 1.5 s to prepare, and the playing one's progress ticks must leave it alone meanwhile.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tracks[3].uri), ShadowMediaPlayer.MediaInfo(tracks[3].duration, 1500))
        (rows.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup).getChildAt(0).performClick()
        // The player returns with the tapped track's title while that track is still preparing.
        Host.waitUntil { shown() is AudioPlayFragment && title() == tracks[3].longTitle }
        // Wall-clock time passes too, then 1.5 s of looper time ends the tapped track's
        // preparation delay.
        Thread.sleep(1100)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        // Once prepared, track 3 must be playing with the playing icon.
        Host.waitUntil { title() == tracks[3].longTitle && AudioPlayManager.isPlaying() && playStateIcon() == R.drawable.ic_playing }
        // Opening the play list again and swiping it away must return to the player.
        swipeAway(openThenWait(playerBinding().playListButton) { shown() is PlayListFragment })
    }

    @Test
    fun volumeScreenFollowsButtonsAndRotaryInput() {
        val audio = app.getSystemService(AudioManager::class.java)
        // The volume is 6 before opening, so the screen starts from a known value.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
        openPlayer()
        val bar = openThenWait(playerBinding().volumeButton) { shown() is AudioVoiceChangeFragment }
            .findViewById<ProgressBar>(R.id.voice_processbar)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The bar is a percentage found by integer division: at a maximum of 15, 600 / 15 is 40.
        assertEquals(600 / max, bar.progress)

        // The word on the button takes no touch, so a tap on it reaches the button.
        Host.tap((player.findViewById<View>(R.id.ic_voice_add).parent as ViewGroup).getChildAt(1))
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(700 / max, bar.progress)
        player.findViewById<View>(R.id.ic_voice_sub).performClick()
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // A clockwise turn of -20 becomes a step of +20 through the activity.
        Host.rotate(player, -20f)
        // The bar moves by the step: 40 becomes 60 at a maximum of 15.
        assertEquals(600 / max + 20, bar.progress)
        // The stream follows the bar: round(15 * 60 / 100) is 9 at a maximum of 15.
        assertEquals(Math.round(max * (600 / max + 20) / 100f), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        swipeAway(shown().requireView())
    }

    /**
     * Clicks a button, waits for the screen it opens, then returns that screen's view.
     */
    private fun openThenWait(button: View, condition: () -> Boolean): View {
        button.performClick()
        Host.waitUntil(condition = condition)
        return shown().requireView()
    }

    private fun swipeAway(screen: View) {
        Host.swipeRight(screen)
        Host.waitUntil { shown() is AudioPlayFragment }
    }
}
