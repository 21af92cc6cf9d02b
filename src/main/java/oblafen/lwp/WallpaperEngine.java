/*
 * Wallpaper engine that forwards surface and visibility events to one StaticBackgroundWorker. The
 * worker is created in onCreate, so every later callback depends on onCreate having run first. A
 * size change stores the new dimensions and then redraws. Offset changes and becoming visible
 * redraw, while hiding, losing the surface and destruction call stop to drop any queued draw.
 */
package oblafen.lwp;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

final class WallpaperEngine extends WallpaperService.Engine {
  final MainWallpaper wallpaper;
  private WallpaperWorker worker;

  WallpaperEngine(final MainWallpaper wallpaper) {
    // Engine is an inner class of WallpaperService
    wallpaper.super();
    this.wallpaper = wallpaper;
  }

  @Override
  public final void onCreate(final SurfaceHolder surfaceHolder) {
    super.onCreate(surfaceHolder);
    this.worker = new StaticBackgroundWorker(LwpRes.lwp_bg, this.wallpaper,
      this);
  }

  @Override
  public final void onDestroy() {
    this.worker.stop();
    super.onDestroy();
  }

  @Override
  public final void onOffsetsChanged(final float xOffset, final float yOffset,
      final float xOffsetStep, final float yOffsetStep,
      final int xPixelOffset, final int yPixelOffset) {
    this.worker.drawFrame();
  }

  @Override
  public final void onSurfaceChanged(final SurfaceHolder holder,
      final int format, final int width, final int height) {
    super.onSurfaceChanged(holder, format, width, height);
    // Must come before drawFrame, because draw uses width and height to fit the bitmap to the
    // surface.
    this.worker.setSize(width, height);
    this.worker.drawFrame();
  }

  @Override
  public final void onSurfaceDestroyed(final SurfaceHolder holder) {
    super.onSurfaceDestroyed(holder);
    this.worker.stop();
  }

  @Override
  public final void onVisibilityChanged(final boolean visible) {
    if (visible) {
      this.worker.drawFrame();
    } else {
      this.worker.stop();
    }
  }
}
