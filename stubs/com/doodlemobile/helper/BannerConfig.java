// Stand-in for the Doodle ad SDK: a banner unit (the project configures none).
package com.doodlemobile.helper;

public class BannerConfig {
}
