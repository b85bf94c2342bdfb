/*
 * Gathers the app's shared constants in one place. These are the Chinese prompt texts shown when
 * the network fails or the reading-coin balance is too low, broadcast action strings, and int
 * codes for commands, handler messages, results and download states. It also holds package-name
 * and key pairs and the base API address. The class has no state and no methods, and other code
 * only reads these values. Int codes are compared by value, so a code must differ from every other
 * code it can be tested against. Most codes fall in blocks starting at 10000000, 20000000,
 * 30000000 and 40000000, and one block can mix commands, messages and results.
 */
package com.ralbezo.core.booklib.utility;

/**
 * Every field is static final with a constant initializer, so Java inlines the values into the
 * classes that use them. After changing a value, recompile those classes as well, or they keep the
 * old one.
 */
public class Constant {

    /**
     * 网络加载错误提示
     */
    public final static String Alert_NoNet = "没有连接到网络或者网络信号不好，请稍后再试";

    //支付提示语
    public final static String Pay_Reason_NeedMoneyToDownload = "您的阅读币不足，无法下载本书，您可以充值后继续下载，下载后可离线畅读。";
    /**
     * Each pay-reason prompt names the action that the short balance blocks: downloading, reading,
     * the lucky draw, a monthly plan, or moving coins into ShuBiBao. The caller picks the one that
     * matches what the user tried.
     */
    public final static String Pay_Reason_NeedMoneyToRead = "您的阅读币不足，无法继续阅读精彩内容，您可以充值后继续阅读，充值更有抽奖券，书币券赠送，等着你哟!";
    public final static String Pay_Reason_NeedMoneyToLuck = "您的阅读币不足，无法参与抽取豪礼的大抽奖，您可以充值后再次参与，充值更有抽奖券赠送，赶紧来吧!";
    public final static String Pay_Reason_NeedMoneyToOpenBaoYue = "您的阅读币不足，无法开通包月，开通包月可免费阅读包月包所有书籍，充值后开通包月，畅享阅读。";
    public final static String Pay_Reason_NeedMoneyToShuBiBao = "您的阅读币不足，即将错过一个躺着赚阅读币的机会，您可以充值后转入书币宝，开始赚取阅读币吧!";

    /**
     * These strings have the form of Android intent actions, and IntentFilter action matching is
     * an exact string comparison. A sender and its receivers must therefore use the same constant,
     * and changing one value silently disconnects them.
     */
    public final static String BroadCast_User_UserLoginSuccess = "android.intent.action.user_userloginsuccess";
    public final static String BroadCast_User_Pay_received = "android.intent.action.user.pay.received";
    public final static String BroadCast_Download_DownStatusUpdate = "android.intent.action.down_downstatusupdate";
    public final static String BroadCast_Read_UpdateReadSetting = "android.intent.action.read_updatereadsetting";
    public final static String BroadCast_Read_HideSystemUi = "android.intent.action.read_hidesystemui";
    public final static String BroadCast_Read_SettingSetDefault = "android.intent.action.read_settingsetdefault"; //阅读页面设置默认设置
    public final static String BroadCast_BookStore_GoURL = "android.intent.action.bookstore_gourl";           //跳转阅读页面
    public final static String BroadCast_exitapp = "android.intent.action.exitapp";
    /**
     * This action string and the int Msg_SC_PageData_PrepareFinished (20000003) share a name but
     * differ in type and value, so neither can stand in for the other.
     */
    public final static String BroadCast_SC_PageData_PrepareFinished = "android.intent.action.sc.pagedata.prepare";
    public final static String BroadCast_SDK_YouYuan_NewMessage = "android.intent.action.sdk.youyuan.newmessage";
    public final static String BroadCast_UpdateTaskgzhCnt_received="android.intent.action.updatetaskgzhcnt.received";  //通知更新公众号阅读任务数
    public final static String BroadCast_UpdateTaskShareNewsCnt_received="android.intent.action.updatetasksharenewscnt.received";
    public final static String BroadCast_UpdateTaskVideoCnt_received="android.intent.action.updatetaskvideocnt.received";
    public final static String BroadCast_RefreshFuLiIndex_received = "android.intent.action.refreshfuliindex.received";  //刷新福利首页

