/*
 * Holds six strings: five fields whose names start with open (openvideoad, openread,
 * opensharenews, opengzh, openalipaygift) and alipaygiftcode. Each has a plain getter and setter,
 * all start null, and the class never interprets their text.
 */
package com.ralbezo.core.booklib.entity.fuli;

import java.io.Serializable;

/**
 * 任务奖励
 *
 */
public class TaskInfo implements Serializable {

	private String openvideoad;

	private String openread;

	private String opensharenews;

	private String opengzh;

    private String openalipaygift;

    /**
     * Stored independently of openalipaygift, so setting one never updates or clears the other.
     */
    private String alipaygiftcode;


	/**
	 * Leaves every field null until its setter runs.
	 */
	public TaskInfo(){

	}

    public void setOpenvideoad(String openvideoad){
        this.openvideoad=openvideoad;
    }

    public void setOpenread(String openread){
        this.openread=openread;
    }

    public void setOpensharenews(String opensharenews){
        this.opensharenews=opensharenews;
    }

    public void setOpengzh(String opengzh){
        this.opengzh=opengzh;
    }

    public String getOpenvideoad(){
        return openvideoad;
    }

    public String getOpenread(){
        return openread;
    }

    public String getOpensharenews(){
        return opensharenews;
    }

    public String getOpengzh(){
        return opengzh;
    }

    public String getOpenalipaygift() {
        return openalipaygift;
    }

    public void setOpenalipaygift(String openalipaygift) {
        this.openalipaygift = openalipaygift;
    }

    public String getAlipaygiftcode() {
        return alipaygiftcode;
    }

    public void setAlipaygiftcode(String alipaygiftcode) {
        this.alipaygiftcode = alipaygiftcode;
    }
}//end TaskInfo
