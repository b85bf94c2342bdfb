/*
 * Builds a user-centre header from a LinksInfo item: nickname, rounded avatar and three stat
 * cells. Each call rebuilds the avatar display options into a field, creates its own image loader
 * and inflates a fresh part_user_topinfo layout. The first three links fill the stat cells, each
 * showing a link's intro followed by its title. It matches UserTopInfoHandler in every respect
 * except the name it returns.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.usercenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.ImageUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UserTopInfoTypeHandler implements IHandleIndexData{
	
	/** 默认头像图片显示配置参数：图片载入过程中显示的图片、图片解析错误时显示的图片 */
	private DisplayImageOptions options;
	
	public UserTopInfoTypeHandler(){
		
	}
	
	@Override
	public View HandleIndexData(final Context context,
			CommandHelper commandHelper, LayoutInflater inflaterFactory,
			IIndexDataItem obj,Handler handler) {
		// The cast has no type check, so obj must be a LinksInfo.
		LinksInfo linksInfo = (LinksInfo)obj;
		//获取自定义应用程序
		CustumApplication application = (CustumApplication) context.getApplicationContext();
		//初始化图片显示配置参数
		this.options=ImageUtility.ConfigImageLoaderImageOptions(context, application.GetUserDefaultAvatar(context));
		
		// A new loader is created on each call instead of being kept in a field.
		ImageLoader imageLoader = new ImageLoader(context,true);
		View childView = inflaterFactory.inflate(R.layout.part_user_topinfo, null);
		
		//初始化组件实例对象
		RoundedImageView userCenterHead = (RoundedImageView) childView.findViewById(R.id.user_center_head);
		TextView userCenterNickName = (TextView) childView.findViewById(R.id.user_center_nickname);
		TextView userCenterData1Text1 = (TextView) childView.findViewById(R.id.user_center_data1_text1);
		TextView userCenterData1Text2 = (TextView) childView.findViewById(R.id.user_center_data1_text2);
		TextView userCenterData2Text1 = (TextView) childView.findViewById(R.id.user_center_data2_text1);
		TextView userCenterData2Text2 = (TextView) childView.findViewById(R.id.user_center_data2_text2);
		TextView userCenterData3Text1 = (TextView) childView.findViewById(R.id.user_center_data3_text1);
		TextView userCenterData3Text2 = (TextView) childView.findViewById(R.id.user_center_data3_text2);
		
		//设置昵称
		if(StringUtility.isNotNull(linksInfo.getTagName())){
			userCenterNickName.setText(linksInfo.getTagName());
		}
		//加载头像
		if(StringUtility.isNotNull(linksInfo.getTagImage())){
			// An empty image URL skips loading and leaves the layout's own avatar image.
			imageLoader.loadImage(linksInfo.getTagImage(), userCenterHead,options);
		}
		// The stat cells need at least three links. With two, for example, none are set and all
		// six cells keep their layout text. Links after index 2 are ignored.
		if(linksInfo.getTagLinks() != null && linksInfo.getTagLinks().size() >= 3){
			// Cell N takes link N-1: its intro goes in text1 and its title in text2, so the first
			// cell shows links[0] intro then links[0] title.
			userCenterData1Text1.setText(linksInfo.getTagLinks().get(0).getLinkIntro());
			userCenterData1Text2.setText(linksInfo.getTagLinks().get(0).getLinkTitle());
			userCenterData2Text1.setText(linksInfo.getTagLinks().get(1).getLinkIntro());
			userCenterData2Text2.setText(linksInfo.getTagLinks().get(1).getLinkTitle());
			userCenterData3Text1.setText(linksInfo.getTagLinks().get(2).getLinkIntro());
			userCenterData3Text2.setText(linksInfo.getTagLinks().get(2).getLinkTitle());
		}
		
		return childView;
	}

	@Override
	public String HandlerName() {
		// This name is the only difference from UserTopInfoHandler, which returns
		// "v4.userinfotopinfo".
		return "v4.userinfotopinfotype2";
	}

}
