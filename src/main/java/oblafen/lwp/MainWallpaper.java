/*
 * Live wallpaper service that gives each wallpaper instance its own new WallpaperEngine.
 */
package oblafen.lwp;

import android.service.wallpaper.WallpaperService;

public class MainWallpaper extends WallpaperService {
  @Override
  public Engine onCreateEngine() {
    return new WallpaperEngine(this);
  }
}
