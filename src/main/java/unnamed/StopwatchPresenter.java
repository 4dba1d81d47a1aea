/*
 * Counts elapsed seconds with a Timer and publishes the formatted time, a running flag and a
 * result text as bound fields. start and stop drive the timer, while toggle, reset and
 * displayStart only switch the view's state. finishWithResult returns the trimmed result text to
 * the calling activity and finishes it, so the context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.util.Timer;
import java.util.TimerTask;

public class StopwatchPresenter implements StopwatchContract.StopwatchPresenterContract {
    private Context context;
    private StopwatchContract.StopwatchViewContract view;
    public ObservableField<String> elapsedTime;
    public ObservableField<String> resultText;
    private Timer timer;
    private int elapsedSeconds;
    public ObservableBoolean running;

    public StopwatchPresenter(Context context,StopwatchContract.StopwatchViewContract contract){
        this.context = context;
        view = contract;
        setUp();
    }

    private void setUp(){
        elapsedTime = new ObservableField<>("00:00:00");
        resultText = new ObservableField<>();
        running = new ObservableBoolean();
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    public void setResultText(String text){
        resultText.set(text);
    }

    public void start(){
        running.set(true);
        // The first tick fires with no delay, so the display moves to one second right away; ticks
        // at 0, 1 and 2 seconds after start show 1, 2 and 3.
        elapsedSeconds = 0;
        startTimer();
    }

    public void stop(){
        // The count is kept, so the display holds the last time until reset or the next start.
        running.set(false);
        stopTimer();
    }

    private void startTimer(){
        // Cancelling any earlier timer first keeps a repeated start from running two timers at
        // once.
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tick();
            }
        },0L,1000L);
    }

    private void tick(){
        // The timer runs on its own thread, so the counter and display change on the UI thread.
        // The context must be an Activity.
        Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                elapsedTime.set(TimeFormatter.formatTime(elapsedSeconds));
            }
        });
    }

    /**
     * Leaves the counter and any running timer alone; start zeroes the counter anyway.
     */
    public void reset() {
        resultText.set("");
        elapsedTime.set("00:00:00");
        view.showStoppedState();
    }

    public void displayStart(){
        view.showStartButton();
    }

    private void stopTimer(){
        if(timer != null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public void toggle(){
        if(running.get()){
            view.showRunningState();
        }else{
            view.showStoppedState();
        }
    }

    public void finishWithResult(){
        Intent resultIntent = new Intent();
        // A null result text is passed as null rather than trimmed.
        resultIntent.putExtra("item_list",resultText.get() != null ? resultText.get().trim() : null);
        ((Activity)context).setResult(Activity.RESULT_OK,resultIntent);
        ((Activity)context).finish();
    }
}
