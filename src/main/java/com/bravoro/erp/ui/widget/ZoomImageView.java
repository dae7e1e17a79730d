/*
 * Zooming keeps two matrices: mBaseMatrix fits the drawable into the view, and mSuppMatrix holds
 * the user's zoom and pan on top of that fit. Every touch goes to both a ScaleGestureDetector
 * (pinch) and a GestureDetector (taps, double tap, drag). Each gesture changes mSuppMatrix and
 * then calls applyMatrix, which pulls the picture back into view and sets base-then-supp as the
 * image matrix. resetMatrix clears the zoom whenever a new drawable arrives or the view changes
 * size.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view and can be zoomed with a pinch or a double tap
 * (1x to 4x) and moved while zoomed. A single tap on the picture is reported to the
 * OnPhotoTapListener with the tap's place on the picture (0..1 across and down).
 */
public class ZoomImageView extends ImageView {

    /**
     * MIN_SCALE and MID_SCALE are the two stops a double tap toggles between, and MAX_SCALE caps a
     * pinch; all three are relative to the fitted picture.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4f;

    /**
     * Recomputed by setRectToRect in resetMatrix only, so a gesture never changes it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    /**
     * Scratch buffer reused by getScale, so reading the scale allocates nothing.
     */
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The image matrix only takes effect with ScaleType.MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so the total scale stays in range; for example, at scale 3.5 a
                // factor of 1.5 would give 5.25, so the factor becomes 4 / 3.5 ≈ 1.143.
                if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // getDisplayRect returns a copy, so the rect stays fixed while the listener runs.
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap is given as a fraction of the shown picture; for example, with the
                    // picture's left edge at 100 and a width of 800, a tap at x = 500 gives 0.5.
                    mPhotoTapListener.onPhotoTap(ZoomImageView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below MID_SCALE it zooms in to 2.5x; otherwise it zooms back out to the fit. For
                // example, from 1.0 the factor is 2.5, and from 3.0 it is 1/3, around the tap
                // point.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the previous position minus the current one, so they
                // are negated to move the picture with the finger; at 1x applyMatrix re-centres
                // it, so a drag then has no effect.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (mSuppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event, so a pinch and a drag can change the matrix in the same
        // gesture.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    /**
     * True while the zoomed picture can still move in that direction (direction < 0: its left edge
     * is out of view; > 0: its right edge is), so an enclosing pager leaves the drag to it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        // The half-pixel margin absorbs float error left after applyMatrix snaps an edge to 0 or
        // the view's width.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    /**
     * Fits the picture into the view, centred, at zoom 1.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, both matrices stay at
        // identity; onSizeChanged calls this again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            applyMatrix();
            return;
        }
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales by the smaller of the two ratios, so the whole picture shows with no part
        // cut off.
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // mSuppMatrix only ever gets uniform scales and translations, so MSCALE_X equals the zoom.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Keeps the picture on screen: centred where it is smaller than the view, edge to edge
     * otherwise.
     */
    private void applyMatrix() {
        RectF rect = computeDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            // For example, with a view width of 1000, a rect 800 wide starting at 50 gets dx = 100
            // − 50 = 50, which centres it; a rect 2000 wide starting at 100 gets dx = −100, so its
            // left edge sits at the view's edge.
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            // The correction is posted onto mSuppMatrix, so it becomes part of the user's pan
            // rather than a one-time offset.
            mSuppMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    private RectF computeDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return null;
        }
        // This is the same product as mDrawMatrix, built from the two matrices so it is correct
        // before mDrawMatrix is updated.
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(mDisplayRect);
        // The shared mDisplayRect is returned, so it changes on the next call.
        return mDisplayRect;
    }

    private RectF getDisplayRect() {
        RectF rect = computeDisplayRect();
        return rect == null ? null : new RectF(rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
