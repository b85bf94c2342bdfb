/*
 * Carries the settings for opening a page in the built-in browser, each with a default so a new
 * instance can be used as is, and it is Serializable so it can be passed as one object.
 * getCurrentUrl falls back to the start url until a current url is set. getRootUrl replaces a null
 * RootUrlInfo with a new default one instead of returning null.
 */
package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 进入内置浏览器所需要的参数
 */
public class WebUrlPara implements Serializable {

	/**
	 * Kept fixed so that serialized instances can still be read while the fields stay compatible.
	 */
	private static final long serialVersionUID = 3973935754848938723L;
	/**
     * 网络链接的URL地址
     */
    private String url = "http://h5.bookapp.example/sc/index.aspx";
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * 网站头部显示，默认都显示后退，关闭，分享
     */
    private String headerSetting = "{back,close,share}";
    public String getHeaderSetting() {
        return headerSetting;
    }
    public void setHeaderSetting(String headerSetting) {
        this.headerSetting = headerSetting;
    }
    /**
     * 取值 Blank，Shelf
     */
    private LinkOpenTypeEnum linkOpenType =  LinkOpenTypeEnum.Shelf;
    public LinkOpenTypeEnum getLinkOpenType() {
        return linkOpenType;
    }
    public void setLinkOpenType(LinkOpenTypeEnum linkOpenType) {
        this.linkOpenType = linkOpenType;
    }
    /**
     * 设置标题
     */
    private String title ="";
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return this.title;
    }

    /**
     * 当进入html页面的之后，是否更新标题
     */
    private Boolean updateTitleWhenLoad = true;
    public void setUpdateTitleWhenLoad(Boolean updateTitleWhenLoad) {
        this.updateTitleWhenLoad = updateTitleWhenLoad;
    }
    public Boolean getUpdateTitleWhenLoad() {
        return updateTitleWhenLoad;
    }

    /**
     * 当前网页的地址
     */
    private String currentUrl = "";
    public void setCurrentUrl(String currentUrl){
        this.currentUrl = currentUrl;
    }
    public String getCurrentUrl(){
        // An empty currentUrl means no page has been recorded yet, so the start url is returned; a
        // null currentUrl throws.
        if(currentUrl.equalsIgnoreCase("")){
            return url;
        }else {
            return currentUrl;
        }
    }
    /**
     * 页面中是否可以下拉刷新
     */
    private Boolean isPullDownToRefresh =false;
    public void setIsPullDownToRefresh(Boolean isPullDownToRefresh){
        this.isPullDownToRefresh = isPullDownToRefresh;
    }
    public Boolean getIsPullDownToRefresh(){
        return this.isPullDownToRefresh;
    }
    /**
     * 是否可以使用缓存
     */
    private Boolean canUseCache = true;
    public void setCanUseCache(Boolean canUseCache) {
        this.canUseCache = canUseCache;
    }
    public Boolean getCanUseCache() {
        return canUseCache;
    }

    /**
     * 附加的根地址信息
     */
    private RootUrlInfo rootUrl = new RootUrlInfo();
    public void setRootUrl(RootUrlInfo rootUrl){
        this.rootUrl = rootUrl;
    }
    public RootUrlInfo getRootUrl(){
        // setRootUrl accepts null, so the getter creates a default instance and keeps it for later
        // calls.
        if(this.rootUrl==null){
            rootUrl = new RootUrlInfo();
        }
        return this.rootUrl;
    }

    /**
     * 是否显示加载弹出对话框
     */
    private Boolean showLoadingPopUp =false;
    public void setShowLoadingPopUp(Boolean showLoadingPopUp){
        this.showLoadingPopUp = showLoadingPopUp;
    }
    public Boolean getShowLoadingPopUp(){
        return this.showLoadingPopUp;
    }


    /**
     * The two values linkOpenType can take; its default is Shelf.
     */
    public enum LinkOpenTypeEnum {
        Blank,
        Shelf
    }



}