    public final static String BroadCast_HideAd_received = "android.intent.action.hidead.received";  //隐藏广告
    public final static String BroadCast_ShowAd_received = "android.intent.action.showad.received";  //显示广告
    public final static String BroadCast_BookShelf_QianDao = "android.intent.action.bookshelf_qiandao";         //签到，领取书币
    public final static String BroadCast_BookShelf_SelectBookToRead = "android.intent.action.bookshelf_selectbooktoread"; //跳转到阅读页面
    public final static String BroadCast_Ad_ChapterTurn_back_received = "android.intent.action.ad.chaptertrun.back.received";  //点击广告回来
    public final static String BroadCast_BindQuickLogin_received = "android.intent.action.bindquicklogin.received";  //绑定快速登录后，插入对应的快速登录数据库

    //订阅、消息推送
    public final static String BroadCast_User_Pay_SMSYanZheng_SMSReceived = "android.intent.action.smsyanzheng.smsreceived";
    public final static String BroadCast_Tab_SetTabIndex = "android.intent.action.tab_settabindex";
    public final static String BroadCast_Main_Selection_DoubleClick = "android.intent.action.main_selection_doubleclick";  //双击选择当前的频道
    public final static String BroadCast_Message_NewMessage = "android,intent.action.aishuke.message.newmessage";
    public final static String BroadCast_Tab_SetNotify = "android.intent.action.tab.setnotify";  //隐藏小圆点提示信息

    //命令
    public final static int Command_ToPay = 10000026;
    /**
     * The five Command_To codes run from 10000026 to 10000030 and sit among message and result
     * codes of the same block, for example Msg_Read_OpenReadBookError at 10000025 and
     * Msg_BookShelf_UpdateTopRecom at 10000031. The kind prefix in a name therefore does not mark
     * a separate number range.
     */
    public final static int Command_ToBookDownload = 10000027;
    public final static int Command_ToBookRead = 10000028;
    public final static int Command_ToUserLogin = 10000029;
    public final static int Command_ToOpenWeb = 10000030;

    //WebView JS
    public final static int Command_Web_SBBIn = 10000600;
    /**
     * Web commands run one number per action, from Command_Web_SBBIn at 10000600 to
     * Command_Web_HandleOP at 10000622.
     */
    public final static int Command_Web_SBBOut = 10000601;
    public final static int Command_Web_HandleAward = 10000602;
    public final static int Command_Web_FreeMoney = 10000603;
    public final static int Command_Web_Luck = 10000604;
    public final static int Command_Web_UserPay = 10000605;
    public final static int Command_Web_AppSetting = 10000606;
    public final static int Command_Web_FeedBack = 10000607;
    public final static int Command_Web_AppAbout = 10000608;
    public final static int Command_Web_BookComment = 10000609;
    public final static int Command_Web_OpenBook = 10000610;
    public final static int Command_Web_BookDown = 10000611;
    //后退
    public final static int Command_Web_GoBack = 10000612;
    //刷新
    public final static int Command_Web_Refresh = 10000613;
    //登录
    public final static int Command_Web_Login = 10000614;
    //消息提示
    public final static int Command_Web_NoticeAlertDialog = 10000615;
    public final static int Command_Web_CloseActivity = 10000616;

    //打开默认浏览器
    public final static int Command_Web_OpenBlankWeb = 10000617;
    //打开书币宝
    public final static int Command_Web_OpenShuBiBao = 10000618;
    //打开任务特权
    public final static int Command_Web_OpenTeQuan = 10000619;
    //打开包月服务
    public final static int Command_Web_OpenBaoYue = 10000620;
    //返回首页
    public final static int Command_Web_GoHome = 10000621;
    //操作
    public final static int Command_Web_HandleOP = 10000622;
    /**
     * Command_Web_ReadUrl does not follow the 100006xx run. Its value 40000025 lies in the
     * 4000xxxx block, between Msg_Read_ChapterPageDisplayFinished (40000024) and Msg_Read_Time
     * (40000026).
     */
    public final static int Command_Web_ReadUrl = 40000025;


