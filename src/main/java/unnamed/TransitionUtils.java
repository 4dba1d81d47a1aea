/*
 * Builds a detached ImageView that shows a bitmap snapshot of a view, placed at that view's
 * position in a scene root's coordinates, and merges two animators into one. createSnapshot maps
 * the view's bounds through a matrix, has renderSnapshotBitmap draw the view through that same
 * matrix, and then measures and lays out the image at the mapped rectangle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class TransitionUtils {
    /**
     * The returned ImageView is not added to any parent here, and its layout position is in
     * sceneRoot's coordinates.
     */
    static View createSnapshot(ViewGroup sceneRoot, View view, View parent) {
        // Map the view's bounds into the scene root's coordinates, minus the parent's scroll.
        Matrix matrix = new Matrix();
        matrix.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        view.transformMatrixToGlobal(matrix);
        sceneRoot.transformMatrixToLocal(matrix);

        final RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);
        // Each edge is rounded to a whole pixel for the layout below.
        final int left = Math.round(bounds.left);
        final int top = Math.round(bounds.top);
        final int right = Math.round(bounds.right);
        final int bottom = Math.round(bounds.bottom);

        final ImageView image = new ImageView(view.getContext());
        // CENTER_CROP scales a downsized bitmap back up to fill the laid-out bounds.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Render the snapshot.
        final Bitmap bitmap = renderSnapshotBitmap(view, matrix, bounds);
        // A zero-width or zero-height view gets no bitmap, yet the image is still laid out, at
        // that empty size.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }

        // Set matching bounds.
        image.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        image.layout(left, top, right, bottom);

        return image;
    }

    private static Bitmap renderSnapshotBitmap(View view, Matrix transformation, RectF bounds) {
        final int bitmapWidth = Math.round(bounds.width());
        final int bitmapHeight = Math.round(bounds.height());
        // Worked example: a 2048 by 1024 view has 2097152 pixels, so the scale is 0.5 and the
        // bitmap is 1024 by 512. A 500 by 400 view keeps a scale of 1.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Scale down so the bitmap holds at most 1024 * 1024 pixels.
            float scale = Math.min(1f, 1048576f / (float) (bitmapWidth * bitmapHeight));
            // postTranslate moves the mapped top-left corner to the bitmap's origin, and postScale
            // then shrinks the result. Both change the matrix passed in by createSnapshot.
            transformation.postTranslate(-bounds.left, -bounds.top);
            transformation.postScale(scale, scale);

            // Render the bitmap.
            final Bitmap bitmap = Bitmap.createBitmap(
                    (int)(bitmapWidth*scale), (int)(bitmapHeight*scale), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(transformation);
            // view.draw paints the view into the bitmap through the canvas's concatenated matrix.
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * Either argument may be null. Two nulls give null, one null gives the other animator, and two
     * animators are wrapped in an AnimatorSet that starts them together.
     */
    static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            return animatorSet;
        }
    }
}
