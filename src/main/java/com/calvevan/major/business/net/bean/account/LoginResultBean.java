package com.calvevan.major.business.net.bean.account;

/** The server's answer to a sign-in, as a login event carries it. */
public class LoginResultBean {
}