    public final static int Msg_Splash_ToIndex = 10000000;
    public final static int Msg_Splash_ToInitBookShelf = 10000301;
    public final static int Msg_Loading_UpdateLoadingUI = 10000001;
    //书架主页加载数据
    public final static int Msg_BookShelf_LoadBookShelfData = 10000002;

    //频道主页刷新
    public final static int Msg_CommonPage_Refresh = 10000003;
    //网络故障刷新
    public final static int Msg_BookPage_Refresh = 10000004;
    //加载书架的推荐数据
    public final static int Msg_BookShelf_LoadBookRecomData = 10000012;
    //摇一摇 跳转到书架->推荐
    public final static int Msg_BookShelf_RecomShake = 10000005;
    //查看本地文件之前，先执行扫描本地文件
    public final static int Msg_BookShelf_ViewLocalFiles = 10000006;
    //查看推荐页面
    public final static int Msg_BookShelf_ViewBookRecom = 10000011;
    //书架长按弹出删除按钮
    public final static int Msg_BookShelf_ShelfBookLongClick = 10000017;
    //书架推荐元素点击事件
    public final static int Msg_BookShelf_SelectRecomBook = 10000013;
    //书架本地书籍点击事件
    public final static int Msg_BookShelf_SelectLocalDBBook = 10000016;
    //书架长按删除本地数据库的书籍
    public final static int Msg_BookShelf_BookLongClickDeleteBook = 10000018;
    public final static int Msg_BookShelf_UpdateTopRecom = 10000031;


    //快捷搜索关键字，到另一个界面去进行搜索
    public final static int Msg_BookShelf_SearchHotKeywordSearch = 10000020;

    //本地文件检索
    public final static int Msg_LocalFiles_SelectFile = 10000007;
    /**
     * By value the local-file codes go SelectFile 10000007, SelectFold 10000008, GetFoldFiles
     * 10000009, FindNoFiles 10000010, not in line order. Msg_BookShelf_SelectLocalBook below takes
     * 10000014.
     */
    public final static int Msg_LocalFiles_GetFoldFiles = 10000009;
    public final static int Msg_LocalFiles_FindNoFiles = 10000010;
    public final static int Msg_LocalFiles_SelectFold = 10000008;
    public static final int Msg_BookShelf_SelectLocalBook = 10000014;

    //加载频道主页数据
    public final static int Msg_Activity_PageDataLoad = 10000019;
    /**
     * PageReload (10000032) is a different value from PageDataLoad (10000019), so a handler can
     * tell a first load from a reload.
     */
    public final static int Msg_Activity_PageReload = 10000032;
    //点击书籍
    public final static int Msg_CommonBookList_BookClick = 10000015;

    /**
     * Pay-view codes continue straight after the web commands, from 10000623 to 10000628. A web
     * command added at 10000623 would collide with Msg_Pay_Changdu_ChangeNormalpayView.
     */
    public final static int Msg_Pay_Changdu_ChangeNormalpayView = 10000623;
    public final static int Msg_Pay_WeiXin_GetPayResult = 10000624;
    public final static int Msg_Pay_ChangeLiBaopayView = 10000625;
    public final static int Msg_Pay_ChangeJiChengChangDuPayView = 10000626;
    public final static int Msg_Pay_ChangeJiChengXiaZaiPayView = 10000627;
    public final static int Msg_Pay_ChangeJiChengPuTongPayView = 10000628;

    public final static int Msg_Down_ChangeToDownTicketView = 10000650;


