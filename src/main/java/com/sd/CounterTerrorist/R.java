package com.sd.CounterTerrorist;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
    }

    public static final class color {
        private color() {}

        public static final int ic_launcher_background = 0x7f020000;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f030000;
        public static final int activity_vertical_margin = 0x7f030001;
    }

    public static final class drawable {
        private drawable() {}

        public static final int border = 0x7f040000;
        public static final int dm_arrows = 0x7f040001;
        public static final int dm_black = 0x7f040002;
        public static final int dm_featured_game = 0x7f040003;
        public static final int dm_featured_game_48 = 0x7f040004;
        public static final int dm_featureview_layout_admob_arraw = 0x7f040005;
        public static final int dm_featureview_layout_admob_bg = 0x7f040006;
        public static final int dm_fullscreen_frame = 0x7f040007;
        public static final int ic_launcher_foreground = 0x7f040008;
        public static final int icon = 0x7f040009;
    }

    public static final class id {
        private id() {}

        public static final int action_settings = 0x7f050000;
        public static final int adContainerBottom = 0x7f050001;
        public static final int adContainerTop = 0x7f050002;
        public static final int adView = 0x7f050003;
        public static final int dm_fullscreen_framelayout = 0x7f050004;
        public static final int dm_fullscreen_image = 0x7f050005;
        public static final int dm_fullscreen_imagelayout = 0x7f050006;
        public static final int dm_fullscreen_mask = 0x7f050007;
        public static final int dm_fullscreen_relativelayout = 0x7f050008;
        public static final int dm_moregames_linelayout = 0x7f050009;
        public static final int dm_moregames_title = 0x7f05000a;
        public static final int dm_moregames_webview = 0x7f05000b;
        public static final int download_image = 0x7f05000c;
        public static final int eeepressadView = 0x7f05000d;
        public static final int feature_companyname = 0x7f05000e;
        public static final int feature_gamename = 0x7f05000f;
        public static final int feature_image = 0x7f050010;
        public static final int feature_pic = 0x7f050011;
        public static final int featurebar = 0x7f050012;
        public static final int featureview = 0x7f050013;
        public static final int featureview1 = 0x7f050014;
        public static final int featureview2 = 0x7f050015;
        public static final int featureview_horizontal = 0x7f050016;
        public static final int fullscreen = 0x7f050017;
        public static final int fullscreen_small = 0x7f050018;
        public static final int function_button = 0x7f050019;
        public static final int location = 0x7f05001a;
        public static final int moregames = 0x7f05001b;
        public static final int moregames_layout = 0x7f05001c;
        public static final int show_all = 0x7f05001d;
        public static final int show_next = 0x7f05001e;
        public static final int title = 0x7f05001f;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 0x7f060000;
    }

    public static final class layout {
        private layout() {}

        public static final int dm_admob = 0x7f070000;
        public static final int dm_featureview = 0x7f070001;
        public static final int dm_featureview_layout = 0x7f070002;
        public static final int dm_featureview_layout_admob = 0x7f070003;
        public static final int dm_featureview_layout_icon = 0x7f070004;
        public static final int dm_featureview_layout_small = 0x7f070005;
        public static final int dm_fullscreen_small = 0x7f070006;
        public static final int dm_moregames_layout = 0x7f070007;
        public static final int doodleads_admob = 0x7f070008;
        public static final int example_dialog = 0x7f070009;
        public static final int gamecenter_main = 0x7f07000a;
    }

    public static final class menu {
        private menu() {}

        public static final int boxing = 0x7f080000;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int app_icon = 0x7f090000;
        public static final int app_icon_mipmap = 0x7f090001;
    }

    public static final class string {
        private string() {}

        public static final int NFDailyBonus = 0x7f0a0000;
        public static final int NFEnergy = 0x7f0a0001;
        public static final int NFFreeTraining = 0x7f0a0002;
        public static final int NFInactivity1 = 0x7f0a0003;
        public static final int NFInactivity2 = 0x7f0a0004;
        public static final int NFSpin = 0x7f0a0005;
        public static final int action_settings = 0x7f0a0006;
        public static final int app_id = 0x7f0a0007;
        public static final int app_name = 0x7f0a0008;
        public static final int common_google_play_services_unknown_issue = 0x7f0a0009;
        public static final int doodle_mobile_appid = 0x7f0a000a;
        public static final int event_kill = 0x7f0a000b;
        public static final int filter_title_viewplatform = 0x7f0a000c;
        public static final int game_id = 0x7f0a000d;
        public static final int game_name = 0x7f0a000e;
        public static final int game_view_content_description = 0x7f0a000f;
        public static final int settings_title_rate_not_found = 0x7f0a0010;
        public static final int test = 0x7f0a0011;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 0x7f0b0000;
        public static final int AppTheme = 0x7f0b0001;
        public static final int Theme_IAPTheme = 0x7f0b0002;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f0d0000;
    }
}
