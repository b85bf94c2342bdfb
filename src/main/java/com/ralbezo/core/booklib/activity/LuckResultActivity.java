/*
 * Shows the prize from a finished draw and offers close, continue and share. The prize comes from
 * the "result" extra as a Serializable UserLuckResult. initParam finishes the screen when no
 * result can be read; otherwise InitUI posts InitData, which fills the title and intro from the
 * result.
 */
package com.ralbezo.core.booklib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.user.UserLuckResult;

public class LuckResultActivity extends BaseActivity {
	private RelativeLayout luck_close;
	private Button luck_goon;
	private Button luck_share;
	private TextView luck_result_title;
	private TextView luck_result_intro;
	private UserLuckResult result;
	private CommandHelper helper =null;
	/**
	 * Any failure while reading the extra leaves result null, which leads to finish().
	 */
	@Override
	public void initParam(Bundle bundle) {
		isAllowFullScreen=true;
		try {
			if(getIntent()!=null && getIntent().hasExtra("result"))
			{
			   result=(UserLuckResult)getIntent().getSerializableExtra("result");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if(result==null)
		{
			finish();
		}
	}


	@Override
	public int getLayoutRes() {
		return R.layout.activity_luck_result;
	}


	@Override
	public void dealLogicBeforeInitUI() {
		// The helper serves only the share action.
		helper=new CommandHelper(this, null);
	}

	@Override
	public void InitUI() {
		luck_close=(RelativeLayout)this.findViewById(R.id.read_luck_close);
		luck_goon=(Button)this.findViewById(R.id.read_luck_result_goon);
		luck_share=(Button)this.findViewById(R.id.read_luck_result_share);
		luck_result_title=(TextView)this.findViewById(R.id.read_luck_result_title);
		luck_result_intro=(TextView)this.findViewById(R.id.read_luck_result_intro);
		luck_close.post(new Runnable() {
			@Override
			public void run() {
				InitData();
			}
		});
	}

	@Override
	public void InitData() {
		luck_result_title.setText("你抽中了\""+result.getLuckItemName()+"\"魔法道具!");
		luck_result_intro.setText(result.getLuckItemIntro());
	}

	@Override
	public void InitListener() {
		luck_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			  LuckResultActivity.this.finish();
			}
		});
		// Continue only finishes this screen, returning to the screen that opened it.
		luck_goon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LuckResultActivity.this.finish();
			}
		});
		luck_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The share text includes the app name and the won item's name.
				helper.ShowShare("我中奖啦!", "哈哈，我在"+getString(R.string.app_name)+"里面抽中了"+result.getLuckItemName()+"，很不错哦，为这个软件点个赞，看书非常棒，你也赶紧下载一个看看自己的运气吧，传送门:http://www.readerapp.example/app/d.html");
			}
		});
	}

}