    //--------------------------------------------------MSG提示语------------------------//
    //阅读页面的设置
    public final static int Msg_Read_ShowSetting = 10000048;
    /**
     * Most reading-screen codes lie between 10000042 and 10000065. Reading-setting changes sit at
     * 10000080 to 10000084, and display events at 10000087 and 10000088.
     */
    public final static int Msg_ReadSetting_HidePopup = 10000042;
    public final static int Msg_Read_BuyBook = 10000044;
    public final static int Msg_Read_DaoJu = 10000047;
    public final static int Msg_Read_DaoJu_GetLuckResult = 10000060;
    public final static int Msg_Read_BookMark = 10000045;
    public final static int Msg_Read_Download = 10000046;
    public final static int Msg_Read_ReadMoreSetting = 10000059;
    //关闭阅读
    public final static int Msg_Read_CloseReadBook = 10000043;
    //打开阅读错误
    public final static int Msg_Read_OpenReadBookError = 10000025;
    public final static int Msg_Read_OpenReadBookSuccess = 10000024;

    //章节列表
    public final static int Msg_Read_ChapterList = 10000049;
    //章节书签列表
    public final static int Msg_ChapterBookMarkList_LoadChapterListResult = 10000070;
    /**
     * Chapter-list and bookmark-list results are 10000070 and 10000071. The jump and delete
     * actions use 10000502 and 10000503, next to Msg_BookComment_CommentSuccess (10000500) and
     * Msg_FontManage_ButtonClick (10000501).
     */
    public final static int Msg_ChapterBookMarkList_LoadBookMarkListResult = 10000071;
    public final static int Msg_ChapterBookMarkList_BookMark_Jump = 10000502;
    public final static int Msg_ChapterBookMarkList_BookMark_Delete = 10000503;

    //添加书签
    public final static int Msg_Read_BookMark_Success = 10000050;
    /**
     * Adding a bookmark uses 10000050 for success and 10000051 for error, and deleting one uses
     * 10000054. Jumping to a bookmark uses 10000053 for success and 10000052 for error, the
     * reverse of the add pair.
     */
    public final static int Msg_Read_BookMark_Error = 10000051;
    //删除书签
    public final static int Msg_Read_BookMark_Cancel = 10000054;

    //无网络，直接提示
    public final static int Msg_NoNet = 40000019;
    //点击上一章、下一章
    public final static int Msg_Read_OnclickPreChapterSuccess = 40000011;
    /**
     * Chapter-click outcomes sit in the 4000xxxx block as success and error pairs: 40000011 and
     * 40000012 for the previous chapter, 40000013 and 40000014 for the next.
     */
    public final static int Msg_Read_OnclickPreChapterError = 40000012;
    public final static int Msg_Read_OnclickNextChapterSuccess = 40000013;
    public final static int Msg_Read_OnclickNextChapterError = 40000014;

    public final static int Msg_Ad_Success = 40000029;
    public final static int Msg_Ad_Error = 40000028;


    //跳转到书籍的BookMark
    public final static int Msg_Read_JumpToBookMark_Success = 10000053;
    public final static int Msg_Read_JumpToBookMark_Error = 10000052;
    //阅读错误提示
    public final static int Msg_Read_TurnPrePageError = 10000055;
    /**
     * Page-turn failures are split by cause so a handler can respond to each one. Previous page:
     * 10000055 for error, 10000056 for busy, 10000058 for no previous page. Next page: 10000064
     * for error, 10000065 for no next page.
     */
    public final static int Msg_Read_TurnPrePage_Busy = 10000056;
    public final static int Msg_Read_ShowLoadingPopup = 10000057;
    public final static int Msg_Read_TurnPrePage_NoPre = 10000058;
    public final static int Msg_Read_TurnNextPageError = 10000064;
    public final static int Msg_Read_TurnNextPage_NoNext = 10000065;
    public final static int Msg_Read_NewChapterDisplay = 10000087;
    public final static int Msg_Read_PageWidgetSizeChanged = 10000088;
    //通知改变最后一章的书籍
    public final static int Msg_Change_LastChapter = 40000020;
    public final static int Msg_Read_Time = 40000026;
    public final static int Msg_Read_IsShowProgress = 40000027;
    public final static int Msg_Read_ChapterPageDisplayFinished = 40000024;
    public final static int Msg_Read_NewChapterDisplayFinished = 40000023;
    public final static int Msg_Read_HideSystemUI = 40000021;
    /**
     * Turning to the previous or next chapter uses 40000003 and 40000004, which are separate from
     * the click outcomes at 40000011 to 40000014.
     */
    public final static int Msg_Read_TurnPreChapter = 40000003;
    public final static int Msg_Read_TurnNextChapter = 40000004;
    //用户未登录
    public final static int Msg_User_Need_ToLogin = 40000022;
    /**
     * Bookshelf search uses 10000021 for a result, 10000022 for cancel and 10000023 for a chosen
     * book.
     */
    public final static int Msg_Read_Setting_SetDefault = 10000084;
    public final static int Result_BookShelf_Search_Result = 10000021;
    public final static int Result_BookShelf_Search_Cancel = 10000022;
    public final static int Result_BookShelf_Search_SelectBook = 10000023;


