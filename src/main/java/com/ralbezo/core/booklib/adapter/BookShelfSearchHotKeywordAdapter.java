/*
 * Shows a list of hot search keywords, each row drawn with one of eight background drawables.
 * SetKeywords stores the keywords and, when there are eight or fewer, shuffles the background
 * order so each keyword gets its own background in random order. getView then picks the background
 * by position modulo eight.
 */
package com.ralbezo.core.booklib.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class BookShelfSearchHotKeywordAdapter extends BaseAdapter
{
	private Context ctx = null;
	private Handler handler = null;
	private LayoutInflater inflater = null;
	
	private List <String> keywords = null;
	/**
	 * Row backgrounds by index; doSort shuffles this order.
	 */
	private Integer [] backgroundids = new Integer [] 
			{
				R.drawable.listview_hotkeyword_1_selector,
				R.drawable.listview_hotkeyword_2_selector,
				R.drawable.listview_hotkeyword_3_selector,
				R.drawable.listview_hotkeyword_4_selector,
				R.drawable.listview_hotkeyword_5_selector,
				R.drawable.listview_hotkeyword_6_selector,
				R.drawable.listview_hotkeyword_7_selector,
				R.drawable.listview_hotkeyword_8_selector 
			};
	
	//随机打乱数组顺序，传入的数组会被清空
	private Integer [] doSort(Integer [] array)
	{
		// Builds a random permutation by repeatedly picking a random index and taking it only if
		// that slot is not yet taken, nulling the source slot as it goes. With eight entries, the
		// last result slot may need many draws, because only one source index is still non-null.
		// The seed is the current time in milliseconds.
		Integer [] res = new Integer [array.length];
		Random r = new Random(new Date().getTime());
		for (int i = 0; i < res.length; i ++)
		{
			while (res [i] == null)
			{
				int j = r.nextInt(array.length);
				if (array [j] != null)
				{
					res [i] = array [j];
					array [j] = null;
				}
			}
		}
		return res;
	}
	
	public void SetKeywords (List <String> keywords)
	{
		// A null argument becomes an empty list, so getCount and getView have a list to size on.
		this.keywords = keywords == null? new ArrayList <String> () : keywords;
		// With more than eight keywords the order is left as it is, since backgrounds repeat
		// anyway.
		if (this.keywords.size() <= this.backgroundids.length)
		{
			// The shuffled copy is stored back because doSort leaves the array it was given all
			// null.
			this.backgroundids = this.doSort(this.backgroundids);
		}
	}

    public BookShelfSearchHotKeywordAdapter (Context context,Handler handler)
    {
        this.ctx = context;
        this.handler = handler;
        this.inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount ()
    {
    	return this.keywords.size();
    }

    @Override
    public Object getItem (int position)
    {
    	return this.keywords.get(position);
    }
    
    private class ViewHolder
    {
    	LinearLayout hotkeyword;
		TextView text;
	}

    @Override
    public long getItemId (int position)
    {
    	return position;
    }
    
    @Override
    public View getView (int position,View convertView,ViewGroup parent)
    {
    	ViewHolder holder;
    	if (convertView == null)
    	{
    		convertView = this.inflater.inflate(R.layout.listitem_hotkeyword,null);
    		holder = new ViewHolder();
			holder.hotkeyword = (LinearLayout) convertView.findViewById(R.id.listview_hotkeyword);
			holder.text = (TextView) convertView.findViewById(R.id.listview_hotkeyword_text);
			convertView.setTag(holder);
    	}
    	else holder = (ViewHolder) convertView.getTag();
    	
    	String keyword = this.keywords.get(position);
    	
    	holder.text.setText(keyword);
		// For example, with ten keywords, position 9 uses index 9 % 8 = 1, the same background as
		// position 1.
		holder.hotkeyword.setBackgroundResource(this.backgroundids [position % this.backgroundids.length]);
    	
    	return convertView;
    }
}
