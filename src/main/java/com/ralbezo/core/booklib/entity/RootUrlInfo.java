package com.ralbezo.core.booklib.entity;

import java.io.Serializable;

/**
 * 内置浏览器参数 WebUrlPara 附加的根地址信息。It travels inside WebUrlPara through Intent
 * extras, so it must stay Serializable.
 */
public class RootUrlInfo implements Serializable {

    private static final long serialVersionUID = -3203719418462711754L;
}