    //字体设置点击事件
    public final static int Msg_FontManage_ButtonClick = 10000501;


    //书籍评论成功
    public final static int Msg_BookComment_CommentSuccess = 10000500;

    //购买结果返回
    public final static int Result_Read_BookBuy_NotNeedBuy = 10000076;
    /**
     * Whole-book purchase outcomes sit in the 100000xx block (10000074, 10000076, 10000077,
     * 10000083, 10000085). Result_Read_BookBuy_NoNeedToPay below uses 40000007 instead.
     */
    public final static int Result_Read_BookBuy_Result = 10000074;
    public final static int Result_Read_BookBuy_Error = 10000077;
    public final static int Result_Read_BookDownload = 10000083;
    public final static int Result_Read_BookBuy_ToPay = 10000085;

    //忽略提示语
    public final static int Result_Read_BookBuy_NoNeedToPay=40000007;

    /**
     * Chapter purchase outcomes mix blocks: 10000078 for success, 10000075 for error, 10000086 for
     * to-pay and 10000079 for not-needed. Result_Read_ChapterBuy_Result, however, is 40000008.
     */
    public final static int Result_Read_ChapterBuy_Success = 10000078;
    public final static int Result_Read_ChapterBuy_Error = 10000075;
    public final static int Result_Read_ChapterBuy_ToPay = 10000086;

    public final static int Result_Read_ChapterBuy_Result = 40000008;
    public final static int Result_Read_ChapterBuy_NotNeedBuy = 10000079;

    //书籍购买
    public final static int Result_Read_ChapterBuy_NotNeedToPay = 40000006;
    /**
     * Result_Read_Book_Buy (40000010) and Result_Read_Chapter_Buy (40000009) differ from the
     * Result_Read_BookBuy and Result_Read_ChapterBuy families above only by one underscore in the
     * name. Check the value when choosing between them.
     */
    public final static int Result_Read_Book_Buy = 40000010;
    public final static int Result_Read_Chapter_Buy = 40000009;


    public final static int Result_ChapterBookList_JumpToBookMark = 40005;

    //章节书签列表
    public final static int Result_ChapterBookMarkList = 10000072;
    //跳转到章节书签列表的书签
    public final static int Result_ChapterBookMarkList_JumpToBookMark = 10073;

    //获取用户购买信息
    public final static int Msg_User_Pay = 10000100;
    /**
     * User pay codes run from 10000100 to 10000113 in this block, and Msg_User_LoadUserCenter uses
     * 10000103 among them.
     */
    public final static int Msg_User_Pay_Alipay_Result = 10000101;
    public final static int Msg_User_Pay_UnionPay_StartPay = 10000102;

    public static final int Msg_User_LoadUserCenter = 10000103;

    public static final int Msg_User_Pay_CallBack = 10000104; //充值回调

    public static final int Msg_Read_SetFont = 10000061;


    /**
     * SMS send outcomes for pay callbacks are 10000105 for success and 10000106 for error.
     */
    public static final int Msg_User_Pay_CallBack_SMSSendSuccess = 10000105;
    public static final int Msg_User_Pay_CallBack_SMSSendError = 10000106;
    public static final int Msg_User_Pay_CallBack_NewUserGiftPay_TimeUpdate = 10000107;
    public static final int Msg_User_Pay_SMSYanZheng_NoYZM_TimeUpdate = 10000108;

