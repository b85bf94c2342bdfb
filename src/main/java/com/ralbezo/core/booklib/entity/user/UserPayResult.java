package com.ralbezo.core.booklib.entity.user;

import java.io.Serializable;

/**
 * 用户充值结果
 *
 * UserDataService.UserPay parses the reply into this bean; no caller reads a member of it, so
 * it holds none.
 */
public class UserPayResult implements Serializable {

    public UserPayResult() {

    }
}//end UserPayResult
