// Stands in for the notification builder library the app calls (a fluent with/load/.../simple/build
// chain), which is not served. It hands the work to the support library's NotificationCompat.
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds and posts a plain notification through a fluent chain: with() keeps the application
 * context, load() gathers title, text, icons, colour, priority and click intent, simple() wraps
 * them, and build() posts them. From Android O on, build() first creates the shared channel, named
 * after the app's label, only when it is missing, so the priority sets the importance only at that
 * first creation. Each build() takes the next id from a process-wide counter, so each post gets
 * its own id.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "notifications";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationHelper with(Context context) {
        return new NotificationHelper(context);
    }

    public Load load() {
        return new Load();
    }

    /**
     * Collects the notification's content; simple() ends the chain.
     */
    public final class Load {
        private String title;
        private String message;
        private String bigText;
        private int smallIcon;
        private int largeIcon;
        private Integer color;
        private int priority = NotificationCompat.PRIORITY_DEFAULT;
        private PendingIntent click;

        public Load title(String title) {
            this.title = title;
            return this;
        }

        public Load message(String message) {
            this.message = message;
            return this;
        }

        public Load bigText(String bigText) {
            this.bigText = bigText;
            return this;
        }

        public Load smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Load largeIcon(int largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public Load color(int color) {
            this.color = color;
            return this;
        }

        /**
         * From Android O on, the value is the channel's importance; before it, the notification's
         * priority.
         */
        public Load priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Load click(PendingIntent click) {
            this.click = click;
            return this;
        }

        public Simple simple() {
            return new Simple(this);
        }
    }

    /**
     * A plain notification (text, optionally expanded with big text).
     */
    public final class Simple {
        private final Load load;

        Simple(Load load) {
            this.load = load;
        }

        /**
         * Posts the notification under a new id.
         */
        public void build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                    CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, load.priority));
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(load.title)
                    .setContentText(load.message)
                    .setSmallIcon(load.smallIcon)
                    .setAutoCancel(true);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                builder.setPriority(load.priority);
            }
            if (load.bigText != null) {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(load.bigText));
            }
            if (load.largeIcon != 0) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), load.largeIcon));
            }
            if (load.color != null) {
                builder.setColor(load.color);
            }
            if (load.click != null) {
                builder.setContentIntent(load.click);
            }
            NotificationManagerCompat.from(context).notify(NEXT_ID.getAndIncrement(), builder.build());
        }
    }
}
