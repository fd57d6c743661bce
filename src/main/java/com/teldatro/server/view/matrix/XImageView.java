/*
 * Displays a decoded file through one image matrix. fitImage resets that matrix to fit and centre
 * the picture whenever a picture is set or the view's size changes, which discards any zoom or
 * pan. Every touch goes first to a ScaleGestureDetector, whose pinch steps scale the matrix about
 * the fingers' focus, and then to a one-finger drag that translates it.
 */
package com.teldatro.server.view.matrix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows a picture file fitted to the view; two fingers zoom it and one finger moves it.
 */
public class XImageView extends ImageView {
    /**
     * Holds the combined fit, zoom and pan. Each change is posted onto it and then reapplied with
     * setImageMatrix.
     */
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with imageMatrix instead of its own scaling.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Each scale factor is relative to the previous event, so post-multiplying
                        // accumulates the zoom.
                        imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                                detector.getFocusX(), detector.getFocusY());
                        setImageMatrix(imageMatrix);
                        return true;
                    }
                });
    }

    /**
     * Loads the picture at path. A null path or a file that cannot be decoded leaves the view
     * empty.
     */
    public void setImage(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it.
     */
    private void fitImage() {
        // Before the first layout the size is 0, so fitting waits for onSizeChanged.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio. For example, a 2000x1000 picture in a 1000x1000 view is
        // scaled by 0.5 to 1000x500 and shifted down 250.
        imageMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped while pinching or with several fingers down. The last
                // position is still updated, so the next drag starts here without a jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to another pointer: index 1 if the lifting
                // one is 0, otherwise 0. This keeps the drag from jumping to the lifted finger.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming after ACTION_DOWN.
        return true;
    }
}
