/*
 * Turns a LinksInfo index item into a grid that shows its links in one row. The plus-data string
 * can set the grid's background colour. The link list sets both the column count and the adapter
 * contents. Any other item type gives null instead of a view.
 */
package com.ralbezo.core.booklib.handleindexdata.handler.recharge;

import java.util.HashMap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.VerticalBoxAdapter;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;

public class VerticalBoxHandler implements IHandleIndexData{

	public VerticalBoxHandler() {
	}
	
	@Override
	public View HandleIndexData(Context context,CommandHelper commandHelper, LayoutInflater inflaterFactory,
			IIndexDataItem obj,Handler handler) {
		// Callers must handle a null return, which comes back for any item that is not a
		// LinksInfo.
		if( !(obj instanceof LinksInfo))
			return null;
		LinksInfo linksInfo = (LinksInfo) obj;
		View view = inflaterFactory.inflate(R.layout.part_sc_part_payrecordslist, null);
		GridView gridView = (GridView) view.findViewById(R.id.gridview);
		 
		if(StringUtility.isNotNull(linksInfo.getTagPlusData())){
			// Plus data is split on "&" into a map, and only the bgcolor key is read. Its empty
			// default means a missing key leaves the layout's own background.
			HashMap<String, String> paraValueMap = LeDuUtility.GetPara(linksInfo.getTagPlusData(), "&");
			String bgcolor = LeDuUtility.GetParaValue(paraValueMap, "bgcolor", "");
			if(!bgcolor.equals("")){
				// Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB".
				gridView.setBackgroundColor(Color.parseColor(bgcolor));
			}
		}
		
	    if(linksInfo.getTagLinks() !=null && linksInfo.getTagLinks().size() > 0){
	    	 
	    	// One column per link keeps every link on a single row; four links, for example, give
	    	// four columns. With no links, the grid keeps its layout defaults and gets no adapter.
	    	gridView.setNumColumns(linksInfo.getTagLinks().size());
	    	VerticalBoxAdapter adapter = new VerticalBoxAdapter(context, linksInfo.getTagPlusData());
	    	adapter.SetLinkList(linksInfo.getTagLinks());
	    	gridView.setAdapter(adapter);
	    }
	    return view;
	}
	
	@Override 
	public String HandlerName() {
		return "v4.verticalbox";
	}

}
