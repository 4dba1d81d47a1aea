/*
 * Drives a floating screen bubble that captures part of the screen, detects words and text blocks
 * in it off the main thread, and shows the results, while also exposing bound status, query and
 * visibility fields. Setup reads the bubble preference and, if it is enabled, checks or requests
 * the overlay permission before starting capture through the screenshot manager. Each capture goes
 * from the capture listener into a BubbleRequest, through LookupTask's background lookup, and back
 * to the result controller on the main thread. A capture-state listener sets a suppressed flag
 * between the bubble's pre-attach and attach callbacks, and enable or disable requests made in
 * that window are ignored.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.altemex.learningenglish.screen.maindictionary.MSMainDictionaryActivity;

import java.lang.reflect.Method;
import java.util.List;

public class BubblePresenter implements BubbleContract.BubblePresenter {
    private Context        context;
    private MainPagerAdapter screenView;
    public ObservableField<String> statusText;
    public ObservableField<String> queryText;
    public ObservableBoolean bubbleShown;

    private BubbleScreenshotManager bubbleController;
    private TranslationResultController textSelectionService;
    private BubblePositionListener bubbleListener;
    private WotdDetailContract.View2 view;
    private MessageRepository messageRepository;
    private AccountRepository appState;
    private BubbleScreenshotManager.BubbleCaptureStateListener bubbleStateListener = null;
    /**
     * True below API 23. There, overlay access is asked for through a runtime permission request
     * instead of the overlay settings check.
     */
    private boolean legacyOverlay;
    /**
     * Set between onBeforeBubbleAttached and onBubbleAttached; while it is true, setBubbleEnabled
     * returns without acting.
     */
    private boolean suppressed;
    private ImageTextDetector dictionaryLookup;

    public BubblePresenter(Context context, WotdDetailContract.View2 contract, MainPagerAdapter screen, Intent intent){
        this.context = context;
        this.view = contract;
        this.screenView = screen;
        setUp(intent);
    }

    private void setUp(Intent intent){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            legacyOverlay = false;
        }else{
            legacyOverlay = true;
        }
        appState = AccountRepository.getInstance();
        messageRepository = MessageRepository.getInstance();
        queryText = new ObservableField<>();
        statusText = new ObservableField<>();
        bubbleShown = new ObservableBoolean(false);
        bubbleListener = new BubblePositionListener() {
            @Override
            public void onPositionChanged(int position) {
                NavigationUtils.navigateToScreen(context,position);
            }
        };
        // Both listeners must exist before setBubbleEnabled runs below, because startBubble hands
        // bubbleStateListener to the manager.
        bubbleStateListener = new BubbleScreenshotManager.BubbleCaptureStateListener() {
            @Override
            public void onBubbleAttached() {
                suppressed = false;
            }

            @Override
            public void onBeforeBubbleAttached() {
                suppressed = true;
            }
        };
        // A missing preference counts as enabled. This runs before handleFormType and
        // refreshStatus, so the permission request or capture start comes first.
        PreferenceHelper preferences = PreferenceHelper.getInstance();
        if(preferences.getBoolean("enable_screen_bubble",true)){
            setBubbleEnabled(true);
        }
        handleFormType(intent);
        refreshStatus();
    }

    /**
     * Only a form_type of word_of_the_day acts, passing the intent to the view with code 1. A null
     * intent, a missing extra or any other value does nothing.
     */
    private void handleFormType(Intent intent){
        if(intent != null){
            String formType = null;
            if(intent.hasExtra("form_type")){
                formType = intent.getStringExtra("form_type");
            }
            if(formType != null){
                switch(formType){
                    case "word_of_the_day":{
                        view.onResult(1,intent);
                    }
                }
            }
        }
    }

    /**
     * Below API 21, access is assumed. From API 21 on, Settings.canDrawOverlays is tried; on
     * releases lacking that method, the NoSuchMethodError falls back to reading the app-op
     * directly.
     */
    private boolean canDrawOverlay(){
        boolean result = false;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            result = true;
        }else{
            try{
                result = Settings.canDrawOverlays(context);
            }catch (NoSuchMethodError e){
                result = hasOverlayAppOp(context);
            }
        }
        return result;
    }

    /**
     * Reads the overlay app-op by calling AppOpsManager.checkOp through reflection, for the
     * calling uid and this package. Below API 19 it returns false at once. Any exception from the
     * lookup or the invocation also leaves the result false, and only MODE_ALLOWED yields true.
     */
    public boolean hasOverlayAppOp(Context context){
        boolean result = false;
        try{
            AppOpsManager manager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> lclass = null;
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
                return result;
            }else{
                lclass = AppOpsManager.class;
            }
            if(lclass != null){
                // op 24 is the hidden system-alert-window app-op
                Method method = lclass.getMethod("checkOp",int.class,int.class,String.class);
                Object object = method.invoke(manager, 24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
                int mode = ((Integer)object).intValue();
                if(mode == AppOpsManager.MODE_ALLOWED){
                    result = true;
                }
            }
        }catch (Exception e){
        }
        return result;
    }

    /**
     * Fetches the three singletons for the activity instance, starts capture, then registers the
     * capture listener. Each capture start makes the bubble visible, and each captured region goes
     * to captureAndLookup. The fields stay null until this first runs, which is why the other
     * methods check them.
     */
    private void startBubble(BubbleScreenshotManager.BubbleCaptureStateListener listener){
        dictionaryLookup = ImageTextDetector.getInstance(MSMainDictionaryActivity.getInstance());
        textSelectionService = TranslationResultController.getInstance(MSMainDictionaryActivity.getInstance());
        bubbleController = BubbleScreenshotManager.getInstance(MSMainDictionaryActivity.getInstance());
        bubbleController.startCapture(listener);
        bubbleController.setCaptureListener(new BubbleScreenshotManager.CaptureListener() {
            @Override
            public void onCaptureStarted() {
                if(bubbleController != null){
                    bubbleController.setBubbleVisible(true);
                }
            }

            @Override
            public void onScreenCaptured(Bitmap bitmap,Rect rect,Rect expand,boolean full) {
                captureAndLookup(bitmap,rect,expand,full);
            }
        });
    }

    /**
     * Only dismisses the bubble. The manager reference is kept, so isBubbleShowing afterwards
     * still asks the same manager.
     */
    private void stopBubble(){
        if(bubbleController != null){
            bubbleController.dismissBubble();
        }
    }

    /**
     * Packs a bitmap built from the capture, the source and target rectangles and the full-screen
     * flag into one request. It then runs a new LookupTask, because an AsyncTask instance can
     * execute only once.
     */
    private void captureAndLookup(Bitmap bitmap, Rect rect,Rect expand,boolean full) {
        BubbleRequest request = new BubbleRequest();
        request.setBitmap(Bitmap.createBitmap(bitmap));
        request.setSourceRect(rect);
        request.setTargetRect(expand);
        request.setFullScreen(full);
        new LookupTask().execute(request);
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
    }

    /**
     * With zero messages the status text is cleared to null instead of showing a zero count; any
     * other total is formatted by TextHelper.
     */
    public void refreshStatus(){
        int total = messageRepository.getTotalCount();
        if(total == 0){
            statusText.set(null);
        }else{
            statusText.set(TextHelper.formatCount(total));
        }
    }

    /**
     * Either field is still null if the bubble never started, so each one is checked.
     */
    public void release(){
        if(bubbleController != null){
            bubbleController.dismissBubble();
        }
        if(textSelectionService != null){
            textSelectionService.release();
        }
    }

    /**
     * Called with the selected tab's fragment. Any page that is not a ShowBubbleEvent counts as
     * hidden.
     */
    public void onBubbleEvent(ModelFragment event){
        if(event instanceof ShowBubbleEvent){
            bubbleShown.set(true);
        }else{
            bubbleShown.set(false);
        }
    }

    public void setQuery(String text){
        queryText.set(text);
    }

    /**
     * Unlike setBubbleEnabled, this ignores the suppressed flag and never asks for permission. It
     * starts capture only when overlay drawing is already allowed.
     */
    public void showIfAllowed(){
        if(canDrawOverlay()){
            startBubble(bubbleStateListener);
        }
    }

    public boolean isBubbleShowing(){
        // Returns false before the first start, since the manager is only fetched in startBubble.
        return bubbleController != null ? bubbleController.isBubbleShown() : false;
    }

    public void openMainScreen(){
        view.toggleDrawer();
    }

    public void openSearchScreen(){
        view.openMessages();
    }

    public void openSettingsScreen(){
        view.openSettings();
    }

    public BubblePositionListener getBubbleListener(){
        return bubbleListener;
    }

    /**
     * Enabling does nothing while a bubble is already shown. Otherwise, below API 23 the overlay
     * permission is requested and the bubble starts from the listener's onWordsAdded callback.
     * From API 23 on, a missing grant makes the view request it, and an existing grant starts the
     * bubble at once. Disabling dismisses the bubble.
     */
    public void setBubbleEnabled(boolean enable){
        if(suppressed){
            return;
        }
        if(enable){
            if(bubbleController == null || !bubbleController.isBubbleShown()){
                if(legacyOverlay){
                    PermissionHelper.requestPermissions(MSMainDictionaryActivity.getInstance(), new StringArrayListener() {
                        @Override
                        public void onWordsAdded(String[] words) {
                            startBubble(bubbleStateListener);
                        }
                        @Override
                        public void onWordsRemoved(String[] words) {
                        }
                    }, new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW});
                }else{
                    if(!canDrawOverlay()){
                        view.requestOverlayPermission();
                    }else{
                        startBubble(bubbleStateListener);
                    }
                }
            }
        }else{
            stopBubble();
        }
    }

    /**
     * Runs one lookup per capture: detection happens in doInBackground, and display happens on the
     * main thread in onPostExecute.
     */
    class LookupTask extends AsyncTask<BubbleRequest,Void,SearchResult>{
        /**
         * Copied from the request during the background step and read afterwards, so the display
         * uses the flag of the capture that was looked up.
         */
        private boolean fullScreen;

        @Override
        protected SearchResult doInBackground(BubbleRequest... bubbleRequests) {
            return computeLookup(bubbleRequests);
        }

        @Override
        protected void onPostExecute(SearchResult searchResult) {
            applyResult(searchResult);
        }

        /**
         * Shows definitions and examples only when the definitions list is non-null. It then hides
         * the bubble whether or not anything was shown, undoing the visibility set in
         * onCaptureStarted.
         */
        protected void applyResult(SearchResult result) {
            super.onPostExecute(result);
            if(result != null && result.getDefinitions() != null){
                textSelectionService.show(result.getDefinitions(),result.getExamples(),fullScreen);
            }
            if(bubbleController != null){
                bubbleController.setBubbleVisible(false);
            }
        }

        /**
         * Uses only the first request. Word detection fills the definitions and text-block
         * detection fills the examples, both from the same bitmap and rectangles.
         */
        protected SearchResult computeLookup(BubbleRequest[] requests) {
            BubbleRequest req = requests[0];
            this.fullScreen = req.isFullScreen();
            SearchResult result = new SearchResult();
            result.setDefinitions(dictionaryLookup.detectWords(req.getSourceRect(),req.getTargetRect(),req.getBitmap()));
            result.setExamples(dictionaryLookup.detectTextBlocks(req.getSourceRect(),req.getTargetRect(),req.getBitmap()));
            return result;
        }
    }

    /**
     * Carries the two detector outputs from the background step to the display step.
     */
    class SearchResult {
        private List<String> definitions;
        private List<String> examples;

        public List<String> getDefinitions() {
            return definitions;
        }

        public void setDefinitions(List<String> definitions) {
            this.definitions = definitions;
        }

        public List<String> getExamples() {
            return examples;
        }

        public void setExamples(List<String> examples) {
            this.examples = examples;
        }
    }

    /**
     * Holds one capture's bitmap, rectangles and full-screen flag for a LookupTask.
     */
    class BubbleRequest {
        private Bitmap bitmap;
        private Rect sourceRect;
        private Rect targetRect;
        private boolean fullScreen;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Rect getSourceRect() {
            return sourceRect;
        }

        public void setSourceRect(Rect sourceRect) {
            this.sourceRect = sourceRect;
        }

        public Rect getTargetRect() {
            return targetRect;
        }

        public void setTargetRect(Rect targetRect) {
            this.targetRect = targetRect;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }
    }
}
