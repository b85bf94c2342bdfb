package com.ralbezo.core;

public final class R {
    public static final class xml {
        public static final int file_paths = 2131623936;
        public static final int gdt_file_path = 2131623937;

        private xml() {
        }
    }
    public static final class style {
        public static final int AnimationActivity = 2131492864;
        public static final int AppACTheme = 2131492865;
        public static final int AppSelfBaseTheme = 2131492866;
        public static final int AppSelfTheme = 2131492868;
        public static final int BottomActivity = 2131492869;
        public static final int DialogTheme = 2131492870;
        public static final int ListViewFastScrollThumb = 2131492871;
        public static final int TextAppearance_Compat_Notification = 2131492872;
        public static final int TextAppearance_Compat_Notification_Info = 2131492873;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492874;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492875;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492876;
        public static final int TextAppearance_Compat_Notification_Media = 2131492877;
        public static final int TextAppearance_Compat_Notification_Time = 2131492878;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492879;
        public static final int TextAppearance_Compat_Notification_Title = 2131492880;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492881;
        public static final int Theme_Dialog_TTDownload = 2131492882;
        public static final int Theme_Dialog_TTDownloadOld = 2131492883;
        public static final int Widget_Compat_NotificationActionContainer = 2131492884;
        public static final int Widget_Compat_NotificationActionText = 2131492885;
        public static final int Widget_SeekBar_Normal = 2131492886;
        public static final int activity_anim = 2131492887;
        public static final int activity_bantouming = 2131492888;
        public static final int activity_title = 2131492889;
        public static final int activity_transparent = 2131492890;
        public static final int appdownloader_style_detail_download_progress_bar = 2131492891;
        public static final int appdownloader_style_notification_text = 2131492892;
        public static final int appdownloader_style_notification_title = 2131492893;
        public static final int appdownloader_style_progress_bar = 2131492894;
        public static final int loading = 2131492895;
        public static final int loading_dialog_style = 2131492896;
        public static final int main_tab_top = 2131492897;
        public static final int myTransparent = 2131492898;
        public static final int mystyle = 2131492899;
        public static final int popup_anim = 2131492900;
        public static final int popup_top_anim = 2131492901;
        public static final int qy_dialog = 2131492902;
        public static final int shareDialogTheme = 2131492903;
        public static final int style_alert_confirm_dialog = 2131492904;
        public static final int style_dialog = 2131492905;
        public static final int toggle = 2131492906;
        public static final int translucent = 2131492907;
        public static final int tt_Widget_ProgressBar_Horizontal = 2131492908;
        public static final int tt_back_view = 2131492909;
        public static final int tt_custom_dialog = 2131492910;
        public static final int tt_dislikeDialog = 2131492911;
        public static final int tt_dislikeDialogAnimation = 2131492912;
        public static final int tt_ss_popup_toast_anim = 2131492913;
        public static final int tt_wg_insert_dialog = 2131492914;
        public static final int upsdkDlDialog = 2131492915;

        private style() {
        }
    }
    public static final class string {
        public static final int Cancel = 2131427331;
        public static final int Ensure = 2131427332;
        public static final int activity_aboutus_title = 2131427338;
        public static final int activity_appsetting_title = 2131427339;
        public static final int activity_feedback_title = 2131427340;
        public static final int activity_fontmanage_title = 2131427341;
        public static final int activity_readmoresetting_title = 2131427342;
        public static final int activity_userbindphone_title = 2131427343;
        public static final int activity_userforgetpsw_title = 2131427344;
        public static final int activity_userupdate_title = 2131427345;
        public static final int app_name = 2131427346;
        public static final int appdownloader_button_cancel_download = 2131427347;
        public static final int appdownloader_button_queue_for_wifi = 2131427348;
        public static final int appdownloader_button_start_now = 2131427349;
        public static final int appdownloader_download_percent = 2131427350;
        public static final int appdownloader_download_remaining = 2131427351;
        public static final int appdownloader_download_unknown_title = 2131427352;
        public static final int appdownloader_duration_hours = 2131427353;
        public static final int appdownloader_duration_minutes = 2131427354;
        public static final int appdownloader_duration_seconds = 2131427355;
        public static final int appdownloader_label_cancel = 2131427356;
        public static final int appdownloader_label_ok = 2131427357;
        public static final int appdownloader_notification_download = 2131427358;
        public static final int appdownloader_notification_download_complete_open = 2131427359;
        public static final int appdownloader_notification_download_complete_with_install = 2131427360;
        public static final int appdownloader_notification_download_complete_without_install = 2131427361;
        public static final int appdownloader_notification_download_delete = 2131427362;
        public static final int appdownloader_notification_download_failed = 2131427363;
        public static final int appdownloader_notification_download_install = 2131427364;
        public static final int appdownloader_notification_download_open = 2131427365;
        public static final int appdownloader_notification_download_pause = 2131427366;
        public static final int appdownloader_notification_download_restart = 2131427367;
        public static final int appdownloader_notification_download_resume = 2131427368;
        public static final int appdownloader_notification_download_space_failed = 2131427369;
        public static final int appdownloader_notification_downloading = 2131427370;
        public static final int appdownloader_notification_need_wifi_for_size = 2131427371;
        public static final int appdownloader_notification_paused_in_background = 2131427372;
        public static final int appdownloader_notification_prepare = 2131427373;
        public static final int appdownloader_tip = 2131427374;
        public static final int appdownloader_wifi_recommended_body = 2131427375;
        public static final int appdownloader_wifi_recommended_title = 2131427376;
        public static final int appdownloader_wifi_required_body = 2131427377;
        public static final int appdownloader_wifi_required_title = 2131427378;
        public static final int bodyHint = 2131427381;
        public static final int chapter_failure = 2131427382;
        public static final int chapter_nonext = 2131427383;
        public static final int chapter_nopre = 2131427384;
        public static final int charsetHint = 2131427385;
        public static final int check_sign_failed = 2131427386;
        public static final int confirm_install = 2131427387;
        public static final int confirm_install_hint = 2131427388;
        public static final int hint = 2131427389;
        public static final int hms_abort = 2131427390;
        public static final int hms_abort_message = 2131427391;
        public static final int hms_bindfaildlg_message = 2131427392;
        public static final int hms_bindfaildlg_title = 2131427393;
        public static final int hms_cancel = 2131427394;
        public static final int hms_check_failure = 2131427395;
        public static final int hms_check_no_update = 2131427396;
        public static final int hms_checking = 2131427397;
        public static final int hms_confirm = 2131427398;
        public static final int hms_download_failure = 2131427399;
        public static final int hms_download_no_space = 2131427400;
        public static final int hms_download_retry = 2131427401;
        public static final int hms_downloading = 2131427402;
        public static final int hms_downloading_loading = 2131427403;
        public static final int hms_downloading_new = 2131427404;
        public static final int hms_gamebox_name = 2131427405;
        public static final int hms_install = 2131427406;
        public static final int hms_install_message = 2131427407;
        public static final int hms_push_channel = 2131427408;
        public static final int hms_retry = 2131427409;
        public static final int hms_update = 2131427410;
        public static final int hms_update_message = 2131427411;
        public static final int hms_update_message_new = 2131427412;
        public static final int hms_update_title = 2131427413;
        public static final int namespace = 2131427417;
        public static final int navigation_drawer_close = 2131427418;
        public static final int navigation_drawer_open = 2131427419;
        public static final int notify_urlHint = 2131427420;
        public static final int out_trade_noHint = 2131427423;
        public static final int partnerHint = 2131427424;
        public static final int picture_image_loading = 2131427425;
        public static final int picture_load_image_failed = 2131427426;
        public static final int picture_next_album = 2131427427;
        public static final int picture_previous_album = 2131427428;
        public static final int picture_save_fail = 2131427429;
        public static final int picture_save_succeed = 2131427430;
        public static final int pull_to_refresh_footer_hint_ready = 2131427431;
        public static final int pull_to_refresh_header_hint_loading = 2131427432;
        public static final int pull_to_refresh_header_hint_normal = 2131427433;
        public static final int pull_to_refresh_header_hint_normal2 = 2131427434;
        public static final int pull_to_refresh_header_hint_ready = 2131427435;
        public static final int pull_to_refresh_header_last_time = 2131427436;
        public static final int pull_to_refresh_network_error = 2131427437;
        public static final int pull_to_refresh_no_more_data = 2131427438;
        public static final int pull_to_refresh_refreshing_label = 2131427439;
        public static final int pushmsg_center_load_more_ongoing_text = 2131427440;
        public static final int pushmsg_center_no_more_msg = 2131427441;
        public static final int pushmsg_center_pull_down_text = 2131427442;
        public static final int pushmsg_center_pull_down_update_time = 2131427443;
        public static final int pushmsg_center_pull_release_text = 2131427444;
        public static final int pushmsg_center_pull_up_text = 2131427445;
        public static final int remote_call_failed = 2131427448;
        public static final int sellerHint = 2131427449;
        public static final int shubiquanetdigits = 2131427450;
        public static final int signTypeHint = 2131427451;
        public static final int status_bar_notification_info_overflow = 2131427452;
        public static final int subjectHint = 2131427453;
        public static final int tips = 2131427454;
        public static final int total_feeHint = 2131427455;
        public static final int tt_00_00 = 2131427456;
        public static final int tt_ad = 2131427457;
        public static final int tt_app_name = 2131427458;
        public static final int tt_auto_play_cancel_text = 2131427459;
        public static final int tt_cancel = 2131427460;
        public static final int tt_comment_num = 2131427461;
        public static final int tt_comment_score = 2131427462;
        public static final int tt_confirm_download = 2131427463;
        public static final int tt_confirm_download_have_app_name = 2131427464;
        public static final int tt_dislike_header_tv_back = 2131427465;
        public static final int tt_dislike_header_tv_title = 2131427466;
        public static final int tt_full_screen_skip_tx = 2131427467;
        public static final int tt_label_cancel = 2131427468;
        public static final int tt_label_ok = 2131427469;
        public static final int tt_no_network = 2131427470;
        public static final int tt_permission_denied = 2131427471;
        public static final int tt_request_permission_descript_external_storage = 2131427472;
        public static final int tt_request_permission_descript_location = 2131427473;
        public static final int tt_request_permission_descript_read_phone_state = 2131427474;
        public static final int tt_splash_skip_tv_text = 2131427475;
        public static final int tt_tip = 2131427476;
        public static final int tt_unlike = 2131427477;
        public static final int tt_video_bytesize = 2131427478;
        public static final int tt_video_bytesize_M = 2131427479;
        public static final int tt_video_bytesize_MB = 2131427480;
        public static final int tt_video_continue_play = 2131427481;
        public static final int tt_video_dial_phone = 2131427482;
        public static final int tt_video_download_apk = 2131427483;
        public static final int tt_video_mobile_go_detail = 2131427484;
        public static final int tt_video_retry_des_txt = 2131427485;
        public static final int tt_video_without_wifi_tips = 2131427486;
        public static final int tt_web_title_default = 2131427487;
        public static final int tt_will_play = 2131427488;
        public static final int upsdk_app_dl_installing = 2131427490;
        public static final int upsdk_app_download_info_new = 2131427491;
        public static final int upsdk_app_size = 2131427492;
        public static final int upsdk_app_version = 2131427493;
        public static final int upsdk_cancel = 2131427494;
        public static final int upsdk_checking_update_prompt = 2131427495;
        public static final int upsdk_choice_update = 2131427496;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131427497;
        public static final int upsdk_detail = 2131427498;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131427499;
        public static final int upsdk_install = 2131427500;
        public static final int upsdk_no_available_network_prompt_toast = 2131427501;
        public static final int upsdk_ota_app_name = 2131427502;
        public static final int upsdk_ota_cancel = 2131427503;
        public static final int upsdk_ota_force_cancel_new = 2131427504;
        public static final int upsdk_ota_notify_updatebtn = 2131427505;
        public static final int upsdk_ota_title = 2131427506;
        public static final int upsdk_storage_utils = 2131427507;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131427508;
        public static final int upsdk_third_app_dl_install_failed = 2131427509;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131427510;
        public static final int upsdk_update_check_no_new_version = 2131427511;
        public static final int upsdk_updating = 2131427512;
        public static final int user_accounts_text = 2131427513;
        public static final int user_pw_text = 2131427515;
        public static final int xsearch_loading = 2131427524;

        private string() {
        }
    }
    public static final class styleable {
        public static final int[] ArcProgress;
        public static final int ArcProgress_arc_angle = 0;
        public static final int ArcProgress_arc_bottom_text = 1;
        public static final int ArcProgress_arc_bottom_text_color = 2;
        public static final int ArcProgress_arc_bottom_text_size = 3;
        public static final int ArcProgress_arc_circle_color = 4;
        public static final int ArcProgress_arc_finished_color = 5;
        public static final int ArcProgress_arc_max = 6;
        public static final int ArcProgress_arc_progress = 7;
        public static final int ArcProgress_arc_stroke_width = 8;
        public static final int ArcProgress_arc_suffix_text = 9;
        public static final int ArcProgress_arc_suffix_text_padding = 10;
        public static final int ArcProgress_arc_suffix_text_size = 11;
        public static final int ArcProgress_arc_text_color = 12;
        public static final int ArcProgress_arc_text_size = 13;
        public static final int ArcProgress_arc_unfinished_color = 14;
        public static final int[] CircleProgress;
        public static final int CircleProgress_circle_finished_color = 0;
        public static final int CircleProgress_circle_max = 1;
        public static final int CircleProgress_circle_prefix_text = 2;
        public static final int CircleProgress_circle_progress = 3;
        public static final int CircleProgress_circle_suffix_text = 4;
        public static final int CircleProgress_circle_text_color = 5;
        public static final int CircleProgress_circle_text_size = 6;
        public static final int CircleProgress_circle_unfinished_color = 7;
        public static final int[] CustomProgress;
        public static final int CustomProgress_bigCircleColor = 0;
        public static final int CustomProgress_circleColor = 1;
        public static final int CustomProgress_radius = 2;
        public static final int CustomProgress_ringColor = 3;
        public static final int CustomProgress_strokeWidth = 4;
        public static final int CustomProgress_textColor = 5;
        public static final int CustomProgress_totalProgress = 6;
        public static final int[] DonutProgress;
        public static final int DonutProgress_donut_background_color = 0;
        public static final int DonutProgress_donut_circle_starting_degree = 1;
        public static final int DonutProgress_donut_finished_color = 2;
        public static final int DonutProgress_donut_finished_stroke_width = 3;
        public static final int DonutProgress_donut_inner_bottom_text = 4;
        public static final int DonutProgress_donut_inner_bottom_text_color = 5;
        public static final int DonutProgress_donut_inner_bottom_text_size = 6;
        public static final int DonutProgress_donut_max = 7;
        public static final int DonutProgress_donut_prefix_text = 8;
        public static final int DonutProgress_donut_progress = 9;
        public static final int DonutProgress_donut_suffix_text = 10;
        public static final int DonutProgress_donut_text = 11;
        public static final int DonutProgress_donut_text_color = 12;
        public static final int DonutProgress_donut_text_size = 13;
        public static final int DonutProgress_donut_unfinished_color = 14;
        public static final int DonutProgress_donut_unfinished_stroke_width = 15;
        public static final int[] FontFamily;
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GifTextureView;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView;
        public static final int GifView_freezesAnimation = 0;
        public static final int[] PagerSlidingTabStrip;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 4;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 5;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 6;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 8;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 9;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
        public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
        public static final int[] RoundedImageView;
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_riv_border_color = 1;
        public static final int RoundedImageView_riv_border_width = 2;
        public static final int RoundedImageView_riv_corner_radius = 3;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static final int RoundedImageView_riv_corner_radius_top_left = 6;
        public static final int RoundedImageView_riv_corner_radius_top_right = 7;
        public static final int RoundedImageView_riv_mutate_background = 8;
        public static final int RoundedImageView_riv_oval = 9;
        public static final int RoundedImageView_riv_tile_mode = 10;
        public static final int RoundedImageView_riv_tile_mode_x = 11;
        public static final int RoundedImageView_riv_tile_mode_y = 12;
        public static final int[] Themes;
        public static final int Themes_arcProgressStyle = 0;
        public static final int Themes_circleProgressStyle = 1;
        public static final int Themes_donutProgressStyle = 2;

        private styleable() {
        }

