/*
 * Picks one of two ad providers, "gdt" or "csj", by a weighted random draw. It then loads a
 * splash, banner, flow or reward-video ad from that provider into a given view. Each public ad
 * method first calls chooseAdvertiser, which refreshes adInfo from the application. The method
 * then reads that provider's AdConfigInfo from adInfo and passes the matching ad code to a new
 * AdUtilityGDT or AdUtilityCSJ built with the same activity and handler. The adInfo, adConfigInfo,
 * adname and helper fields are overwritten on each call, so they hold only the latest request,
 * while chapter banners keep their pick in chapterbannerprovider across calls.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.entity.ad.AdConfigInfo;
import com.ralbezo.core.booklib.entity.ad.AdInfo;
import com.ralbezo.core.booklib.entity.ad.AdProviderInfo;
import com.ralbezo.core.booklib.utility.ad.AdUtilityCSJ;
import com.ralbezo.core.booklib.utility.ad.AdUtilityGDT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdAdUtility {
    private static final String TAG = "ThirdAdUtility";
    private Activity activity;
    private CustumApplication application = null;
    private Handler handler = null;

    /**
     * Provider picked for chapter banners; empty means not yet chosen, and the pick is reused
     * until a call passes change as true.
     */
    private String chapterbannerprovider = "";

    /**
     * Set by chooseAdvertiser, and each ad method reads it right after that call, so the draw must
     * come first.
     */
    private AdInfo adInfo=null;
    private AdConfigInfo adConfigInfo=null;
    private String adname="";

    private AdUtilityGDT adgdt=null;
    private AdUtilityCSJ adcsj=null;

    public ThirdAdUtility(Activity activity,Handler handler)
    {
        this.activity=activity;
        this.handler=handler;
        // The cast needs the app's Application to be a CustumApplication, otherwise it throws
        // ClassCastException.
        this.application = (CustumApplication) activity.getApplication();
    }

    /**
     * Returns "gdt", "csj" or an empty string when there is no ad info or the weights add no
     * entries. Each weight is parsed to an int, and its key is added to a list that many times. A
     * uniform random index then picks one entry, so the chance follows the weights: gdt=3 and
     * csj=1 give a four-entry list with gdt three times in four.
     */
    private String chooseAdvertiser()
    {
        String retStr="";
        adInfo=this.application.GetThirdAdInfo(activity);
        if(adInfo!=null)
        {
            //Get the specific provider ad's display rate
            AdProviderInfo adprvider=adInfo.getAdprovider();
            //Save to MAP
            Map<String,Integer> tempmap=new HashMap<String,Integer>();
            // Integer.parseInt throws NumberFormatException if a weight is not a number.
            tempmap.put("gdt",Integer.parseInt(adprvider.getGdt()));
            tempmap.put("csj",Integer.parseInt(adprvider.getCsj()));

            List<String> listav=new ArrayList<String>();

            // HashMap iteration order is not fixed, but only the counts matter for the draw; a
            // zero or negative weight adds nothing.
            for (String key : tempmap.keySet()) {
                int num=tempmap.get(key);
                for(int j=0;j<num;j++)
                {
                    listav.add(key);
                }
            }
            //获取随机数
            double rnd=Math.random() * listav.size();
            // rnd lies in [0, size), so the cast floors it to a valid index; this check covers
            // both weights being zero.
            if(!listav.isEmpty())
            {
                retStr=listav.get((int)rnd);
            }
        }
        return retStr;
    }


    public void ad_splash(ViewGroup splashcontainer, TextView skiptv)
    {
        adname=chooseAdvertiser();
        Log.e(TAG,"adname======"+adname);
        // An empty name means no ad info or no usable weight, so nothing is loaded.
        if(StringUtility.isNotNull(adname))
        {
            if(adname.equalsIgnoreCase("gdt"))
            {
                adConfigInfo=adInfo.getAdcode().getGdt();
                //gdt广告
                adgdt=new AdUtilityGDT(activity,handler);
                adgdt.loadSplashAd(splashcontainer,skiptv,adConfigInfo.getAppid(),adConfigInfo.getAd_splash(),0);
            } else if(adname.equalsIgnoreCase("csj")) {
                //CSJ广告
                skiptv.setVisibility(View.GONE);
                // The skip view was just hidden because the csj splash call does not take it.
                adConfigInfo=adInfo.getAdcode().getCsj();
                adcsj=new AdUtilityCSJ(activity,handler);
                adcsj.loadSplashAd(splashcontainer, adConfigInfo.getAd_splash());
            }
        }
    }

    public void ad_bookshelfbanner(ViewGroup container)
    {
        adname=chooseAdvertiser();
        if(StringUtility.isNotNull(adname))
        {
            if(adname.equalsIgnoreCase("gdt"))
            {
                adConfigInfo=adInfo.getAdcode().getGdt();
                //gdt广告
                adgdt=new AdUtilityGDT(activity,handler);
                adgdt.loadBannerAd(container,adConfigInfo.getAppid(),adConfigInfo.getAd_bookshelfbanner());
            } else if(adname.equalsIgnoreCase("csj")) {
                //CSJ广告
                adConfigInfo=adInfo.getAdcode().getCsj();
                adcsj=new AdUtilityCSJ(activity,handler);
                int w=DisplayUtility.getScreenWidth(activity);
                // The banner keeps a 640:90 ratio using integer division: a 1080-pixel width gives
                // 97200/640 = 151.
                int h=(w*90/640);
                adcsj.loadBannerAd(adConfigInfo.getAd_bookshelfbanner(),container,w,h);
            }
        }
    }
    public void ad_chapterbanner(final ViewGroup container, boolean change)
    {
        // A first call, or change set to true, draws a new provider; otherwise the earlier pick is
        // kept so the chapter banner stays on one provider.
        if(chapterbannerprovider==""||change){
            chapterbannerprovider=chooseAdvertiser();
        }
        // There is no empty check here; an empty pick matches neither branch and loads nothing.
        if(chapterbannerprovider.equalsIgnoreCase("gdt"))
        {
            adConfigInfo=adInfo.getAdcode().getGdt();
            //gdt广告
            adgdt=new AdUtilityGDT(activity,handler);
            adgdt.loadBannerAd(container,adConfigInfo.getAppid(),adConfigInfo.getAd_chapterbanner());
        }else if(chapterbannerprovider.equalsIgnoreCase("csj")){
            //CSJ广告
            adConfigInfo=adInfo.getAdcode().getCsj();
            adcsj=new AdUtilityCSJ(activity,handler);

            int w=DisplayUtility.getScreenWidth(activity);
            // A 640:100 ratio, so a 1080 width gives 108000/640 = 168.
            int h=(w*100/640);
            adcsj.loadBannerAd(adConfigInfo.getAd_chapterbanner(),container,w,h);
        }
    }

    public void ad_flow(ViewGroup container)
    {
        adname=chooseAdvertiser();
        if(StringUtility.isNotNull(adname))
        {
            if(adname.equalsIgnoreCase("gdt"))
            {
                adConfigInfo=adInfo.getAdcode().getGdt();
                adgdt=new AdUtilityGDT(activity,handler);
                // The gdt flow ad spans the screen width with wrap-content height, while the csj
                // branch below gets an explicit size.
                adgdt.loadFlowAd(container, DisplayUtility.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT,adConfigInfo.getAppid(),adConfigInfo.getAd_flow());
            } else if(adname.equalsIgnoreCase("csj")) {
                //CSJ广告
                adConfigInfo=adInfo.getAdcode().getCsj();
                adcsj=new AdUtilityCSJ(activity,handler);
                int w=DisplayUtility.getScreenWidth(activity);
                // A 640:400 ratio, so a 1080 width gives 432000/640 = 675.
                int h=(w*400/640);
                adcsj.loadBannerAd(adConfigInfo.getAd_flow(),container,w,h);
            }
        }
    }

    public void ad_chapterturn(ViewGroup container)
    {
        adname=chooseAdvertiser();
        if(StringUtility.isNotNull(adname))
        {
            if(adname.equalsIgnoreCase("gdt"))
            {
                adConfigInfo=adInfo.getAdcode().getGdt();
                adgdt=new AdUtilityGDT(activity,handler);
                adgdt.loadFlowAd(container, DisplayUtility.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT,adConfigInfo.getAppid(),adConfigInfo.getAd_chapterturn());
            } else if(adname.equalsIgnoreCase("csj")) {
                //CSJ广告
                adConfigInfo=adInfo.getAdcode().getCsj();
                adcsj=new AdUtilityCSJ(activity,handler);
                int w=DisplayUtility.getScreenWidth(activity);
                // A 640:300 ratio, so a 1080 width gives 324000/640 = 506.
                int h=(w*300/640);
                adcsj.loadBannerAd(adConfigInfo.getAd_chapterturn(),container,w,h);
            }
        }
    }


    public void ad_chapterend(ViewGroup container, int adw, int adh)
    {
        adname=chooseAdvertiser();
        if(StringUtility.isNotNull(adname))
        {
            if(adname.equalsIgnoreCase("gdt"))
            {
                adConfigInfo=adInfo.getAdcode().getGdt();
                //gdt广告
                adgdt=new AdUtilityGDT(activity,handler);
                // Only the gdt branch uses the caller's adw and adh; the csj branch below always
                // asks for 600 by 300.
                adgdt.loadFlowAd(container,adw,adh,adConfigInfo.getAppid(),adConfigInfo.getAd_chapterend());
            } else if(adname.equalsIgnoreCase("csj")) {
                //CSJ广告
                adConfigInfo=adInfo.getAdcode().getCsj();
                adcsj=new AdUtilityCSJ(activity,handler);
                adcsj.loadBannerAd(adConfigInfo.getAd_chapterend(),container,600,300);
            }
        }
    }

    public void ad_video(String codeid)
    {
        // The draw still refreshes adInfo and adname, but the reward video always goes through
        // AdUtilityCSJ with the caller's code id.
        adname=chooseAdvertiser();
        adcsj=new AdUtilityCSJ(activity,handler);
        adcsj.loadRewardVideoAd(codeid, 1);
    }
}
