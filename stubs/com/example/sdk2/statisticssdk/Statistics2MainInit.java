/*
 * Each method only records its own name and its arguments in CallLog; SDKInit drops the Context,
 * and no state is kept between calls.
 */
package com.example.sdk2.statisticssdk;

import android.content.Context;

import standin.CallLog;

/**
 * Stand-in for the SC statistics SDK (not served by any registry): each call is recorded in
 * {@link CallLog} under "Statistics2MainInit.<method>" with its arguments, and logged; nothing is
 * uploaded.
 */
public class Statistics2MainInit {

    public static void SDKInit(Context context, String areaId, String version, String netType, String channel) {
        CallLog.record("Statistics2MainInit.SDKInit", areaId, version, netType, channel);
    }

    public static void appStart(String channel) {
        CallLog.record("Statistics2MainInit.appStart", channel);
    }

    public static void appStop(int startTime, int duration) {
        CallLog.record("Statistics2MainInit.appStop", startTime, duration);
    }

    public static void appLogin(String userId, int type) {
        CallLog.record("Statistics2MainInit.appLogin", userId, type);
    }

    public static void pageInfoVisit(String userId, String objId, String refId, int pageNum, String status,
                                     String objType, String ref, String userFrom) {
        CallLog.record("Statistics2MainInit.pageInfoVisit", userId, objId, refId, pageNum, status, objType, ref, userFrom);
    }

    public static void newsInfoVisit(String userId, String objId, String refId, String title, String status,
                                     String text, int needTime, String objType, String a, String b, String c) {
        CallLog.record("Statistics2MainInit.newsInfoVisit", userId, objId, refId, title, status, text, needTime, objType, a, b, c);
    }

    public static void newsInfoCollect(String userId, String objId, String refId, String objType, boolean collect) {
        CallLog.record("Statistics2MainInit.newsInfoCollect", userId, objId, refId, objType, collect);
    }

    public static void searchLog(String userId, String word) {
        CallLog.record("Statistics2MainInit.searchLog", userId, word);
    }

    public static void newsVideoPlay(String userId, String objId, String refId, int needTime, boolean finish) {
        CallLog.record("Statistics2MainInit.newsVideoPlay", userId, objId, refId, needTime, finish);
    }

    public static void tvPlay(String userId, String objId, String refId, int needSecond, int flag) {
        CallLog.record("Statistics2MainInit.tvPlay", userId, objId, refId, needSecond, flag);
    }

    public static void livePlay(String userId, String objId, String refId, int needSecond, int flag, int streamId, String title) {
        CallLog.record("Statistics2MainInit.livePlay", userId, objId, refId, needSecond, flag, streamId, title);
    }

    public static void commentaryLog(String userId, String objId, String refId, String title, String objType) {
        CallLog.record("Statistics2MainInit.commentaryLog", userId, objId, refId, title, objType);
    }

    public static void shareLog(String userId, String objId, String refId, int platform, String objType) {
        CallLog.record("Statistics2MainInit.shareLog", userId, objId, refId, platform, objType);
    }

    public static void thumbsUpLog(String userId, String objId, String refId, int type, String objType) {
        CallLog.record("Statistics2MainInit.thumbsUpLog", userId, objId, refId, type, objType);
    }
}