        static {
            ArcProgress = new int[]{2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516, 2130837517, 2130837518, 2130837519};
            CircleProgress = new int[]{2130837523, 2130837524, 2130837525, 2130837526, 2130837527, 2130837528, 2130837529, 2130837530};
            CustomProgress = new int[]{2130837520, 2130837521, 2130837571, 2130837572, 2130837586, 2130837587, 2130837588};
            DonutProgress = new int[]{2130837532, 2130837533, 2130837534, 2130837535, 2130837536, 2130837537, 2130837538, 2130837539, 2130837540, 2130837541, 2130837542, 2130837543, 2130837544, 2130837545, 2130837546, 2130837547};
            FontFamily = new int[]{2130837549, 2130837550, 2130837551, 2130837552, 2130837553, 2130837554};
            FontFamilyFont = new int[]{2130837548, 2130837555, 2130837556};
            GifTextureView = new int[]{2130837558, 2130837559};
            GifView = new int[]{2130837557};
            PagerSlidingTabStrip = new int[]{2130837560, 2130837561, 2130837562, 2130837563, 2130837564, 2130837565, 2130837566, 2130837567, 2130837568, 2130837569, 2130837570, 2130837585};
            RoundedImageView = new int[]{16843037, 2130837573, 2130837574, 2130837575, 2130837576, 2130837577, 2130837578, 2130837579, 2130837580, 2130837581, 2130837582, 2130837583, 2130837584};
            Themes = new int[]{2130837504, 2130837522, 2130837531};
        }
    }
    public static final class mipmap {
		public static final int aboutus_topbg=0x7f0a0000;
		public static final int ad_close=0x7f0a0001;
		public static final int alertdialog_icon_error = 0x7f0a0002;
		public static final int alertdialog_icon_info = 0x7f0a0003;
		public static final int alertdialog_icon_question = 0x7f0a0004;
		public static final int alertdialog_icon_success = 0x7f0a0005;
		public static final int alipay=0x7f0a0006;
		public static final int arrow_left=0x7f0a0007;
		public static final int arrow_left_on=0x7f0a0008;
		public static final int arrow_right=0x7f0a0009;
		public static final int arrow_right_on=0x7f0a000a;
		public static final int arrow_style1 = 0x7f0a000b;
		public static final int avatar_f_mfxs=0x7f0a000c;
		public static final int avatar_m_mfxs=0x7f0a000d;
		public static final int bantouming_bg=0x7f0a000e;
		public static final int bg = 0x7f0a000f;
		public static final int bg_5s=0x7f0a0010;
		public static final int bg_appupdate = 0x7f0a0011;
		public static final int bg_bdzh=0x7f0a0012;
		public static final int bg_bookdetail = 0x7f0a0013;
		public static final int bg_btn_qd=0x7f0a0014;
		public static final int bg_btn_yqd=0x7f0a0015;
		public static final int bg_daoqi=0x7f0a0016;
		public static final int bg_giftdetails=0x7f0a0017;
		public static final int bg_gzh_follow=0x7f0a0018;
		public static final int bg_gzh_guide=0x7f0a0019;
		public static final int bg_qiandao=0x7f0a001a;
		public static final int bg_qiandao_top_n=0x7f0a001b;
		public static final int bg_qiandao_top_s=0x7f0a001c;
		public static final int bg_qipao = 0x7f0a001d;
		public static final int bg_signin_popup=0x7f0a001e;
		public static final int bg_text=0x7f0a001f;
		public static final int bg_xzbysy=0x7f0a0020;
		public static final int bg_xzbyyg = 0x7f0a0021;
		public static final int bg_xzbyyg_white = 0x7f0a0022;
		public static final int book_flag_dsf=0x7f0a0023;
		public static final int bookshelf_add=0x7f0a0024;
		public static final int bookshelf_add_on=0x7f0a0025;
		public static final int bookshelf_addbook=0x7f0a0026;
		public static final int bookshelf_downbook=0x7f0a0027;
		public static final int bookshelf_localtxt=0x7f0a0028;
		public static final int bookshelf_localtxt_on=0x7f0a0029;
		public static final int bookshelf_recom_shake=0x7f0a002a;
		public static final int bookshelf_recombook_alarm=0x7f0a002b;
		public static final int border = 0x7f0a002c;
		public static final int boy=0x7f0a002d;
		public static final int btn = 0x7f0a002e;
		public static final int btn1_close=0x7f0a002f;
		public static final int btn1_service=0x7f0a0030;
		public static final int btn_1month=0x7f0a0031;
		public static final int btn_1year=0x7f0a0032;
		public static final int btn_3months=0x7f0a0033;
		public static final int btn_5days=0x7f0a0034;
		public static final int btn_6months=0x7f0a0035;
		public static final int btn_alipay=0x7f0a0036;
		public static final int btn_appupdate = 0x7f0a0037;
		public static final int btn_begin = 0x7f0a0038;
		public static final int btn_bg_pay_yuedubi=0x7f0a0039;
		public static final int btn_call=0x7f0a003a;
		public static final int btn_cancel = 0x7f0a003b;
		public static final int btn_cd30=0x7f0a003c;
		public static final int btn_close=0x7f0a003d;
		public static final int btn_close_appupdate = 0x7f0a003e;
		public static final int btn_close_gzh=0x7f0a003f;
		public static final int btn_close_popup=0x7f0a0040;
		public static final int btn_continue = 0x7f0a0041;
		public static final int btn_copy=0x7f0a0042;
		public static final int btn_countdown=0x7f0a0043;
		public static final int btn_countdown_select=0x7f0a0044;
		public static final int btn_cs=0x7f0a0045;
		public static final int btn_downbook=0x7f0a0046;
		public static final int btn_get = 0x7f0a0047;
		public static final int btn_gz=0x7f0a0048;
		public static final int btn_joinbookshelf_n=0x7f0a0049;
		public static final int btn_joinbookshelf_s=0x7f0a004a;
		public static final int btn_joinqq=0x7f0a004b;
		public static final int btn_ksp=0x7f0a004c;
		public static final int btn_lxkf=0x7f0a004d;
		public static final int btn_noadv=0x7f0a004e;
		public static final int btn_noadv_select=0x7f0a004f;
		public static final int btn_ok = 0x7f0a0050;
		public static final int btn_qbd=0x7f0a0051;
		public static final int btn_qd=0x7f0a0052;
		public static final int btn_recharge=0x7f0a0053;
		public static final int btn_save_gzh=0x7f0a0054;
		public static final int btn_selected = 0x7f0a0055;
		public static final int btn_service=0x7f0a0056;
		public static final int btn_wechat=0x7f0a0057;
		public static final int btn_ybd=0x7f0a0058;
		public static final int btn_yqd=0x7f0a0059;
		public static final int btn_yqg=0x7f0a005a;
		public static final int changduend1_bg = 0x7f0a005b;
		public static final int changduend1_white = 0x7f0a005c;
		public static final int checkbox_check=0x7f0a005d;
		public static final int checkbox_style5 = 0x7f0a005e;
		public static final int checkbox_style5_checked = 0x7f0a005f;
		public static final int checkbox_style6 = 0x7f0a0060;
		public static final int checkbox_style6_checked = 0x7f0a0061;
		public static final int checkbox_uncheck=0x7f0a0062;
		public static final int choujiangquan_btn=0x7f0a0063;
		public static final int choujiangqun_bg=0x7f0a0064;
		public static final int choujiangqun_bg_down=0x7f0a0065;
		public static final int choujiangqun_bg_rules=0x7f0a0066;
		public static final int clickbtn_yuedubi=0x7f0a0067;
		public static final int clickbtn_yuedubi_on=0x7f0a0068;
		public static final int close_style1 = 0x7f0a0069;
		public static final int close_style1_on = 0x7f0a006a;
		public static final int cs_btn_call=0x7f0a006b;
		public static final int cs_btn_copy=0x7f0a006c;
		public static final int cs_btn_joinqq=0x7f0a006d;
		public static final int de_0=0x7f0a006e;
		public static final int de_1 = 0x7f0a006f;
		public static final int de_10=0x7f0a0070;
		public static final int de_11 = 0x7f0a0071;
		public static final int de_2 = 0x7f0a0072;
		public static final int de_3 = 0x7f0a0073;
		public static final int de_4 = 0x7f0a0074;
		public static final int de_5 = 0x7f0a0075;
		public static final int de_6 = 0x7f0a0076;
		public static final int de_7 = 0x7f0a0077;
		public static final int de_8 = 0x7f0a0078;
		public static final int de_9 = 0x7f0a0079;
		public static final int default_ptr_rotate=0x7f0a007a;
		public static final int discount_50 = 0x7f0a007b;
		public static final int discount_60=0x7f0a007c;
		public static final int discount_70=0x7f0a007d;
		public static final int discount_75=0x7f0a007e;
		public static final int discount_80 = 0x7f0a007f;
		public static final int discount_85=0x7f0a0080;
		public static final int discount_90=0x7f0a0081;
		public static final int discount_95=0x7f0a0082;
		public static final int discount_free=0x7f0a0083;
		public static final int discover_downmanage = 0x7f0a0084;
		public static final int down_pay10down_close = 0x7f0a0085;
		public static final int down_pay10down_close_on = 0x7f0a0086;
		public static final int down_pay10down_down = 0x7f0a0087;
		public static final int down_paydown10_bg=0x7f0a0088;
		public static final int downgift=0x7f0a0089;
		public static final int edittext_del = 0x7f0a008a;
		public static final int edittext_del_on = 0x7f0a008b;
		public static final int first_recharge=0x7f0a008c;
		public static final int girl=0x7f0a008d;
		public static final int guide_map_bg=0x7f0a008e;
		public static final int guide_map_btn1=0x7f0a008f;
		public static final int guide_map_btn2=0x7f0a0090;
		public static final int guide_map_mid=0x7f0a0091;
		public static final int headbgpic=0x7f0a0092;
		public static final int header_add = 0x7f0a0093;
		public static final int header_back = 0x7f0a0094;
		public static final int header_more=0x7f0a0095;
		public static final int hongbao_avatar_n=0x7f0a0096;
		public static final int hongbao_bg=0x7f0a0097;
		public static final int hongbao_btn_open=0x7f0a0098;
		public static final int ic_aboutus=0x7f0a0099;
		public static final int ic_account=0x7f0a009a;
		public static final int ic_action_search=0x7f0a009b;
		public static final int ic_arrow1_discover=0x7f0a009c;
		public static final int ic_arrow2_discover=0x7f0a009d;
		public static final int ic_choice_n=0x7f0a009e;
		public static final int ic_choice_s=0x7f0a009f;
		public static final int ic_contribution=0x7f0a00a0;
		public static final int ic_coupon=0x7f0a00a1;
		public static final int ic_customer_service=0x7f0a00a2;
		public static final int ic_downloadpackage=0x7f0a00a3;
		public static final int ic_feedback=0x7f0a00a4;
		public static final int ic_fenlei_n=0x7f0a00a5;
		public static final int ic_fenlei_s=0x7f0a00a6;
		public static final int ic_fuli_n=0x7f0a00a7;
		public static final int ic_fuli_s=0x7f0a00a8;
		public static final int ic_jingxuan_n=0x7f0a00a9;
		public static final int ic_jingxuan_s=0x7f0a00aa;
		public static final int ic_launcher=0x7f0a00ab;
		public static final int ic_list = 0x7f0a00ad;
		public static final int ic_paihang_n=0x7f0a00ae;
		public static final int ic_paihang_s=0x7f0a00af;
		public static final int ic_pay=0x7f0a00b0;
		public static final int ic_qd_gift=0x7f0a00b1;
		public static final int ic_readingcoin=0x7f0a00b2;
		public static final int ic_readingpackage=0x7f0a00b3;
		public static final int ic_rechargerecord=0x7f0a00b4;
		public static final int ic_search_n=0x7f0a00b5;
		public static final int ic_search_s=0x7f0a00b6;
		public static final int ic_selected_discover=0x7f0a00b7;
		public static final int ic_service=0x7f0a00b8;
		public static final int ic_settings=0x7f0a00b9;
		public static final int ic_wanben_n=0x7f0a00ba;
		public static final int ic_wanben_s=0x7f0a00bb;
		public static final int ic_yqd_gift=0x7f0a00bc;
		public static final int icon_arrow=0x7f0a00bd;
		public static final int icon_close=0x7f0a00be;
		public static final int icon_good=0x7f0a00bf;
		public static final int icon_no1=0x7f0a00c0;
		public static final int icon_no2=0x7f0a00c1;
		public static final int icon_no3=0x7f0a00c2;
		public static final int icon_no4=0x7f0a00c3;
		public static final int icon_search=0x7f0a00c4;
		public static final int icon_writer=0x7f0a00c5;
		public static final int info=0x7f0a00c6;
		public static final int infoicon = 0x7f0a00c7;
		public static final int jinbi_s=0x7f0a00c8;
		public static final int label_lijian=0x7f0a00c9;
		public static final int loading_01=0x7f0a00cb;
		public static final int loading_02=0x7f0a00cc;
		public static final int loading_03=0x7f0a00cd;
		public static final int loading_04=0x7f0a00ce;
		public static final int loading_05=0x7f0a00cf;
		public static final int loading_06=0x7f0a00d0;
		public static final int loading_07=0x7f0a00d1;
		public static final int loading_08=0x7f0a00d2;
		public static final int loading_09=0x7f0a00d3;
		public static final int loading_10=0x7f0a00d4;
		public static final int loading_11=0x7f0a00d5;
		public static final int loading_bg=0x7f0a00d6;
		public static final int luck_close_2 = 0x7f0a00d7;
		public static final int luck_close_2_on = 0x7f0a00d8;
		public static final int luck_top = 0x7f0a00d9;
		public static final int luck_top_book = 0x7f0a00da;
		public static final int luck_top_type_3 = 0x7f0a00db;
		public static final int luck_top_type_4 = 0x7f0a00dc;
		public static final int lucky_close=0x7f0a00dd;
		public static final int lucky_close_on=0x7f0a00de;
		public static final int lucky_luck_bg_on=0x7f0a00df;
		public static final int lucky_luckitem_bg=0x7f0a00e0;
		public static final int menu_scroll=0x7f0a00e1;
		public static final int money_n=0x7f0a00e2;
		public static final int money_s=0x7f0a00e3;
		public static final int news_default = 0x7f0a00e4;
		public static final int no_content = 0x7f0a00e5;
		public static final int notify_pic_close=0x7f0a00e6;
		public static final int over = 0x7f0a00e7;
		public static final int pagefloat_close=0x7f0a00e8;
		public static final int pay10down_btn1=0x7f0a00e9;
		public static final int pay10down_btn2=0x7f0a00ea;
		public static final int pay_changdu_autobuy=0x7f0a00eb;
		public static final int pay_changdu_autobuy_checked=0x7f0a00ec;
		public static final int pay_changdu_bg=0x7f0a00ed;
		public static final int pay_changdu_close=0x7f0a00ee;
		public static final int pay_changdu_close_on=0x7f0a00ef;
		public static final int pay_changdu_commonpay=0x7f0a00f0;
		public static final int pay_changdu_commonpay_on=0x7f0a00f1;
		public static final int pay_changdu_ic_service=0x7f0a00f2;
		public static final int pay_changdu_submit=0x7f0a00f3;
		public static final int pay_changdu_submit_on=0x7f0a00f4;
		public static final int pay_chapter_bg=0x7f0a00f5;
		public static final int pay_common_changdu_bg=0x7f0a00f6;
		public static final int pay_common_changdu_vip=0x7f0a00f7;
		public static final int pay_common_n=0x7f0a00f8;
		public static final int pay_common_s=0x7f0a00f9;
		public static final int pay_icon=0x7f0a00fa;
		public static final int pay_jicheng_btn_service=0x7f0a00fb;
		public static final int pay_jicheng_cancel=0x7f0a00fc;
		public static final int pay_jicheng_cancel_on=0x7f0a00fd;
		public static final int pay_jicheng_changdu_bg=0x7f0a00fe;
		public static final int pay_jicheng_putong_bg=0x7f0a00ff;
		public static final int pay_jicheng_tab_changdu=0x7f0a0100;
		public static final int pay_jicheng_tab_putong=0x7f0a0101;
		public static final int pay_jicheng_tab_xiazai=0x7f0a0102;
		public static final int pay_jicheng_value=0x7f0a0103;
		public static final int pay_jicheng_xiazai_bg=0x7f0a0104;
		public static final int pay_libao_cb=0x7f0a0105;
		public static final int pay_libao_cb_check=0x7f0a0106;
		public static final int pay_libaopay_alipay = 0x7f0a0107;
		public static final int pay_libaopay_alipay_on = 0x7f0a0108;
		public static final int pay_libaopay_bg = 0x7f0a0109;
		public static final int pay_libaopay_cardpay = 0x7f0a010a;
		public static final int pay_libaopay_cardpay_on = 0x7f0a010b;
		public static final int pay_libaopay_close = 0x7f0a010c;
		public static final int pay_libaopay_close_on = 0x7f0a010d;
		public static final int pay_libaopay_weixinpay=0x7f0a010e;
		public static final int pay_libaopay_weixinpay_on=0x7f0a010f;
		public static final int pay_paygift_cancel=0x7f0a0110;
		public static final int pay_paygift_cancel_on=0x7f0a0111;
		public static final int pay_pull_hide=0x7f0a0112;
		public static final int pay_pull_show=0x7f0a0113;
		public static final int pay_send_1 = 0x7f0a0114;
		public static final int pay_send_10=0x7f0a0115;
		public static final int pay_send_100=0x7f0a0116;
		public static final int pay_send_150=0x7f0a0117;
		public static final int pay_send_2=0x7f0a0118;
		public static final int pay_send_20=0x7f0a0119;
		public static final int pay_send_3=0x7f0a011a;
		public static final int pay_send_5=0x7f0a011b;
		public static final int pay_send_50=0x7f0a011c;
		public static final int pay_send_6=0x7f0a011d;
		public static final int pay_send_60=0x7f0a011e;
		public static final int pay_shouchong_bg=0x7f0a011f;
		public static final int pay_succeed_ali=0x7f0a0120;
		public static final int pay_succeed_bg_bottom=0x7f0a0121;
		public static final int pay_succeed_bg_head=0x7f0a0122;
		public static final int pay_succeed_bg_head2=0x7f0a0123;
		public static final int pay_succeed_btn_close = 0x7f0a0124;
		public static final int pay_succeed_changdubao=0x7f0a0125;
		public static final int pay_succeed_jiangquan=0x7f0a0126;
		public static final int pay_succeed_jifen=0x7f0a0127;
		public static final int pay_succeed_lianchong1=0x7f0a0128;
		public static final int pay_succeed_lianchong2=0x7f0a0129;
		public static final int pay_succeed_lianchong3 = 0x7f0a012a;
		public static final int pay_succeed_song=0x7f0a012b;
		public static final int pay_succeed_wechat=0x7f0a012c;
		public static final int pay_succeed_xiazaibao=0x7f0a012d;
		public static final int pay_succeed_yuedubi=0x7f0a012e;
		public static final int paylogitem_bg=0x7f0a012f;
		public static final int paylogitem_line=0x7f0a0130;
		public static final int pic=0x7f0a0131;
		public static final int pic_1_gzh=0x7f0a0132;
		public static final int pic_3_gzh=0x7f0a0133;
		public static final int pic_alipaygift=0x7f0a0134;
		public static final int pic_banner_gzh=0x7f0a0135;
		public static final int pic_bdzh_baidu=0x7f0a0136;
		public static final int pic_bdzh_qq=0x7f0a0137;
		public static final int pic_bdzh_weibo=0x7f0a0138;
		public static final int pic_bdzh_weichat=0x7f0a0139;
		public static final int pic_cz=0x7f0a013a;
		public static final int pic_free=0x7f0a013b;
		public static final int pic_gift=0x7f0a013c;
		public static final int pic_gzh=0x7f0a013d;
		public static final int pic_money=0x7f0a013e;
		public static final int pic_no1=0x7f0a013f;
		public static final int pic_no2=0x7f0a0140;
		public static final int pic_no3=0x7f0a0141;
		public static final int pic_no4=0x7f0a0142;
		public static final int pic_no5=0x7f0a0143;
		public static final int pic_nodata=0x7f0a0144;
		public static final int pic_pyq=0x7f0a0145;
		public static final int pic_sp=0x7f0a0146;
		public static final int pic_tick=0x7f0a0147;
		public static final int pic_tick_checked=0x7f0a0148;
		public static final int pic_tick_unchecked=0x7f0a0149;
		public static final int pic_tip=0x7f0a014a;
		public static final int pic_tip_gzh=0x7f0a014b;
		public static final int pic_topjb=0x7f0a014c;
		public static final int pic_untick=0x7f0a014d;
		public static final int pic_v=0x7f0a014e;
		public static final int pic_wechat=0x7f0a014f;
		public static final int pic_xjhb=0x7f0a0150;
		public static final int pic_xs=0x7f0a0151;
		public static final int pic_ygz=0x7f0a0152;
		public static final int pic_zx=0x7f0a0153;
		public static final int picbg_n=0x7f0a0154;
		public static final int picbg_s=0x7f0a0155;
		public static final int popup_close=0x7f0a0156;
		public static final int push=0x7f0a0157;
		public static final int pushcps_qd004=0x7f0a0158;
		public static final int pushcps_qd010=0x7f0a0159;
		public static final int pushcps_qd011=0x7f0a015a;
		public static final int quan_neardate=0x7f0a015b;
		public static final int quan_outdate=0x7f0a015c;
		public static final int quan_used=0x7f0a015d;
		public static final int read_chapterlist_asc=0x7f0a015e;
		public static final int read_chapterlist_desc=0x7f0a015f;
		public static final int read_checkbox_checked=0x7f0a0160;
		public static final int read_checkbox_uncheck=0x7f0a0161;
		public static final int read_luck_gift=0x7f0a0162;
		public static final int read_luck_result_bg=0x7f0a0163;
		public static final int read_luck_result_goon=0x7f0a0164;
		public static final int read_luck_result_goon_on=0x7f0a0165;
		public static final int read_luck_result_share=0x7f0a0166;
		public static final int read_luck_result_share_on=0x7f0a0167;
		public static final int read_luck_start=0x7f0a0168;
		public static final int read_luck_start_on=0x7f0a0169;
		public static final int read_setting_foot_bookpage=0x7f0a016a;
		public static final int read_setting_foot_bookpage_on=0x7f0a016b;
		public static final int read_setting_foot_chapterlist = 0x7f0a016c;
		public static final int read_setting_foot_chapterlist_on = 0x7f0a016d;
		public static final int read_setting_foot_daoju=0x7f0a016e;
		public static final int read_setting_foot_daoju_on=0x7f0a016f;
		public static final int read_setting_foot_download=0x7f0a0170;
		public static final int read_setting_foot_download_on=0x7f0a0171;
		public static final int read_setting_foot_readfreely=0x7f0a0172;
		public static final int read_setting_foot_readfreely_on=0x7f0a0173;
		public static final int read_setting_foot_setting=0x7f0a0174;
		public static final int read_setting_foot_setting_on=0x7f0a0175;
		public static final int read_setting_top_back=0x7f0a0176;
		public static final int read_setting_top_back_on=0x7f0a0177;
		public static final int read_setting_top_bookmark=0x7f0a0178;
		public static final int read_setting_top_bookmark_on=0x7f0a0179;
		public static final int read_setting_top_more=0x7f0a017a;
		public static final int read_setting_top_more_on=0x7f0a017b;
		public static final int readfontsize_big=0x7f0a017c;
		public static final int readfontsize_big_on=0x7f0a017d;
		public static final int readfontsize_small=0x7f0a017e;
		public static final int readfontsize_small_on=0x7f0a017f;
		public static final int readlinespace_big=0x7f0a0180;
		public static final int readlinespace_big_on=0x7f0a0181;
		public static final int readlinespace_normal=0x7f0a0182;
		public static final int readlinespace_normal_on=0x7f0a0183;
		public static final int readlinespace_small=0x7f0a0184;
		public static final int readlinespace_small_on=0x7f0a0185;
		public static final int readtheme1=0x7f0a0186;
		public static final int readtheme10=0x7f0a0187;
		public static final int readtheme11=0x7f0a0188;
		public static final int readtheme2=0x7f0a0189;
		public static final int readtheme3=0x7f0a018a;
		public static final int readtheme4=0x7f0a018b;
		public static final int readtheme5=0x7f0a018c;
		public static final int readtheme6=0x7f0a018d;
    public static final int readtheme7=0x7f0a018e;

    public static final int readtheme8=0x7f0a018f;

    public static final int readtheme9=0x7f0a0190;

    public static final int readturntype1=0x7f0a0191;

    public static final int readturntype1_on=0x7f0a0192;

    public static final int readturntype2=0x7f0a0193;

    public static final int readturntype2_on=0x7f0a0194;

    public static final int readturntype3=0x7f0a0195;

    public static final int readturntype3_on=0x7f0a0196;

    public static final int readturntype4=0x7f0a0197;

    public static final int readturntype4_on=0x7f0a0198;

    public static final int sc_icon_accnounce=0x7f0a0199;

    public static final int sc_icon_comment2=0x7f0a019a;

    public static final int sc_icon_ppzq=0x7f0a019b;

    public static final int sc_icon_text=0x7f0a019c;

    public static final int searchline=0x7f0a019d;

    public static final int seekbar_style1_ball=0x7f0a019e;

    public static final int seekbar_style1_ball_on=0x7f0a019f;

    public static final int seekbar_style1_bg=0x7f0a01a0;

    public static final int slogan=0x7f0a01a1;

    public static final int ssdk_oks_ptr_ptr=0x7f0a01a3;

    public static final int star=0x7f0a01a4;

    public static final int textblue=0x7f0a01af;

    public static final int textfugu=0x7f0a01b0;

    public static final int textgirl=0x7f0a01b1;