    public static final int Msg_User_Pay_SMSYanZheng_YZM_GetYZM = 10000109; //用户收到验证码
    public static final int Msg_User_Pay_SMSYanZheng_YZM_ReceiveSMS = 10000112;
    public static final int Msg_User_Pay_PayInfoLoad = 10000113; //获取充值信息

    /**
     * UI codes 10000200 to 10000206 cover the custom toggle, the alert-dialog buttons, closing the
     * loading popup and a custom toast.
     */
    public static final int Msg_UI_TCustumToggleCheckedChanged = 10000200;
    public static final int Msg_UI_AlertDialog_Cancel = 10000201;
    public static final int Msg_UI_AlertDialog_Submit = 10000202; //提交
    public static final int Msg_UI_AlertDialog_OneBTNClick = 10000203; //确定提示内容
    public static final int Msg_UI_AlertDialog_CloseThisAndParent = 10000204;
    public static final int Msg_UI_CloseLoadingPopUp = 10000205; //取消loading提示
    public static final int Msg_UI_CustomToAst = 10000206;

    public static final int Msg_Read_RequestRender = 10000063;

    //WebView
    public static final int Msg_WebView_Close = 10000350;
    /**
     * WebView codes are 10000350 to 10000354. They are distinct from the Command_Web codes at
     * 100006xx, so both sets can share one switch.
     */
    public static final int Msg_WebView_TitleLoaded = 10000351;
    public static final int Msg_WebView_Share = 10000352;
    public static final int Msg_WebView_CopyLink = 10000353;
    public static final int Msg_WebView_Refresh = 10000354;

    //下载管理
    public static final int Msg_DownManage_LoadDownList = 10000450;
    /**
     * Download-manager actions use 10000450 to 10000455, while the download states below use
     * 10000400 to 10000405.
     */
    public static final int Msg_DownManage_UpdateDownInfo = 10000451;
    public static final int Msg_DownManage_StartDownload = 10000452;
    public static final int Msg_DownManage_GetFileNameToDown = 10000453;
    public static final int Msg_DownManage_OpenFile = 10000454;
    public static final int Msg_DownManage_DeleteFile = 10000455;

    //游戏中心
    public static final int Msg_GameCenter_DownOpenGame = 30000001;
    public static final int Msg_GameCenter_OpenGameDetails = 30000002;

    /**
     * Each package-name constant is paired with the key constant on the next line, so a lookup by
     * package must return the key from that same pair.
     */
    public static final java.lang.String WEIXINAPPPACKAGEQQ = "com.tencent.mobileqq";
    public static final java.lang.String WEIXINAPPKEYQQ = "YOUR_WEIXIN_APP_ID_QQ";
    public static final java.lang.String WEIXINAPPPACKAGEBAIDU = "com.baidu.searchbox";
    public static final java.lang.String WEIXINAPPKEYBAIDU = "YOUR_WEIXIN_APP_ID_BAIDU";

    public static final java.lang.String WEIXINAPPPACKAGENEWSTODAY = "com.ss.android.article.news";
    public static final java.lang.String WEIXINAPPKEYNEWSTODAY = "YOUR_WEIXIN_APP_ID_NEWSTODAY";

    public static final java.lang.String WEIXINAPPPACKAGEUC = "com.UCMobile";
    public static final java.lang.String WEIXINAPPKEYUC = "YOUR_WEIXIN_APP_ID_UC";

    public static final java.lang.String WEIXINAPPPACKAGEQQBROWSER = "com.tencent.mtt";
    public static final java.lang.String WEIXINAPPKEYQQBROWSER = "YOUR_WEIXIN_APP_ID_QQBROWSER";

    public static final java.lang.String WEIXINAPPPACKAGESINA = "com.sina.weibo";
    public static final java.lang.String WEIXINAPPKEYSINA = "YOUR_WEIXIN_APP_ID_SINA";


    ///------------------------------------------网络请求参数-------------------///

    public static final String adress = "http://api.readerapp.example/api/";

