/*
 * Translates between layouts, binding objects and property names for the data binding runtime. A
 * caller with a layout id and an inflated root view gets the matching binding from the first
 * getDataBinder. A caller holding only the root view's tag string first turns it into a layout id
 * with getLayoutId, then asks getDataBinder. convertBrIdToString turns an id from BR back into its
 * property name through a lazily built array. The instance keeps no state of its own, so one
 * instance serves any number of calls in any order, and an unknown layout, tag or id gives null or
 * 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.altemex.learningenglish.R;

import unnamed.*;

/**
 * Maps each layout to its binding class, as the data binding library asks: a layout id to the
 * binding built over an inflated view, and a root tag ("layout/NAME_0") to the layout id.
 */
class DataBinderMapper {
    /**
     * Minimum Android API level, recorded with the mapper as a package-visible constant; the
     * lookups in this class do not depend on it.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Takes no arguments and sets nothing, since every lookup works only from its parameters and
     * the static name table.
     */
    public DataBinderMapper() {
    }

    /**
     * Builds the binding for one already inflated view by choosing the binding class from the
     * layout id and calling that class's static bind with the view and the component, which is
     * passed on unchanged. The view must be the root inflated from that same layout, because the
     * bind call is chosen by the id alone and nothing here checks that the view and the id agree.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is an R.layout field, so those fields must be compile-time constants for
        // this switch to compile. Two layouts can never share a label, because duplicate case
        // values are a compile error, so the order of the cases has no effect on the result.
        switch (layoutId) {
            // Binding class names do not follow layout names by one rule: activity_about_us maps
            // to AboutUsBinding while activity_image_capture maps to ActivityImageCaptureBinding.
            // When adding a layout, take the class name from its binding class rather than
            // deriving it from the layout name.
            case R.layout.activity_about_us:
                return AboutUsBinding.bind(view, bindingComponent);
            case R.layout.activity_acquire_screenshot_permission:
                return AcquireScreenshotPermissionBinding.bind(view, bindingComponent);
            case R.layout.activity_bubble_translator:
                return BubbleTranslatorBinding.bind(view, bindingComponent);
            case R.layout.activity_dictionary_detail:
                return DictionaryDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_download_data:
                return DownloadDataBinding.bind(view, bindingComponent);
            case R.layout.activity_get_lang_pack:
                return GetLangPackBinding.bind(view, bindingComponent);
            case R.layout.activity_image_capture:
                return ActivityImageCaptureBinding.bind(view, bindingComponent);
            case R.layout.activity_init_data:
                return ActivityInitDataBinding.bind(view, bindingComponent);
            case R.layout.activity_key_value_picker:
                return ActivityKeyValuePickerBinding.bind(view, bindingComponent);
            case R.layout.activity_message:
                return ActivityMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_message_detail:
                return MessageDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_msmain:
                return MsMainBinding.bind(view, bindingComponent);
            case R.layout.activity_msmain_dictionary:
                return MsMainDictionaryBinding.bind(view, bindingComponent);
            case R.layout.activity_remove_ads:
                return RemoveAdsBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_speech_recognizer:
                return ActivitySpeechRecognizerBinding.bind(view, bindingComponent);
            case R.layout.activity_voice_recorder:
                return ActivityVoiceRecorderBinding.bind(view, bindingComponent);
            case R.layout.activity_wotd_detail:
                return ActivityWotdDetailBinding.bind(view, bindingComponent);
            case R.layout.dialog_add_dictionary_note:
                return DialogAddDictionaryNoteBinding.bind(view, bindingComponent);
            case R.layout.dialog_filter:
                return DialogFilterBinding.bind(view, bindingComponent);
            case R.layout.dialog_fullscreen:
                return DialogFullscreenBinding.bind(view, bindingComponent);
            case R.layout.dialog_notice_layout:
                return DialogNoticeLayoutBinding.bind(view, bindingComponent);
            case R.layout.dialog_rate_this_app:
                return DialogRateThisAppBinding.bind(view, bindingComponent);
            case R.layout.fragment_bookmark:
                return FragmentBookmarkBinding.bind(view, bindingComponent);
            case R.layout.fragment_dashboard:
                return DashboardBinding.bind(view, bindingComponent);
            case R.layout.fragment_dictionary_lookup:
                return DictionaryLookupBinding.bind(view, bindingComponent);
            case R.layout.fragment_grammar_lookup:
                return GrammarLookupBinding.bind(view, bindingComponent);
            case R.layout.fragment_listening_list:
                return ListeningListBinding.bind(view, bindingComponent);
            case R.layout.fragment_reading_list:
                return ReadingListBinding.bind(view, bindingComponent);
            case R.layout.fragment_speaking_list:
                return SpeakingListBinding.bind(view, bindingComponent);
            case R.layout.fragment_translator:
                return TranslatorBinding.bind(view, bindingComponent);
            case R.layout.fragment_word_of_the_day:
                return WordOfTheDayFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_writing_list:
                return FragmentWritingListBinding.bind(view, bindingComponent);
            case R.layout.item_bubble_guideline:
                return ItemBubbleGuidelineBinding.bind(view, bindingComponent);
            case R.layout.item_dashboard:
                return ItemDashboardBinding.bind(view, bindingComponent);
            case R.layout.item_dictionary:
                return ItemDictionaryBinding.bind(view, bindingComponent);
            case R.layout.item_dictionary_definition:
                return ItemDictionaryDefinitionBinding.bind(view, bindingComponent);
            case R.layout.item_fake_spinner:
                return ItemFakeSpinnerBinding.bind(view, bindingComponent);
            case R.layout.item_filter:
                return ItemFilterBinding.bind(view, bindingComponent);
            case R.layout.item_grid_menu:
                return ItemGridMenuBinding.bind(view, bindingComponent);
            case R.layout.item_image_grid:
                return ItemImageGridBinding.bind(view, bindingComponent);
            // Similar names lead to different classes here: item_key_value gives KeyValueBinding,
            // but item_key_value_auto_complete gives ItemKeyValueAutoCompleteBinding.
            case R.layout.item_key_value:
                return KeyValueBinding.bind(view, bindingComponent);
            case R.layout.item_key_value_auto_complete:
                return ItemKeyValueAutoCompleteBinding.bind(view, bindingComponent);
            case R.layout.item_lang_pack:
                return LangPackItemBinding.bind(view, bindingComponent);
            case R.layout.item_menu:
                return MenuItemBinding.bind(view, bindingComponent);
            case R.layout.item_message:
                return MessageItemBinding.bind(view, bindingComponent);
            case R.layout.item_no_data_list:
                return ItemNoDataListBinding.bind(view, bindingComponent);
            case R.layout.item_recent_course:
                return ItemRecentCourseBinding.bind(view, bindingComponent);
            case R.layout.item_recent_word:
                return ItemRecentWordBinding.bind(view, bindingComponent);
            case R.layout.item_simple_recycle_view:
                return ItemSimpleRecycleViewBinding.bind(view, bindingComponent);
            case R.layout.item_text_complex_statistic:
                return ItemTextComplexStatisticBinding.bind(view, bindingComponent);
            case R.layout.item_text_filter:
                return ItemTextFilterBinding.bind(view, bindingComponent);
            case R.layout.item_text_statistic:
                return ItemTextStatisticBinding.bind(view, bindingComponent);
            case R.layout.item_word_bookmark:
                return ItemWordBookmarkBinding.bind(view, bindingComponent);
            case R.layout.item_word_of_the_day:
                return WordOfTheDayItemBinding.bind(view, bindingComponent);
            case R.layout.item_wotd_bookmark:
                return WotdBookmarkItemBinding.bind(view, bindingComponent);
            case R.layout.layout_date_picker:
                return DatePickerBinding.bind(view, bindingComponent);
            case R.layout.layout_left_pane:
                return LeftPaneBinding.bind(view, bindingComponent);
            case R.layout.layout_msmain:
                return LayoutMsmainBinding.bind(view, bindingComponent);
            // Three msmain layouts are easy to mix up: layout_msmain gives LayoutMsmainBinding,
            // layout_msmain_dictionary gives DictionaryBinding, and activity_msmain_dictionary
            // gives MsMainDictionaryBinding.
            case R.layout.layout_msmain_dictionary:
                return DictionaryBinding.bind(view, bindingComponent);
            case R.layout.layout_msmain_search:
                return SearchBinding.bind(view, bindingComponent);
            case R.layout.layout_search_from:
                return SearchFromBinding.bind(view, bindingComponent);
            case R.layout.layout_select_image:
                return SelectImageBinding.bind(view, bindingComponent);
            case R.layout.layout_spinner_with_border:
                return SpinnerWithBorderBinding.bind(view, bindingComponent);
            case R.layout.search_view:
                return SearchViewBinding.bind(view, bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, bindingComponent);
            case R.layout.view_dictionary_content:
                return ViewDictionaryContentBinding.bind(view, bindingComponent);
            case R.layout.view_wotd_content:
                return WordOfTheDayContentBinding.bind(view, bindingComponent);
        }
        // Any layout id with no case ends here and yields null instead of an exception, including
        // the 0 that getLayoutId returns for an unknown tag. A layout added to the app without a
        // case above gets no binding from this method.
        return null;
    }

    /**
     * No layout of the app has a merge root, so no binding is built over several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns the tag a binding layout puts on its root view back into that layout's resource id, so
     * a caller that has only the view can then ask getDataBinder for the binding. It returns 0
     * both for a null tag and for any unlisted tag, so a caller cannot tell those two cases apart
     * from the result.
     */
    int getLayoutId(String tag) {
        // This check must stay before the switch, because switching on a null String throws
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so it is exact and case-sensitive: "layout/toolbar_0"
        // gives R.layout.toolbar, while "layout/toolbar_1", "Layout/toolbar_0" and
        // "layout/toolbar" all fall through to 0.
        switch (tag) {
            // Every tag here is the layout's file name between a "layout/" prefix and a "_0"
            // suffix. This list and the cases in getDataBinder must name the same layouts;
            // otherwise a tag can resolve to an id that getDataBinder then turns into null.
            case "layout/activity_about_us_0":
                return R.layout.activity_about_us;
            case "layout/activity_acquire_screenshot_permission_0":
                return R.layout.activity_acquire_screenshot_permission;
            case "layout/activity_bubble_translator_0":
                return R.layout.activity_bubble_translator;
            case "layout/activity_dictionary_detail_0":
                return R.layout.activity_dictionary_detail;
            case "layout/activity_download_data_0":
                return R.layout.activity_download_data;
            case "layout/activity_get_lang_pack_0":
                return R.layout.activity_get_lang_pack;
            case "layout/activity_image_capture_0":
                return R.layout.activity_image_capture;
            case "layout/activity_init_data_0":
                return R.layout.activity_init_data;
            case "layout/activity_key_value_picker_0":
                return R.layout.activity_key_value_picker;
            case "layout/activity_message_0":
                return R.layout.activity_message;
            case "layout/activity_message_detail_0":
                return R.layout.activity_message_detail;
            case "layout/activity_msmain_0":
                return R.layout.activity_msmain;
            case "layout/activity_msmain_dictionary_0":
                return R.layout.activity_msmain_dictionary;
            case "layout/activity_remove_ads_0":
                return R.layout.activity_remove_ads;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_speech_recognizer_0":
                return R.layout.activity_speech_recognizer;
            case "layout/activity_voice_recorder_0":
                return R.layout.activity_voice_recorder;
            case "layout/activity_wotd_detail_0":
                return R.layout.activity_wotd_detail;
            case "layout/dialog_add_dictionary_note_0":
                return R.layout.dialog_add_dictionary_note;
            case "layout/dialog_filter_0":
                return R.layout.dialog_filter;
            case "layout/dialog_fullscreen_0":
                return R.layout.dialog_fullscreen;
            case "layout/dialog_notice_layout_0":
                return R.layout.dialog_notice_layout;
            case "layout/dialog_rate_this_app_0":
                return R.layout.dialog_rate_this_app;
            case "layout/fragment_bookmark_0":
                return R.layout.fragment_bookmark;
            case "layout/fragment_dashboard_0":
                return R.layout.fragment_dashboard;
            case "layout/fragment_dictionary_lookup_0":
                return R.layout.fragment_dictionary_lookup;
            case "layout/fragment_grammar_lookup_0":
                return R.layout.fragment_grammar_lookup;
            case "layout/fragment_listening_list_0":
                return R.layout.fragment_listening_list;
            case "layout/fragment_reading_list_0":
                return R.layout.fragment_reading_list;
            case "layout/fragment_speaking_list_0":
                return R.layout.fragment_speaking_list;
            case "layout/fragment_translator_0":
                return R.layout.fragment_translator;
            case "layout/fragment_word_of_the_day_0":
                return R.layout.fragment_word_of_the_day;
            case "layout/fragment_writing_list_0":
                return R.layout.fragment_writing_list;
            case "layout/item_bubble_guideline_0":
                return R.layout.item_bubble_guideline;
            case "layout/item_dashboard_0":
                return R.layout.item_dashboard;
            case "layout/item_dictionary_0":
                return R.layout.item_dictionary;
            case "layout/item_dictionary_definition_0":
                return R.layout.item_dictionary_definition;
            case "layout/item_fake_spinner_0":
                return R.layout.item_fake_spinner;
            case "layout/item_filter_0":
                return R.layout.item_filter;
            case "layout/item_grid_menu_0":
                return R.layout.item_grid_menu;
            case "layout/item_image_grid_0":
                return R.layout.item_image_grid;
            case "layout/item_key_value_0":
                return R.layout.item_key_value;
            case "layout/item_key_value_auto_complete_0":
                return R.layout.item_key_value_auto_complete;
            case "layout/item_lang_pack_0":
                return R.layout.item_lang_pack;
            case "layout/item_menu_0":
                return R.layout.item_menu;
            case "layout/item_message_0":
                return R.layout.item_message;
            case "layout/item_no_data_list_0":
                return R.layout.item_no_data_list;
            case "layout/item_recent_course_0":
                return R.layout.item_recent_course;
            case "layout/item_recent_word_0":
                return R.layout.item_recent_word;
            case "layout/item_simple_recycle_view_0":
                return R.layout.item_simple_recycle_view;
            case "layout/item_text_complex_statistic_0":
                return R.layout.item_text_complex_statistic;
            case "layout/item_text_filter_0":
                return R.layout.item_text_filter;
            case "layout/item_text_statistic_0":
                return R.layout.item_text_statistic;
            case "layout/item_word_bookmark_0":
                return R.layout.item_word_bookmark;
            case "layout/item_word_of_the_day_0":
                return R.layout.item_word_of_the_day;
            case "layout/item_wotd_bookmark_0":
                return R.layout.item_wotd_bookmark;
            case "layout/layout_date_picker_0":
                return R.layout.layout_date_picker;
            case "layout/layout_left_pane_0":
                return R.layout.layout_left_pane;
            case "layout/layout_msmain_0":
                return R.layout.layout_msmain;
            case "layout/layout_msmain_dictionary_0":
                return R.layout.layout_msmain_dictionary;
            case "layout/layout_msmain_search_0":
                return R.layout.layout_msmain_search;
            case "layout/layout_search_from_0":
                return R.layout.layout_search_from;
            case "layout/layout_select_image_0":
                return R.layout.layout_select_image;
            case "layout/layout_spinner_with_border_0":
                return R.layout.layout_spinner_with_border;
            case "layout/search_view_0":
                return R.layout.search_view;
            case "layout/toolbar_0":
                return R.layout.toolbar;
            case "layout/view_dictionary_content_0":
                return R.layout.view_dictionary_content;
            case "layout/view_wotd_content_0":
                return R.layout.view_wotd_content;
        }
        // 0 is the not-found answer. Resource ids handed out by the Android build are nonzero, so
        // it cannot collide with a real layout.
        return 0;
    }

