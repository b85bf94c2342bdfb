/*
 * Holds an ad configuration as a serializable bean: a provider object, a code object and a set of
 * display switches and timing values, with plain getters and setters. Every switch and timing
 * value is a raw string, and no method parses, validates or defaults any of them. Each field stays
 * null until its setter runs, so callers must check for null and interpret the text themselves.
 */
package com.ralbezo.core.booklib.entity.ad;

import java.io.Serializable;

public class AdInfo implements Serializable {

    /**
     * Kept as text rather than a boolean, so callers decide which strings count as on; null until
     * set.
     */
    private String showad;
    /**
     * Both nested objects are null until set, and Java serialization of this object succeeds only
     * if each value set here is itself serializable.
     */
    private AdProviderInfo adprovider;
    private AdCodeInfo adcode;
    /**
     * The display switches are plain strings with no defaults; an unset switch reads as null, not
     * as off.
     */
    private String showflow;
    private String showreadbanner;
    private String showbookshelfbanner;
    private String showchapterend;
    private String showchapterturn;
    private String chapterbannerrefreshtype;
    /**
     * Interval and seconds values are strings as well; converting them to numbers, and handling
     * null or non-numeric text, is left to the caller.
     */
    private String flowinterval;
    private String chapterturninterval;
    private String chapterturntype;
    private String chapterturnseconds;

    /**
     * The no-argument constructor sets nothing, so every field starts null.
     */
    public AdInfo()
    {

    }

    public String getShowad() {
        return showad;
    }

    public void setShowad(String showad) {
        this.showad = showad;
    }

    public AdProviderInfo getAdprovider() {
        return adprovider;
    }

    public void setAdprovider(AdProviderInfo adprovider) {
        this.adprovider = adprovider;
    }

    public AdCodeInfo getAdcode() {
        return adcode;
    }

    public void setAdcode(AdCodeInfo adcode) {
        this.adcode = adcode;
    }

    public String getShowflow() {
        return showflow;
    }

    public void setShowflow(String showflow) {
        this.showflow = showflow;
    }

    public String getShowreadbanner() {
        return showreadbanner;
    }

    public void setShowreadbanner(String showreadbanner) {
        this.showreadbanner = showreadbanner;
    }

    public String getShowbookshelfbanner() {
        return showbookshelfbanner;
    }

    public void setShowbookshelfbanner(String showbookshelfbanner) {
        this.showbookshelfbanner = showbookshelfbanner;
    }

    public String getShowchapterend() {
        return showchapterend;
    }

    public void setShowchapterend(String showchapterend) {
        this.showchapterend = showchapterend;
    }

    public String getShowchapterturn() {
        return showchapterturn;
    }

    public void setShowchapterturn(String showchapterturn) {
        this.showchapterturn = showchapterturn;
    }

    public String getChapterbannerrefreshtype() {
        return chapterbannerrefreshtype;
    }

    public void setChapterbannerrefreshtype(String chapterbannerrefreshtype) {
        this.chapterbannerrefreshtype = chapterbannerrefreshtype;
    }

    public String getFlowinterval() {
        return flowinterval;
    }

    public void setFlowinterval(String flowinterval) {
        this.flowinterval = flowinterval;
    }

    public String getChapterturninterval() {
        return chapterturninterval;
    }

    public void setChapterturninterval(String chapterturninterval) {
        this.chapterturninterval = chapterturninterval;
    }

    public String getChapterturntype() {
        return chapterturntype;
    }

    public void setChapterturntype(String chapterturntype) {
        this.chapterturntype = chapterturntype;
    }

    public String getChapterturnseconds() {
        return chapterturnseconds;
    }

    public void setChapterturnseconds(String chapterturnseconds) {
        this.chapterturnseconds = chapterturnseconds;
    }
}
