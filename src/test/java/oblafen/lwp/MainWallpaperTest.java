package oblafen.lwp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainWallpaperTest {
  /** A new engine whose host allows drawing, as it does once the engine's surface exists. */
  private static WallpaperService.Engine engine() throws Exception {
    WallpaperService.Engine engine = Robolectric.setupService(MainWallpaper.class).onCreateEngine();
    Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
    drawingAllowed.setAccessible(true);
    drawingAllowed.setBoolean(engine, true);
    engine.onCreate(engine.getSurfaceHolder());
    return engine;
  }

  /** What the engine draws when its surface takes this size. */
  private static String draw(WallpaperService.Engine engine, int width, int height) {
    SurfaceHolder holder = engine.getSurfaceHolder();
    Canvas canvas = holder.lockCanvas();
    Bitmap surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    canvas.setBitmap(surface);
    holder.unlockCanvasAndPost(canvas);

    engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    return shadowOf(surface).getDescription();
  }

  @Test
  public void engineDrawsTheBackgroundCroppedToTheSurface() throws Exception {
    WallpaperService.Engine engine = engine();
    // lwp_bg is 96 x 48. A 1:2 surface takes its centred 24 x 48 strip, over the grey fill.
    assertEquals("Bitmap (100 x 200)draw color " + 0xff888888 + "\n"
        + "Bitmap for resource:oblafen.projector:drawable/lwp_bg at (0,0) with height=200"
        + " and width=100 taken from Rect(36, 0 - 60, 48)", draw(engine, 100, 200));
    // Turned to a 4:1 surface, the same engine takes the centred 96 x 24 band.
    assertEquals("Bitmap (200 x 50)draw color " + 0xff888888 + "\n"
        + "Bitmap for resource:oblafen.projector:drawable/lwp_bg at (0,0) with height=50"
        + " and width=200 taken from Rect(0, 12 - 96, 36)", draw(engine, 200, 50));
  }
}
