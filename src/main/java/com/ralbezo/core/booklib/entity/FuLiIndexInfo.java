/*
 * A serializable pair holding a UserInfo and a TaskInfo, both null until set. The setters store
 * the given references without copying or checks, and the getters return them.
 */
package com.ralbezo.core.booklib.entity;

import com.ralbezo.core.booklib.entity.fuli.TaskInfo;
import com.ralbezo.core.booklib.entity.user.UserInfo;

import java.io.Serializable;

/**
 * 福利首页信息
 * 
 */
public class FuLiIndexInfo implements Serializable {
	private UserInfo userinfo = null;
	private TaskInfo taskinfo = null;

	public void setUserinfo(UserInfo userinfo) {
		this.userinfo = userinfo;
	}

	public void setTaskinfo(TaskInfo taskinfo) {
		this.taskinfo = taskinfo;
	}

	public UserInfo getUserinfo() {
		return userinfo;
	}

	public TaskInfo getTaskinfo() {
		return taskinfo;
	}

}
