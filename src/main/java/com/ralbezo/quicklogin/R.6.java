package com.ralbezo.quicklogin;

public final class R {

    public static final class id {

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
    }
}
