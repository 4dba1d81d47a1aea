// Stand-in for the image loading library (not served) that the decompiled code named qc: it decodes
// the image bytes it is given and shows them in the target ImageView, on the calling thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoader {

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public Request load(byte[] bytes) {
        return new Request(bytes);
    }

    public static class Request {
        private final byte[] bytes;
        private boolean centerCrop;

        Request(byte[] bytes) {
            this.bytes = bytes;
        }

        /**
         * The image is shown at once; there is no fade-in to turn off.
         */
        public Request dontAnimate() {
            return this;
        }

        public Request centerCrop() {
            centerCrop = true;
            return this;
        }

        /**
         * Null or undecodable bytes clear the view.
         */
        public void into(ImageView view) {
            Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageBitmap(bitmap);
        }
    }
}