    public static final int textgreen=0x7f0a01b2;

    public static final int texthuyan=0x7f0a01b3;

    public static final int textningjing=0x7f0a01b4;

    public static final int textpaper=0x7f0a01b5;

    public static final int textpurple=0x7f0a01b6;

    public static final int textqingse=0x7f0a01b7;

    public static final int textyangpizhi=0x7f0a01b8;

    public static final int theme_bg1=0x7f0a01b9;

    public static final int theme_bg10=0x7f0a01ba;

    public static final int theme_bg11=0x7f0a01bb;

    public static final int theme_bg2=0x7f0a01bc;

    public static final int theme_bg3=0x7f0a01bd;

    public static final int theme_bg4=0x7f0a01be;

    public static final int theme_bg5=0x7f0a01bf;

    public static final int theme_bg6=0x7f0a01c0;

    public static final int theme_bg7=0x7f0a01c1;

    public static final int theme_bg8=0x7f0a01c2;

    public static final int theme_bg9=0x7f0a01c3;

    public static final int tip_icon_ok=0x7f0a01c4;

    public static final int top_search=0x7f0a01c5;

    public static final int tv_bg=0x7f0a01c6;

    public static final int updated=0x7f0a01c7;

    public static final int updating=0x7f0a01c8;

    public static final int user_center_degree_common=0x7f0a01c9;

    public static final int user_center_img_bg=0x7f0a01ca;

    public static final int user_center_setting=0x7f0a01cb;

    public static final int user_center_top_bg=0x7f0a01cc;

    public static final int user_register_bg=0x7f0a01ce;

    public static final int user_register_img=0x7f0a01cf;

    public static final int user_register_text=0x7f0a01d0;

    public static final int user_thirdlogin=0x7f0a01d1;

    public static final int user_thirdlogin_baidu=0x7f0a01d2;

    public static final int user_thirdlogin_qq=0x7f0a01d3;

    public static final int user_thirdlogin_weibo=0x7f0a01d4;

    public static final int usercenter_bg_top=0x7f0a01d5;

    public static final int vipchapter=0x7f0a01d6;

    public static final int web_rightbar_copylink=0x7f0a01d7;

    public static final int web_rightbar_refresh=0x7f0a01d8;

    public static final int web_rightbar_share=0x7f0a01d9;

    public static final int web_rightbar_top=0x7f0a01da;

    public static final int weixin=0x7f0a01db;

    public static final int xiazaibaoused_btn_service=0x7f0a01dc;

    public static final int xsearch_loading=0x7f0a01dd;

    public static final int xsearch_msg_pull_arrow_down=0x7f0a01de;

    public static final int xuxian=0x7f0a01df;

    public static final int xuxian_cdb=0x7f0a01e0;

    public static final int xuxian_xzb=0x7f0a01e1;

    private mipmap() {}
    }
    public static final class layout {
    public static final int activity_aboutus=0x7f090000;

    public static final int activity_appsetting=0x7f090001;

    public static final int activity_appupdate=0x7f090002;

    public static final int activity_award=0x7f090003;

    public static final int activity_bindquicklogin=0x7f090004;

    public static final int activity_bookdesk=0x7f090005;

    public static final int activity_bookdownload=0x7f090006;

    public static final int activity_bookpage=0x7f090007;

    public static final int activity_bookself_tab2=0x7f090008;

    public static final int activity_bookshelf=0x7f090009;

    public static final int activity_bookshelf_head=0x7f09000a;

    public static final int activity_booktablist=0x7f09000b;

    public static final int activity_categoryindexe=0x7f09000c;

    public static final int activity_changduend1=0x7f09000d;

    public static final int activity_changduend2=0x7f09000e;

    public static final int activity_changduend3=0x7f09000f;

    public static final int activity_changduexpiring=0x7f090010;

    public static final int activity_chapter_bookmark=0x7f090011;

    public static final int activity_chapterbuy=0x7f090012;

    public static final int activity_chapterlist=0x7f090013;

    public static final int activity_chapterturn=0x7f090014;

    public static final int activity_choose_sex=0x7f090015;

    public static final int activity_commonpage=0x7f090016;

    public static final int activity_daojuresult=0x7f090017;

    public static final int activity_daojuresult2=0x7f090018;

    public static final int activity_discover=0x7f090019;

    public static final int activity_down_chapterbuy=0x7f09001a;

    public static final int activity_down_pay10down=0x7f09001b;

    public static final int activity_down_pay10down2=0x7f09001c;

    public static final int activity_down_selectbuy=0x7f09001d;

    public static final int activity_exit=0x7f09001e;

    public static final int activity_feedback=0x7f09001f;

    public static final int activity_fontmanage=0x7f090020;

    public static final int activity_fuli=0x7f090021;

    public static final int activity_gzh=0x7f090022;

    public static final int activity_header=0x7f090023;

    public static final int activity_hongbao=0x7f090024;

    public static final int activity_index_bookshelf=0x7f090025;

    public static final int activity_index_selection=0x7f090026;

    public static final int activity_lightclick_style1=0x7f090027;

    public static final int activity_lightclick_style2=0x7f090028;

    public static final int activity_localfiles=0x7f090029;

    public static final int activity_luck_result=0x7f09002a;

    public static final int activity_luck_type_6=0x7f09002b;

    public static final int activity_news=0x7f09002d;

    public static final int activity_newsdetails=0x7f09002e;

    public static final int activity_nocontent=0x7f09002f;

    public static final int activity_pay_changdu=0x7f090030;

    public static final int activity_pay_chapter=0x7f090031;

    public static final int activity_pay_common=0x7f090032;

    public static final int activity_pay_giftpay=0x7f090033;

    public static final int activity_pay_jicheng_changdu=0x7f090034;

    public static final int activity_pay_jicheng_changdu2=0x7f090035;

    public static final int activity_pay_jicheng_putong=0x7f090036;

    public static final int activity_pay_jicheng_xiazai=0x7f090037;

    public static final int activity_pay_repeatpay=0x7f090038;

    public static final int activity_pay_selectpaytype=0x7f090039;

    public static final int activity_pay_yuedubi=0x7f09003a;

    public static final int activity_pay_yuedubi2=0x7f09003b;

    public static final int activity_paywebpage=0x7f09003c;

    public static final int activity_quaninfo=0x7f09003d;

    public static final int activity_read=0x7f09003e;

    public static final int activity_read_bottom=0x7f09003f;

    public static final int activity_read_centre=0x7f090040;

    public static final int activity_read_moresetting=0x7f090041;

    public static final int activity_read_top=0x7f090042;

    public static final int activity_smsyanzheng_code=0x7f090044;

    public static final int activity_store=0x7f090047;

    public static final int activity_storedetail=0x7f090048;

    public static final int activity_test=0x7f090049;

    public static final int activity_user_bill=0x7f09004a;

    public static final int activity_user_bindphone=0x7f09004b;

    public static final int activity_user_forget_psw=0x7f09004c;

    public static final int activity_user_login=0x7f09004d;

    public static final int activity_user_nickname_login=0x7f09004e;

    public static final int activity_user_recharge=0x7f09004f;

    public static final int activity_user_register=0x7f090050;

    public static final int activity_user_updateinfo=0x7f090051;

    public static final int activity_web=0x7f090052;

    public static final int activity_xiazaibaoout=0x7f090053;

    public static final int activity_xiazaibaoused=0x7f090054;

    public static final int alert_dialog_retry_cancel=0x7f090055;

    public static final int appdownloader_notification_layout=0x7f090056;

    public static final int custom_toast=0x7f090057;

    public static final int dialog_changeaccount=0x7f090058;

    public static final int dialog_permission=0x7f090059;

    public static final int dialog_pictip=0x7f09005a;

    public static final int download_notification_layout_demo=0x7f09005b;

    public static final int draglayout=0x7f09005c;

    public static final int fragment_newslist=0x7f09005d;

    public static final int griditem_category=0x7f09005e;

    public static final int griditem_categorylist=0x7f09005f;

    public static final int griditem_chapterbuylist=0x7f090060;

    public static final int griditem_paylist=0x7f090061;

    public static final int griditem_signinlist=0x7f090062;

    public static final int griditem_verticalbox=0x7f090063;

    public static final int hms_download_progress=0x7f090064;

    public static final int hwpush_buttons_layout=0x7f090065;

    public static final int hwpush_icons_layout=0x7f090066;

    public static final int hwpush_layout2=0x7f090067;

    public static final int hwpush_layout4=0x7f090068;

    public static final int hwpush_layout7=0x7f090069;

    public static final int hwpush_layout8=0x7f09006a;

    public static final int item_unary_grab_bookslist=0x7f09006b;

    public static final int listitem_androidv3useractionlist=0x7f09006c;

    public static final int listitem_booklist_style1=0x7f09006d;

    public static final int listitem_booklist_style2=0x7f09006e;

    public static final int listitem_bookmark=0x7f09006f;

    public static final int listitem_bookshelf=0x7f090070;

    public static final int listitem_bookshelf_recom=0x7f090071;

    public static final int listitem_category=0x7f090072;

    public static final int listitem_chapterlist=0x7f090073;

    public static final int listitem_comment=0x7f090074;

    public static final int listitem_discover=0x7f090075;

    public static final int listitem_fontitem=0x7f090076;

    public static final int listitem_graytext=0x7f090077;

    public static final int listitem_gridpicnav=0x7f090078;

    public static final int listitem_gridtext=0x7f090079;

    public static final int listitem_gzh=0x7f09007a;

    public static final int listitem_gzhguide=0x7f09007b;

    public static final int listitem_hotkeyword=0x7f09007c;

    public static final int listitem_linkimageintro=0x7f09007d;

    public static final int listitem_luck_history=0x7f09007e;

    public static final int listitem_news=0x7f09007f;

    public static final int listitem_quan=0x7f090080;

    public static final int listitem_sc_imagebuttonbook=0x7f090081;

    public static final int listitem_store1=0x7f090082;

    public static final int listitem_store2=0x7f090083;

    public static final int listitem_store3=0x7f090084;

    public static final int listitem_storeindex=0x7f090085;

    public static final int listitem_useractionlist=0x7f090086;

    public static final int listitem_useractionlist2=0x7f090087;

    public static final int loading=0x7f090088;

    public static final int native_ad=0x7f090089;

    public static final int notification_action=0x7f09008a;

    public static final int notification_action_tombstone=0x7f09008b;

    public static final int notification_media_action=0x7f09008c;

    public static final int notification_media_cancel_action=0x7f09008d;

    public static final int notification_template_big_media=0x7f09008e;

    public static final int notification_template_big_media_custom=0x7f09008f;

    public static final int notification_template_big_media_narrow=0x7f090090;

    public static final int notification_template_big_media_narrow_custom=0x7f090091;

    public static final int notification_template_custom_big=0x7f090092;

    public static final int notification_template_icon_group=0x7f090093;

    public static final int notification_template_lines_media=0x7f090094;

    public static final int notification_template_media=0x7f090095;

    public static final int notification_template_media_custom=0x7f090096;

    public static final int notification_template_part_chronometer=0x7f090097;

    public static final int notification_template_part_time=0x7f090098;

    public static final int part_bookmarklist=0x7f090099;

    public static final int part_bookself_personality=0x7f09009a;

    public static final int part_bookshelf=0x7f09009b;

    public static final int part_bookshelffirst=0x7f09009c;

    public static final int part_chapterlist=0x7f09009d;

    public static final int part_chapterlist2=0x7f09009e;

    public static final int part_fuli=0x7f09009f;

    public static final int part_gzhlist=0x7f0900a0;

    public static final int part_imageflash=0x7f0900a1;

    public static final int part_kefu=0x7f0900a2;

    public static final int part_news_listview=0x7f0900a3;

    public static final int part_quan_quaninfo=0x7f0900a4;

    public static final int part_recoverbooks=0x7f0900a5;

    public static final int part_sc_booklist_style3=0x7f0900a6;

    public static final int part_sc_booklist_style4=0x7f0900a7;

    public static final int part_sc_booklist_style5=0x7f0900a8;

    public static final int part_sc_categoryindex=0x7f0900a9;

    public static final int part_sc_imagebook=0x7f0900aa;

    public static final int part_sc_imagerecom=0x7f0900ab;

    public static final int part_sc_listview=0x7f0900ac;

    public static final int part_sc_pagefloat=0x7f0900ad;

    public static final int part_sc_part_announce=0x7f0900ae;

    public static final int part_sc_part_bigblankline=0x7f0900af;

    public static final int part_sc_part_blank=0x7f0900b0;

    public static final int part_sc_part_bookinfo=0x7f0900b1;

    public static final int part_sc_part_chapterupdateinfo=0x7f0900b2;

    public static final int part_sc_part_comment=0x7f0900b3;

    public static final int part_sc_part_commonlistview=0x7f0900b4;

    public static final int part_sc_part_getshubiquan=0x7f0900b5;

    public static final int part_sc_part_green_tabitem=0x7f0900b6;

    public static final int part_sc_part_gridpicnav=0x7f0900b7;

    public static final int part_sc_part_gridtext=0x7f0900b8;

    public static final int part_sc_part_hengfu=0x7f0900b9;

    public static final int part_sc_part_nodata=0x7f0900ba;

    public static final int part_sc_part_paylogitem=0x7f0900bb;

    public static final int part_sc_part_payrecordslist=0x7f0900bc;

    public static final int part_sc_part_picpreview=0x7f0900bd;

    public static final int part_sc_part_ppzq=0x7f0900be;

    public static final int part_sc_part_rootview=0x7f0900bf;

    public static final int part_sc_part_slideshow=0x7f0900c0;

    public static final int part_sc_part_style1=0x7f0900c1;

    public static final int part_sc_part_tabitem=0x7f0900c2;

    public static final int part_sc_part_tablist=0x7f0900c3;

    public static final int part_sc_part_textlink=0x7f0900c4;

    public static final int part_sc_part_titleandtext=0x7f0900c5;

    public static final int part_sc_part_top3nav=0x7f0900c6;

    public static final int part_sc_part_topnav=0x7f0900c7;

    public static final int part_sc_part_toponeimage=0x7f0900c8;

    public static final int part_sc_part_viewpager=0x7f0900c9;

    public static final int part_sc_scrollview=0x7f0900ca;

    public static final int part_searchtop=0x7f0900cb;

    public static final int part_toggle=0x7f0900cc;

    public static final int part_user_actionlist=0x7f0900cd;

    public static final int part_user_actionlisttype2=0x7f0900ce;

    public static final int part_user_androidv3actionlist=0x7f0900cf;

    public static final int part_user_androidv3centertop=0x7f0900d0;

    public static final int part_user_qiandao=0x7f0900d1;

    public static final int part_user_topinfo=0x7f0900d2;

    public static final int popup_alertdialog=0x7f0900d3;

    public static final int popup_bookbuy=0x7f0900d4;

    public static final int popup_bookcomment=0x7f0900d5;

    public static final int popup_bookmarklongclick=0x7f0900d6;

    public static final int popup_bookshelf_booklongclick=0x7f0900d7;

    public static final int popup_chapterbuy=0x7f0900d8;

    public static final int popup_choujianquan_tip=0x7f0900d9;

    public static final int popup_firstopneread=0x7f0900da;

    public static final int popup_kefu=0x7f0900db;

    public static final int popup_loading=0x7f0900dc;

    public static final int popup_notify_foot=0x7f0900dd;

    public static final int popup_notify_pic=0x7f0900de;

    public static final int popup_notify_top=0x7f0900df;

    public static final int popup_readsetting=0x7f0900e0;

    public static final int popup_readsex=0x7f0900e1;

    public static final int popup_signin=0x7f0900e2;

    public static final int popup_txtprogress=0x7f0900e3;

    public static final int popup_webrightbar=0x7f0900e4;

    public static final int pull_to_load_footer=0x7f0900e5;

    public static final int pull_to_refresh_header=0x7f0900e6;

    public static final int pull_to_refresh_header2=0x7f0900e7;

    public static final int sec_dlg=0x7f0900e8;

    public static final int tt_activity_rewardvideo=0x7f0900ea;

    public static final int tt_activity_ttlandingpage=0x7f0900eb;

    public static final int tt_activity_videolandingpage=0x7f0900ec;

    public static final int tt_browser_download_layout=0x7f0900ed;

    public static final int tt_browser_titlebar=0x7f0900ee;

    public static final int tt_browser_titlebar_for_dark=0x7f0900ef;

    public static final int tt_custom_dailog_layout=0x7f0900f0;

    public static final int tt_dialog_listview_item=0x7f0900f1;

    public static final int tt_dislike_dialog_layout=0x7f0900f2;

    public static final int tt_insert_ad_layout=0x7f0900f3;

    public static final int tt_insert_express_ad_layout=0x7f0900f4;

    public static final int tt_native_video_ad_view=0x7f0900f5;

    public static final int tt_native_video_img_cover_layout=0x7f0900f6;

    public static final int tt_splash_view=0x7f0900f7;

    public static final int tt_video_ad_cover_layout=0x7f0900f8;

    public static final int tt_video_detail_layout=0x7f0900f9;

    public static final int tt_video_draw_btn_layout=0x7f0900fa;

    public static final int tt_video_play_layout_for_live=0x7f0900fb;

    public static final int tt_video_traffic_tip=0x7f0900fc;

    public static final int tt_video_traffic_tips_layout=0x7f0900fd;

    public static final int upsdk_app_dl_progress_dialog=0x7f0900fe;

    public static final int upsdk_ota_update_view=0x7f0900ff;

    public static final int wait_dialog_content_view=0x7f090100;

    private layout() {}
    }
    public static final class integer {
    public static final int cancel_button_image_alpha=0x7f080000;

    public static final int status_bar_notification_info_maxnum=0x7f080001;

    public static final int tt_video_progress_max=0x7f080002;

    private integer() {}
    }
    public static final class id {
    public static final int Bottom_Button_ID=0x7f070000;

    public static final int ChangduLine1=0x7f070001;

    public static final int ChangduLine2=0x7f070002;

    public static final int ChangduLine3=0x7f070003;

    public static final int LinearLayout01=0x7f070004;

    public static final int Tab_BookShelf=0x7f070005;

    public static final int Tab_BookShelf_Img=0x7f070006;

    public static final int Tab_BookShelf_Text=0x7f070007;

    public static final int Tab_BookStore=0x7f070008;

    public static final int Tab_BookStore_Img=0x7f070009;

    public static final int Tab_BookStore_Text=0x7f07000a;

    public static final int Tab_User=0x7f070011;

    public static final int Tab_User_Img=0x7f070012;

    public static final int Tab_User_Text=0x7f070013;

    public static final int aboutus_android_phone_model=0x7f070014;

    public static final int aboutus_android_version=0x7f070015;

    public static final int aboutus_intro=0x7f070016;

    public static final int aboutus_usercode=0x7f070017;

    public static final int aboutus_userid=0x7f070018;

    public static final int aboutus_version=0x7f070019;

    public static final int accountinfo_container=0x7f07001a;

    public static final int action=0x7f07001b;

    public static final int action0=0x7f07001c;

    public static final int action_bar_container=0x7f07001d;

    public static final int action_btn=0x7f07001e;

    public static final int action_container=0x7f07001f;

    public static final int action_divider=0x7f070020;

    public static final int action_flag=0x7f070021;

    public static final int action_flag_arrow=0x7f070022;

    public static final int action_flag_tip=0x7f070023;

    public static final int action_flag_tipnum=0x7f070024;

    public static final int action_icon=0x7f070025;

    public static final int action_icon_panel=0x7f070026;

    public static final int action_image=0x7f070027;

    public static final int action_intro=0x7f070028;

    public static final int action_name=0x7f070029;

    public static final int action_text=0x7f07002a;

    public static final int actions=0x7f07002b;

    public static final int alertdialog_btn_cancel=0x7f07002c;

    public static final int alertdialog_btn_submit=0x7f07002d;

    public static final int alertdialog_close=0x7f07002e;

    public static final int alertdialog_header=0x7f07002f;

    public static final int alertdialog_icon=0x7f070030;

    public static final int alertdialog_iconpannel=0x7f070031;

    public static final int alertdialog_image=0x7f070032;

    public static final int alertdialog_imagepanel=0x7f070033;

    public static final int alertdialog_intro=0x7f070034;

    public static final int alertdialog_textpanel=0x7f070035;

    public static final int alertdialog_title=0x7f070036;

