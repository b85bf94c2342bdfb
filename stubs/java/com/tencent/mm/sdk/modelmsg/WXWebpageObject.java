/*
 * Plain stand-in for the WeChat SDK, which can't be had here: a web page to share. WeChat can't
 * be reached, so every share ends as cancelled by the user.
 */
package com.tencent.mm.sdk.modelmsg;

/**
 * The web page a shared message links to.
 */
public class WXWebpageObject {
    public String webpageUrl;
}
