/*
 * Paints one bitmap resource, centre-cropped to the surface's aspect ratio, as a static wallpaper
 * frame. The constructor decodes the bitmap once. Each draw fills a solid colour first and, if
 * decoding worked, copies the cropped region over the whole surface.
 */
package oblafen.lwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

public final class StaticBackgroundWorker extends WallpaperWorker {
  private Bitmap        bitmap;
  private Rect          dstRect;
  private Rect          srcRect;

  public StaticBackgroundWorker(final int    imageResourceId,
                                final Context context,
                                final WallpaperService.Engine  engine) {
    super(context, engine);
    this.bitmap = BitmapFactory.decodeResource(context.getResources(),
                                               imageResourceId);
    // A failed decode is only logged, and draw then paints the plain colour alone.
    if (this.bitmap == null) {
      Log.e("StaticBackgroundWallpaperWorker", "Failed to load background.");
    }
  }

  @Override
  protected final void draw(final Canvas canvas) {
    canvas.drawColor(Color.GRAY);
    if (this.bitmap != null) {

      // The crop is computed on the first draw that has a bitmap and is reused on later frames
      // until the surface size changes.
      // Example: a 1080x1920 surface (ratio 0.5625) with a 2000x1000 bitmap (ratio 2) takes the
      // else branch, giving scaledWidth 562.5, left 719, right 1282, top 0 and bottom 1000, a
      // centred vertical strip.
      if (this.dstRect != null && (this.dstRect.width() != this.width
          || this.dstRect.height() != this.height)) {
        this.srcRect = null;
        this.dstRect = null;
      }
      if (this.srcRect == null) {

        float aspectRatio   = 1.0f * this.width / this.height;
        float bitmapAspectRatio =
            1.0f * this.bitmap.getWidth() / this.bitmap.getHeight();
        Rect rect = new Rect();
        // When the surface is wider than the bitmap, the full width is kept and the height is cut,
        // centred vertically.
        if (aspectRatio > bitmapAspectRatio) {
          float scaledHeight = this.bitmap.getWidth() / aspectRatio;
          rect.left = 0;
          rect.top = (int) (0.5f +
              0.5f * (this.bitmap.getHeight() - scaledHeight));
          rect.right = (int) (0.5f + this.bitmap.getWidth() + rect.left);
          rect.bottom = (int) (scaledHeight + rect.top + 0.5f);
        } else {
          float scaledWidth = aspectRatio * this.bitmap.getHeight();
          rect.left = (int) (0.5f +
              0.5f * (this.bitmap.getWidth() - scaledWidth));
          rect.top = 0;
          rect.right = (int) (scaledWidth + rect.left + 0.5f);
          rect.bottom = (int) (0.5f + this.bitmap.getHeight() + rect.top);
        }
        this.srcRect = rect;
      }

      if (this.dstRect == null) {
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.right = rect.left + this.width;
        rect.bottom = rect.top + this.height;
        this.dstRect = rect;
      }

      canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRect, null);
    }
  }
}
