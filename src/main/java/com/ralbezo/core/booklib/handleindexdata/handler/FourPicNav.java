/*
 * Builds a row of up to five icon-and-title navigation slots from a LinksInfo item's link list.
 * Slot n shows link n's title and image, and a tap on slot n passes link n's op to the
 * CommandHelper. Slots beyond the link count are hidden, links past the fifth are ignored, and an
 * empty or missing list hides the whole view. The five slots are fixed in the layout, so the
 * branches below must stay in step with it.
 */
package com.ralbezo.core.booklib.handleindexdata.handler;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.interfaces.IHandleIndexData;
import com.ralbezo.core.booklib.interfaces.IIndexDataItem;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;

public class FourPicNav implements IHandleIndexData {
	@Override
	public View HandleIndexData(final Context context, final CommandHelper helper, LayoutInflater inflater,
			IIndexDataItem iItem,Handler UIRefreshHandler) {
		final LinksInfo item = (LinksInfo) iItem;
		// One loader serves every slot of this view. It is created before the null check, so an
		// empty item still builds one.
		ImageLoader imageloader = new ImageLoader(context, true);
		long t1 = System.currentTimeMillis();
		View view = inflater.inflate(R.layout.part_sc_part_topnav, null);
		LinearLayout topnav_1 = (LinearLayout) view.findViewById(R.id.topnav_1);
		LinearLayout topnav_2 = (LinearLayout) view.findViewById(R.id.topnav_2);
		LinearLayout topnav_3 = (LinearLayout) view.findViewById(R.id.topnav_3);
		LinearLayout topnav_4 = (LinearLayout) view.findViewById(R.id.topnav_4);
		LinearLayout topnav_5 = (LinearLayout) view.findViewById(R.id.topnav_5);
		ImageView topnav_1_img = (ImageView) view.findViewById(R.id.topnav_1_img);
		ImageView topnav_2_img = (ImageView) view.findViewById(R.id.topnav_2_img);
		ImageView topnav_3_img = (ImageView) view.findViewById(R.id.topnav_3_img);
		ImageView topnav_4_img = (ImageView) view.findViewById(R.id.topnav_4_img);
		ImageView topnav_5_img = (ImageView) view.findViewById(R.id.topnav_5_img);
		TextView topnav_1_text = (TextView) view.findViewById(R.id.topnav_1_text);
		TextView topnav_2_text = (TextView) view.findViewById(R.id.topnav_2_text);
		TextView topnav_3_text = (TextView) view.findViewById(R.id.topnav_3_text);
		TextView topnav_4_text = (TextView) view.findViewById(R.id.topnav_4_text);
		TextView topnav_5_text = (TextView) view.findViewById(R.id.topnav_5_text);
		// The null-item check comes after the cast, which lets null through. A null or empty list
		// returns the inflated view as GONE rather than null, so the caller gets a view on every
		// path.
		if (item == null || item.getTagLinks() == null || item.getTagLinks().size() == 0) {
			view.setVisibility(View.GONE);
			return view;
		} else {
			// Each branch hides the slots past the link count, then fills title and image for the
			// visible ones. Only five or more links resize the icons. Fewer links keep the size
			// set in the layout.
			if (item.getTagLinks().size() == 1) {
				// With a single link only slot 1 stays visible. Slots 2 to 5 are hidden, and their
				// text and images stay as the layout defines them.
				topnav_2.setVisibility(View.GONE);
				topnav_3.setVisibility(View.GONE);
				topnav_4.setVisibility(View.GONE);
				topnav_5.setVisibility(View.GONE);
				// Titles and images are read by index with no null check on each link, so every
				// entry in the list must be a non-null link.
				topnav_1_text.setText(item.getTagLinks().get(0).getLinkTitle());
				imageloader.loadImage(item.getTagLinks().get(0).getLinkImage(), topnav_1_img);
				
			} else if (item.getTagLinks().size() == 2) {
				topnav_3.setVisibility(View.GONE);
				topnav_4.setVisibility(View.GONE);
				topnav_5.setVisibility(View.GONE);
				topnav_1_text.setText(item.getTagLinks().get(0).getLinkTitle());
				topnav_2_text.setText(item.getTagLinks().get(1).getLinkTitle());
				imageloader.loadImage(item.getTagLinks().get(0).getLinkImage(), topnav_1_img);
				imageloader.loadImage(item.getTagLinks().get(1).getLinkImage(), topnav_2_img);
			} else if (item.getTagLinks().size() == 3) {
				topnav_4.setVisibility(View.GONE);
				topnav_5.setVisibility(View.GONE);
				topnav_1_text.setText(item.getTagLinks().get(0).getLinkTitle());
				topnav_2_text.setText(item.getTagLinks().get(1).getLinkTitle());
				topnav_3_text.setText(item.getTagLinks().get(2).getLinkTitle());
				imageloader.loadImage(item.getTagLinks().get(0).getLinkImage(), topnav_1_img);
				imageloader.loadImage(item.getTagLinks().get(1).getLinkImage(), topnav_2_img);
				imageloader.loadImage(item.getTagLinks().get(2).getLinkImage(), topnav_3_img);
			} else if (item.getTagLinks().size() == 4) {
				// With four links only slot 5 is hidden. Adding a slot to the layout means adding
				// a hide call to every branch below its count.
				topnav_5.setVisibility(View.GONE);
				topnav_1_text.setText(item.getTagLinks().get(0).getLinkTitle());
				topnav_2_text.setText(item.getTagLinks().get(1).getLinkTitle());
				topnav_3_text.setText(item.getTagLinks().get(2).getLinkTitle());
				topnav_4_text.setText(item.getTagLinks().get(3).getLinkTitle());
				imageloader.loadImage(item.getTagLinks().get(0).getLinkImage(), topnav_1_img);
				imageloader.loadImage(item.getTagLinks().get(1).getLinkImage(), topnav_2_img);
				imageloader.loadImage(item.getTagLinks().get(2).getLinkImage(), topnav_3_img);
				imageloader.loadImage(item.getTagLinks().get(3).getLinkImage(), topnav_4_img);
			} else if (item.getTagLinks().size() >= 5) {
				topnav_1_text.setText(item.getTagLinks().get(0).getLinkTitle());
				topnav_2_text.setText(item.getTagLinks().get(1).getLinkTitle());
				topnav_3_text.setText(item.getTagLinks().get(2).getLinkTitle());
				topnav_4_text.setText(item.getTagLinks().get(3).getLinkTitle());
				topnav_5_text.setText(item.getTagLinks().get(4).getLinkTitle());

				// scale the five icons relative to a 720x1280 screen
				LinearLayout.LayoutParams topnav_1_img_layoutParams = (LinearLayout.LayoutParams) topnav_1_img.getLayoutParams();
				// Width and height scale separately from the same base of 70. On a 1080x1920
				// screen, 1080*70/720 = 105 and 1920*70/1280 = 105, so the icon stays square. On a
				// 480x800 screen, integer division gives 46 wide and 43 high, so screens whose
				// shape differs from 9:16 stretch it.
				topnav_1_img_layoutParams.width = DisplayUtility.getScreenWidth(context) * 70 / 720;
				topnav_1_img_layoutParams.height = DisplayUtility.getScreenHeight(context) * 70 / 1280;
				// Passing the params back requests a new layout pass, so the changed size takes
				// effect.
				topnav_1_img.setLayoutParams(topnav_1_img_layoutParams);
				
				LinearLayout.LayoutParams topnav_2_img_layoutParams = (LinearLayout.LayoutParams) topnav_2_img.getLayoutParams();
				topnav_2_img_layoutParams.width = DisplayUtility.getScreenWidth(context) * 70 / 720;
				topnav_2_img_layoutParams.height = DisplayUtility.getScreenHeight(context) * 70 / 1280;
				topnav_2_img.setLayoutParams(topnav_2_img_layoutParams);
				
				LinearLayout.LayoutParams topnav_3_img_layoutParams = (LinearLayout.LayoutParams) topnav_3_img.getLayoutParams();
				topnav_3_img_layoutParams.width = DisplayUtility.getScreenWidth(context) * 70 / 720;
				topnav_3_img_layoutParams.height = DisplayUtility.getScreenHeight(context) * 70 / 1280;
				topnav_3_img.setLayoutParams(topnav_3_img_layoutParams);
				
				LinearLayout.LayoutParams topnav_4_img_layoutParams = (LinearLayout.LayoutParams) topnav_4_img.getLayoutParams();
				topnav_4_img_layoutParams.width = DisplayUtility.getScreenWidth(context) * 70 / 720;
				topnav_4_img_layoutParams.height = DisplayUtility.getScreenHeight(context) * 70 / 1280;
				topnav_4_img.setLayoutParams(topnav_4_img_layoutParams);
				
				LinearLayout.LayoutParams topnav_5_img_layoutParams = (LinearLayout.LayoutParams) topnav_5_img.getLayoutParams();
				topnav_5_img_layoutParams.width = DisplayUtility.getScreenWidth(context) * 70 / 720;
				topnav_5_img_layoutParams.height = DisplayUtility.getScreenHeight(context) * 70 / 1280;
				topnav_5_img.setLayoutParams(topnav_5_img_layoutParams);
				
				imageloader.loadImage(item.getTagLinks().get(0).getLinkImage(), topnav_1_img);
				imageloader.loadImage(item.getTagLinks().get(1).getLinkImage(), topnav_2_img);
				imageloader.loadImage(item.getTagLinks().get(2).getLinkImage(), topnav_3_img);
				imageloader.loadImage(item.getTagLinks().get(3).getLinkImage(), topnav_4_img);
				imageloader.loadImage(item.getTagLinks().get(4).getLinkImage(), topnav_5_img);
			}
			// All five listeners are attached whatever the link count. A hidden slot is GONE and
			// receives no taps, which keeps each get(index) below within the list size as long as
			// the list is unchanged since binding. Each listener reads the list through the item
			// at tap time.
			topnav_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Slot 1 sends link 0's op. The slot number is one more than the list index
					// throughout.
					helper.HandleOp(item.getTagLinks().get(0).getLinkop());
				}
			});
			topnav_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getTagLinks().get(1).getLinkop());
				}
			});
			topnav_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getTagLinks().get(2).getLinkop());
				}
			});
			topnav_4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getTagLinks().get(3).getLinkop());
				}
			});
			topnav_5.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					helper.HandleOp(item.getTagLinks().get(4).getLinkop());
				}
			});
		}
		return view;
	}

	@Override
	public String HandlerName() {
		return "v4.picnav";
	}
}
