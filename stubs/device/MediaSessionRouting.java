// Stand-in for the device's media session service under Robolectric (NOT part of the app). On a
// watch the system routes a MediaController's transport controls to the MediaSession's callback;
// Robolectric's session service answers nothing, so these two shadows do that routing in-process.
// Playback state already reaches the app's MediaControllerCompat through the session's own binder.
package device;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

public final class MediaSessionRouting {
    /** Each session's callback and its handler, by the session's token. */
    private static final Map<MediaSession.Token, Object[]> routes = new IdentityHashMap<>();

    private MediaSessionRouting() {
    }

    @Implements(MediaSession.class)
    public static class RoutedMediaSession extends ShadowMediaSession {
        @RealObject private MediaSession session;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            synchronized (routes) {
                routes.put(session.getSessionToken(), new Object[] {callback, handler});
            }
            reflector(SessionReflector.class, session).setCallback(callback, handler);
        }

        @Implementation
        protected void release() {
            synchronized (routes) {
                routes.remove(session.getSessionToken());
            }
            reflector(SessionReflector.class, session).release();
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);

        @Direct
        void release();
    }

    @Implements(MediaController.TransportControls.class)
    public static class RoutedTransportControls {
        @RealObject private MediaController.TransportControls controls;

        @Implementation
        protected void play() {
            send(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void pause() {
            send(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void stop() {
            send(MediaSession.Callback::onStop);
        }

        @Implementation
        protected void skipToNext() {
            send(MediaSession.Callback::onSkipToNext);
        }

        @Implementation
        protected void playFromUri(Uri uri, Bundle extras) {
            send(callback -> callback.onPlayFromUri(uri, extras));
        }

        @Implementation
        protected void setPlaybackSpeed(float speed) {
            send(callback -> callback.onSetPlaybackSpeed(speed));
        }

        /** Posts the command to the callback of the session this controller was made for. */
        private void send(Command command) {
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            Object[] route;
            synchronized (routes) {
                route = routes.get(controller.getSessionToken());
            }
            if (route == null || route[0] == null) {
                return;
            }
            MediaSession.Callback callback = (MediaSession.Callback) route[0];
            Handler handler = route[1] != null ? (Handler) route[1] : new Handler(Looper.getMainLooper());
            handler.post(() -> command.run(callback));
        }
    }

    interface Command {
        void run(MediaSession.Callback callback);
    }
}
