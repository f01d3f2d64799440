// Stand-in for the PinchToZoom library (not served here): pinch zoom, pan and taps on an ImageView through its image matrix.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {

    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /** Taps seen by the handler. */
    public interface TouchDetection {

        /** A single tap (not part of a double tap). */
        void onSingleTap();

        /** A double tap; true when it zoomed in, false when it reset the zoom. */
        void onDoubleTap(boolean zoomedIn);
    }

    private final TouchDetection touchDetection;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private final Matrix baseMatrix = new Matrix();
    private final float[] values = new float[9];
    private ImageView imageView;
    private ImageView.ScaleType originalScaleType;
    private boolean zoomed;

    public ImageMatrixTouchHandler(Context context, TouchDetection touchDetection) {
        this.touchDetection = touchDetection;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (zoomed) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                touchDetection.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomed) {
                    resetZoom();
                    touchDetection.onDoubleTap(false);
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                    touchDetection.onDoubleTap(true);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        imageView = (ImageView) view;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !zoomed) {
            // Start from the matrix the current scale type draws with, so the image does not jump.
            if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                originalScaleType = imageView.getScaleType();
            }
            baseMatrix.set(imageView.getImageMatrix());
            matrix.set(baseMatrix);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed or pinching, keep a parent pager from taking the gesture as a swipe.
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        }
        return true;
    }

    /** Scales by factor around (focusX, focusY), kept between the starting size and MAX_ZOOM times it. */
    private void zoomBy(float factor, float focusX, float focusY) {
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        float zoom = scaleOf(matrix) / scaleOf(baseMatrix);
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        if (target <= 1f) {
            resetZoom();
            return;
        }
        matrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoomed = true;
        applyMatrix();
    }

    /** Puts back the starting matrix and the view's own scale type. */
    private void resetZoom() {
        matrix.set(baseMatrix);
        zoomed = false;
        if (originalScaleType != null) {
            imageView.setScaleType(originalScaleType);
        } else {
            imageView.setImageMatrix(matrix);
        }
    }

    /** Keeps the image covering the view (or centred where it is smaller) and shows the matrix. */
    private void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        float width = imageView.getWidth();
        float height = imageView.getHeight();
        matrix.postTranslate(offset(bounds.left, bounds.right, width), offset(bounds.top, bounds.bottom, height));
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    private static float offset(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private float scaleOf(Matrix m) {
        m.getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