    public static final int alertdialogcomfirm_view=0x7f070037;
        public static final int alertdialogconfirm_cancel=0x7f070038;
        public static final int alertdialogconfirm_confirm=0x7f070039;
        public static final int alertdialogconfirm_message=0x7f07003a;
        public static final int alertdialogconfirm_message_scroll=0x7f07003b;
        public static final int alertdialogconfirm_title=0x7f07003c;
        public static final int alipay_logo=0x7f07003d;
        public static final int allsize_textview=0x7f07003e;
        public static final int animationiv=0x7f07003f;
        public static final int announce_date=0x7f070040;
        public static final int announce_img=0x7f070041;
        public static final int announce_text=0x7f070042;
        public static final int announce_title=0x7f070043;
        public static final int appdownloader_action=0x7f070044;
        public static final int appdownloader_desc=0x7f070045;
        public static final int appdownloader_download_progress=0x7f070046;
        public static final int appdownloader_download_size=0x7f070047;
        public static final int appdownloader_download_status=0x7f070048;
        public static final int appdownloader_download_success=0x7f070049;
        public static final int appdownloader_download_success_size=0x7f07004a;
        public static final int appdownloader_download_success_status=0x7f07004b;
        public static final int appdownloader_download_text=0x7f07004c;
        public static final int appdownloader_icon=0x7f07004d;
        public static final int appdownloader_root=0x7f07004e;
        public static final int appsetting_bookshelffirst=0x7f07004f;
        public static final int appsetting_bookshelffirst_rl=0x7f070050;
        public static final int appsetting_changeaccount=0x7f070051;
        public static final int appsetting_checkversion=0x7f070052;
        public static final int appsetting_clearbookcache=0x7f070053;
        public static final int appsetting_close=0x7f070054;
        public static final int appsetting_downloadpiconwifi=0x7f070055;
        public static final int appsetting_like_boy=0x7f070056;
        public static final int appsetting_like_fantasy=0x7f070057;
        public static final int appsetting_like_suspense=0x7f070058;
        public static final int appsetting_like_synthesis=0x7f070059;
        public static final int appsetting_like_yq=0x7f07005a;
        public static final int appsetting_likechoose=0x7f07005b;
        public static final int appsetting_open=0x7f07005c;
        public static final int appsetting_playsoundwhenshake=0x7f07005d;
        public static final int appsetting_updateinfo=0x7f07005e;
        public static final int appsetting_updateinfo_text=0x7f07005f;
        public static final int appsetting_usepictoopenbook=0x7f070060;
        public static final int appsetting_usepictosplash=0x7f070061;
        public static final int appsize_textview=0x7f070062;
        public static final int appupdata_confirm=0x7f070063;
        public static final int appupdata_icon=0x7f070064;
        public static final int appupdata_introduce=0x7f070065;
        public static final int appupdata_introduce1=0x7f070066;
        public static final int appupdata_introduce2=0x7f070067;
        public static final int appupdata_introduce3=0x7f070068;
        public static final int appupdata_version=0x7f070069;
        public static final int async=0x7f07006a;
        public static final int award=0x7f07006b;
        public static final int awardmessage=0x7f07006c;
        public static final int back=0x7f07006d;
        public static final int bannercontainer=0x7f07006e;
        public static final int batch=0x7f07006f;
        public static final int batch1=0x7f070070;
        public static final int batch1_img=0x7f070071;
        public static final int batch1_text=0x7f070072;
        public static final int batch2=0x7f070073;
        public static final int batch2_img=0x7f070074;
        public static final int batch2_text=0x7f070075;
        public static final int batch3=0x7f070076;
        public static final int batch3_img=0x7f070077;
        public static final int batch3_text=0x7f070078;
        public static final int batch4=0x7f070079;
        public static final int batch4_img=0x7f07007a;
        public static final int batch4_text=0x7f07007b;
        public static final int batch_text=0x7f07007c;
        public static final int bd_baidu=0x7f07007d;
        public static final int bd_qq=0x7f07007e;
        public static final int bd_weibo=0x7f07007f;
        public static final int bd_weixin=0x7f070080;
        public static final int big_pic=0x7f070081;
        public static final int bigblankline=0x7f070082;
        public static final int bill_date=0x7f070083;
        public static final int bill_logo=0x7f070084;
        public static final int bill_money=0x7f070085;
        public static final int bill_stop_end_date=0x7f070086;
        public static final int binding_phone_hint=0x7f070087;
        public static final int binding_phone_input_ll=0x7f070088;
        public static final int bindingaccount_baidu=0x7f070089;
        public static final int bindingaccount_qq=0x7f07008a;
        public static final int bindingaccount_weibo=0x7f07008b;
        public static final int bindingaccount_weixin=0x7f07008c;
        public static final int blocking=0x7f07008d;
        public static final int bookShelf=0x7f07008e;
        public static final int bookbuy_buybtn=0x7f07008f;
        public static final int bookbuy_buyinfo=0x7f070090;
        public static final int bookbuy_parentview=0x7f070091;
        public static final int bookbuy_usermoney=0x7f070092;
        public static final int bookcommentinfo=0x7f070093;
        public static final int bookdesk_qiandao_bg=0x7f070094;
        public static final int bookdesk_qiandao_days=0x7f070095;
        public static final int bookdesk_qiandao_gift=0x7f070096;
        public static final int bookdesk_qiandao_img=0x7f070097;
        public static final int bookdesk_qiandao_text=0x7f070098;
        public static final int bookdowmload_ll=0x7f070099;
        public static final int bookdowmload_ll_1=0x7f07009a;
        public static final int bookdownload_btnpanel=0x7f07009b;
        public static final int bookdownload_cancel=0x7f07009c;
        public static final int bookdownload_info=0x7f07009d;
        public static final int bookdownload_openbook=0x7f07009e;
        public static final int bookdownload_progress=0x7f07009f;
        public static final int bookdownload_text=0x7f0700a0;
        public static final int bookdownload_textprogress=0x7f0700a1;
        public static final int bookinfo_bookname=0x7f0700a2;
        public static final int bookinfo_cancel=0x7f0700a3;
        public static final int bookinfo_chapterlist=0x7f0700a4;
        public static final int bookinfo_delete=0x7f0700a5;
        public static final int bookinfo_flag=0x7f0700a6;
        public static final int bookinfo_img=0x7f0700a7;
        public static final int bookinfo_info=0x7f0700a8;
        public static final int bookinfo_intro=0x7f0700a9;
        public static final int bookinfo_tags=0x7f0700aa;
        public static final int bookinfo_title=0x7f0700ab;
        public static final int booklist=0x7f0700ac;
        public static final int booklist_bookintro=0x7f0700ad;
        public static final int booklist_bookname=0x7f0700ae;
        public static final int booklist_bookview=0x7f0700af;
        public static final int booklist_bookviewline=0x7f0700b0;
        public static final int booklist_bookwriter=0x7f0700b1;
        public static final int booklist_flag=0x7f0700b2;
        public static final int booklist_img=0x7f0700b3;
        public static final int booklist_imgrl=0x7f0700b4;
        public static final int booklist_rl=0x7f0700b5;
        public static final int booklist_viewline=0x7f0700b6;
        public static final int booklistitem_btn=0x7f0700b7;
        public static final int booklistitem_flag=0x7f0700b8;
        public static final int booklistitem_img=0x7f0700b9;
        public static final int booklistitem_name=0x7f0700ba;
        public static final int booklistitem_text=0x7f0700bb;
        public static final int booklistitem_updateimg=0x7f0700bc;
        public static final int booklistitem_writer=0x7f0700bd;
        public static final int bookmark_action_back=0x7f0700be;
        public static final int bookmark_action_delete=0x7f0700bf;
        public static final int bookmark_action_jump=0x7f0700c0;
        public static final int bookmark_chaptertitle=0x7f0700c1;
        public static final int bookmark_info=0x7f0700c2;
        public static final int bookmark_readdate=0x7f0700c3;
        public static final int bookpage=0x7f0700c4;
        public static final int bookpage_action=0x7f0700c5;
        public static final int bookpage_addbookshelf=0x7f0700c6;
        public static final int bookpage_down=0x7f0700c7;
        public static final int bookpage_read=0x7f0700c8;
        public static final int bookshelf_kefu=0x7f0700c9;
        public static final int bookshelf_scrollview=0x7f0700ca;
        public static final int bookshelf_top=0x7f0700cb;
        public static final int bookshelf_toprecom=0x7f0700cc;
        public static final int bookshelf_toprecom_text=0x7f0700cd;
        public static final int bookshelfradiogroup=0x7f0700ce;
        public static final int bookstyle3_onebook=0x7f0700cf;
        public static final int bookstyle3_onebook_info=0x7f0700d0;
        public static final int bookstyle3_onebook_intro=0x7f0700d1;
        public static final int bookstyle3_onebook_name=0x7f0700d2;
        public static final int booktablist_rg=0x7f0700d3;
        public static final int bottom=0x7f0700d4;
        public static final int bottomline=0x7f0700d5;
        public static final int boy_tags=0x7f0700d6;
        public static final int brightBar=0x7f0700d7;
        public static final int btn_back=0x7f0700d8;
        public static final int btn_bookdetail=0x7f0700d9;
        public static final int btn_cancel=0x7f0700da;
        public static final int btn_change=0x7f0700db;
        public static final int btn_close=0x7f0700dc;
        public static final int btn_del=0x7f0700dd;
        public static final int btn_girl=0x7f0700de;
        public static final int btn_grab=0x7f0700df;
        public static final int btn_man=0x7f0700e0;
        public static final int btn_search=0x7f0700e1;
        public static final int btn_send_verifycode=0x7f0700e2;
        public static final int btn_service=0x7f0700e3;
        public static final int btn_submit=0x7f0700e4;
        public static final int cancel_action=0x7f0700e5;
        public static final int cancel_bg=0x7f0700e6;
        public static final int cancel_imageview=0x7f0700e7;
        public static final int catagory_ll=0x7f0700e8;
        public static final int cb_pay_yuedubi_ali=0x7f0700e9;
        public static final int cb_pay_yuedubi_wechat=0x7f0700ea;
        public static final int center_title=0x7f0700eb;
        public static final int changdu2_changdu1month=0x7f0700ec;
        public static final int changdu2_changdu1year=0x7f0700ed;
        public static final int changdu2_kefu=0x7f0700ee;
        public static final int changdu3_changdu1month=0x7f0700ef;
        public static final int changdu3_changdu1year=0x7f0700f0;
        public static final int changdu3_kefu=0x7f0700f1;
        public static final int changduend1_chaptercount_ll=0x7f0700f2;
        public static final int changduend1_chapters=0x7f0700f3;
        public static final int changduend1_close=0x7f0700f4;
        public static final int changduend1_content=0x7f0700f5;
        public static final int changduend1_get=0x7f0700f6;
        public static final int changduend1_kefu=0x7f0700f7;
        public static final int changduend1_number_ll=0x7f0700f8;
        public static final int changduend1_readwords=0x7f0700f9;
        public static final int changduend1_top=0x7f0700fa;
        public static final int changduend1_unremind=0x7f0700fb;
        public static final int changduend2_chapters=0x7f0700fc;
        public static final int changduend2_close=0x7f0700fd;
        public static final int changduend2_unremind=0x7f0700fe;
        public static final int changduend2_words=0x7f0700ff;
        public static final int changduend3_chapters=0x7f070100;
        public static final int changduend3_close=0x7f070101;
        public static final int changduend3_savemoney=0x7f070102;
        public static final int changduend3_unremind=0x7f070103;
        public static final int changduend3_words=0x7f070104;
        public static final int changduexpiring_changdu1month=0x7f070105;
        public static final int changduexpiring_changdu1year=0x7f070106;
        public static final int changduexpiring_chapters=0x7f070107;
        public static final int changduexpiring_close=0x7f070108;
        public static final int changduexpiring_date=0x7f070109;
        public static final int changduexpiring_kefu=0x7f07010a;
        public static final int changduexpiring_savemoney=0x7f07010b;
        public static final int changduexpiring_unremind=0x7f07010c;
        public static final int changduexpiring_words=0x7f07010d;
        public static final int changeaccount_code_send=0x7f07010e;
        public static final int changeaccount_phone_et=0x7f07010f;
        public static final int changeaccount_pw_et=0x7f070110;
        public static final int changeaccount_pw_ll=0x7f070111;
        public static final int changeaccount_verifycode_et=0x7f070112;
        public static final int chapterName=0x7f070113;
        public static final int chapterbuy_btn=0x7f070114;
        public static final int chapterbuy_gridview=0x7f070115;
        public static final int chapterbuy_parentview=0x7f070116;
        public static final int chapterbuy_startchapter=0x7f070117;
        public static final int chapterbuy_usermoney=0x7f070118;
        public static final int chapterend_container=0x7f070119;
        public static final int chaptername=0x7f07011a;
        public static final int chapterprice_text=0x7f07011b;
        public static final int chaptertitle=0x7f07011c;
        public static final int chapterupdate_arrow=0x7f07011d;
        public static final int chapterupdate_count=0x7f07011e;
        public static final int chapterupdate_info=0x7f07011f;
        public static final int choujiangquan_close=0x7f070120;
        public static final int choujiangquan_tv=0x7f070121;
        public static final int chronometer=0x7f070122;
        public static final int clamp=0x7f070123;
        public static final int comment_btn1=0x7f070124;
        public static final int comment_btn2=0x7f070125;
        public static final int comment_btn2_text=0x7f070126;
        public static final int comment_content=0x7f070127;
        public static final int comment_count=0x7f070128;
        public static final int comment_image=0x7f070129;
        public static final int comment_ll=0x7f07012a;
        public static final int comment_nickname=0x7f07012b;
        public static final int comment_reply=0x7f07012c;
        public static final int comment_tagName=0x7f07012d;
        public static final int comment_text=0x7f07012e;
        public static final int comment_time=0x7f07012f;
        public static final int comment_userimg=0x7f070130;
        public static final int comment_viewline=0x7f070131;
        public static final int container=0x7f070132;
        public static final int content_layout=0x7f070133;
        public static final int content_textview=0x7f070134;
        public static final int desc=0x7f070136;
        public static final int discount_text=0x7f070137;
        public static final int discountpanel2=0x7f070138;
        public static final int divider=0x7f070139;
        public static final int dlg_layout=0x7f07013a;
        public static final int down_words_ll=0x7f07013b;
        public static final int download_info_progress=0x7f07013c;
        public static final int download_size=0x7f07013d;
        public static final int download_status=0x7f07013e;
        public static final int download_success=0x7f07013f;
        public static final int download_success_size=0x7f070140;
        public static final int download_success_status=0x7f070141;
        public static final int download_text=0x7f070142;
        public static final int drag_close=0x7f070143;
        public static final int drag_iv=0x7f070144;
        public static final int drag_rl=0x7f070145;
        public static final int drawerlayout=0x7f070146;
        public static final int end_padder=0x7f070147;
        public static final int feedback_kefu_container=0x7f070148;
        public static final int feedback_kefu_qqqun=0x7f070149;
        public static final int feedback_kefu_qqqun_rl=0x7f07014a;
        public static final int feedback_kefu_tel=0x7f07014b;
        public static final int feedback_kefu_tel_rl=0x7f07014c;
        public static final int feedback_kefu_wechat=0x7f07014d;
        public static final int feedback_kefu_wechat_rl=0x7f07014e;
        public static final int feedback_tel=0x7f07014f;
        public static final int feedback_text=0x7f070150;
        public static final int feedback_weixin=0x7f070151;
        public static final int fileList=0x7f070152;
        public static final int fl_top=0x7f070153;
        public static final int font_actionbtn=0x7f070154;
        public static final int font_displayname=0x7f070155;
        public static final int font_fontaction=0x7f070156;
        public static final int font_fontsize=0x7f070157;
        public static final int font_img=0x7f070158;
        public static final int font_text=0x7f070159;
        public static final int fontmanage_fontlist=0x7f07015a;
        public static final int footnotify_cancel=0x7f07015b;
        public static final int footnotify_cancel2=0x7f07015c;
        public static final int footnotify_content=0x7f07015d;
        public static final int footnotify_ok=0x7f07015e;
        public static final int footnotify_parent=0x7f07015f;
        public static final int footnotify_pic=0x7f070160;
        public static final int footnotify_title=0x7f070161;
        public static final int forever=0x7f070162;
        public static final int fragment_container=0x7f070163;
        public static final int free_fall_imageview=0x7f070164;
        public static final int fuli_adfreedays=0x7f070165;
        public static final int fuli_daibi=0x7f070166;
        public static final int fuli_daibirate=0x7f070167;
        public static final int fuli_readtime=0x7f070168;
        public static final int fuli_todaydaibi=0x7f070169;
        public static final int getshubiquan_btn=0x7f07016a;
        public static final int getshubiquan_et=0x7f07016b;
        public static final int gift_ok=0x7f07016c;
        public static final int giftpay_cancel=0x7f07016d;
        public static final int giftpay_normalpay=0x7f07016e;
        public static final int giftpay_submit=0x7f07016f;
        public static final int girl_tags=0x7f070170;
        public static final int go_read=0x7f070171;
        public static final int go_removead=0x7f070172;
        public static final int gold_text=0x7f070173;
        public static final int grid_text=0x7f070174;
        public static final int grid_text_rightline=0x7f070175;
        public static final int grid_top_rl=0x7f070176;
        public static final int gridpicnav_img=0x7f070177;
        public static final int gridpicnav_intro=0x7f070178;
        public static final int gridpicnav_rightline=0x7f070179;
        public static final int gridpicnav_text=0x7f07017a;
        public static final int gridview=0x7f07017b;
        public static final int guidePages=0x7f07017c;
        public static final int guide_map_btn1=0x7f07017d;
        public static final int guide_map_btn2=0x7f07017e;
        public static final int guide_map_mid=0x7f07017f;
        public static final int gzh_banner=0x7f070180;
        public static final int gzh_bg=0x7f070181;
        public static final int gzh_follow_container=0x7f070182;
        public static final int gzh_step_container=0x7f070183;
        public static final int head_ll=0x7f070184;
        public static final int header=0x7f070185;
        public static final int header_back=0x7f070186;
        public static final int header_close=0x7f070187;
        public static final int header_line=0x7f070188;
        public static final int header_right=0x7f070189;
        public static final int header_right_arrow_img=0x7f07018a;
        public static final int header_right_img=0x7f07018b;
        public static final int header_title=0x7f07018c;
        public static final int hengfu_btn=0x7f07018d;
        public static final int hengfu_icon=0x7f07018e;
        public static final int hengfu_text=0x7f07018f;
        public static final int hms_message_text=0x7f070190;
        public static final int hms_progress_bar=0x7f070191;
        public static final int hms_progress_text=0x7f070192;
        public static final int hongbao_avatar_n=0x7f070193;
        public static final int hongbao_btn_open=0x7f070194;
        public static final int hongbao_content=0x7f070195;
        public static final int hongbao_icon_close=0x7f070196;
        public static final int hongbao_result01=0x7f070197;
        public static final int hongbao_result02=0x7f070198;
        public static final int hongbao_title=0x7f070199;
        public static final int iamgerecom_intro=0x7f07019a;
        public static final int iamgerecom_ll=0x7f07019b;
        public static final int iamgerecom_tag=0x7f07019c;
        public static final int icon=0x7f07019d;
        public static final int icon_group=0x7f07019e;
        public static final int image_close=0x7f07019f;
        public static final int image_save=0x7f0701a0;
        public static final int image_syt=0x7f0701a1;
        public static final int imagebook_top=0x7f0701a2;
        public static final int imagebook_topimg=0x7f0701a3;
        public static final int imagebook_topmore=0x7f0701a4;
        public static final int imagebook_toptext=0x7f0701a5;
        public static final int imageflash=0x7f0701a6;
        public static final int img_cpspush=0x7f0701a7;
        public static final int img_girl=0x7f0701a8;
        public static final int img_man=0x7f0701a9;
        public static final int immersion_fits_layout_overlap=0x7f0701aa;
        public static final int immersion_navigation_bar_view=0x7f0701ab;
        public static final int immersion_status_bar_view=0x7f0701ac;
        public static final int index_announce=0x7f0701ad;
        public static final int index_announce_img=0x7f0701ae;
        public static final int index_announce_text=0x7f0701af;
        public static final int info=0x7f0701b0;
        public static final int input_password=0x7f0701b1;
        public static final int input_phonenum=0x7f0701b2;
        public static final int input_verify_password=0x7f0701b3;
        public static final int input_verifycode=0x7f0701b4;
        public static final int input_verifycode_viewline=0x7f0701b5;
        public static final int intro_ll=0x7f0701b6;
        public static final int italic=0x7f0701b7;
        public static final int item_bg=0x7f0701b8;
        public static final int item_book_type_01=0x7f0701b9;
        public static final int item_book_type_02=0x7f0701ba;
        public static final int item_category_ll=0x7f0701bb;
        public static final int item_cover=0x7f0701bc;
        public static final int item_date=0x7f0701bd;
        public static final int item_day=0x7f0701be;
        public static final int item_feedtype1=0x7f0701bf;
        public static final int item_feedtype1_author_text=0x7f0701c0;
        public static final int item_feedtype1_istop_text=0x7f0701c1;
        public static final int item_feedtype1_readcnt_text=0x7f0701c2;
        public static final int item_feedtype1_title_text=0x7f0701c3;
        public static final int item_feedtype2=0x7f0701c4;
        public static final int item_feedtype2_author_text=0x7f0701c5;
        public static final int item_feedtype2_feedimage_img=0x7f0701c6;
        public static final int item_feedtype2_istop_text=0x7f0701c7;
        public static final int item_feedtype2_readcnt_text=0x7f0701c8;
        public static final int item_feedtype2_title_text=0x7f0701c9;
        public static final int item_feedtype3=0x7f0701ca;
		public static final int item_feedtype3_author_text = 0x7f0701cb;
		public static final int item_feedtype3_feedimage_img = 0x7f0701cc;
		public static final int item_feedtype3_istop_text = 0x7f0701cd;
		public static final int item_feedtype3_readcnt_text = 0x7f0701ce;
		public static final int item_feedtype3_title_text = 0x7f0701cf;
		public static final int item_feedtype4 = 0x7f0701d0;
		public static final int item_feedtype4_author_text = 0x7f0701d1;
		public static final int item_feedtype4_feedimage2_img = 0x7f0701d2;
		public static final int item_feedtype4_feedimage3_img = 0x7f0701d3;
		public static final int item_feedtype4_feedimage_img = 0x7f0701d4;
		public static final int item_feedtype4_istop_text = 0x7f0701d5;
		public static final int item_feedtype4_readcnt_text = 0x7f0701d6;
		public static final int item_feedtype4_title_text = 0x7f0701d7;
		public static final int item_fuliintro = 0x7f0701d8;
		public static final int item_fulititle = 0x7f0701d9;
		public static final int item_gift = 0x7f0701da;
		public static final int item_gold = 0x7f0701db;
		public static final int item_gridview = 0x7f0701dc;
		public static final int item_gzhgift = 0x7f0701dd;
		public static final int item_gzhgz = 0x7f0701de;
		public static final int item_gzhhead = 0x7f0701df;
		public static final int item_gzhintro = 0x7f0701e0;
		public static final int item_gzhintroll = 0x7f0701e1;
		public static final int item_gzhname = 0x7f0701e2;
		public static final int item_gzhygz = 0x7f0701e3;
		public static final int item_image = 0x7f0701e4;
		public static final int item_intro = 0x7f0701e5;
		public static final int item_introduce = 0x7f0701e6;
		public static final int item_lijian = 0x7f0701e7;
		public static final int item_listview = 0x7f0701e8;
		public static final int item_name = 0x7f0701e9;
		public static final int item_newsaward = 0x7f0701ea;
		public static final int item_newspic = 0x7f0701eb;
		public static final int item_newsshare = 0x7f0701ec;
		public static final int item_newstitle = 0x7f0701ed;
		public static final int item_number = 0x7f0701ee;
		public static final int item_pay_container = 0x7f0701ef;
		public static final int item_paymoney = 0x7f0701f0;
		public static final int item_payname = 0x7f0701f1;
		public static final int item_pic = 0x7f0701f2;
		public static final int item_picno = 0x7f0701f3;
		public static final int item_price = 0x7f0701f4;
		public static final int item_readsex = 0x7f0701f5;
		public static final int item_remainnumber = 0x7f0701f6;
		public static final int item_sendinfo = 0x7f0701f7;
		public static final int item_state = 0x7f0701f8;
		public static final int item_tagimg = 0x7f0701f9;
		public static final int item_tagname = 0x7f0701fa;
		public static final int item_text = 0x7f0701fb;
		public static final int item_text_gift = 0x7f0701fc;
		public static final int item_title = 0x7f0701fd;
		public static final int item_topbar = 0x7f0701fe;
		public static final int item_viewline = 0x7f0701ff;
		public static final int item_words = 0x7f070200;
		public static final int item_write = 0x7f070201;
		public static final int item_write_icon = 0x7f070202;
		public static final int item_yqd = 0x7f070203;
		public static final int iv_content = 0x7f070204;
		public static final int iv_left = 0x7f070205;
		public static final int iv_native_image = 0x7f070206;
		public static final int iv_top = 0x7f070207;
		public static final int kefu_holidayworktime = 0x7f070208;
		public static final int kefu_message = 0x7f070209;
		public static final int kefu_qq = 0x7f07020a;
		public static final int kefu_qqqun = 0x7f07020b;
		public static final int kefu_tel = 0x7f07020c;
		public static final int kefu_weixin = 0x7f07020d;
		public static final int kefu_worktime = 0x7f07020e;
		public static final int left_ll = 0x7f07020f;
		public static final int likechoose_tv = 0x7f070210;
		public static final int line1 = 0x7f070211;
		public static final int line3 = 0x7f070212;
		public static final int linear_buttons = 0x7f070213;
		public static final int linear_icons = 0x7f070214;
		public static final int linkimageintro_parent = 0x7f070215;
		public static final int list = 0x7f070216;
		public static final int listview = 0x7f070217;
		public static final int listview_category = 0x7f070218;
		public static final int listview_class = 0x7f070219;
		public static final int listview_hotkeyword = 0x7f07021a;
		public static final int listview_hotkeyword_text = 0x7f07021b;
		public static final int ll_back = 0x7f07021c;
		public static final int ll_bottom = 0x7f07021d;
		public static final int ll_countdown = 0x7f07021e;
		public static final int ll_date = 0x7f07021f;
		public static final int ll_left = 0x7f070220;
		public static final int ll_pay_yuedubi_100yuan = 0x7f070221;
		public static final int ll_pay_yuedubi_10yuan = 0x7f070222;
		public static final int ll_pay_yuedubi_1500num = 0x7f070223;
		public static final int ll_pay_yuedubi_17000num = 0x7f070224;
		public static final int ll_pay_yuedubi_30yuan = 0x7f070225;
		public static final int ll_pay_yuedubi_5000num = 0x7f070226;
		public static final int ll_pay_yuedubi_50yuan = 0x7f070227;
		public static final int ll_pay_yuedubi_7000num = 0x7f070228;
		public static final int ll_pay_yuedubi_serviceterms = 0x7f070229;
		public static final int ll_right = 0x7f07022a;
		public static final int ll_tip = 0x7f07022b;
		public static final int ll_webview = 0x7f07022c;
		public static final int load_progress = 0x7f07022d;
		public static final int loadingimg = 0x7f07022e;
		public static final int localfiles_currentpath = 0x7f07022f;
		public static final int localfiles_upfold = 0x7f070230;
		public static final int luck_item_1 = 0x7f070231;
		public static final int luck_item_1_iv = 0x7f070232;
		public static final int luck_item_1_tv = 0x7f070233;
		public static final int luck_item_2 = 0x7f070234;
		public static final int luck_item_2_iv = 0x7f070235;
		public static final int luck_item_2_tv = 0x7f070236;
		public static final int luck_item_3 = 0x7f070237;
		public static final int luck_item_3_iv = 0x7f070238;
		public static final int luck_item_3_tv = 0x7f070239;
		public static final int luck_item_4 = 0x7f07023a;
		public static final int luck_item_4_iv = 0x7f07023b;
		public static final int luck_item_4_tv = 0x7f07023c;
		public static final int luck_item_5 = 0x7f07023d;
		public static final int luck_item_5_iv = 0x7f07023e;
		public static final int luck_item_5_tv = 0x7f07023f;
		public static final int luck_item_6 = 0x7f070240;
		public static final int luck_item_6_iv = 0x7f070241;
		public static final int luck_item_6_tv = 0x7f070242;
		public static final int luck_item_7 = 0x7f070243;
		public static final int luck_item_7_iv = 0x7f070244;
		public static final int luck_item_7_tv = 0x7f070245;
		public static final int luck_item_8 = 0x7f070246;
		public static final int luck_item_8_iv = 0x7f070247;
		public static final int luck_item_8_tv = 0x7f070248;
		public static final int luck_item_luckitem = 0x7f070249;
		public static final int luck_item_nickname = 0x7f07024a;
		public static final int media_actions = 0x7f07024b;
		public static final int mirror = 0x7f07024c;
		public static final int moresetting = 0x7f07024d;
		public static final int moresetting_setdefault = 0x7f07024e;
		public static final int name_container = 0x7f07024f;
		public static final int name_layout = 0x7f070250;
		public static final int name_textview = 0x7f070251;
		public static final int nav_top_rl = 0x7f070252;
		public static final int navitem = 0x7f070253;
		public static final int news_topimage = 0x7f070254;
		public static final int nextchaptername = 0x7f070255;
		public static final int nodata_btn = 0x7f070256;
		public static final int nodata_iv = 0x7f070257;
		public static final int nodata_rl = 0x7f070258;
		public static final int nodata_tv = 0x7f070259;
		public static final int normal = 0x7f07025a;
		public static final int notification_background = 0x7f07025b;
		public static final int notification_main_column = 0x7f07025c;
		public static final int notification_main_column_container = 0x7f07025d;
		public static final int order = 0x7f07025e;
		public static final int order_img = 0x7f07025f;
		public static final int originprice_text = 0x7f070260;
		public static final int pagefloat_close = 0x7f070261;
		public static final int pagefloat_img = 0x7f070262;
		public static final int pageroot = 0x7f070263;
		public static final int pagetabstrip_navigation = 0x7f070264;
		public static final int part_bigblank_1 = 0x7f070265;
		public static final int part_bigblank_2 = 0x7f070266;
		public static final int part_fulialipay_title = 0x7f070267;
		public static final int part_fulialipaygift = 0x7f070268;
		public static final int part_fulicz = 0x7f070269;
		public static final int part_fuligzh = 0x7f07026a;
		public static final int part_fuliread = 0x7f07026b;
		public static final int part_fulisharenews = 0x7f07026c;
		public static final int part_fulivideoad = 0x7f07026d;
		public static final int part_kefu_parent = 0x7f07026e;
		public static final int part_recoverbooks_title = 0x7f07026f;
		public static final int pay10down = 0x7f070270;
		public static final int pay10down_Ticket = 0x7f070271;
		public static final int pay10down_bookinfo = 0x7f070272;
		public static final int pay10down_bookinfo_hotprice = 0x7f070273;
		public static final int pay10down_bookinfo_img = 0x7f070274;
		public static final int pay10down_bookinfo_price = 0x7f070275;
		public static final int pay10down_bookinfo_title = 0x7f070276;
		public static final int pay10down_btn1 = 0x7f070277;
		public static final int pay10down_btn1_img = 0x7f070278;
		public static final int pay10down_btn1_text = 0x7f070279;
		public static final int pay10down_btn2 = 0x7f07027a;
		public static final int pay10down_cancel = 0x7f07027b;
		public static final int pay_ali_100 = 0x7f07027c;
		public static final int pay_ali_12read = 0x7f07027d;
		public static final int pay_ali_30 = 0x7f07027e;
		public static final int pay_ali_50 = 0x7f07027f;
		public static final int pay_ali_500 = 0x7f070280;
		public static final int pay_ali_6read = 0x7f070281;
		public static final int pay_ali_submit = 0x7f070282;
		public static final int pay_changdu = 0x7f070283;
		public static final int pay_changdu_autopay = 0x7f070284;
		public static final int pay_changdu_cancel = 0x7f070285;
		public static final int pay_changdu_commonpay = 0x7f070286;
		public static final int pay_changdu_kefu = 0x7f070287;
		public static final int pay_changdu_submit = 0x7f070288;
		public static final int pay_changdu_text = 0x7f070289;
		public static final int pay_chapter_PayTip = 0x7f07028a;
		public static final int pay_chapter_UserMoney = 0x7f07028b;
		public static final int pay_chapter_cancel = 0x7f07028c;
		public static final int pay_chapter_chapterprice = 0x7f07028d;
		public static final int pay_chapter_chaptertitle = 0x7f07028e;
		public static final int pay_chapter_submit = 0x7f07028f;
		public static final int pay_chapter_wonderfulindex_ll = 0x7f070290;
		public static final int pay_chapter_wordcnt = 0x7f070291;
		public static final int pay_common_alipay = 0x7f070292;
		public static final int pay_common_changdu = 0x7f070293;
		public static final int pay_common_changdutime = 0x7f070294;
		public static final int pay_common_gold = 0x7f070295;
		public static final int pay_common_paylist_gridview = 0x7f070296;
		public static final int pay_common_submit = 0x7f070297;
		public static final int pay_common_topimage = 0x7f070298;
		public static final int pay_common_wechat = 0x7f070299;
		public static final int pay_giftpay = 0x7f07029a;
		public static final int pay_jicheng_alipay = 0x7f07029b;
		public static final int pay_jicheng_cancel = 0x7f07029c;
		public static final int pay_jicheng_cardpay = 0x7f07029d;
		public static final int pay_jicheng_cb_1 = 0x7f07029e;
		public static final int pay_jicheng_cb_1_description = 0x7f07029f;
		public static final int pay_jicheng_cb_1_ll = 0x7f0702a0;
		public static final int pay_jicheng_cb_1_price = 0x7f0702a1;
		public static final int pay_jicheng_cb_2 = 0x7f0702a2;
		public static final int pay_jicheng_cb_2_description = 0x7f0702a3;
		public static final int pay_jicheng_cb_2_ll = 0x7f0702a4;
		public static final int pay_jicheng_cb_2_price = 0x7f0702a5;
		public static final int pay_jicheng_cb_3 = 0x7f0702a6;
		public static final int pay_jicheng_cb_3_description = 0x7f0702a7;
		public static final int pay_jicheng_cb_3_ll = 0x7f0702a8;
		public static final int pay_jicheng_cb_3_price = 0x7f0702a9;
		public static final int pay_jicheng_cb_4 = 0x7f0702aa;
		public static final int pay_jicheng_cb_4_description = 0x7f0702ab;
		public static final int pay_jicheng_cb_4_ll = 0x7f0702ac;
		public static final int pay_jicheng_cb_4_price = 0x7f0702ad;
		public static final int pay_jicheng_cb_5 = 0x7f0702ae;
		public static final int pay_jicheng_cb_5_description = 0x7f0702af;
		public static final int pay_jicheng_cb_5_ll = 0x7f0702b0;
		public static final int pay_jicheng_cb_5_price = 0x7f0702b1;
		public static final int pay_jicheng_otherpay = 0x7f0702b2;
		public static final int pay_jicheng_paybutton = 0x7f0702b3;
		public static final int pay_jicheng_quickpay = 0x7f0702b4;
		public static final int pay_jicheng_tab_changdu = 0x7f0702b5;
		public static final int pay_jicheng_tab_putong = 0x7f0702b6;
		public static final int pay_jicheng_tab_xiazai = 0x7f0702b7;
		public static final int pay_jicheng_weixinpay = 0x7f0702b8;
		public static final int pay_jichengpay = 0x7f0702b9;
		public static final int pay_mobile_10 = 0x7f0702ba;
		public static final int pay_mobile_2read = 0x7f0702bb;
		public static final int pay_selectpaytype_alipay = 0x7f0702bc;
		public static final int pay_selectpaytype_cancel = 0x7f0702bd;
		public static final int pay_selectpaytype_weixin = 0x7f0702be;
		public static final int pay_succeed_addchangdu_tv = 0x7f0702bf;
		public static final int pay_succeed_addchoujiang_tv = 0x7f0702c0;
		public static final int pay_succeed_addjifen_tv = 0x7f0702c1;
		public static final int pay_succeed_addxiazai_tv = 0x7f0702c2;
		public static final int pay_succeed_addyuedubi_tv = 0x7f0702c3;
		public static final int pay_succeed_iv_close = 0x7f0702c4;
		public static final int pay_succeed_lianchong1_iv = 0x7f0702c5;
		public static final int pay_succeed_lianchong2_iv = 0x7f0702c6;
		public static final int pay_succeed_title = 0x7f0702c7;
		public static final int pay_tab_tab_ll = 0x7f0702c8;
		public static final int pay_tipimage = 0x7f0702c9;
		public static final int pay_union_100 = 0x7f0702ca;
		public static final int pay_union_12read = 0x7f0702cb;
		public static final int pay_union_30 = 0x7f0702cc;
		public static final int pay_union_50 = 0x7f0702cd;
		public static final int pay_union_500 = 0x7f0702ce;
		public static final int pay_union_6read = 0x7f0702cf;
		public static final int pay_union_submit = 0x7f0702d0;
		public static final int pay_weixin_100 = 0x7f0702d1;
		public static final int pay_weixin_12read = 0x7f0702d2;
		public static final int pay_weixin_30 = 0x7f0702d3;
		public static final int pay_weixin_50 = 0x7f0702d4;
		public static final int pay_weixin_500 = 0x7f0702d5;
		public static final int pay_weixin_6read = 0x7f0702d6;
		public static final int pay_weixin_submit = 0x7f0702d7;
		public static final int pay_yuedubi_submit = 0x7f0702d8;
		public static final int paylogitem_changdubao_img = 0x7f0702d9;
		public static final int paylogitem_changdubao_intro = 0x7f0702da;
		public static final int paylogitem_changdubao_title = 0x7f0702db;
		public static final int paylogitem_date = 0x7f0702dc;
		public static final int paylogitem_intro = 0x7f0702dd;
		public static final int paylogitem_jiangquan_img = 0x7f0702de;
		public static final int paylogitem_jiangquan_intro = 0x7f0702df;
		public static final int paylogitem_jiangquan_title = 0x7f0702e0;
		public static final int paylogitem_jifen_img = 0x7f0702e1;
		public static final int paylogitem_jifen_intro = 0x7f0702e2;
		public static final int paylogitem_jifen_title = 0x7f0702e3;
		public static final int paylogitem_logo = 0x7f0702e4;
		public static final int paylogitem_mediacode = 0x7f0702e5;
		public static final int paylogitem_money = 0x7f0702e6;
		public static final int paylogitem_payon = 0x7f0702e7;
		public static final int paylogitem_recomtext = 0x7f0702e8;
		public static final int paylogitem_service = 0x7f0702e9;
		public static final int paylogitem_tradeno = 0x7f0702ea;
		public static final int paylogitem_type = 0x7f0702eb;
		public static final int paylogitem_userid = 0x7f0702ec;
		public static final int paylogitem_versionid = 0x7f0702ed;
		public static final int paylogitem_xiazaibao_img = 0x7f0702ee;
		public static final int paylogitem_xiazaibao_intro = 0x7f0702ef;
		public static final int paylogitem_xiazaibao_title = 0x7f0702f0;
		public static final int paylogitem_yuedubi_img = 0x7f0702f1;
		public static final int paylogitem_yuedubi_intro = 0x7f0702f2;
		public static final int paylogitem_yuedubi_title = 0x7f0702f3;
		public static final int payrecordslist_account_intro = 0x7f0702f4;
		public static final int payrecordslist_account_title = 0x7f0702f5;
		public static final int payrecordslist_ll = 0x7f0702f6;
		public static final int payrecordslist_viewline01 = 0x7f0702f7;
		public static final int pic_alipaygift = 0x7f0702f8;
		public static final int pic_cz = 0x7f0702f9;
		public static final int pic_gzh = 0x7f0702fa;
		public static final int pic_sp = 0x7f0702fb;
		public static final int pic_v = 0x7f0702fc;
		public static final int pic_xs = 0x7f0702fd;
		public static final int pic_zx = 0x7f0702fe;
		public static final int picnotify_close = 0x7f0702ff;
		public static final int picnotify_parent = 0x7f070300;
		public static final int picnotify_pic = 0x7f070301;
		public static final int picnotify_top = 0x7f070302;
		public static final int popup_all_rl = 0x7f070303;
		public static final int popup_all_text = 0x7f070304;
		public static final int popup_all_text_img = 0x7f070305;
		public static final int popup_cs_call_rl = 0x7f070306;
		public static final int popup_cs_qqqun_rl = 0x7f070307;
		public static final int popup_cs_wechat_rl = 0x7f070308;
		public static final int popup_header = 0x7f070309;
		public static final int popup_lingyi_rl = 0x7f07030a;
		public static final int popup_lingyi_text = 0x7f07030b;
		public static final int popup_lingyi_text_img = 0x7f07030c;
		public static final int popup_nanpin_rl = 0x7f07030d;
		public static final int popup_nanpin_text = 0x7f07030e;
		public static final int popup_nanpin_text_img = 0x7f07030f;
		public static final int popup_nvpin_rl = 0x7f070310;
		public static final int popup_nvpin_text = 0x7f070311;
		public static final int popup_nvpin_text_img = 0x7f070312;
		public static final int popup_parent = 0x7f070313;
		public static final int popup_qiandao_award = 0x7f070314;
		public static final int popup_qiandao_close = 0x7f070315;
		public static final int ppzq_1 = 0x7f070316;
		public static final int ppzq_link_img = 0x7f070317;
		public static final int ppzq_link_text1 = 0x7f070318;
		public static final int ppzq_link_text1_intro = 0x7f070319;
		public static final int ppzq_link_text2 = 0x7f07031a;
		public static final int ppzq_link_text3 = 0x7f07031b;
		public static final int ppzq_link_text4 = 0x7f07031c;
		public static final int product_image = 0x7f07031d;
		public static final int progress = 0x7f07031e;
		public static final int progress_1 = 0x7f07031f;
		public static final int progress_2 = 0x7f070320;
		public static final int progress_3 = 0x7f070321;
		public static final int prompt_ll = 0x7f070322;
		public static final int pull_to_load_footer_content = 0x7f070323;
		public static final int pull_to_load_footer_hint_textview = 0x7f070324;
		public static final int pull_to_load_footer_progressbar = 0x7f070325;
		public static final int pull_to_refresh_header_arrow = 0x7f070326;
		public static final int pull_to_refresh_header_content = 0x7f070327;
		public static final int pull_to_refresh_header_hint_textview = 0x7f070328;
		public static final int pull_to_refresh_header_progressbar = 0x7f070329;
		public static final int pull_to_refresh_header_text = 0x7f07032a;
		public static final int pull_to_refresh_header_time = 0x7f07032b;
		public static final int pull_to_refresh_last_update_time_text = 0x7f07032c;
		public static final int qiandao_days = 0x7f07032d;
		public static final int qiandao_rule = 0x7f07032e;
		public static final int qiandao_topbg = 0x7f07032f;
		public static final int qr_code = 0x7f070330;
		public static final int quaninfo_btn_change = 0x7f070331;
		public static final int quaninfo_btn_pay = 0x7f070332;
		public static final int quaninfo_progress = 0x7f070333;
		public static final int quaninfo_progress_img = 0x7f070334;
		public static final int quaninfo_progress_num = 0x7f070335;
		public static final int quaninfo_progress_text = 0x7f070336;
		public static final int quaninfo_progress_title = 0x7f070337;
		public static final int quaninfo_quan = 0x7f070338;
		public static final int quanitem_flag = 0x7f070339;
		public static final int quanitem_info = 0x7f07033a;
		public static final int quanitem_info_left = 0x7f07033b;
		public static final int quanitem_info_right = 0x7f07033c;
		public static final int quanitem_main = 0x7f07033d;
		public static final int quanitem_main_arrow = 0x7f07033e;
		public static final int quanitem_main_left = 0x7f07033f;
		public static final int quanitem_main_mid = 0x7f070340;
		public static final int quanitem_main_mid_line = 0x7f070341;

