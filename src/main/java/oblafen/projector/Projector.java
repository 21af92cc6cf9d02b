/*
 * Custom layout that shows a frame image centred in itself, with two wheel images placed over it,
 * and spins both wheels one full turn on demand. initViews sizes everything from the projector
 * dimension. The frame is a square of that size with id 1555, and the wheels are anchored to its
 * top-left corner. spin starts both rotations together but passes the listener only to the top
 * wheel's animation.
 */
package oblafen.projector;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.animation.AnimatorProxy;

public class Projector extends RelativeLayout {
  private ImageView   frameView;
  private ImageView   topWheel;
  private ImageView   bottomWheel;
  private Animator spinAnimator;

  public Projector(final Context context) {
    super(context);
    initViews();
  }

  public Projector(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private static RelativeLayout.LayoutParams
  createWheelParams(final float diameter,
                    final float horizontalCenter,
                    final float verticalCenter,
                    final float size) {
    // Coordinates are divided by 1100 and scaled by size. Example: with size 550 and the top wheel
    // (393, 387.5, 234.5), wheelSize is 196, leftMargin is 95 and topMargin is 19.
    final int wheelSize = (int) (size * diameter / 1100.0f);
    final RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(wheelSize, wheelSize);
    // Aligning to id 1555 ties the wheel's origin to the frame view's top-left corner, so the
    // margins offset from the frame rather than the parent.
    params.addRule(RelativeLayout.ALIGN_TOP, 1555);
    params.addRule(RelativeLayout.ALIGN_LEFT, 1555);
    params.leftMargin =
        (int) ((horizontalCenter - 0.5f * diameter) * size / 1100.0f);
    params.topMargin =
        (int) ((verticalCenter - 0.5f * diameter) * size / 1100.0f);
    return params;
  }

  private static Animator createSpinAnimator(final View view,
      final AnimatorListener listener) {
    // Targets the current rotation plus 360, so each call turns the wheel one more full revolution
    // from where it stands.
    final float newRotation =
        (AnimatorProxy.NEEDS_PROXY ?
            AnimatorProxy.wrap(view).getRotation() : view.getRotation()) + 360.0f;
    final ObjectAnimator animation =
        ObjectAnimator.ofFloat(view, "rotation", new float[] {newRotation });
    animation.setupSetterAndGetter();
    animation.setTurnDuration();
    animation.setInterpolator(new LinearInterpolator());
    if (listener != null) {
      animation.addListener(listener);
    }
    return animation;
  }

  private void initViews() {
    final Resources res = getResources();
    final int size =
      res.getDimensionPixelSize(R.dimen.projector);

    this.frameView = new ImageView(getContext());
    this.frameView.setId(1555);
    this.frameView.setImageResource(R.drawable.frame);
    final RelativeLayout.LayoutParams params =
        new RelativeLayout.LayoutParams(size, size);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    addView(this.frameView, params);

    this.topWheel = new ImageView(getContext());
    this.topWheel.setImageResource(R.drawable.wheel_t);
    addView(this.topWheel, createWheelParams(393.0f, 387.5f, 234.5f, size));

    this.bottomWheel = new ImageView(getContext());
    this.bottomWheel.setImageResource(R.drawable.wheel_b);
    addView(this.bottomWheel, createWheelParams(396.0f, 371.0f, 649.0f, size));
  }

  public final void spin(final AnimatorListener listener) {
    // A new spin starts only when there is no previous animator or it is no longer running;
    // otherwise the call does nothing.
    if ((this.spinAnimator == null) || !this.spinAnimator.isRunning()) {
      this.spinAnimator =
          createSpinAnimator(this.topWheel, listener);
      this.spinAnimator.start();
      createSpinAnimator(this.bottomWheel, null).start();
    }
  }
}
