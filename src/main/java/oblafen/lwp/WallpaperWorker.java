/*
 * Base class that draws frames onto an engine's surface, with subclasses supplying draw. drawFrame
 * locks the canvas, calls draw and posts the result. When repeating is set, it also queues the
 * next frame through the handler and DrawRunnable, and stop cancels that queued frame.
 */
package oblafen.lwp;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

public class WallpaperWorker {
  protected int         width;
  protected int         height;
  /**
   * Built with the no-argument constructor, so it posts to the looper of the thread that creates
   * the worker.
   */
  private Handler       handler    = new Handler();
  private final Runnable drawTask   = new DrawRunnable(this);
  protected Context     context;
  protected WallpaperService.Engine engine;
  private final boolean repeating;

  public WallpaperWorker(final Context context, final WallpaperService.Engine engine) {
    this.context   = context;
    this.engine    = engine;
    this.repeating = false;
  }

  public final void drawFrame() {
    final SurfaceHolder holder = this.engine.getSurfaceHolder();
    Canvas canvas = null;
    try {
      canvas = holder.lockCanvas();
      if (canvas != null) {
        this.draw(canvas);
      }
    } catch (final Exception ex) {
      Log.i("WallpaperWorker", ex.toString());
    } finally {
      // Only a canvas that was actually locked is unlocked, since lockCanvas returns null when no
      // surface is ready.
      if (canvas != null) {
        holder.unlockCanvasAndPost(canvas);
      }
    }

    if (this.repeating) {
      this.handler.removeCallbacks(this.drawTask);
      this.handler.postDelayed(this.drawTask, 40);
    }
  }

  public final void setSize(final int width, final int height) {
    this.width = width;
    this.height = height;
  }

  protected void draw(Canvas canvas) {/* Override in sub class */
  }

  public final void stop() {
    this.handler.removeCallbacks(this.drawTask);
  }

}
