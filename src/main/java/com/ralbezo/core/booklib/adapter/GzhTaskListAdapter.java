/*
 * Lists accounts to follow, one row per GzhDataInfo, showing avatar, name, intro, an optional gift
 * line, a ring progress and a follow button. The status string picks one of three row states: "0"
 * open to follow, "1" already followed, "2" all claimed. A tap on the follow button first reports
 * the account id in the background through UserDataService. Then, depending on the entry's
 * subscribe type, it asks the CommandHelper for follow guidance, opens the subscribe link through
 * a command, or shows a toast. The ImageLoader is passed in by the caller rather than built here.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.gzh.GzhDataInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.ralbezo.core.booklib.widget.imageview.RoundedImageView;
import com.ralbezo.core.booklib.widget.progress.DonutProgress;

import java.util.List;

public class GzhTaskListAdapter extends BaseAdapter {
	private Context ctx;
	private List<GzhDataInfo> list     = null;
	private ImageLoader loader         = null;
	private CommandHelper helper       = null;
	private LayoutInflater inflater;
	
	public GzhTaskListAdapter(Context context,CommandHelper helper,ImageLoader loader){
		this.ctx                   = context;
		this.helper                = helper;
		this.loader                = loader;
		this.inflater              = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public List<GzhDataInfo> getList() {
		return list;
	}

	public void setList(List<GzhDataInfo> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view can be attached before setList is called.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int Position) {
		// A null list gives null, and an out-of-range position is caught and also gives null
		// instead of throwing.
		try{
			return list == null ? null : list.get(Position);
		}catch(Exception err){
			err.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int ItemId) {
		return ItemId;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if(view==null){
			 view = inflater.inflate(R.layout.listitem_gzh, null);
			 holder = new ViewHolder();
			 holder.item_gzhhead      = (RoundedImageView) view.findViewById(R.id.item_gzhhead);
			 holder.item_gzhygz       = (ImageView) view.findViewById(R.id.item_gzhygz);
			 holder.item_gzhname      = (TextView) view.findViewById(R.id.item_gzhname);
			 holder.item_gzhintro     = (TextView) view.findViewById(R.id.item_gzhintro);
			 holder.progress          = (DonutProgress) view.findViewById(R.id.progress);
			 holder.item_gzhgift      = (TextView) view.findViewById(R.id.item_gzhgift);
			 holder.item_gzhgz        = (TextView) view.findViewById(R.id.item_gzhgz);
			 view.setTag(holder);
		}else{
			 holder = (ViewHolder) view.getTag();
		}
		
		final GzhDataInfo info = list.get(i);
		// Avatar, name and intro are only set when the value is non-empty.
		if(StringUtility.isNotNull(info.getGzhimage())){
			loader.loadImage(info.getGzhimage(), holder.item_gzhhead);
		}
		if(StringUtility.isNotNull(info.getGzhname())){
			holder.item_gzhname.setText(info.getGzhname());
		}
		if(StringUtility.isNotNull(info.getGzhintro())){
			holder.item_gzhintro.setText(info.getGzhintro());
		}
		
		//待关注
		if(info.getGzhstatus().equalsIgnoreCase("0")){
			holder.item_gzhygz.setVisibility(View.GONE);
			holder.progress.setVisibility(View.VISIBLE);
			
			holder.progress.setFinishedStrokeColor(ctx.getResources().getColor(R.color.color_FF6400));
			holder.progress.setUnfinishedStrokeColor(ctx.getResources().getColor(R.color.color_ffe5d4));
			holder.progress.setTextColor(ctx.getResources().getColor(R.color.color_FF6400));
			holder.progress.setInnerBottomTextColor(ctx.getResources().getColor(R.color.color_FF6400));
			holder.progress.setText("已抢");
			holder.progress.setProgress(Integer.parseInt(info.getGzhrate()));
			
			holder.item_gzhgz.setBackgroundResource(R.mipmap.btn_gz);
			holder.item_gzhgz.setText("+关注");
			holder.item_gzhgz.setEnabled(true);
		}
		//已关注
		else if(info.getGzhstatus().equalsIgnoreCase("1")){
			holder.progress.setVisibility(View.GONE);
			holder.item_gzhygz.setVisibility(View.VISIBLE);
			
			holder.item_gzhgz.setBackgroundResource(R.mipmap.btn_yqg);
			holder.item_gzhgz.setText("已关注");
			holder.item_gzhgz.setEnabled(false);
		}
		//已抢光
		else if(info.getGzhstatus().equalsIgnoreCase("2")){
			holder.item_gzhygz.setVisibility(View.GONE);
			holder.progress.setVisibility(View.VISIBLE);
			
			holder.progress.setFinishedStrokeColor(ctx.getResources().getColor(R.color.color_dadada));
			holder.progress.setUnfinishedStrokeColor(ctx.getResources().getColor(R.color.color_dadada));
			holder.progress.setTextColor(ctx.getResources().getColor(R.color.edittexthint_color));
			holder.progress.setInnerBottomTextColor(ctx.getResources().getColor(R.color.color_dadada));
			
			holder.item_gzhgz.setBackgroundResource(R.mipmap.btn_yqg);
			holder.progress.setText("已抢");
			holder.progress.setProgress(Integer.parseInt(info.getGzhrate()));
			holder.item_gzhgz.setText("已抢光");
			holder.item_gzhgz.setEnabled(false);
		}
		
		//如果有赠送
		if(StringUtility.isNotNull(info.getGzhgift())){
			holder.item_gzhgift.setText(info.getGzhgift());
			holder.item_gzhgift.setVisibility(View.VISIBLE);
		}
		else{
		    holder.item_gzhgift.setVisibility(View.GONE);
		}
		// The ring's bottom text is set for every status, so a rate of "35" gives "35%".
		// postInvalidate asks for a redraw so the new colours and values appear.
		holder.progress.setInnerBottomText(info.getGzhrate()+"%");
		holder.progress.postInvalidate();
		
		holder.item_gzhgz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Taps that come too quickly in a row are dropped before anything is reported or
				// opened.
				if(FastClickUtility.isFastDoubleClick()) return;
				
				//上传访问数据
				ReportGzhTraceInfo(info.getGzhid());
				//获取关注引导信息
				if(info.getSubscribetype().equalsIgnoreCase("guide")){
					helper.GetGzhSubScribeInfo(info.getGzhid());
				}
				//直接打开跳转链接
				else if(info.getSubscribetype().equalsIgnoreCase("link")){
		        	// The link is sent as a command named "openhideweb" with the argument "url="
		        	// followed by the link, for the helper to dispatch.
		        	BookShelfTopRecom cmd = new BookShelfTopRecom("openhideweb","url="+info.getSubscribelink());
					helper.HandleOp(cmd);
				}
				//不支持的关注方式
				else{
					// Any other subscribe type shows a centred toast saying that following is not
					// yet available.
					CustomToAst.showCentreToast(ctx, "暂未开通关注功能", Toast.LENGTH_SHORT);
				}
			}
		});
		return view;
	}
	
	/**
	 * Sends the trace report on an AsyncTask so the call stays off the main thread; the returned
	 * parse result is not used.
	 */
	private void ReportGzhTraceInfo(final String gzhid){
		new AsyncTask<Object,Object, ObjectParsing<BaseParsing>>(){
			@Override
			protected void onPostExecute(ObjectParsing<BaseParsing> result) {
				super.onPostExecute(result);
			}
			@Override
			protected ObjectParsing<BaseParsing> doInBackground(Object... params) {
				return UserDataService.ReportGzhTraceInfo(ctx, gzhid);
			}
		}.execute();
	}
	
	private class ViewHolder {
		 RoundedImageView item_gzhhead;
		 ImageView item_gzhygz;
		 TextView item_gzhname;
		 TextView item_gzhintro;
		 DonutProgress progress;
		 TextView item_gzhgift;
		 TextView item_gzhgz;
	}
}