    //-----------------------------------------找书下载中心的对应状态-------------------------------//
    //DownStatus-10000400 未开始 （激发下载）
    //DownStatus-10000401 正在下载 （暂停）
    //DownStatus-10000402 取消下载（激发下载）
    //DownStatus-10000403 下载异常（激发下载）
    //DownStatus-10000404 下载成功（直接阅读）
    //DownStatus-10000405 已暂停（恢复下载）

    public static final int Status_DownStatus_NotStart = 10000400;
    /**
     * The six download states run from 10000400 to 10000405 in the order the comment above lists
     * them. The bracketed text there is the action each state offers; for example, 10000403
     * (error) offers starting the download again.
     */
    public static final int Status_DownStatus_OnDownload = 10000401;
    public static final int Status_DownStatus_DownCancel = 10000402;
    public static final int Status_DownStatus_DownError = 10000403;
    public static final int Status_DownStatus_DownSuccess = 10000404;
    public static final int Status_DownStatus_DownPause = 10000405;
    /**
     * Book download messages are separate from the states: 10000040 for error and 10000041 for
     * success. Single, multiple and zip outcomes use 40000015 to 40000018.
     */
    public static final int Msg_BookDownload_DownError = 10000040;
    public static final int Msg_BookDownload_DownSuccess = 10000041;

    public static final int Msg_BookDownload_DownSingle = 40000015;
    public static final int Msg_BookDownload_DownMore = 40000016;
    public static final int Msg_BookDownload_DownZipSuccess = 40000017;
    public static final int Msg_BookDownload_DownZipError = 40000018;


    public static final int Msg_Discover_Readsex = 40000030;
    public static final int Msg_Discover_Arrow_Change = 40000031;
    //ReadSetting
    public static final int Msg_Read_Setting_Update_Brightness = 10000080; //屏幕亮度改变
    /**
     * Brightness, theme and general setting updates are 10000080, 10000081 and 10000082. They sit
     * between Result_Read_ChapterBuy_NotNeedBuy (10000079) and Result_Read_BookDownload
     * (10000083).
     */
    public static final int Msg_Read_Setting_Update_ReadTheme = 10000081; //改变样式
    public static final int Msg_Read_Setting_Update_SettingUpdate = 10000082;//修改设置


    //------------------------------找书下载中心的对应状态结束------------------------------//

    //用户获取验证码返回
    public final static int Msg_User_SMS_YZMSend = 1000700; //短信发送
    /**
     * Verification-code outcomes continue as 10000701 for OK, 10000702 for going to reading and
     * 10000703 for a timer update, and new-user handling takes 10000704.
     */
    public final static int Msg_User_SMS_YZMOK = 10000701;
    public final static int Msg_User_SMS_YZMRead = 10000702; //前往阅读

    public static final int Msg_User_SMS_YZM_TimeUpdate = 10000703;
    /**
     * 注册用户相关的数据
     */
    public static final int Msg_NewUser_HandleOP = 10000704;

    /**
     * Msg_NotifyMessage (20000006) sits inside the SC run, filling the gap between LoadNextView
     * (20000005) and SetTabCheck (20000007).
     */
    public final static int Msg_NotifyMessage = 20000006;

    public final static int Msg_OneYuan_Grab = 40000001;

    //加载完成 结束动画
    public final static int Msg_SC_PageData_LoadFinish = 20000001;
    //SC
    public final static int Msg_SC_PageData_SetTabListInfo = 40000002;
    /**
     * SC page codes run from 20000001 to 20000010, except that Msg_SC_PageData_SetTabListInfo uses
     * 40000002.
     */
    public final static int Msg_SC_PageTabListData_LoadFinish = 20000002;
    public final static int Msg_SC_PageData_PrepareFinished = 20000003;

    public final static int Msg_SC_PageData_DataLoad = 20000004;  //设置订阅号文章数据
    public final static int Msg_SC_PageData_LoadNextView = 20000005;


    public final static int Msg_SC_PageData_SetTabCheck = 20000007; //设置页面选中的tab位置
    public final static int Msg_SC_RechargeInfo = 20000008;
    public final static int Msg_SC_PageData_SetBlackTabListInfo = 20000009;
    public final static int Msg_SC_PageData_TabDataLoad = 20000010;



}
