/*
 * Maps named keys for on-screen text to integer identifiers, grouped by name prefix: chat,
 * paywalls, dialogs, history, home, discover, onboarding, image generator, ancestry analyzer,
 * settings and rating. Each field is a public static int without final, so every read fetches the
 * current value at run time rather than an inlined constant, and any code with access may reassign
 * it. The class declares no methods, so its fields are read by name as StringIds.field without
 * creating an instance.
 */
package app.resources;

/**
 * Being abstract with no abstract members, the class cannot be created with new but could still be
 * subclassed.
 */
public abstract class StringIds {
    /**
     * Its description counterpart, declared far below, holds one less (2131820616 against
     * 2131820617), so declaration order in this class does not follow numeric order.
     */
    public static int attachment_paywall_title = 2131820617;
    /**
     * Since none of these fields is final, Java does not accept them as case labels in a switch,
     * which needs constant expressions; comparisons must use == or if-chains.
     */
    public static int chat_title = 2131820736;
    public static int new_chat_button = 2131821490;
    public static int chat_input_placeholder = 2131820708;
    /**
     * The four network error dialog values run from 2131821486 to 2131821489 in the order dismiss
     * button, retry button, text, title, which is alphabetical by suffix rather than the
     * title-first order declared here.
     */
    public static int network_error_dialog_title = 2131821489;
    public static int network_error_dialog_text = 2131821488;
    public static int network_error_dialog_dismiss_button = 2131821486;
    public static int network_error_dialog_retry_button = 2131821487;
    /**
     * The same pattern holds here: sorting by value gives action button 2131820943, dismiss
     * 2131820944, text 2131820945, title 2131820946.
     */
    public static int delete_chat_dialog_title = 2131820946;
    public static int delete_chat_dialog_text = 2131820945;
    public static int delete_chat_dialog_action_button = 2131820943;
    public static int delete_chat_dialog_dismiss_button = 2131820944;
    /**
     * The rename dialog has only three entries, with no text field, and they are consecutive from
     * 2131821714 to 2131821716.
     */
    public static int rename_chat_dialog_title = 2131821716;
    public static int rename_chat_dialog_action_button = 2131821714;
    public static int rename_chat_dialog_dismiss_button = 2131821715;
    /**
     * These failure ids run action 2131821560, contact 2131821561, description 2131821562, title
     * 2131821563, just above the no-payment and network failure entries declared further down.
     */
    public static int paywall_offers_failure_title = 2131821563;
    public static int paywall_offers_failure_description = 2131821562;
    public static int paywall_offers_failure_action_button = 2131821560;
    public static int paywall_offers_failure_contact_button = 2131821561;
    /**
     * The purchase button values 2131821565 to 2131821567 are followed numerically by the subtext
     * values 2131821568 to 2131821570 declared near the home entries, and then by the restore
     * button at 2131821571.
     */
    public static int paywall_purchase_button_continue = 2131821565;
    public static int paywall_purchase_button_free_trial = 2131821566;
    public static int paywall_purchase_button_free_trial_with_day_info = 2131821567;
    public static int paywall_privacy_button = 2131821564;
    public static int paywall_terms_button = 2131821578;
    public static int paywall_restore_button = 2131821571;
    public static int trial_button = 2131822005;
    /**
     * The special paywall forms one run from 2131821877 to 2131821883; the exit dialog's confirm
     * action has two separate entries, one for the button and one for its label.
     */
    public static int special_paywall_action_button = 2131821877;
    public static int special_paywall_countdown_minutes_text = 2131821878;
    public static int special_paywall_countdown_seconds_text = 2131821879;
    public static int special_paywall_exit_dialog_title = 2131821883;
    public static int special_paywall_exit_dialog_confirm_button = 2131821880;
    public static int special_paywall_exit_dialog_confirm_button_label = 2131821881;
    public static int special_paywall_exit_dialog_dismiss_button = 2131821882;
    public static int priceless_paywall_title = 2131821634;
    /**
     * Descriptions 1 to 5 are consecutive, so description n currently holds 2131821103 plus n; for
     * example, 3 gives 2131821106. This holds only while no field is reassigned.
     */
    public static int generic_paywall_description_1 = 2131821104;
    public static int generic_paywall_description_2 = 2131821105;
    public static int generic_paywall_description_3 = 2131821106;
    public static int generic_paywall_description_4 = 2131821107;
    public static int generic_paywall_description_5 = 2131821108;
    public static int generic_paywall_title = 2131821109;
    /**
     * Numerically, the restored dialog runs dismiss 2131821722, text 2131821723, title 2131821724,
     * and the restoring text follows at 2131821725.
     */
    public static int restoring_dialog_text = 2131821725;
    public static int restored_dialog_title = 2131821724;
    public static int restored_dialog_text = 2131821723;
    public static int restored_dialog_dismiss_button = 2131821722;
    public static int not_restored_dialog_title = 2131821517;
    public static int not_restored_dialog_text = 2131821516;
    public static int not_restored_dialog_contact_button = 2131821514;
    public static int not_restored_dialog_dismiss_button = 2131821515;
    /**
     * A single title serves two messages, one for an invalid image and one for an unknown failure,
     * so a caller picks the message by failure kind and keeps the title.
     */
    public static int attachment_upload_failure_title = 2131820622;
    public static int attachment_upload_invalid_image_failure_message = 2131820623;
    public static int attachment_upload_unknown_failure_message = 2131820624;
    /**
     * The ancestry analyzer entries span 2131820584 to 2131820591; the attachment has three button
     * states (attach, send, update) as separate fields.
     */
    public static int ancestry_analyzer_history_title = 2131820591;
    public static int ancestry_analyzer_analyzing_info = 2131820584;
    public static int ancestry_analyzer_failure_message = 2131820590;
    public static int ancestry_analyzer_attachment_button = 2131820585;
    public static int ancestry_analyzer_attachment_send_button = 2131820586;
    public static int ancestry_analyzer_attachment_update_button = 2131820587;
    public static int ancestry_analyzer_chatbot_name = 2131820589;
    public static int ancestry_analyzer_chatbot_greeting = 2131820588;
    /**
     * Only the weekly and yearly prices are adjacent (2131821583 and 2131821584); the monthly
     * price sits apart at 2131821557.
     */
    public static int paywall_weekly_price = 2131821583;
    public static int paywall_monthly_price = 2131821557;
    public static int paywall_yearly_price = 2131821584;
    /**
     * Every billing period has a with-trial and a without-trial variant, so choosing one needs
     * both the period and the trial flag; for example, yearly without trial is 2131821577 and
     * monthly with trial is 2131821572.
     */
    public static int paywall_subscription_info_weekly_with_trial = 2131821574;
    public static int paywall_subscription_info_weekly_without_trial = 2131821575;
    public static int paywall_subscription_info_yearly_with_trial = 2131821576;
    public static int paywall_subscription_info_yearly_without_trial = 2131821577;
    public static int paywall_subscription_info_monthly_with_trial = 2131821572;
    public static int paywall_subscription_info_monthly_without_trial = 2131821573;
    public static int paywall_trial_badge = 2131821579;
    public static int paywall_no_payment_info = 2131821559;
    public static int paywall_trial_with_day_info = 2131821582;
    public static int paywall_network_failure_description = 2131821558;
    /**
     * The navigation entries run discover 2131821482, history 2131821483, home 2131821484.
     */
    public static int navigation_item_home = 2131821484;
    public static int navigation_item_discover = 2131821482;
    public static int navigation_item_history = 2131821483;
    public static int history_title = 2131821181;
    public static int history_date_today = 2131821178;
    public static int history_date_yesterday = 2131821179;
    public static int history_empty_text = 2131821180;
    /**
     * Each error card below pairs a title with a text, and only the conversation length card adds
     * a button; card title and text values differ by one, with text the lower.
     */
    public static int chat_conversation_length_exceeded_card_text = 2131820685;
    public static int chat_conversation_length_exceeded_card_title = 2131820686;
    public static int chat_conversation_length_exceeded_card_button = 2131820684;
    public static int chat_daily_limit_error_card_title = 2131820689;
    public static int chat_daily_limit_error_card_text = 2131820688;
    public static int chat_message_length_error_card_title = 2131820715;
    public static int chat_message_length_error_card_text = 2131820714;
    public static int chat_policy_violation_error_card_title = 2131820723;
    public static int chat_policy_violation_error_card_text = 2131820722;
    /**
     * Six message menu actions are listed, consecutive from copy 2131820716 to share 2131820721 in
     * alphabetical order.
     */
    public static int chat_message_menu_item_regenerate = 2131820719;
    public static int chat_message_menu_item_listen = 2131820718;
    public static int chat_message_menu_item_copy = 2131820716;
    public static int chat_message_menu_item_download = 2131820717;
    public static int chat_message_menu_item_share = 2131820721;
    public static int chat_message_menu_item_rewrite = 2131820720;
    /**
     * Image generation has both a feedback text and a separate feedback result set of title,
     * description and button, besides the notification set.
     */
    public static int chat_image_generation_feedback_text = 2131820697;
    public static int chat_image_generation_notification_title = 2131820700;
    public static int chat_image_generation_notification_description = 2131820699;
    public static int chat_image_generation_notification_button = 2131820698;
    public static int chat_image_generation_feedback_result_title = 2131820696;
    public static int chat_image_generation_feedback_result_description = 2131820695;
    public static int chat_image_generation_feedback_result_button = 2131820694;
    public static int chat_unknown_error_card_title = 2131820741;
    public static int chat_unknown_error_card_text = 2131820740;
    public static int chat_cancelled_message_info = 2131820683;
    public static int chat_stop_button = 2131820733;
    public static int home_title = 2131821193;
    public static int home_new_badge = 2131821186;
    public static int home_pro_card_description = 2131821190;
    public static int home_pro_card_title = 2131821191;
    public static int home_favorites_title = 2131821185;
    public static int home_see_all_button = 2131821192;
    public static int home_conversations_title = 2131821182;
    public static int home_empty_conversations_info = 2131821184;
    /**
     * The subtext entries are ordered monthly, weekly, yearly by value, matching alphabetical
     * order rather than the weekly-first order of the price entries.
     */
    public static int paywall_purchase_button_subtext_weekly = 2131821569;
    public static int paywall_purchase_button_subtext_monthly = 2131821568;
    public static int paywall_purchase_button_subtext_yearly = 2131821570;
    public static int paywall_trial_switch = 2131821580;
    public static int paywall_trial_switch_with_day_info = 2131821581;
    public static int attachment_camera_button = 2131820614;
    public static int attachment_photos_button = 2131820618;
    public static int limit_paywall_title = 2131821226;
    public static int limit_paywall_description = 2131821225;
    public static int chat_user_message_title = 2131820742;
    /**
     * The blurry message entries take one run: the assistant message and its overlay texts at
     * 2131820675 to 2131820678, then the exit confirmation dialog at 2131820679 to 2131820682.
     */
    public static int chat_blurry_message_exit_confirmation_dialog_title = 2131820682;
    public static int chat_blurry_message_exit_confirmation_dialog_text = 2131820681;
    public static int chat_blurry_message_exit_confirmation_dialog_confirm_button = 2131820679;
    public static int chat_blurry_message_exit_confirmation_dialog_dismiss_button = 2131820680;
    public static int chat_blurry_assistant_message = 2131820675;
    public static int chat_blurry_assistant_message_overlay_button = 2131820677;
    public static int chat_blurry_assistant_message_overlay_top_message = 2131820678;
    public static int chat_blurry_assistant_message_overlay_bottom_message = 2131820676;
    /**
     * The chat limit message itself lives in ChatLimitIds with 2131689472, a value far outside the
     * range used in this class.
     */
    public static int chat_limit_pro_button = 2131820709;
    public static int generic_greeting = 2131821102;
    public static int generic_greeting_with_suggestions = 2131821103;
    /**
     * Each suggestion has a label and a text entry, interleaved: suggestion n is 2131820699 plus
     * 2n and its text is one more; for example, n = 2 gives 2131820703 and 2131820704.
     */
    public static int chat_initial_suggestion_1 = 2131820701;
    public static int chat_initial_suggestion_1_text = 2131820702;
    public static int chat_initial_suggestion_2 = 2131820703;
    public static int chat_initial_suggestion_2_text = 2131820704;
    public static int chat_initial_suggestion_3 = 2131820705;
    public static int chat_initial_suggestion_3_text = 2131820706;
    public static int chat_speaking_bar_stop_button = 2131820732;
    public static int chat_suggestions_title = 2131820735;
    public static int chat_suggestions_loading_title = 2131820734;
    /**
     * The new chat dialog values 2131821491 to 2131821494 sit directly after new_chat_button at
     * 2131821490.
     */
    public static int new_chat_dialog_title = 2131821494;
    public static int new_chat_dialog_text = 2131821493;
    public static int new_chat_dialog_confirm_button = 2131821491;
    public static int new_chat_dialog_dismiss_button = 2131821492;
    public static int chat_exit_confirmation_dialog_title = 2131820693;
    public static int chat_exit_confirmation_dialog_text = 2131820692;
    public static int chat_exit_confirmation_dialog_confirm_button = 2131820690;
    public static int chat_exit_confirmation_dialog_dismiss_button = 2131820691;
    public static int attachment_paywall_description = 2131820616;
    public static int image_load_failure_message = 2131821211;
    public static int chat_copy_feedback = 2131820687;
    public static int share_footer_text = 2131821859;
    /**
     * Sorted by value, this failure set is button 2131820737, description 2131820738, title
     * 2131820739.
     */
    public static int chat_unauthorized_image_generation_failure_button = 2131820737;
    public static int chat_unauthorized_image_generation_failure_title = 2131820739;
    public static int chat_unauthorized_image_generation_failure_description = 2131820738;
    /**
     * The image generator entries run from cancelled 2131821203 to title 2131821210, including the
     * paywall and save result entries declared below.
     */
    public static int image_generator_title = 2131821210;
    public static int image_generator_cancelled = 2131821203;
    public static int image_generator_input_placeholder = 2131821204;
    public static int image_generator_loading = 2131821205;
    public static int image_generator_paywall_title = 2131821207;
    public static int image_generator_paywall_description = 2131821206;
    /**
     * The copy button, at 2131820615, is numerically apart from save, share and footer at
     * 2131820619 to 2131820621.
     */
    public static int attachment_save_button = 2131820619;
    public static int attachment_share_button = 2131820620;
    public static int attachment_copy_button = 2131820615;
    public static int attachment_share_footer_text = 2131820621;
    public static int image_generator_save_failure = 2131821208;
    public static int image_generator_save_success = 2131821209;
    public static int favorites_title = 2131821047;
    /**
     * Favorite and favorited are two distinct entries, 2131820922 and 2131820923, so the menu can
     * show either state of the same item.
     */
    public static int conversation_menu_item_open = 2131820924;
    public static int conversation_menu_item_favorited = 2131820923;
    public static int conversation_menu_item_favorite = 2131820922;
    public static int conversation_menu_item_rename = 2131820925;
    public static int conversation_menu_item_share = 2131820926;
    public static int conversation_menu_item_delete = 2131820921;
    public static int home_no_favorites_title = 2131821189;
    public static int home_no_favorites_text = 2131821188;
    public static int home_no_favorites_button = 2131821187;
    public static int discover_title = 2131820963;
    public static int discover_image_generator_banner_title = 2131820962;
    public static int discover_image_generator_banner_button = 2131820958;
    public static int discover_image_generator_banner_description_1 = 2131820959;
    public static int discover_image_generator_banner_description_2 = 2131820960;
    public static int discover_image_generator_banner_description_3 = 2131820961;
    public static int discover_ancestry_analyzer_banner_title = 2131820957;
    public static int discover_ancestry_analyzer_banner_text = 2131820956;
    /**
     * The first onboarding set has its descriptions at 2131821523 to 2131821525 and its titles at
     * 2131821538 to 2131821540; group 2 keeps descriptions and titles apart the same way.
     */
    public static int onboarding_continue_button = 2131821522;
    public static int onboarding_description_1 = 2131821523;
    public static int onboarding_description_2 = 2131821524;
    public static int onboarding_description_3 = 2131821525;
    public static int onboarding_title_1 = 2131821538;
    public static int onboarding_title_2 = 2131821539;
    public static int onboarding_title_3 = 2131821540;
    public static int onboarding_group_2_title_1 = 2131821531;
    public static int onboarding_group_2_description_1 = 2131821528;
    public static int onboarding_group_2_title_2 = 2131821532;
    public static int onboarding_group_2_description_2 = 2131821529;
    public static int onboarding_group_2_title_3 = 2131821533;
    public static int onboarding_group_2_description_3 = 2131821530;
    /**
     * The listening and reading texts alternate here, but each kind is consecutive on its own:
     * listening 2131820710 to 2131820713 and reading 2131820724 to 2131820727.
     */
    public static int chat_listening_text_1 = 2131820710;
    public static int chat_reading_text_1 = 2131820724;
    public static int chat_listening_text_2 = 2131820711;
    public static int chat_reading_text_2 = 2131820725;
    public static int chat_listening_text_3 = 2131820712;
    public static int chat_reading_text_3 = 2131820726;
    public static int chat_listening_text_4 = 2131820713;
    public static int chat_reading_text_4 = 2131820727;
    public static int home_editor_picks_title = 2131821183;
    /**
     * The settings pro card descriptions 1 to 3 are consecutive, at 2131821845 to 2131821847, just
     * below the pro card title at 2131821848.
     */
    public static int settings_title = 2131821857;
    public static int settings_pro_card_title = 2131821848;
    public static int settings_pro_card_description_1 = 2131821845;
    public static int settings_pro_card_description_2 = 2131821846;
    public static int settings_pro_card_description_3 = 2131821847;
    public static int settings_restore_button = 2131821851;
    public static int settings_support_title = 2131821854;
    public static int settings_contact_button = 2131821842;
    public static int settings_rate_button = 2131821849;
    public static int settings_about_title = 2131821841;
    public static int settings_terms_button = 2131821855;
    public static int settings_privacy_button = 2131821844;
    public static int settings_version = 2131821858;
    public static int chat_record_audio_permission_dialog_title = 2131820731;
    public static int chat_record_audio_permission_dialog_text = 2131820730;
    public static int chat_record_audio_permission_dialog_confirm_button = 2131820728;
    public static int chat_record_audio_permission_dialog_dismiss_button = 2131820729;
    public static int force_update_dialog_title = 2131821071;
    public static int force_update_dialog_text = 2131821070;
    public static int force_update_dialog_button = 2131821069;
    public static int chat_initial_suggestions_title = 2131820707;
    /**
     * The rating dialog keeps one title and text pair per star outcome, plus the initial state;
     * each text is one below its title, for example four stars is 2131821692 and 2131821693.
     */
    public static int rating_dialog_initial_title = 2131821695;
    public static int rating_dialog_initial_text = 2131821694;
    public static int rating_dialog_below_four_stars_title = 2131821689;
    public static int rating_dialog_below_four_stars_text = 2131821688;
    public static int rating_dialog_four_stars_title = 2131821693;
    public static int rating_dialog_four_stars_text = 2131821692;
    public static int rating_dialog_five_stars_title = 2131821691;
    public static int rating_dialog_five_stars_text = 2131821690;
    public static int rating_dialog_rate_button = 2131821696;
    public static int rating_dialog_send_button = 2131821697;
    /**
     * The save image permission dialog repeats the confirm, dismiss, text, title numeric order
     * used by the record audio permission dialog.
     */
    public static int save_image_permission_dialog_title = 2131821795;
    public static int save_image_permission_dialog_text = 2131821794;
    public static int save_image_permission_dialog_confirm_button = 2131821792;
    public static int save_image_permission_dialog_dismiss_button = 2131821793;
    /**
     * The rating feedback value 2131821698 follows the rating dialog's send button at 2131821697.
     */
    public static int rating_feedback = 2131821698;
}
