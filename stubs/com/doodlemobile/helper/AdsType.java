// Stand-in for the Doodle ad SDK: the ad networks that the project names.
package com.doodlemobile.helper;

public enum AdsType {
    Admob,
    UnityAds
}
