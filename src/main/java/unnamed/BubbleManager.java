/*
 * Keeps one process-wide connection to the bubble service, reached only through Builder. bind asks
 * the system to bind with BIND_AUTO_CREATE. When the connection arrives, the service is taken from
 * its LocalBinder, the stored position is pushed to it, connected is set and the listener's
 * onInflate fires. updateBubble forwards to the service only while connected. Set position and
 * listener through Builder before bind, because the position is sent only at connect time.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.altemex.learningenglish.widget.bubble.BubbleLayout;
import com.altemex.learningenglish.widget.bubble.BubblesService;

public class BubbleManager {
  private static BubbleManager instance;
  private Context context;
  private BubblesService service;
  private boolean bound = false;
  private boolean connected;
  private BubbleInflateCallback listener;
  private int position;
  private ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      BubblesService.LocalBinder binder = (BubblesService.LocalBinder) iBinder;
      service = binder.getService();
      // The position is pushed before connected becomes true and before the listener fires, so
      // listener code that calls updateBubble reaches a service that already has it.
      syncSettings();
      connected = true;
      if (listener != null)
        listener.onInflate();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      connected = false;
    }
  };

  private void syncSettings(){
    service.setPosition(position);
  }

  private BubbleManager(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Creates the instance lazily on first use; later contexts are ignored, so every Builder returns
   * the manager tied to the first application context.
   */
  private static BubbleManager getInstance(Context context) {
    if (instance == null)
      instance = new BubbleManager(context);
    return instance;
  }

  public void bind() {
    // bound records whether the system accepted the binding; unbind checks it, so unbindService is
    // skipped after a failed bind or a second unbind.
    bound = context.getApplicationContext().bindService(
        new Intent(context, BubblesService.class), connection, Context.BIND_AUTO_CREATE);
  }

  public void unbind() {
    try {
      if (connection != null && bound) {
        context.getApplicationContext().unbindService(connection);
        bound = false;
        connected = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void updateBubble(BubbleLayout layout, int position, int distance) {
    // Calls made before the connection arrives, or after unbind, are dropped without effect.
    if (connected)
      service.updateBubble(layout, position, distance);
  }

  public static class Builder {
    private BubbleManager manager;

    public Builder(Context ctx) {
      manager = BubbleManager.getInstance(ctx);
    }

    public Builder setListener(BubbleInflateCallback listener) {
      manager.listener = listener;
      return this;
    }

    public Builder setPosition(int position){
      manager.position=position;
      return this;
    }

    public BubbleManager build() {
      return manager;
    }
  }

}
