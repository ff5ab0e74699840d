// Stand-in for the Doodle ad SDK: one ad unit of a network; the stand-in needs only its network.
package com.doodlemobile.helper;

public class DAdsConfig {
    public final AdsType adsType;

    public DAdsConfig(AdsType adsType, String id) {
        this.adsType = adsType;
    }

    public DAdsConfig(AdsType adsType, String id, String placement) {
        this.adsType = adsType;
    }
}
