// Stand-in for the Wearable Support Library's android.support.wearable.watchface.CanvasWatchFaceService (the
// watch-face host API; the library is not on Maven Central and its host is the watch), written from the calls
// of SimpleAnalogWatchFace. The host (a test, or a start command) creates the service and its engine and drives
// the engine's callbacks; the engine keeps the visibility and ambient state they report, and invalidate()
// draws a frame on the engine's surface when it has one.
package android.support.wearable.watchface;

import android.app.Service;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

public abstract class CanvasWatchFaceService extends Service {
    public static final String PROPERTY_LOW_BIT_AMBIENT = "low_bit_ambient";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Engine onCreateEngine() {
        return new Engine();
    }

    public class Engine {
        private SurfaceHolder surfaceHolder;
        private boolean visible;
        private boolean ambient;

        public void onCreate(SurfaceHolder holder) {
            surfaceHolder = holder;
        }

        public void onDestroy() {
        }

        public void setWatchFaceStyle(WatchFaceStyle style) {
        }

        public void onApplyWindowInsets(WindowInsets insets) {
        }

        public void onPropertiesChanged(Bundle properties) {
        }

        public void onTimeTick() {
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
            ambient = inAmbientMode;
        }

        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isInAmbientMode() {
            return ambient;
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        public void invalidate() {
            Canvas canvas = surfaceHolder == null ? null : surfaceHolder.lockCanvas();
            if (canvas != null) {
                onDraw(canvas, surfaceHolder.getSurfaceFrame());
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