        public static final int quanitem_main_mid_text1 = 0x7f070342;

        public static final int quanitem_main_mid_text2 = 0x7f070343;

        public static final int quanitem_quan_name = 0x7f070344;

        public static final int quanitem_quan_num = 0x7f070345;

        public static final int quanitem_quan_unit = 0x7f070346;

        public static final int quanitem_top = 0x7f070347;

        public static final int radiogroup = 0x7f070348;

        public static final int radiogroup_bookmark = 0x7f070349;

        public static final int radiogroup_bookshelf = 0x7f07034a;

        public static final int radiogroup_chapterlist = 0x7f07034b;

        public static final int radiogroup_tab2 = 0x7f07034c;

        public static final int radiogroup_tab3 = 0x7f07034d;

        public static final int rb_nanpin = 0x7f07034e;

        public static final int rb_nvpin = 0x7f07034f;

        public static final int rb_xuanyi = 0x7f070353;

        public static final int read_award_close = 0x7f070354;

        public static final int read_award_daibi = 0x7f070355;

        public static final int read_award_morefuli = 0x7f070356;

        public static final int read_award_ok = 0x7f070357;

        public static final int read_award_text = 0x7f070358;

        public static final int read_award_userdaili = 0x7f070359;

        public static final int read_award_videoad = 0x7f07035a;

