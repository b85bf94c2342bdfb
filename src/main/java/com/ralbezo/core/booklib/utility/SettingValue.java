package com.ralbezo.core.booklib.utility;

/**
 * 客户端APP配置值
 */
public class SettingValue {

	//客户端参数
	public static String clientpara="";


	//APP介绍，欢迎页介绍内容
	public static String appintro="    阅读能够更有趣么?\r\n" +
			"    能!\r\n" +
			"    更多的好看的书?更好的阅读体验?强大的书城?\r\n" +
			"    这些我们都有!\r\n" +
			"    看书还能赚钱?看书还能用魔法道具?还能免费拿阅读币?\r\n" +
			"    ……\r\n" +
			"    我们给你最有趣最好玩的阅读！这,是我们的使命！";

	/**
	 * 服务条款地址
	 */
	public static String servicetermsurl = "https://commonapiv2.example/user/pay";

	//web客户端api类型，common=公版
	public static String clienttype="common";

	//编辑精选异步加载参数
	public static final String selectionoppara="listtype=v4.index";
	//分类异步加载参数
	public static final String classindexoppara="listtype=v4.classindex";
	//搜索接口原参数
	public static final String searchoppara="listtype=v4.search";
	//排行榜异步加载参数
	public static final String rankindexoppara="listtype=v4.rankindex";

	//用户中心同步参数
	public static final String usercenteroppara="listtype=v4.usercenter&cache=false";

	//用户中心同步参数V3
	public static final String usercenterv3oppara="listtype=androidv3.usercenter&cache=false";
	//用户中心同步参数滑动菜单
	public static final String usercenteropparaslidemenu="listtype=v4.usercenter&cache=false&mode=slidemenu";
	//完结书库
	public static final String endindexoppara="listtype=v4.end";

}
