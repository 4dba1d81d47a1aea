/*
 * Compound LinearLayout that inflates its child layout through SelectImageBinding and acts as that
 * binding's view model. It shows an image in iconView through ImageLoader. Images arrive either as
 * a Base64 string, which is decoded to bytes, or as a Bitmap, which is re-encoded to PNG bytes.
 * The observable text field holds text for the layout, and a view-only flag decides whether a
 * click does anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

public class ImageEditView extends LinearLayout {
    public ObservableField<Bitmap> bitmap;
    public ObservableField<String> text;
    private SelectImageCallback callback;
    private SelectImageBinding binding;
    private Context context;
    private int state;
    private boolean viewOnly = false;

    public ImageEditView(Context context) {
        this(context, null);
    }

    public ImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once per instance.
     */
    public ImageEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    private void initView() {
        // Inflates and attaches the layout to this view, then binds this object as its view model.
        binding = SelectImageBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setViewModel(this);
        bitmap = new ObservableField<>();
        text = new ObservableField<>();
    }

    /**
     * In view-only mode a click changes nothing; otherwise state becomes 1.
     */
    public void onViewClicked(View view) {
        if (!viewOnly) {
            state = 1;
        }
    }

    /**
     * A null string passes null to the loader without decoding; Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    public void setBase64Image(String base64) {
        ImageLoader.with(context)
                .load(base64 == null ? null : Base64.decode(base64, Base64.DEFAULT))
                .dontAnimate()
                .into(binding.iconView);
    }

    public void setImage(Bitmap image) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value of 100; the bytes then go to the loader,
        // which crops them to fill the view.
        image.compress(Bitmap.CompressFormat.PNG, 100, stream);

        ImageLoader.with(context)
                .load(stream.toByteArray())
                .centerCrop()
                .into(binding.iconView);
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    /**
     * Returns the value of the bitmap field; setImage does not store anything there.
     */
    public Bitmap getBitmapImage() {
        return bitmap.get();
    }

    public void setSelectImageCallback(SelectImageCallback callback) {
        this.callback = callback;
    }

    public interface SelectImageCallback {
    }
}