        public static final int read_award_vipdays = 0x7f07035b;

        public static final int read_chaptercount_ll = 0x7f07035c;

        public static final int read_footad = 0x7f07035d;

        public static final int read_guide_parent = 0x7f07035e;

        public static final int read_luck_close = 0x7f07035f;

        public static final int read_luck_giftimg = 0x7f070360;

        public static final int read_luck_history_data = 0x7f070361;

        public static final int read_luck_history_info = 0x7f070362;

        public static final int read_luck_play = 0x7f070363;

        public static final int read_luck_result_goon = 0x7f070364;

        public static final int read_luck_result_intro = 0x7f070365;

        public static final int read_luck_result_share = 0x7f070366;

        public static final int read_luck_result_title = 0x7f070367;

        public static final int read_luck_startBTN = 0x7f070368;

        public static final int read_luck_start_info = 0x7f070369;

        public static final int read_luck_usercount = 0x7f07036a;

        public static final int read_luck_userticket = 0x7f07036b;

        public static final int read_luck_userticketnum = 0x7f07036c;

        public static final int read_progresscontainer = 0x7f07036d;

        public static final int read_words_ll = 0x7f07036e;

        public static final int readfont_setfont = 0x7f07036f;

        public static final int readsetting_luckybtn = 0x7f070370;

        public static final int readsetting_parentview = 0x7f070371;

        public static final int readtheme1 = 0x7f070372;

        public static final int readtheme10 = 0x7f070373;

        public static final int readtheme11 = 0x7f070374;

        public static final int readtheme2 = 0x7f070375;

        public static final int readtheme3 = 0x7f070376;

        public static final int readtheme4 = 0x7f070377;

        public static final int readtheme5 = 0x7f070378;

        public static final int readtheme6 = 0x7f070379;

        public static final int readtheme7 = 0x7f07037a;

        public static final int readtheme8 = 0x7f07037b;

        public static final int readtheme9 = 0x7f07037c;

        public static final int readtopad_fl = 0x7f07037d;

        public static final int readtopad_iv = 0x7f07037e;

        public static final int readtopad_tv = 0x7f07037f;

        public static final int readturntype1 = 0x7f070380;

        public static final int readturntype1_img = 0x7f070381;

        public static final int readturntype1_text = 0x7f070382;

        public static final int readturntype2 = 0x7f070383;

        public static final int readturntype2_img = 0x7f070384;

        public static final int readturntype2_text = 0x7f070385;

        public static final int readturntype3 = 0x7f070386;

        public static final int readturntype3_img = 0x7f070387;

        public static final int readturntype3_text = 0x7f070388;

        public static final int readturntype4 = 0x7f070389;

        public static final int readturntype4_img = 0x7f07038a;

        public static final int readturntype4_text = 0x7f07038b;

        public static final int recharge_date = 0x7f07038c;

        public static final int recharge_logo = 0x7f07038d;

        public static final int recharge_money = 0x7f07038e;

        public static final int recharge_state = 0x7f07038f;

        public static final int recharge_type = 0x7f070390;

        public static final int refresh_listview = 0x7f070391;

        public static final int relativeLayout1 = 0x7f070392;

        public static final int repeat = 0x7f070393;

        public static final int right_btn = 0x7f070394;

        public static final int right_icon = 0x7f070395;

        public static final int right_side = 0x7f070396;

        public static final int rightinfo_img = 0x7f070397;

        public static final int rightinfo_text = 0x7f070398;

        public static final int rl_Image_ID = 0x7f070399;

        public static final int rl_bookmark = 0x7f07039a;

        public static final int rl_bottom = 0x7f07039b;

        public static final int rl_buy = 0x7f07039c;

        public static final int rl_downloadpiconwifi = 0x7f07039d;

        public static final int rl_freeexchange = 0x7f07039e;

        public static final int rl_header = 0x7f07039f;

        public static final int rl_kefu = 0x7f0703a0;

        public static final int rl_man = 0x7f0703a1;

        public static final int rl_pay_yuedubi_ali = 0x7f0703a2;

        public static final int rl_pay_yuedubi_wechat = 0x7f0703a3;

        public static final int rl_play_sound = 0x7f0703a4;

        public static final int rl_title = 0x7f0703a5;

        public static final int rl_top = 0x7f0703a6;

        public static final int root = 0x7f0703a7;

        public static final int rootlayout = 0x7f0703a8;

        public static final int rootview = 0x7f0703a9;

        public static final int savemoney_ll = 0x7f0703aa;

        public static final int sb_progress = 0x7f0703ab;

        public static final int sc_foot2 = 0x7f0703ac;

        public static final int sc_footop = 0x7f0703ad;

        public static final int sc_image = 0x7f0703ae;

        public static final int sc_info = 0x7f0703af;

        public static final int sc_intro = 0x7f0703b0;

        public static final int sc_intro_ll = 0x7f0703b1;

        public static final int sc_time = 0x7f0703b3;

        public static final int sc_title = 0x7f0703b4;

        public static final int sc_top = 0x7f0703b5;

        public static final int sc_topimg = 0x7f0703b6;

        public static final int sc_topmore = 0x7f0703b7;

        public static final int sc_toponeimage_img = 0x7f0703b8;

        public static final int sc_topright_img = 0x7f0703b9;

        public static final int sc_toptext = 0x7f0703ba;

        public static final int sc_viewline = 0x7f0703bb;

        public static final int scroll_layout = 0x7f0703bc;

        public static final int scrollview = 0x7f0703bd;

        public static final int search_firstfocus = 0x7f0703be;

        public static final int searchedit = 0x7f0703bf;

        public static final int searchline = 0x7f0703c0;

        public static final int sec_webview = 0x7f0703c1;

        public static final int selectdown_downinfo = 0x7f0703c2;

        public static final int selectdown_libao = 0x7f0703c3;

        public static final int selectdown_usebao = 0x7f0703c4;

        public static final int selectdown_usebao_info = 0x7f0703c5;

        public static final int selectdown_usemoney = 0x7f0703c6;

        public static final int selectdown_usemoney_info = 0x7f0703c7;

        public static final int selection_right_tv = 0x7f0703c8;

        public static final int selection_viewline = 0x7f0703c9;

        public static final int setting_bookpage = 0x7f0703ca;

        public static final int setting_brightwhenread = 0x7f0703cb;

        public static final int setting_changdu = 0x7f0703cc;

        public static final int setting_chapterlist = 0x7f0703cd;

        public static final int setting_daoju = 0x7f0703ce;

        public static final int setting_displayparagraphgap = 0x7f0703cf;

        public static final int setting_download = 0x7f0703d0;

        public static final int setting_fullscreen = 0x7f0703d1;

        public static final int setting_fullscreennextpage = 0x7f0703d2;

        public static final int setting_setting = 0x7f0703d3;

        public static final int setting_showbatterybypercent = 0x7f0703d4;

        public static final int setting_showfootinfo = 0x7f0703d5;

        public static final int setting_showtopinfo = 0x7f0703d6;

        public static final int setting_turnpagebyvolume = 0x7f0703d7;

        public static final int setting_usepictoopenbook = 0x7f0703d8;

        public static final int settingfontsize_big = 0x7f0703d9;

        public static final int settingfontsize_small = 0x7f0703da;

        public static final int settingfontsize_text = 0x7f0703db;

        public static final int settinglinespace_big = 0x7f0703dc;

        public static final int settinglinespace_big_img = 0x7f0703dd;

        public static final int settinglinespace_normal = 0x7f0703de;

        public static final int settinglinespace_normal_img = 0x7f0703df;

        public static final int settinglinespace_small = 0x7f0703e0;

        public static final int settinglinespace_small_img = 0x7f0703e1;

        public static final int sign_qiandao = 0x7f0703e2;

        public static final int size_layout = 0x7f0703e3;

        public static final int small_btn = 0x7f0703e4;

        public static final int smallicon = 0x7f0703e5;

        public static final int smsyanzheng_intro = 0x7f0703e6;

        public static final int smsyanzheng_noyzm = 0x7f0703e7;

        public static final int smsyanzheng_yzm = 0x7f0703e8;

        public static final int smsyanzheng_yzm_result = 0x7f0703e9;

        public static final int smsyanzheng_yzm_text = 0x7f0703ea;

        public static final int status_bar_latest_event_content = 0x7f0703ee;

        public static final int store_hongbao = 0x7f0703ef;

        public static final int storedetail_account = 0x7f0703f0;

        public static final int storedetail_kefu = 0x7f0703f1;

        public static final int storedetail_ok = 0x7f0703f2;

        public static final int storedetail_rule = 0x7f0703f3;

        public static final int submit = 0x7f0703f4;

        public static final int submit_layout = 0x7f0703f5;

        public static final int systembrightness = 0x7f0703f6;

        public static final int tab_rl = 0x7f0703f7;

        public static final int tablist_guidePages = 0x7f0703f8;

        public static final int taglist = 0x7f0703f9;

        public static final int text = 0x7f0703fa;

        public static final int text2 = 0x7f0703fb;

        public static final int textView = 0x7f0703fc;

        public static final int textView2 = 0x7f0703fd;

        public static final int textView3 = 0x7f0703fe;

        public static final int textView5 = 0x7f0703ff;

        public static final int text_alipaygiftintro = 0x7f070400;

        public static final int text_alipaygiftmoney = 0x7f070401;

        public static final int text_bookname = 0x7f070402;

        public static final int text_countdown = 0x7f070403;

        public static final int text_followgzh = 0x7f070404;

        public static final int text_girl = 0x7f070405;

        public static final int text_gzhwcnt = 0x7f070406;

        public static final int text_howgz = 0x7f070407;

        public static final int text_intro = 0x7f070408;

        public static final int text_man = 0x7f070409;

        public static final int text_pyq = 0x7f07040a;

        public static final int text_service = 0x7f07040b;

        public static final int text_sharecnt = 0x7f07040c;

        public static final int text_spcnt = 0x7f07040d;

        public static final int text_toalipaygift = 0x7f07040e;

        public static final int text_tocz = 0x7f07040f;

        public static final int text_togzh = 0x7f070410;

        public static final int text_toread = 0x7f070411;

        public static final int text_toshare = 0x7f070412;

        public static final int text_tosp = 0x7f070413;

        public static final int text_wechat = 0x7f070414;

        public static final int third_app_dl_progress_text = 0x7f070415;

        public static final int third_app_dl_progressbar = 0x7f070416;

        public static final int third_app_warn_text = 0x7f070417;

        public static final int time = 0x7f070418;

        public static final int time_layout = 0x7f070419;

        public static final int title = 0x7f07041a;

        public static final int titlepanel = 0x7f07041b;

        public static final int top_rl = 0x7f07041c;

        public static final int top_viewline = 0x7f07041d;

        public static final int topbook = 0x7f07041e;

        public static final int topnav_1 = 0x7f07041f;

        public static final int topnav_1_img = 0x7f070420;

        public static final int topnav_1_text = 0x7f070421;

        public static final int topnav_2 = 0x7f070422;

        public static final int topnav_2_img = 0x7f070423;

        public static final int topnav_2_text = 0x7f070424;

        public static final int topnav_3 = 0x7f070425;

        public static final int topnav_3_img = 0x7f070426;

        public static final int topnav_3_text = 0x7f070427;

        public static final int topnav_4 = 0x7f070428;

        public static final int topnav_4_img = 0x7f070429;

        public static final int topnav_4_text = 0x7f07042a;

        public static final int topnav_5 = 0x7f07042b;

        public static final int topnav_5_img = 0x7f07042c;

        public static final int topnav_5_text = 0x7f07042d;

        public static final int topnotify_content = 0x7f07042e;

        public static final int topnotify_parent = 0x7f07042f;

        public static final int topnotify_pic = 0x7f070430;

        public static final int topnotify_right = 0x7f070431;

        public static final int topnotify_title = 0x7f070432;

        public static final int tt_battery_time_layout = 0x7f070433;

        public static final int tt_browser_download_btn = 0x7f070434;

        public static final int tt_browser_download_btn_stub = 0x7f070435;

        public static final int tt_browser_progress = 0x7f070436;

        public static final int tt_browser_titlebar_dark_view_stub = 0x7f070437;

        public static final int tt_browser_titlebar_view_stub = 0x7f070438;

        public static final int tt_browser_webview = 0x7f070439;

        public static final int tt_column_line = 0x7f07043a;

        public static final int tt_comment_vertical = 0x7f07043b;

        public static final int tt_dislike_header_back = 0x7f07043c;

        public static final int tt_dislike_header_tv = 0x7f07043d;

        public static final int tt_dislike_title_content = 0x7f07043e;

        public static final int tt_filer_words_lv = 0x7f07043f;

        public static final int tt_filer_words_lv_second = 0x7f070440;

        public static final int tt_image = 0x7f070441;

        public static final int tt_insert_ad_img = 0x7f070442;

        public static final int tt_insert_ad_logo = 0x7f070443;

        public static final int tt_insert_ad_text = 0x7f070444;

        public static final int tt_insert_dislike_icon_img = 0x7f070445;

        public static final int tt_insert_express_ad_fl = 0x7f070446;

        public static final int tt_insert_express_dislike_icon_img = 0x7f070447;

        public static final int tt_item_arrow = 0x7f070448;

        public static final int tt_item_tv = 0x7f070449;

        public static final int tt_message = 0x7f07044a;

        public static final int tt_native_video_container = 0x7f07044b;

        public static final int tt_native_video_frame = 0x7f07044c;

        public static final int tt_native_video_img_cover = 0x7f07044d;

        public static final int tt_native_video_img_cover_viewStub = 0x7f07044e;

        public static final int tt_native_video_img_id = 0x7f07044f;

        public static final int tt_native_video_layout = 0x7f070450;

        public static final int tt_native_video_play = 0x7f070451;

        public static final int tt_native_video_titlebar = 0x7f070452;

        public static final int tt_negtive = 0x7f070453;

        public static final int tt_positive = 0x7f070454;

        public static final int tt_rb_score = 0x7f070455;

        public static final int tt_reward_ad_appname = 0x7f070456;

        public static final int tt_reward_ad_countdown = 0x7f070457;

        public static final int tt_reward_ad_download = 0x7f070458;

        public static final int tt_reward_ad_icon = 0x7f070459;

        public static final int tt_reward_browser_webview = 0x7f07045a;

        public static final int tt_reward_root = 0x7f07045b;

        public static final int tt_rl_download = 0x7f07045c;

        public static final int tt_root_view = 0x7f07045d;

        public static final int tt_splash_ad_gif = 0x7f07045e;

        public static final int tt_splash_ad_logo = 0x7f07045f;

        public static final int tt_splash_skip_tv = 0x7f070460;

        public static final int tt_title = 0x7f070461;

        public static final int tt_titlebar_back = 0x7f070462;

        public static final int tt_titlebar_close = 0x7f070463;

        public static final int tt_titlebar_title = 0x7f070464;

        public static final int tt_tv_comment_num = 0x7f070465;

        public static final int tt_video_ad_bottom_layout = 0x7f070466;

        public static final int tt_video_ad_button = 0x7f070467;

        public static final int tt_video_ad_button_draw = 0x7f070468;

        public static final int tt_video_ad_close = 0x7f070469;

        public static final int tt_video_ad_cover = 0x7f07046a;

        public static final int tt_video_ad_cover_center_layout = 0x7f07046b;

        public static final int tt_video_ad_cover_center_layout_draw = 0x7f07046c;

        public static final int tt_video_ad_covers = 0x7f07046d;

        public static final int tt_video_ad_finish_cover_image = 0x7f07046e;

        public static final int tt_video_ad_full_screen = 0x7f07046f;

        public static final int tt_video_ad_logo_image = 0x7f070470;

        public static final int tt_video_ad_mute = 0x7f070471;

        public static final int tt_video_ad_name = 0x7f070472;

        public static final int tt_video_ad_replay = 0x7f070473;

        public static final int tt_video_back = 0x7f070474;

        public static final int tt_video_btn_ad_image_tv = 0x7f070475;

        public static final int tt_video_close = 0x7f070476;

        public static final int tt_video_current_time = 0x7f070477;

        public static final int tt_video_draw_layout_viewStub = 0x7f070478;

        public static final int tt_video_fullscreen_back = 0x7f070479;

        public static final int tt_video_loading_cover_image = 0x7f07047a;

        public static final int tt_video_loading_progress = 0x7f07047b;

        public static final int tt_video_loading_retry = 0x7f07047c;

        public static final int tt_video_loading_retry_layout = 0x7f07047d;

        public static final int tt_video_play = 0x7f07047e;

        public static final int tt_video_progress = 0x7f07047f;

        public static final int tt_video_retry = 0x7f070480;

        public static final int tt_video_retry_des = 0x7f070481;

        public static final int tt_video_reward_bar = 0x7f070482;

        public static final int tt_video_reward_container = 0x7f070483;

        public static final int tt_video_seekbar = 0x7f070484;

        public static final int tt_video_skip_ad_btn = 0x7f070485;

        public static final int tt_video_time_left_time = 0x7f070486;

        public static final int tt_video_time_play = 0x7f070487;

        public static final int tt_video_title = 0x7f070488;

        public static final int tt_video_top_layout = 0x7f070489;

        public static final int tt_video_top_title = 0x7f07048a;

        public static final int tt_video_traffic_continue_play_btn = 0x7f07048b;

        public static final int tt_video_traffic_continue_play_tv = 0x7f07048c;

        public static final int tt_video_traffic_tip_layout = 0x7f07048d;

        public static final int tt_video_traffic_tip_layout_viewStub = 0x7f07048e;

        public static final int tt_video_traffic_tip_tv = 0x7f07048f;

        public static final int tvDialogMessage = 0x7f070490;

        public static final int tv_center = 0x7f070491;

        public static final int tv_chaptername = 0x7f070492;

        public static final int tv_next = 0x7f070493;

        public static final int tv_pre = 0x7f070494;

        public static final int tv_progress = 0x7f070495;

        public static final int tv_right = 0x7f070496;

        public static final int tv_tip = 0x7f070497;

        public static final int tv_tips = 0x7f070498;

        public static final int tv_tips_content = 0x7f070499;

        public static final int txtprogress_bookmark = 0x7f07049a;

        public static final int txtprogress_progress = 0x7f07049b;

        public static final int txtprogress_text = 0x7f07049c;

        public static final int user_account = 0x7f07049d;

