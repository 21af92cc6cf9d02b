/*
 * Runnable that draws one frame of its WallpaperWorker each time it is run.
 */
package oblafen.lwp;

final class DrawRunnable implements Runnable {
  final WallpaperWorker worker;

  DrawRunnable(final WallpaperWorker worker) {
    this.worker = worker;
  }

  public final void run() {
    this.worker.drawFrame();
  }
}
