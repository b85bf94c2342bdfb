/*
 * Builds the top block of the side menu from a LinksInfo item: nickname, avatar, intro text and a
 * degree icon taken from the plus data. Each call rebuilds the image options and application
 * reference held in fields, then inflates and fills a fresh layout. The avatar area and the
 * nickname row handle taps the same way. With no network they show a toast; otherwise the current
 * user's ID decides between the login screen and the profile update screen.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.usercenter;

import java.util.HashMap;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SlideMenuTopInfoHandler implements IHandleIndexData {

	/** 默认头像图片显示配置参数：图片载入过程中显示的图片、图片解析错误时显示的图片 */
	private DisplayImageOptions options;
	/** 自定义应用程序实例对象 */
	private CustumApplication application = null;
	
	/**
	 * 用户侧滑部分处理类构造函数
	 */
	public SlideMenuTopInfoHandler(){
		
	}
	
	/**
	 * 首页信息处理器
	 */
	@Override
	public View HandleIndexData(final Context context,final CommandHelper commandHelper,final LayoutInflater inflaterFactory, 
			IIndexDataItem obj,Handler handler) {
		// The cast has no type check, so only LinksInfo items may be passed in.
		LinksInfo scc = (LinksInfo)obj;
		//初始化
		this.application = (CustumApplication) context.getApplicationContext();
		// Both fields are overwritten on every call. The click listeners created below read
		// application through this field, not through a local copy.
		this.options = ImageUtility.ConfigImageLoaderImageOptions(context, this.application.GetUserDefaultAvatar(context));
		// A new loader is created on each call, and the avatar and the degree icon share it.
		ImageLoader imageLoader = new ImageLoader(context,true); 
		View view = inflaterFactory.inflate(R.layout.part_user_androidv3centertop, null);
		
		//获取基础组件实例对象
		ImageView userCenterHead = (ImageView) view.findViewById(R.id.user_center_head);
		TextView userCenterNickName = (TextView) view.findViewById(R.id.user_center_nickname);
		TextView userCenterUserInfo = (TextView) view.findViewById(R.id.user_center_userinfo);
		ImageView userCenterDegreeIcon = (ImageView) view.findViewById(R.id.user_center_degreeicon);
		LinearLayout headLL = (LinearLayout) view.findViewById(R.id.head_ll);
		LinearLayout nicknameLL = (LinearLayout) view.findViewById(R.id.user_center_nickname_ll);
		//设置昵称
		if(StringUtility.isNotNull(scc.getTagName())){
			// Nickname, avatar and intro are each set only when non-empty; otherwise the layout's
			// own content stays.
			userCenterNickName.setText(scc.getTagName());
		}
		//加载头像
		if(StringUtility.isNotNull(scc.getTagImage())){
			imageLoader.loadImage(scc.getTagImage(), userCenterHead, this.options);
		}
		//加载简介信息
		if(StringUtility.isNotNull(scc.getTagIntro())){
			userCenterUserInfo.setText(scc.getTagIntro());
		}
		//添加等级信息
		if(!scc.getTagPlusData().equalsIgnoreCase("")){
			// The plus data is split on "&" into a map. Only the degreeimg entry is used, and an
			// empty value skips the icon.
			HashMap<String, String> paraValueMap = LeDuUtility.GetPara(scc.getTagPlusData(), "&");
			String degreeImg = LeDuUtility.GetParaValue(paraValueMap, "degreeimg", "");
			if(!degreeImg.equalsIgnoreCase("")){
				// The degree icon is loaded without the avatar display options.
				imageLoader.loadImage(degreeImg, userCenterDegreeIcon);
			}
		}
		// The listener uses context and commandHelper, which are final parameters captured from
		// this call.
		headLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!NetUtility.isNetworkAvailable(context)){
					CustomToAst.ShowToast(context, "没有连接到网络或者网络信号不好，请稍后再试");
					return;
				}
				// A user ID of "0" opens the login screen. Any other ID, or no user info at all,
				// opens the profile update screen.
				if(application.GetUserInfo(context)!=null && application.GetUserInfo(context).getUserID().equalsIgnoreCase("0")){
					commandHelper.ShowUserLoginActivity();
				}else{
					commandHelper.ShowUserUpdateActivity();
				}
				
			}
		});
		// This listener repeats the avatar area's logic, so changes to one should be made to both
		// to keep the two rows behaving the same.
		nicknameLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!NetUtility.isNetworkAvailable(context)){
					CustomToAst.ShowToast(context, "没有连接到网络或者网络信号不好，请稍后再试");
					return;
				}
				if(application.GetUserInfo(context)!=null && application.GetUserInfo(context).getUserID().equalsIgnoreCase("0")){
					commandHelper.ShowUserLoginActivity();
				}else{
					commandHelper.ShowUserUpdateActivity();
				}
				
			}
		});
		return view;
		
	}
	
	/**
	 * 注册支持的处理名
	 */
	@Override 
	public String HandlerName() {
		return "v4.slidemenutopinfo";
	}

}
