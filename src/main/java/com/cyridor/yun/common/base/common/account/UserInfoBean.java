package com.cyridor.yun.common.base.common.account;

/** The signed-in user's account record. */
public class UserInfoBean {
}