        public static final int user_account_container = 0x7f07049e;

        public static final int user_center_data1 = 0x7f07049f;

        public static final int user_center_data1_text1 = 0x7f0704a0;

        public static final int user_center_data1_text2 = 0x7f0704a1;

        public static final int user_center_data2 = 0x7f0704a2;

        public static final int user_center_data2_text1 = 0x7f0704a3;

        public static final int user_center_data2_text2 = 0x7f0704a4;

        public static final int user_center_data3 = 0x7f0704a5;

        public static final int user_center_data3_text1 = 0x7f0704a6;

        public static final int user_center_data3_text2 = 0x7f0704a7;

        public static final int user_center_degreeicon = 0x7f0704a8;

        public static final int user_center_head = 0x7f0704a9;

        public static final int user_center_nickname = 0x7f0704aa;

        public static final int user_center_nickname_ll = 0x7f0704ab;

        public static final int user_center_rl = 0x7f0704ac;

        public static final int user_center_userinfo = 0x7f0704ad;

        public static final int user_forget_pwd = 0x7f0704ae;

        public static final int user_head = 0x7f0704af;

        public static final int user_ll = 0x7f0704b0;

        public static final int user_login = 0x7f0704b1;

        public static final int user_login_bottom = 0x7f0704b2;

        public static final int user_nickname = 0x7f0704b3;

        public static final int user_old_account = 0x7f0704b4;

        public static final int user_phone = 0x7f0704b5;

        public static final int user_phonenum = 0x7f0704b6;

        public static final int user_pwd = 0x7f0704b7;

        public static final int user_register = 0x7f0704b8;

        public static final int user_register_appname = 0x7f0704b9;

        public static final int user_register_terms = 0x7f0704ba;

        public static final int user_thirdlogin_baidu = 0x7f0704bb;

        public static final int user_thirdlogin_qq = 0x7f0704bc;

        public static final int user_thirdlogin_weibo = 0x7f0704bd;

        public static final int user_thirdlogin_weixin = 0x7f0704be;

        public static final int user_updateinfo_oldpwd = 0x7f0704bf;

        public static final int user_updateinfo_oldpwdline = 0x7f0704c0;

        public static final int user_verifycode = 0x7f0704c1;

        public static final int user_verifycode_viewline = 0x7f0704c2;

        public static final int useractionlistviewline = 0x7f0704c3;

        public static final int useractionlistviewline02 = 0x7f0704c4;

        public static final int v_dot1 = 0x7f0704c5;

        public static final int v_dot2 = 0x7f0704c6;

        public static final int v_dot3 = 0x7f0704c7;

        public static final int v_dot4 = 0x7f0704c8;

        public static final int v_dot5 = 0x7f0704c9;

        public static final int version_layout = 0x7f0704ca;

        public static final int version_textview = 0x7f0704cb;

        public static final int viewGroup = 0x7f0704cc;

        public static final int viewPager = 0x7f0704cd;

        public static final int viewpager = 0x7f0704ce;

        public static final int vip_days_text = 0x7f0704cf;

        public static final int vipdays = 0x7f0704d0;

        public static final int vp_fragment = 0x7f0704d1;

        public static final int web = 0x7f0704d2;

        public static final int web_rightbar_btn_copylink = 0x7f0704d3;
        public static final int web_rightbar_btn_refresh = 0x7f0704d4;
        public static final int web_rightbar_btn_share = 0x7f0704d5;
        public static final int webright_topright = 0x7f0704d6;
        public static final int webview = 0x7f0704d7;
        public static final int webview_layout = 0x7f0704d8;
        public static final int wechat_logo = 0x7f0704d9;
        public static final int xiazaibaoout_buy = 0x7f0704da;
        public static final int xiazaibaoout_close = 0x7f0704db;
        public static final int xiazaibaoout_downbooks = 0x7f0704dc;
        public static final int xiazaibaoout_kefu = 0x7f0704dd;
        public static final int xiazaibaoout_savemoney = 0x7f0704de;
        public static final int xiazaibaoout_unremind = 0x7f0704df;
        public static final int xiazaibaoout_words = 0x7f0704e0;
        public static final int xiazaibaoused_bookname = 0x7f0704e1;
        public static final int xiazaibaoused_close = 0x7f0704e2;
        public static final int xiazaibaoused_kefu = 0x7f0704e3;
        public static final int xiazaibaoused_readbook = 0x7f0704e4;
        public static final int xiazaibaoused_remaining_ll = 0x7f0704e5;
        public static final int xiazaibaoused_savemoney = 0x7f0704e6;
        public static final int xiazaibaoused_unremind = 0x7f0704e7;
        public static final int xiazaibaoused_words = 0x7f0704e8;
        public static final int xiazaibaoused_xiazaibao = 0x7f0704e9;

        private id() {}
    }
    public static final class drawable {
        public static final int animation_list_loading = 0x7f060000;
        public static final int appdownloader_action_bg = 0x7f060001;
        public static final int appdownloader_ad_detail_download_progress = 0x7f060002;
        public static final int appdownloader_detail_download_progress_bar_horizontal = 0x7f060003;
        public static final int appdownloader_detail_download_success_bg = 0x7f060004;
        public static final int appdownloader_download_progress_bar_horizontal = 0x7f060005;
        public static final int appdownloader_download_progress_bar_horizontal_night = 0x7f060006;
        public static final int arrow_left_style1_selector = 0x7f060007;
        public static final int arrow_right_style1_selector = 0x7f060008;
        public static final int background_circle = 0x7f060009;
        public static final int background_tab = 0x7f06000a;
        public static final int bg_giftreminder = 0x7f06000b;
        public static final int bg_white_circle = 0x7f06000c;
        public static final int bg_white_fuli = 0x7f06000d;
        public static final int book_reading_toast_bg = 0x7f06000e;
        public static final int bookshelf_add_selector = 0x7f06000f;
        public static final int bookshelf_localtxt_selector = 0x7f060010;
        public static final int bookshelf_updatetip_bg = 0x7f060011;
        public static final int border_gray = 0x7f060012;
        public static final int border_gray_radius = 0x7f060013;
        public static final int border_style1 = 0x7f060014;
        public static final int border_style10 = 0x7f060015;
        public static final int border_style11 = 0x7f060016;
        public static final int border_style12 = 0x7f060017;
        public static final int border_style13 = 0x7f060018;
        public static final int border_style2 = 0x7f060019;
        public static final int border_style3 = 0x7f06001a;
        public static final int border_style4 = 0x7f06001b;
        public static final int border_style5 = 0x7f06001c;
        public static final int border_style6 = 0x7f06001d;
        public static final int border_style7 = 0x7f06001e;
        public static final int border_style8 = 0x7f06001f;
        public static final int border_style9 = 0x7f060020;
        public static final int border_white = 0x7f060021;
        public static final int border_yellow = 0x7f060022;
        public static final int border_yellow_radius = 0x7f060023;
        public static final int btn_book_detail = 0x7f060024;
        public static final int btn_buy_bg = 0x7f060025;
        public static final int btn_changduexpiring_style = 0x7f060026;
        public static final int btn_change_batch_bg = 0x7f060027;
        public static final int btn_choosesex_bg = 0x7f060028;
        public static final int btn_fuli_qkk = 0x7f060029;
        public static final int btn_gift_bg = 0x7f06002a;
        public static final int btn_grab_book__bg = 0x7f06002b;
        public static final int btn_grab_book_gray_bg = 0x7f06002c;
        public static final int btn_istop_discover = 0x7f06002d;
        public static final int btn_mfdh = 0x7f06002e;
        public static final int btn_notifyfoot_style1 = 0x7f06002f;
        public static final int btn_notifyfoot_style2 = 0x7f060030;
        public static final int btn_notifytop_style1 = 0x7f060031;
        public static final int btn_orange_left_radius_style = 0x7f060032;
        public static final int btn_orange_style = 0x7f060033;
        public static final int btn_pay_yuedubi_style = 0x7f060034;
        public static final int btn_rb_bg = 0x7f060035;
        public static final int btn_red_style = 0x7f060036;
        public static final int btn_usercenter_bg = 0x7f060037;
        public static final int btn_xiazaibaoout_style = 0x7f060038;
        public static final int btn_xiazaibaoused_read_style = 0x7f060039;
        public static final int checkbox_style1_selector = 0x7f06003a;
        public static final int checkbox_style2_selector = 0x7f06003b;
        public static final int checkbox_style3_selector = 0x7f06003c;
        public static final int checkbox_style4_selector = 0x7f06003d;
        public static final int checkbox_style5_selector = 0x7f06003e;
        public static final int checkbox_style6_selector = 0x7f06003f;
        public static final int checkbox_style7_selector = 0x7f060040;
        public static final int circle_bantouming = 0x7f060041;
        public static final int clickbtn_style1_on = 0x7f060042;
        public static final int clickbtn_style1_selector = 0x7f060043;
        public static final int clickbtn_style3 = 0x7f060044;
        public static final int clickbtn_style3_on = 0x7f060045;
        public static final int clickbtn_style3_selector = 0x7f060046;
        public static final int clickbtn_style3_trans = 0x7f060047;
        public static final int clickbtn_style4 = 0x7f060048;
        public static final int clickbtn_style4_on = 0x7f060049;
        public static final int clickbtn_style4_selector = 0x7f06004a;
        public static final int clickbtn_style5 = 0x7f06004b;
        public static final int clickbtn_style6 = 0x7f06004c;
        public static final int clickbtn_style7_left_default = 0x7f06004d;
        public static final int clickbtn_style9 = 0x7f06004e;
        public static final int clickbtn_style9_on = 0x7f06004f;
        public static final int clickbtn_style9_selector = 0x7f060050;
        public static final int clickbtn_style_retangle_selector = 0x7f060051;
        public static final int clickbtn_sytle1 = 0x7f060052;
        public static final int clickbtn_yuedubi_selector = 0x7f060053;
        public static final int close_style1_selector = 0x7f060054;
        public static final int down_pay10down_cancel_selector = 0x7f060055;
        public static final int drawable_background_book_style1 = 0x7f060056;
        public static final int drawable_box_footborder = 0x7f060057;
        public static final int drawable_btn_00b7ee = 0x7f060058;
        public static final int drawable_btn_71cc56 = 0x7f060059;
        public static final int drawable_btn_ea68a2 = 0x7f06005a;
        public static final int drawable_btn_fb6545 = 0x7f06005b;
        public static final int drawable_btn_gray = 0x7f06005c;
        public static final int drawable_btn_rectangle = 0x7f06005d;
        public static final int drawable_btn_rectangle_selected = 0x7f06005e;
        public static final int drawable_btn_rectangle_unselected = 0x7f06005f;
        public static final int drawable_btn_style1 = 0x7f060060;
        public static final int drawable_btn_tag_4dd0e1 = 0x7f060061;
        public static final int drawable_btn_tag_fb6545 = 0x7f060062;
        public static final int drawable_btn_tag_ffc107 = 0x7f060063;
        public static final int drawable_changdu_buy = 0x7f060064;
        public static final int drawable_dot_gray = 0x7f060065;
        public static final int drawable_dot_yellow = 0x7f060066;
        public static final int drawable_hengfu_btn = 0x7f060067;
        public static final int drawable_picnotify_bg = 0x7f060068;
        public static final int drawable_progressbar = 0x7f060069;
        public static final int drawable_tab_style1 = 0x7f06006a;
        public static final int drawable_toptabdefault = 0x7f06006b;
        public static final int drawable_toptabselected = 0x7f06006c;
        public static final int edittext_del_selector = 0x7f06006d;
        public static final int edittext_gift_bg = 0x7f06006e;
        public static final int edittext_search_bg = 0x7f06006f;
        public static final int fillet_white_bg = 0x7f060070;
        public static final int hotkeyword_1 = 0x7f060071;
        public static final int hotkeyword_1_on = 0x7f060072;
        public static final int hotkeyword_2 = 0x7f060073;
        public static final int hotkeyword_2_on = 0x7f060074;
        public static final int hotkeyword_3 = 0x7f060075;
        public static final int hotkeyword_3_on = 0x7f060076;
        public static final int hotkeyword_4 = 0x7f060077;
        public static final int hotkeyword_4_on = 0x7f060078;
        public static final int hotkeyword_5 = 0x7f060079;
        public static final int hotkeyword_5_on = 0x7f06007a;
        public static final int hotkeyword_6 = 0x7f06007b;
        public static final int hotkeyword_6_on = 0x7f06007c;
        public static final int hotkeyword_7 = 0x7f06007d;
        public static final int hotkeyword_7_on = 0x7f06007e;
        public static final int hotkeyword_8 = 0x7f06007f;
        public static final int hotkeyword_8_on = 0x7f060080;
        public static final int listview_hotkeyword_1_selector = 0x7f060081;
        public static final int listview_hotkeyword_2_selector = 0x7f060082;
        public static final int listview_hotkeyword_3_selector = 0x7f060083;
        public static final int listview_hotkeyword_4_selector = 0x7f060084;
        public static final int listview_hotkeyword_5_selector = 0x7f060085;
        public static final int listview_hotkeyword_6_selector = 0x7f060086;
        public static final int listview_hotkeyword_7_selector = 0x7f060087;
        public static final int listview_hotkeyword_8_selector = 0x7f060088;
        public static final int listview_item_selector = 0x7f060089;
        public static final int listview_item_selector2 = 0x7f06008a;
        public static final int loading = 0x7f06008b;
        public static final int loading_animation = 0x7f06008c;
        public static final int luck_close_2_selector = 0x7f06008d;
        public static final int lucky_close_selector = 0x7f06008e;
        public static final int lucky_rule = 0x7f06008f;
        public static final int lucky_rule_on = 0x7f060090;
        public static final int lucky_rule_selector = 0x7f060091;
        public static final int notification_action_background = 0x7f060092;
        public static final int notification_bg = 0x7f060093;
        public static final int notification_bg_low = 0x7f060094;
        public static final int notification_bg_low_normal = 0x7f060095;
        public static final int notification_bg_low_pressed = 0x7f060096;
        public static final int notification_bg_normal = 0x7f060097;
        public static final int notification_bg_normal_pressed = 0x7f060098;
        public static final int notification_icon_background = 0x7f060099;
        public static final int notification_template_icon_bg = 0x7f06009a;
        public static final int notification_template_icon_low_bg = 0x7f06009b;
        public static final int notification_tile_bg = 0x7f06009c;
        public static final int notify_panel_notification_icon_bg = 0x7f06009d;
        public static final int pay_changdu_close_selector = 0x7f06009e;
        public static final int pay_changdu_commonpay_selector = 0x7f06009f;
        public static final int pay_changdu_submit_selector = 0x7f0600a0;
        public static final int pay_common_btn = 0x7f0600a1;
        public static final int pay_giftpay_cancel_selector = 0x7f0600a2;
        public static final int pay_giftpay_submit_selector = 0x7f0600a3;
        public static final int pay_jicheng_cancel_selector = 0x7f0600a4;
        public static final int pay_libaopay_alipay_selector = 0x7f0600a5;
        public static final int pay_libaopay_cardpay_selector = 0x7f0600a6;
        public static final int pay_libaopay_close_selector = 0x7f0600a7;
        public static final int pay_libaopay_weixinpay_selector = 0x7f0600a8;
        public static final int paygift_submit = 0x7f0600a9;
        public static final int paygift_submit_on = 0x7f0600aa;
        public static final int popup_btn_rectangle = 0x7f0600ab;
        public static final int popup_btn_retangle_on = 0x7f0600ac;
        public static final int popup_topline_bg = 0x7f0600ad;
        public static final int popup_topline_on = 0x7f0600ae;
        public static final int popup_topline_selector = 0x7f0600af;
        public static final int progressbar_bg = 0x7f0600b0;
        public static final int rb_checked_bg = 0x7f0600b3;
        public static final int rb_unchecked_bg = 0x7f0600b4;
        public static final int read_luck_gift_bg2 = 0x7f0600b5;
        public static final int read_luck_history_bg = 0x7f0600b6;
        public static final int read_luck_history_bg2 = 0x7f0600b7;
        public static final int read_luck_result_goon_selector = 0x7f0600b8;
        public static final int read_luck_result_share_selector = 0x7f0600b9;
        public static final int read_luck_start_selector = 0x7f0600ba;
        public static final int read_lucky_gift_bg = 0x7f0600bb;
        public static final int read_setting_bg = 0x7f0600bc;
        public static final int readfontsize_big_selector = 0x7f0600bd;
        public static final int readfontsize_small_selector = 0x7f0600be;
        public static final int readsetting_back_selector = 0x7f0600bf;
        public static final int readsetting_bookmark_selector = 0x7f0600c0;
        public static final int readsetting_bookpage_selector = 0x7f0600c1;
        public static final int readsetting_changdu_selector = 0x7f0600c2;
        public static final int readsetting_chapterlist_selector = 0x7f0600c3;
        public static final int readsetting_daoju_selector = 0x7f0600c4;
        public static final int readsetting_download_selector = 0x7f0600c5;
        public static final int readsetting_more_selector = 0x7f0600c6;
        public static final int readsetting_setting_selector = 0x7f0600c7;
        public static final int readtheme_bg = 0x7f0600c8;
        public static final int readturntype1_selector = 0x7f0600c9;
        public static final int readturntype2_selector = 0x7f0600ca;
        public static final int readturntype3_selector = 0x7f0600cb;
        public static final int readturntype4_selector = 0x7f0600cc;
        public static final int sc_icon_comment = 0x7f0600cd;
        public static final int sc_icon_hot = 0x7f0600ce;
        public static final int scroll_fastscroll = 0x7f0600cf;
        public static final int searchbox = 0x7f0600d0;
        public static final int sec_dlg_btn_shap = 0x7f0600d1;
        public static final int sec_dlg_shap = 0x7f0600d2;
        public static final int seekbar_ball_selector = 0x7f0600d3;
        public static final int seekbar_style1 = 0x7f0600d4;
        public static final int seekbar_style2 = 0x7f0600d5;
        public static final int seekbar_thumb = 0x7f0600d6;
        public static final int selector_textbg_white_yellow = 0x7f0600d7;
        public static final int shadow = 0x7f0600d8;
        public static final int spliter = 0x7f0600d9;
        public static final int tabhostbg = 0x7f0600da;
        public static final int test = 0x7f0600db;
        public static final int toast_bg = 0x7f0600dc;
        public static final int togglebutton_style1 = 0x7f0600dd;
        public static final int togglebutton_style1_on = 0x7f0600de;
        public static final int togglebutton_style1_selector = 0x7f0600df;
        public static final int tt_ad_cover_btn_begin_bg = 0x7f0600e0;
        public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0600e1;
        public static final int tt_ad_download_progress_bar_horizontal = 0x7f0600e2;
        public static final int tt_ad_logo_small = 0x7f0600e3;
        public static final int tt_ad_skip_btn_bg = 0x7f0600e4;
        public static final int tt_back_video = 0x7f0600e5;
        public static final int tt_browser_download_selector = 0x7f0600e6;
        public static final int tt_browser_progress_style = 0x7f0600e7;
        public static final int tt_circle_solid_mian = 0x7f0600e8;
        public static final int tt_close_move_detail = 0x7f0600e9;
        public static final int tt_close_move_details_normal = 0x7f0600ea;
        public static final int tt_close_move_details_pressed = 0x7f0600eb;
        public static final int tt_custom_dialog_bg = 0x7f0600ec;
        public static final int tt_detail_video_btn_bg = 0x7f0600ed;
        public static final int tt_dislike_bottom_seletor = 0x7f0600ee;
        public static final int tt_dislike_cancle_bg_selector = 0x7f0600ef;
        public static final int tt_dislike_icon = 0x7f0600f0;
        public static final int tt_dislike_middle_seletor = 0x7f0600f1;
        public static final int tt_dislike_top_bg = 0x7f0600f2;
        public static final int tt_dislike_top_seletor = 0x7f0600f3;
        public static final int tt_download_corner_bg = 0x7f0600f4;
        public static final int tt_enlarge_video = 0x7f0600f5;
        public static final int tt_forward_video = 0x7f0600f6;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0600f7;
        public static final int tt_leftbackicon_selector = 0x7f0600f8;
        public static final int tt_leftbackicon_selector_for_dark = 0x7f0600f9;
        public static final int tt_lefterbackicon_titlebar = 0x7f0600fa;
        public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0600fb;
        public static final int tt_lefterbackicon_titlebar_press = 0x7f0600fc;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0600fd;
        public static final int tt_mute = 0x7f0600fe;
        public static final int tt_new_pause_video = 0x7f0600ff;
        public static final int tt_new_pause_video_press = 0x7f060100;
        public static final int tt_new_play_video = 0x7f060101;
        public static final int tt_normalscreen_loading = 0x7f060102;
        public static final int tt_play_movebar_textpage = 0x7f060103;
        public static final int tt_refreshing_video_textpage = 0x7f060104;
        public static final int tt_refreshing_video_textpage_normal = 0x7f060105;
        public static final int tt_refreshing_video_textpage_pressed = 0x7f060106;
        public static final int tt_reward_countdown_bg = 0x7f060107;
        public static final int tt_seek_progress = 0x7f060108;
        public static final int tt_seek_thumb = 0x7f060109;
        public static final int tt_seek_thumb_fullscreen = 0x7f06010a;
        public static final int tt_seek_thumb_fullscreen_press = 0x7f06010b;
        public static final int tt_seek_thumb_fullscreen_selector = 0x7f06010c;
        public static final int tt_seek_thumb_normal = 0x7f06010d;
        public static final int tt_seek_thumb_press = 0x7f06010e;
        public static final int tt_shadow_btn_back = 0x7f06010f;
        public static final int tt_shadow_btn_back_withoutnight = 0x7f060110;
        public static final int tt_shadow_fullscreen_top = 0x7f060111;
        public static final int tt_shadow_lefterback_titlebar = 0x7f060112;
        public static final int tt_shadow_lefterback_titlebar_press = 0x7f060113;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f060114;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f060115;
        public static final int tt_shrink_fullscreen = 0x7f060116;
        public static final int tt_shrink_video = 0x7f060117;
        public static final int tt_skip_text_bg = 0x7f060118;
        public static final int tt_stop_movebar_textpage = 0x7f060119;
        public static final int tt_titlebar_close_drawable = 0x7f06011a;
        public static final int tt_titlebar_close_for_dark = 0x7f06011b;
        public static final int tt_titlebar_close_press = 0x7f06011c;
        public static final int tt_titlebar_close_press_for_dark = 0x7f06011d;
        public static final int tt_titlebar_close_seletor = 0x7f06011e;
        public static final int tt_titlebar_close_seletor_for_dark = 0x7f06011f;
        public static final int tt_unmute = 0x7f060120;
        public static final int tt_video_black_desc_gradient = 0x7f060121;
        public static final int tt_video_close_drawable = 0x7f060122;
        public static final int tt_video_loading_progress_bar = 0x7f060123;
        public static final int tt_video_progress_drawable = 0x7f060124;
        public static final int tt_video_traffic_continue_play_bg = 0x7f060125;
        public static final int tt_white_lefterbackicon_titlebar = 0x7f060126;
        public static final int tt_white_lefterbackicon_titlebar_press = 0x7f060127;
        public static final int upsdk_btn_emphasis_normal_layer = 0x7f060128;
        public static final int upsdk_cancel_bg = 0x7f060129;
        public static final int upsdk_cancel_normal = 0x7f06012a;
        public static final int upsdk_cancel_pressed_bg = 0x7f06012b;
        public static final int upsdk_third_download_bg = 0x7f06012c;
        public static final int upsdk_update_all_button = 0x7f06012d;
        public static final int user_action_tip = 0x7f06012e;
        public static final int wait = 0x7f06012f;

