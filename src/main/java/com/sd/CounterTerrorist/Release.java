/*
 * Holds build switches and the package name as static constants; the booleans match the hard-coded
 * returns of GameActivity's like-named methods, and packageName alone is not final.
 */
package com.sd.CounterTerrorist;

public class Release {

    //release
    public static final boolean isLog = false;                       //日志开关
    public static final boolean isNewUserEveryStartup = false;       //初次安装
    public static final boolean isPurchaseOn = true;                //google订单 开
    public static final boolean isOpenPlayingTutor = true;           //新手引导
    public static final boolean isOpenTutorial = true;               //高级引导
    public static final boolean isTestTime = false;
    public static String packageName = "com.sd.CounterTerrorist";    //包名
}
