package com.unity3d.ads;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;

        private attr() {}
    }

    public static final class id {
        public static final int title = 2131034143;

        private id() {}
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;

        private integer() {}
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131361801;

        private string() {}
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131427330;

        private style() {}
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[] {
                2130771968, 2130771969, 2130771970
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        private styleable() {}
    }
}
