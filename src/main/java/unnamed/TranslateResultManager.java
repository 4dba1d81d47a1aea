/*
 * Keeps one process-wide connection to the translate-result service, reached only through Builder.
 * bind asks the system to bind with BIND_AUTO_CREATE. When the connection arrives, the service is
 * taken from its LocalBinder, onServiceReady runs, connected is set and the listener's onBound
 * fires. showResult and updateLayout forward to the service only while connected, so calls made
 * before the connection or after unbind do nothing. Register the listener through Builder before
 * bind so it hears about the connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.altemex.learningenglish.widget.translateresult.TranslateResultLayout;
import com.altemex.learningenglish.widget.translateresult.TranslateResultService;

public class TranslateResultManager {
  private static TranslateResultManager instance;
  private Context context;
  private TranslateResultService service;
  private boolean bound = false;
  private boolean connected;
  private OnBoundListener listener;
  private ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      TranslateResultService.LocalBinder binder = (TranslateResultService.LocalBinder) iBinder;
      service = binder.getService();
      // The service reference is stored before connected becomes true and before the listener is
      // told, so listener code can call showResult or updateLayout at once.
      onServiceReady();
      connected = true;
      if (listener != null)
        listener.onBound();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      connected = false;
    }
  };

  private void onServiceReady(){

  }

  private TranslateResultManager(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * Creates the instance lazily on first use; later contexts are ignored, so every Builder returns
   * the manager tied to the first application context.
   */
  private static TranslateResultManager getInstance(Context context) {
    if (instance == null)
      instance = new TranslateResultManager(context);
    return instance;
  }

  public void bind() {
    // bound records whether the system accepted the binding; unbind checks it, so unbindService is
    // skipped after a failed bind or a second unbind.
    bound = context.getApplicationContext().bindService(
        new Intent(context, TranslateResultService.class), connection, Context.BIND_AUTO_CREATE);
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

  public void showResult(){
    // Dropped unless connected, like updateLayout below.
    if (connected)
      service.showResult();
  }

  public void updateLayout(TranslateResultLayout layout, int position, int distance){
    if (connected)
      service.updateLayout(layout,position,distance);
  }

  public static class Builder {
    private TranslateResultManager manager;

    public Builder(Context ctx) {
      manager = TranslateResultManager.getInstance(ctx);
    }

    public Builder setListener(OnBoundListener listener) {
      manager.listener = listener;
      return this;
    }

    public TranslateResultManager build() {
      return manager;
    }
  }

}
