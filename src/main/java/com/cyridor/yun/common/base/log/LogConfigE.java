package com.cyridor.yun.common.base.log;

/** One log configuration entry handed back by the log module (looked up by reflection in ReflectBridge). */
public class LogConfigE {
}
