package com.calvevan.major.business.net.bean.guide;

/** The server's answer to the new-user guide reward request (the app reads none of its fields). */
public class GuideRewardInfo {
}