    /**
     * Turns a property id from BR into its name in two steps: a range check against the lookup
     * array, then a plain array read. For example, 18 gives "viewModel" and 36 gives "searchText".
     */
    String convertBrIdToString(int id) {
        // Both bounds matter, because a negative id, or one at or past the array length, would
        // otherwise throw ArrayIndexOutOfBoundsException. With the array's 37 slots, both -1 and
        // 37 give null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // An id inside the range can still give null, because only the ids BR declares have a
        // filled slot. For example, 3, 4 and 5 are in range but were never assigned a name.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeps the id-to-name table in a nested class. Under Java's class initialisation rules, the
     * array is then built only when convertBrIdToString first touches sKeys, not when
     * DataBinderMapper itself loads.
     */
    private static class InnerBrLookup {
        /**
         * The length must be at least one more than the largest BR id. An id of 37 or more would
         * make the static block below throw while the class initialises, and every later lookup
         * would fail as well.
         */
        static String[] sKeys = new String[37];

        static {
            // Each slot is indexed by the BR constant itself, so each name lands at its id's own
            // position; _all sits at index 0, so convertBrIdToString(0) returns "_all".
            sKeys[BR._all] = "_all";
            sKeys[BR.backgroundColor] = "backgroundColor";
            sKeys[BR.searchInput] = "searchInput";
            sKeys[BR.pickerViewModel] = "pickerViewModel";
            sKeys[BR.endVisible] = "endVisible";
            sKeys[BR.keyValue] = "keyValue";
            sKeys[BR.primaryClickListener] = "primaryClickListener";
            sKeys[BR.clearClickListener] = "clearClickListener";
            sKeys[BR.backClickListener] = "backClickListener";
            sKeys[BR.voiceClickListener] = "voiceClickListener";
            sKeys[BR.paneViewModel] = "paneViewModel";
            sKeys[BR.viewModel] = "viewModel";
            sKeys[BR.hint] = "hint";
            sKeys[BR.voiceVisible] = "voiceVisible";
            sKeys[BR.title] = "title";
            sKeys[BR.toolbarTitle] = "toolbarTitle";
            // searchText, at 36, is the highest id filled, which is why the array has 37 slots. A
            // new BR id needs its own line here, or its name lookup returns null.
            sKeys[BR.searchText] = "searchText";
        }
    }
}
