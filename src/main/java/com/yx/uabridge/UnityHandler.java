/*
 * Forwards Android-side events to a Unity game object through UnityPlayer.UnitySendMessage from a
 * lazily created singleton. Each event picks the target method and passes its payload as a string.
 * Lifecycle events go to Handle with the enum constant's name. Purchases, server time, quests and
 * video ad events each use their own method name.
 */
package com.yx.uabridge;

import com.doodlemobile.helper.AdsType;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;

public class UnityHandler {

	public enum Message {
		onCreate,
		onStart,
		onResume,
		onPause,
		onStop,
		onDestroy,
		onFullScreenClosed
	}

	/**
	 * These object and method names must match the game object and its handler methods on the
	 * Unity side.
	 */
	public static String GAMEOBJECT_NAME = "UnityHandler";
	public static String HANDLE = "Handle";
	public static String PURCHASE = "PurchaseSuccess";
	public static String CLAIM = "Claim";
	public static String NEW_QUEST = "NewQuest";

	private static final String VIDEO_READY = "VideoReady";
	private static final String VIDEO_START = "VideoStart";
	private static final String VIDEO_CLOSED = "VideoClosed";
	private static final String VIDEO_SKIPPED = "VideoSkipped";
	private static UnityHandler sUnityHandler;
	/**
	 * Zero at start, so the first purchase event always passes the two-second check.
	 */
	long lastPurchaseSuccessTime;

	public static UnityHandler getInstance() {
		if (sUnityHandler == null)
			sUnityHandler = new UnityHandler();
		return sUnityHandler;
	}

	public void sendMessage(Message message) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, HANDLE, message.toString());
	}

	public void onPurchaseSuccess(int indexNumber) {
		// ignore repeated success events arriving within two seconds
		if (System.currentTimeMillis() - lastPurchaseSuccessTime < 2000)
			return;
		// Refreshed only when a message goes out: with events at 0, 1500 and 2500 ms, the first
		// and third are sent, because 2500 is measured from 0.
		lastPurchaseSuccessTime = System.currentTimeMillis();

		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE,
				indexNumber + "");
	}

	public void onGetServerTime(long serverTime) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, GET_SERVER_TIME,
				serverTime + "");
	}

	public void onClaimQuest(byte[] questFinished) {
		try {
			// Null or empty arrays send nothing; any other bytes are decoded as UTF-8.
			if (questFinished == null || questFinished.length <= 0) {
				return;
			}
			UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, CLAIM, new String(
					questFinished, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void onNewQuest(String arr) {

		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, NEW_QUEST, arr);
	}

	public static String GET_SERVER_TIME = "GetServerTime";

	public void onVideoReady(AdsType value) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEO_READY,
				value.toString());
	}

	public void onVideoAdsStart(AdsType value) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEO_START,
				value.toString());
	}

	public void onVideoClosed(AdsType value) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEO_CLOSED,
				value.toString());
	}

	public void onVideoSkipped(AdsType value) {
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEO_SKIPPED,
				value.toString());
	}
}
