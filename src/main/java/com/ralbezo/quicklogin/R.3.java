package com.ralbezo.quicklogin;

/**
 * Resource identifier constants, grouped by resource type in nested classes.
 */
public final class R {
  public static final class mipmap {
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
  }
}
