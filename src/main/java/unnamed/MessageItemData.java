/*
 * View model for one message row; it exposes the message and decodes its icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.altemex.learningenglish.data.model.Message;

public class MessageItemData {
    private Message message;
    private boolean isLast;
    private Context context;

    public MessageItemData(Context context, Message message, boolean isLast){
        this.context = context;
        this.message = message;
        this.isLast = isLast;
    }

    public Message getMessage(){
        return message;
    }

    /**
     * Decodes the Base64 icon string into a Bitmap on every call. With no icon data it returns
     * null, and BitmapFactory also returns null when the bytes are not a valid image.
     */
    public Bitmap decodeIcon(){
        Bitmap bitmap = null;
        if(message.getIconData() != null){
            byte[] data = Base64.decode(message.getIconData(), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
        }
        return bitmap;
    }
}
