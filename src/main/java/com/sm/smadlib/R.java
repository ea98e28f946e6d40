package com.sm.smadlib;

public final class R {

    private R() {
    }

    public static final class layout {
        public static int ad_unified = 2131558455;
        public static int dialog_loading = 2131558499;
        public static int native_ad_fan_list_item = 2131558601;
        public static int native_ad_list_item = 2131558602;

        private layout() {
        }
    }

    public static final class id {
        public static int ad_advertiser = 2131361866;
        public static int ad_app_icon = 2131361867;
        public static int ad_body = 2131361868;
        public static int ad_call_to_action = 2131361870;
        public static int ad_headline = 2131361873;
        public static int ad_media = 2131361874;
        public static int ad_price = 2131361876;
        public static int ad_stars = 2131361878;
        public static int ad_store = 2131361879;
        public static int native_cta = 2131362385;
        public static int native_icon = 2131362386;
        public static int native_icon_image = 2131362387;
        public static int native_main_image = 2131362388;
        public static int native_media_view = 2131362389;
        public static int native_outer_view = 2131362391;
        public static int native_privacy_information_icon_image = 2131362392;
        public static int native_privacy_information_icon_layout = 2131362393;
        public static int native_sponsored_text_view = 2131362394;
        public static int native_text = 2131362395;
        public static int native_title = 2131362396;

        private id() {
        }
    }

    public static final class dimen {
        public static int ad_border_width = 2131165927;
        public static int adaptive_banner_height = 2131165928;
        public static int banner_height = 2131165973;
        public static int banner_width = 2131165974;
        public static int button_height = 2131165977;
        public static int large_banner_height = 2131166061;
        public static int large_banner_width = 2131166062;
        public static int m_rect_banner_height = 2131166445;
        public static int m_rect_banner_width = 2131166446;
        public static int native_banner_height = 2131166681;
        public static int native_banner_width = 2131166682;
        public static int native_height = 2131166683;
        public static int native_main_image_height = 2131166684;
        public static int native_width = 2131166685;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 2131099718;
        public static int purple_200 = 2131100506;
        public static int purple_500 = 2131100507;
        public static int purple_700 = 2131100508;
        public static int teal_200 = 2131100531;
        public static int teal_700 = 2131100532;
        public static int white = 2131100545;

        private color() {
        }
    }

    public static final class string {
        public static int ad_attribution = 2132017185;
        public static int ad_config_url = 2132017186;
        public static int admob_app_id = 2132017188;
        public static int admob_banner_ad_id = 2132017189;
        public static int admob_collapse_banner_ad_id = 2132017190;
        public static int admob_entry_full_ad_id = 2132017191;
        public static int admob_full_ad_id = 2132017192;
        public static int admob_native_advance_ad_id = 2132017193;
        public static int admob_open_ad_id = 2132017194;
        public static int app_name = 2132017257;
        public static int applovin_id_banner = 2132017265;
        public static int applovin_id_fullAd = 2132017266;
        public static int applovin_id_rect = 2132017267;
        public static int applovin_native_id = 2132017269;
        public static int applovin_small_native_id = 2132017273;
        public static int apploving_key = 2132017276;
        public static int default_ad_config_string = 2132017337;
        public static int fb_banner_ads_id = 2132017387;
        public static int fb_entry_full_ads_id = 2132017388;
        public static int fb_full_ads_id = 2132017389;
        public static int fb_med_banner_ads_id = 2132017390;
        public static int fb_native_ads_id = 2132017391;
        public static int fb_native_banner_ads_id = 2132017392;
        public static int smid = 2132017647;
        public static int ad_server_url = 2132017706;

        private string() {
        }
    }

    public static final class style {
        public static int DialogTheme = 2132083019;

        private style() {
        }
    }
}
