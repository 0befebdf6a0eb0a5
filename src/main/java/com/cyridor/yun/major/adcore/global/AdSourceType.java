package com.cyridor.yun.major.adcore.global;

/** Ad format of a loader (what kind of ad a network unit delivers). */
public enum AdSourceType {
    FEED, REWARD_VIDEO, SPLASH, INTERACTION, BANNER, FULL_VIDEO, OTHER
}
