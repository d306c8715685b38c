// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by the registries reached
// here): the image view of the full-screen gallery, zoomed by a pinch.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                        setPivotX(detector.getFocusX());
                        setPivotY(detector.getFocusY());
                        setScaleX(scale);
                        setScaleY(scale);
                        return true;
                    }
                });
    }

    /** A second finger keeps the parent (the pager) from taking the gesture while zooming. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }
}