        private drawable() {}
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int alert_dialog_confirm_btn_padding=0x7f050002;
        public static final int alert_dialog_confirm_btn_text_size=0x7f050003;
        public static final int alert_dialog_confirm_corners=0x7f050004;
        public static final int alert_dialog_confirm_img_padding=0x7f050005;
        public static final int alert_dialog_confirm_margin=0x7f050006;
        public static final int alert_dialog_confirm_message_padding=0x7f050007;
        public static final int alert_dialog_confirm_message_text_size=0x7f050008;
        public static final int button_margin=0x7f050009;
        public static final int compat_button_inset_horizontal_material=0x7f05000a;
        public static final int compat_button_inset_vertical_material=0x7f05000b;
        public static final int compat_button_padding_horizontal_material=0x7f05000c;
        public static final int compat_button_padding_vertical_material=0x7f05000d;
        public static final int compat_control_corner_material=0x7f05000e;
        public static final int divisionline_height=0x7f05000f;
        public static final int emui_master_body_2=0x7f050010;
        public static final int emui_master_subtitle=0x7f050011;
        public static final int margin_l=0x7f050012;
        public static final int margin_m=0x7f050013;
        public static final int margin_xs=0x7f050014;
        public static final int notification_action_icon_size=0x7f050015;
        public static final int notification_action_text_size=0x7f050016;
        public static final int notification_big_circle_margin=0x7f050017;
        public static final int notification_content_margin_start=0x7f050018;
        public static final int notification_large_icon_height=0x7f050019;
        public static final int notification_large_icon_width=0x7f05001a;
        public static final int notification_main_column_padding_top=0x7f05001b;
        public static final int notification_media_narrow_margin=0x7f05001c;
        public static final int notification_right_icon_size=0x7f05001d;
        public static final int notification_right_side_padding_top=0x7f05001e;
        public static final int notification_small_icon_background_padding=0x7f05001f;
        public static final int notification_small_icon_size_as_large=0x7f050020;
        public static final int notification_subtext_size=0x7f050021;
        public static final int notification_top_pad=0x7f050022;
        public static final int notification_top_pad_large_text=0x7f050023;
        public static final int pciture_view_pager_margin=0x7f050024;
        public static final int picture_action_bar_button_margin=0x7f050025;
        public static final int picture_action_bar_height=0x7f050026;
        public static final int picture_action_bar_page_index_text_size=0x7f050027;
        public static final int picture_album_column_margin=0x7f050028;
        public static final int picture_album_item_title_height=0x7f050029;
        public static final int picture_album_text_margin=0x7f05002a;
        public static final int picture_album_title_text_size=0x7f05002b;
        public static final int picture_album_top_margin=0x7f05002c;
        public static final int picture_album_view_margin=0x7f05002d;
        public static final int picture_album_view_margin_bottom=0x7f05002e;
        public static final int picture_count_text_size=0x7f05002f;
        public static final int picture_loading_text_top_margin=0x7f050030;
        public static final int picture_pull_to_refresh_footer_height=0x7f050031;
        public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f050032;
        public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f050033;
        public static final int picture_pull_to_refresh_loading_text_size=0x7f050034;
        public static final int picture_reload_text_size=0x7f050035;
        public static final int picture_user_guide_margin=0x7f050036;
        public static final int readingMarginHeight=0x7f050037;
        public static final int readingMarginWidth=0x7f050038;
        public static final int reading_board_battery_border_width=0x7f050039;
        public static final int reading_default_text_size=0x7f05003a;
        public static final int reading_line_spacing=0x7f05003b;
        public static final int reading_max_text_size=0x7f05003c;
        public static final int reading_min_text_size=0x7f05003d;
        public static final int reading_paragraph_spacing=0x7f05003e;
        public static final int reading_status_margin_bottom=0x7f05003f;
        public static final int setting_height=0x7f050040;
        public static final int toolbar_padding_top=0x7f050041;
        public static final int tt_video_container_maxheight=0x7f050042;
        public static final int tt_video_container_minheight=0x7f050043;
        public static final int tt_video_cover_padding_horizon=0x7f050044;
        public static final int tt_video_cover_padding_vertical=0x7f050045;
        private dimen() {}
    }
    public static final class color {
        public static final int alert_dialog_confirm_btn_left_color=0x7f040000;
        public static final int alert_dialog_confirm_btn_left_text_color=0x7f040001;
        public static final int alert_dialog_confirm_btn_right_color=0x7f040002;
        public static final int alert_dialog_confirm_btn_right_text_color=0x7f040003;
        public static final int alert_dialog_confirm_message_color=0x7f040004;
        public static final int alert_dialog_confirm_solid_color=0x7f040005;
        public static final int alert_dialog_confirm_stroke_color=0x7f040006;
        public static final int app_navigationbar_color=0x7f040007;
        public static final int appdownloader_detail_download_blue=0x7f040008;
        public static final int appdownloader_detail_download_blue_pressed=0x7f040009;
        public static final int appdownloader_detail_download_divider=0x7f04000a;
        public static final int appdownloader_detail_download_gray=0x7f04000b;
        public static final int appdownloader_detail_download_white=0x7f04000c;
        public static final int appdownloader_detail_download_white_pressed=0x7f04000d;
        public static final int appdownloader_notification_material_background_color=0x7f04000e;
        public static final int appdownloader_notification_title_color=0x7f04000f;
        public static final int appdownloader_s1=0x7f040010;
        public static final int appdownloader_s13=0x7f040011;
        public static final int appdownloader_s18=0x7f040012;
        public static final int appdownloader_s4=0x7f040013;
        public static final int appdownloader_s8=0x7f040014;
        public static final int bantouming_background=0x7f040015;
        public static final int black_color=0x7f040016;
        public static final int colorAccent=0x7f040017;
        public static final int colorPrimary=0x7f040018;
        public static final int colorPrimaryDark=0x7f040019;
        public static final int colorYellow=0x7f04001a;
        public static final int color_000000=0x7f04001b;
        public static final int color_1b1b1b=0x7f04001c;
        public static final int color_333333=0x7f04001d;
        public static final int color_666666=0x7f04001e;
        public static final int color_6c80b8=0x7f04001f;
        public static final int color_888888=0x7f040020;
        public static final int color_999999=0x7f040021;
        public static final int color_FF6400=0x7f040022;
        public static final int color_a5a5a5=0x7f040023;
        public static final int color_app_bg=0x7f040024;
        public static final int color_bfbfbf=0x7f040025;
        public static final int color_c08771=0x7f040026;
        public static final int color_d8d8d8=0x7f040027;
        public static final int color_dadada=0x7f040028;
        public static final int color_dddddd=0x7f040029;
        public static final int color_e0e0e0=0x7f04002a;
        public static final int color_e5e5e5=0x7f04002b;
        public static final int color_e6e6e6=0x7f04002c;
        public static final int color_f0f0f0=0x7f04002d;
        public static final int color_f1f1f1=0x7f04002e;
        public static final int color_f6f8fa=0x7f04002f;
        public static final int color_f7f7f7=0x7f040030;
        public static final int color_f8592d=0x7f040031;
        public static final int color_ff6300=0x7f040032;
        public static final int color_ff6500=0x7f040033;
        public static final int color_ff7100=0x7f040034;
        public static final int color_ff7e2a=0x7f040035;
        public static final int color_ff7f29=0x7f040036;
        public static final int color_ffc107=0x7f040037;
        public static final int color_ffe5d4=0x7f040038;
        public static final int color_fffaf5=0x7f040039;
        public static final int divisionbar_color=0x7f04003a;
        public static final int divisionline_color=0x7f04003b;
        public static final int edittexthint_color=0x7f04003c;
        public static final int emui_color_gray_1=0x7f04003d;
        public static final int emui_color_gray_10=0x7f04003e;
        public static final int emui_color_gray_7=0x7f04003f;
        public static final int notification_action_color_filter=0x7f040040;
        public static final int notification_icon_bg_color=0x7f040041;
        public static final int notification_material_background_media_default_color=0x7f040042;
        public static final int primary_text_default_material_dark=0x7f040043;
        public static final int progressbar=0x7f040044;
        public static final int read_bg_1=0x7f040045;
        public static final int read_bg_10=0x7f040046;
        public static final int read_bg_2=0x7f040047;
        public static final int read_bg_3=0x7f040048;
        public static final int read_bg_4=0x7f040049;
        public static final int read_bg_5=0x7f04004a;
        public static final int read_bg_6=0x7f04004b;
        public static final int read_bg_7=0x7f04004c;
        public static final int read_bg_8=0x7f04004d;
        public static final int read_bg_9=0x7f04004e;
        public static final int read_bg_default=0x7f04004f;
        public static final int read_dialog_bg=0x7f040050;
        public static final int read_dialog_button_select=0x7f040051;
        public static final int read_font_1=0x7f040052;
        public static final int read_font_10=0x7f040053;
        public static final int read_font_11=0x7f040054;
        public static final int read_font_2=0x7f040055;
        public static final int read_font_3=0x7f040056;
        public static final int read_font_4=0x7f040057;
        public static final int read_font_5=0x7f040058;
        public static final int read_font_6=0x7f040059;
        public static final int read_font_7=0x7f04005a;
        public static final int read_font_8=0x7f04005b;
        public static final int read_font_9=0x7f04005c;
        public static final int read_font_default=0x7f04005d;
        public static final int red_color=0x7f04005e;
        public static final int ripple_material_light=0x7f04005f;
        public static final int secondary_text_default_material_dark=0x7f040060;
        public static final int secondary_text_default_material_light=0x7f040061;
        public static final int touming_background=0x7f040062;
        public static final int translucent_background=0x7f040063;
        public static final int transparent_background=0x7f040064;
        public static final int tt_cancle_bg=0x7f040065;
        public static final int tt_divider=0x7f040066;
        public static final int tt_download_app_name=0x7f040067;
        public static final int tt_download_bar_background=0x7f040068;
        public static final int tt_download_bar_background_new=0x7f040069;
        public static final int tt_download_text_background=0x7f04006a;
        public static final int tt_draw_btn_back=0x7f04006b;
        public static final int tt_full_screen_skip_bg=0x7f04006c;
        public static final int tt_header_font=0x7f04006d;
        public static final int tt_heise3=0x7f04006e;
        public static final int tt_listview=0x7f04006f;
        public static final int tt_listview_press=0x7f040070;
        public static final int tt_rating_comment=0x7f040071;
        public static final int tt_rating_comment_vertical=0x7f040072;
        public static final int tt_rating_star=0x7f040073;
        public static final int tt_skip_red=0x7f040074;
        public static final int tt_ssxinbaise4=0x7f040075;
        public static final int tt_ssxinbaise4_press=0x7f040076;
        public static final int tt_ssxinheihui3=0x7f040077;
        public static final int tt_ssxinhongse1=0x7f040078;
        public static final int tt_ssxinmian1=0x7f040079;
        public static final int tt_ssxinmian11=0x7f04007a;
        public static final int tt_ssxinmian15=0x7f04007b;
        public static final int tt_ssxinmian6=0x7f04007c;
        public static final int tt_ssxinmian7=0x7f04007d;
        public static final int tt_ssxinmian8=0x7f04007e;
        public static final int tt_ssxinxian11=0x7f04007f;
        public static final int tt_ssxinxian11_selected=0x7f040080;
        public static final int tt_ssxinxian3=0x7f040081;
        public static final int tt_ssxinxian3_press=0x7f040082;
        public static final int tt_ssxinzi12=0x7f040083;
        public static final int tt_ssxinzi15=0x7f040084;
        public static final int tt_ssxinzi4=0x7f040085;
        public static final int tt_ssxinzi9=0x7f040086;
        public static final int tt_text_font=0x7f040087;
        public static final int tt_titlebar_background_dark=0x7f040088;
        public static final int tt_titlebar_background_ffffff=0x7f040089;
        public static final int tt_titlebar_background_light=0x7f04008a;
        public static final int tt_trans_black=0x7f04008b;
        public static final int tt_trans_half_black=0x7f04008c;
        public static final int tt_transparent=0x7f04008d;
        public static final int tt_video_player_text=0x7f04008e;
        public static final int tt_video_player_text_withoutnight=0x7f04008f;
        public static final int tt_video_playerbg_color=0x7f040090;
        public static final int tt_video_shadow_color=0x7f040091;
        public static final int tt_video_shaoow_color_fullscreen=0x7f040092;
        public static final int tt_video_time_color=0x7f040093;
        public static final int tt_video_traffic_tip_background_color=0x7f040094;
        public static final int tt_video_transparent=0x7f040095;
        public static final int tt_white=0x7f040096;
        public static final int upsdk_blue_text_007dff=0x7f040097;
        public static final int upsdk_category_button_select_pressed=0x7f040098;
        public static final int upsdk_white=0x7f040099;
        public static final int white_color=0x7f04009a;

        private color() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;
        private bool() {}
    }
    public static final class attr {
        public static final int arcProgressStyle=0x7f020000;
        public static final int arc_angle=0x7f020001;
        public static final int arc_bottom_text=0x7f020002;
        public static final int arc_bottom_text_color=0x7f020003;
        public static final int arc_bottom_text_size=0x7f020004;
        public static final int arc_circle_color=0x7f020005;
        public static final int arc_finished_color=0x7f020006;
        public static final int arc_max=0x7f020007;
        public static final int arc_progress=0x7f020008;
        public static final int arc_stroke_width=0x7f020009;
        public static final int arc_suffix_text=0x7f02000a;
        public static final int arc_suffix_text_padding=0x7f02000b;
        public static final int arc_suffix_text_size=0x7f02000c;
        public static final int arc_text_color=0x7f02000d;
        public static final int arc_text_size=0x7f02000e;
        public static final int arc_unfinished_color=0x7f02000f;
        public static final int bigCircleColor=0x7f020010;
        public static final int circleColor=0x7f020011;
        public static final int circleProgressStyle=0x7f020012;
        public static final int circle_finished_color=0x7f020013;
        public static final int circle_max=0x7f020014;
        public static final int circle_prefix_text=0x7f020015;
        public static final int circle_progress=0x7f020016;
        public static final int circle_suffix_text=0x7f020017;
        public static final int circle_text_color=0x7f020018;
        public static final int circle_text_size=0x7f020019;
        public static final int circle_unfinished_color=0x7f02001a;
        public static final int donutProgressStyle=0x7f02001b;
        public static final int donut_background_color=0x7f02001c;
        public static final int donut_circle_starting_degree=0x7f02001d;
        public static final int donut_finished_color=0x7f02001e;
        public static final int donut_finished_stroke_width=0x7f02001f;
        public static final int donut_inner_bottom_text=0x7f020020;
        public static final int donut_inner_bottom_text_color=0x7f020021;
        public static final int donut_inner_bottom_text_size=0x7f020022;
        public static final int donut_max=0x7f020023;
        public static final int donut_prefix_text=0x7f020024;
        public static final int donut_progress=0x7f020025;
        public static final int donut_suffix_text=0x7f020026;
        public static final int donut_text=0x7f020027;
        public static final int donut_text_color=0x7f020028;
        public static final int donut_text_size=0x7f020029;
        public static final int donut_unfinished_color=0x7f02002a;
        public static final int donut_unfinished_stroke_width=0x7f02002b;
        public static final int font=0x7f02002c;
        public static final int fontProviderAuthority=0x7f02002d;
        public static final int fontProviderCerts=0x7f02002e;
        public static final int fontProviderFetchStrategy=0x7f02002f;
        public static final int fontProviderFetchTimeout=0x7f020030;
        public static final int fontProviderPackage=0x7f020031;
        public static final int fontProviderQuery=0x7f020032;
        public static final int fontStyle=0x7f020033;
        public static final int fontWeight=0x7f020034;
        public static final int freezesAnimation=0x7f020035;
        public static final int gifSource=0x7f020036;
        public static final int isOpaque=0x7f020037;
        public static final int pstsDividerColor=0x7f020038;
        public static final int pstsDividerPadding=0x7f020039;
        public static final int pstsIndicatorColor=0x7f02003a;
        public static final int pstsIndicatorHeight=0x7f02003b;
        public static final int pstsScrollOffset=0x7f02003c;
        public static final int pstsShouldExpand=0x7f02003d;
        public static final int pstsTabBackground=0x7f02003e;
        public static final int pstsTabPaddingLeftRight=0x7f02003f;
        public static final int pstsTextAllCaps=0x7f020040;
        public static final int pstsUnderlineColor=0x7f020041;
        public static final int pstsUnderlineHeight=0x7f020042;
        public static final int radius=0x7f020043;
        public static final int ringColor=0x7f020044;
        public static final int riv_border_color=0x7f020045;
        public static final int riv_border_width=0x7f020046;
        public static final int riv_corner_radius=0x7f020047;
        public static final int riv_corner_radius_bottom_left=0x7f020048;
        public static final int riv_corner_radius_bottom_right=0x7f020049;
        public static final int riv_corner_radius_top_left=0x7f02004a;
        public static final int riv_corner_radius_top_right=0x7f02004b;
        public static final int riv_mutate_background=0x7f02004c;
        public static final int riv_oval=0x7f02004d;
        public static final int riv_tile_mode=0x7f02004e;
        public static final int riv_tile_mode_x=0x7f02004f;
        public static final int riv_tile_mode_y=0x7f020050;
        public static final int selectedTabTextColor=0x7f020051;
        public static final int strokeWidth=0x7f020052;
        public static final int textColor=0x7f020053;
        public static final int totalProgress=0x7f020054;
        private attr() {}
    }
    public static final class anim {
        public static final int activityout=0x7f010000;
        public static final int dialog_exit=0x7f010001;
        public static final int dialog_top_enter=0x7f010002;
        public static final int dialog_top_exit=0x7f010003;
        public static final int in_from_right=0x7f010004;
        public static final int out_to_left=0x7f010005;
        public static final int popuphide=0x7f010006;
        public static final int popupshow=0x7f010007;
        public static final int pull_arrow_down=0x7f010008;
        public static final int pull_arrow_up=0x7f010009;
        public static final int slide_from_bottom=0x7f01000a;
        public static final int slide_out_bottom=0x7f01000b;
        public static final int tt_dislike_animation_dismiss=0x7f01000c;
        public static final int tt_dislike_animation_show=0x7f01000d;
        public static final int update_loading_progressbar_anim=0x7f01000e;
        public static final int zoomin_left=0x7f01000f;
        public static final int zoomin_right=0x7f010010;
        public static final int zoomout_left=0x7f010011;
        public static final int zoomout_right=0x7f010012;
        private anim() {}
    }
}
