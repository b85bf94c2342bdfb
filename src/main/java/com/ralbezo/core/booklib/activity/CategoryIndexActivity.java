/*
 * Shows a category index as two lists filled from the same LinksInfo list: a narrow left column of
 * categories and a right list of their contents. The data comes from IndexDataCache under the
 * "commonpage" key and the oppara extra. Only when nothing is cached is it fetched through
 * SCDataService on an AsyncTask, and then cached. HandlePageData picks the starting category from
 * a "selectedcategory" parameter in the links' tag data and binds both adapters. Tapping a left
 * row scrolls the right list to the same index, and scrolling the right list moves the left
 * highlight to its first visible row, so both lists share one index space.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.sc.ClassLeftAdapter;
import com.ralbezo.core.booklib.adapter.sc.ClassRightAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.sc.IndexData;
import com.ralbezo.core.booklib.entity.sc.LinksInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.DisplayUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.cache.IndexDataCache;
import com.ralbezo.core.booklib.webservice.SCDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CategoryIndexActivity extends BaseActivity {
    private RelativeLayout header;
    private TextView center_title;
    private ListView listview_right;
    private NoScrollListView listview_left;
    protected Boolean isload = true;
    private ClassLeftAdapter adapterleft = null;
    private ClassRightAdapter adapterright = null;
    private List<LinksInfo> list = null;
    /**
     * Empty unless the launching intent carries "oppara"; the value is part of the cache key and
     * is also the request parameter.
     */
    private String oppara = "";
    private int selectItem = 0;
    /**
     * -1 matches no row, so the first onScroll call always updates the left column.
     */
    private int scrollPosition = -1;
    private IndexDataCache<IndexData> cachehelper;
    private LinearLayout catagory_ll;

    @Override
    public void initParam(Bundle parms) {
        if (this.getIntent().hasExtra("oppara")) {
            oppara = getIntent().getStringExtra("oppara");
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_categoryindexe;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        cachehelper = new IndexDataCache<IndexData>(this, "indexdata");
    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        listview_left = (NoScrollListView) findViewById(R.id.listview_category);
        listview_right = (ListView) findViewById(R.id.listview_class);
        catagory_ll = (LinearLayout) findViewById(R.id.catagory_ll);
        //设置栏目导航的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) catagory_ll.getLayoutParams();
        int screenWidth = DisplayUtility.getScreenWidth(CategoryIndexActivity.this);
        // The column takes 150/720 of the screen width. Multiplying before dividing keeps integer
        // precision: 1080 px gives 1080 * 150 / 720 = 225 px, whereas 150 / 720 alone would be 0.
        int lineCatagoryWidth = screenWidth * 150 / 720;
        layoutParams.width = lineCatagoryWidth;
        catagory_ll.setLayoutParams(layoutParams);

    }


    @Override
    public void InitData() {
        center_title.setText("全部分类");
        cachehelper = new IndexDataCache<IndexData>(this, "indexdata");
        IndexData catecachedata = cachehelper.GetCacheData("commonpage", oppara);
        // Only a null cache entry triggers a fetch; a cached entry with no links leaves both lists
        // empty.
        if (catecachedata != null) {
            if (catecachedata.getLinks() != null && catecachedata.getLinks().size() > 0) {
                list = catecachedata.getLinks();
                HandlePageData();
            }
        } else {
            GetCommonPage();
        }

    }

    private void GetCommonPage() {
        new AsyncTask<Object, Object, ObjectParsing<IndexData>>() {

            @Override
            protected void onPostExecute(ObjectParsing<IndexData> result) {

                if (result != null) {
                    // A result that is null, has a nonzero code or has no data leaves the lists
                    // unbound.
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            list = result.getData().getLinks();
                            HandlePageData();
                        }
                    }
                }
            }

            @Override
            protected ObjectParsing<IndexData> doInBackground(Object... arg0) {
                ObjectParsing<IndexData> indexresult = null;
                // Runs off the main thread. The result is cached only when the code is 0 and data
                // is present, so failed responses are not stored and the next launch fetches
                // again.
                indexresult = SCDataService.GetCommonPage(CategoryIndexActivity.this, oppara);
                if (indexresult != null && indexresult.getCode() == 0 && indexresult.getData() != null) {
                    cachehelper.CacheIndexData("commonpage", oppara, (Serializable) indexresult.getData(), 1);
                }
                return indexresult;
            }

        }.execute();
    }

    private void HandlePageData() {
        if (list != null && list.size() >= 0) {

            // Each link's tag data is split into &-separated parameters. "selectedcategory" is
            // 1-based, so "selectedcategory=3" gives selectItem 2, and when several links carry it
            // the last one wins.
            for (int index = 0; index < list.size(); index++) {
                Map<String, String> parametermap = LeDuUtility.GetPara(list.get(index).getTagPlusData(), "&");
                String tagString = LeDuUtility.GetParaValue(parametermap, "selectedcategory", "");
                if (StringUtility.isNotNull(tagString)) {
                    selectItem = Integer.parseInt(tagString) - 1;

                }

            }

            // The left adapter starts highlighted on selectItem, and the right list is then
            // scrolled to that same index.
            adapterleft = new ClassLeftAdapter(this, selectItem);
            adapterleft.setList(list);
            listview_left.setAdapter(adapterleft);
            adapterright = new ClassRightAdapter(this);
            adapterright.setList(list);
            listview_right.setAdapter(adapterright);
            adapterright.notifyDataSetChanged();
            listview_right.setSelection(selectItem);
        }
    }


    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listview_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LinksInfo linksInfo = (LinksInfo) adapterleft.getItem(position);
                if (linksInfo == null) {
                    return;
                }
                // Both lists index the same list, so the left position is used directly as the
                // right list's position; the scroll this causes also reaches the onScroll handler
                // below.
                selectItem = position;
                adapterleft.setSelectItem(selectItem);
                listview_right.setSelection(selectItem);

            }
        });
        listview_right.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // onScroll fires repeatedly while the first visible row stays the same, and
                // comparing with scrollPosition limits left-column updates to actual row changes.
                if (scrollPosition == firstVisibleItem) {
                    return;
                } else if (adapterleft != null) {
                    Log.e("category_debug", "firstVisibleItem=====" + firstVisibleItem);
                    adapterleft.setSelectItem(firstVisibleItem);
                    // Keeps the highlighted row 40 px below the top of the left list.
                    listview_left.setSelectionFromTop(firstVisibleItem, 40);
                    scrollPosition = firstVisibleItem;
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Data loading waits for the first focus gain and runs once; later focus changes
            // reload nothing.
            if (isload) {
                isload = false;
                InitData();
            }

        }
        super.onWindowFocusChanged(hasFocus);
    }
}
