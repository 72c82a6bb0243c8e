package com.garviria.english_grammar;

public final class R {
    private R() {}

    public static final class anim {
        public static final int from_left = 2130771997;
        public static final int from_right = 2130771998;
        public static final int to_left = 2130772006;
        public static final int to_right = 2130772007;

        private anim() {}
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int gray_light = 2131034230;
        public static final int green = 2131034231;
        public static final int primary_color = 2131034709;
        public static final int primary_color_dark = 2131034710;
        public static final int primary_color_light = 2131034711;
        public static final int purple_200 = 2131034720;
        public static final int purple_500 = 2131034721;
        public static final int purple_700 = 2131034722;
        public static final int red = 2131034724;
        public static final int secondary_color = 2131034727;
        public static final int secondary_color_dark = 2131034728;
        public static final int secondary_color_light = 2131034729;
        public static final int stroke = 2131034734;
        public static final int teal_200 = 2131034741;
        public static final int teal_700 = 2131034742;
        public static final int white = 2131034748;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int answer = 2131099732;
        public static final int appbar_padding = 2131099733;
        public static final int appbar_padding_top = 2131099734;
        public static final int fab_margin = 2131099801;
        public static final int image_height = 2131099829;
        public static final int image_width = 2131099830;
        public static final int nav_header_height = 2131100227;
        public static final int nav_header_vertical_spacing = 2131100228;
        public static final int padding_button = 2131100244;
        public static final int sub_title = 2131100253;
        public static final int subtitle_dimen = 2131100254;
        public static final int text_button_size = 2131100268;
        public static final int title = 2131100269;
        public static final int tittle_dimen = 2131100270;
        public static final int txt_text = 2131100279;
        public static final int txt_title = 2131100280;
        public static final int width = 2131100281;

        private dimen() {}
    }

    public static final class drawable {
        public static final int b1 = 2131165274;
        public static final int conversation = 2131165304;
        public static final int edic = 2131165310;
        public static final int ic__next = 2131165315;
        public static final int ic_baseline_favorite_24 = 2131165316;
        public static final int ic_baseline_favorite_border_24 = 2131165317;
        public static final int ic_baseline_g_translate_24 = 2131165318;
        public static final int ic_baseline_home_24 = 2131165319;
        public static final int ic_baseline_notifications_24 = 2131165320;
        public static final int ic_baseline_thumb_up_alt_24 = 2131165321;
        public static final int ic_launcher_background = 2131165324;
        public static final int ic_launcher_foreground = 2131165325;
        public static final int ic_search_black_24dp = 2131165333;
        public static final int ielts_listening = 2131165335;
        public static final int ielts_speaking = 2131165336;
        public static final int logo = 2131165337;
        public static final int side_nav_bar = 2131165379;
        public static final int speak = 2131165380;
        public static final int splash = 2131165381;
        public static final int splash2 = 2131165382;
        public static final int text_line = 2131165385;

        private drawable() {}
    }

    public static final class id {
        public static final int action_lessonsFragment_to_detailEssayFragment = 2131230782;
        public static final int action_nav_favourite_to_detailEssayFragment = 2131230788;
        public static final int action_nav_home_to_detailEssayFragment = 2131230789;
        public static final int action_nav_home_to_lessonsFragment = 2131230790;
        public static final int action_settings = 2131230791;
        public static final int ad_choices_container = 2131230795;
        public static final int ad_container = 2131230796;
        public static final int ad_unit = 2131230798;
        public static final int add_fav_txt = 2131230800;
        public static final int app_bar_main = 2131230813;
        public static final int b1Listening = 2131230821;
        public static final int cardView = 2131230844;
        public static final int detailEssayFragment = 2131230899;
        public static final int dictionary = 2131230901;
        public static final int drawer_layout = 2131230917;
        public static final int eDictation = 2131230921;
        public static final int english_conversation = 2131230932;
        public static final int favBorder = 2131230939;
        public static final int favFull = 2131230940;
        public static final int frameLayout = 2131230955;
        public static final int ielts_listening = 2131230978;
        public static final int ielts_speaking = 2131230979;
        public static final int imageButton = 2131230984;
        public static final int imageView = 2131230985;
        public static final int image_view = 2131230986;
        public static final int lang = 2131230997;
        public static final int language_option = 2131230998;
        public static final int lessonsFragment = 2131231003;
        public static final int meaning = 2131231035;
        public static final int mobile_navigation = 2131231040;
        public static final int my_template = 2131231072;
        public static final int name = 2131231073;
        public static final int native_ad_body = 2131231074;
        public static final int native_ad_call_to_action = 2131231075;
        public static final int native_ad_container = 2131231076;
        public static final int native_ad_icon = 2131231077;
        public static final int native_ad_media = 2131231078;
        public static final int native_ad_social_context = 2131231079;
        public static final int native_ad_sponsored_label = 2131231080;
        public static final int native_ad_title = 2131231081;
        public static final int nav_favourite = 2131231084;
        public static final int nav_home = 2131231085;
        public static final int nav_host_fragment_content_main = 2131231087;
        public static final int nav_recommend = 2131231088;
        public static final int nav_view = 2131231089;
        public static final int pronounce = 2131231133;
        public static final int rv = 2131231147;
        public static final int rv_home = 2131231148;
        public static final int rv_lesson = 2131231149;
        public static final int scroll_view = 2131231159;
        public static final int search_item_view = 2131231167;
        public static final int setting_btn = 2131231176;
        public static final int speak = 2131231195;
        public static final int sub = 2131231216;
        public static final int textView = 2131231245;
        public static final int text_gallery = 2131231247;
        public static final int text_slideshow = 2131231251;
        public static final int toolbar = 2131231263;
        public static final int translate = 2131231274;
        public static final int txt_desc = 2131231276;
        public static final int txt_title = 2131231277;
        public static final int web_view = 2131231292;
        public static final int word = 2131231297;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 2131427356;
        public static final int app_bar_main = 2131427357;
        public static final int content_main = 2131427360;
        public static final int custom_dialog_dic = 2131427362;
        public static final int fragment_detail_essay = 2131427378;
        public static final int fragment_essay = 2131427379;
        public static final int fragment_gallery = 2131427380;
        public static final int fragment_home = 2131427381;
        public static final int fragment_recommend = 2131427382;
        public static final int fragment_slideshow = 2131427383;
        public static final int item_ads = 2131427386;
        public static final int item_app = 2131427387;
        public static final int item_category = 2131427388;
        public static final int item_essay = 2131427389;
        public static final int item_facebook_native_ad = 2131427390;
        public static final int item_facebook_native_ad_out = 2131427391;
        public static final int nav_header_main = 2131427440;

        private layout() {}
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131492864;
        public static final int fav = 2131492865;
        public static final int main = 2131492866;
        public static final int option_menu_search = 2131492867;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_background = 2131558401;
        public static final int ic_launcher_foreground = 2131558402;
        public static final int ic_launcher_round = 2131558403;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131623936;

        private navigation() {}
    }

    public static final class raw {
        public static final int click_btn = 2131755008;

        private raw() {}
    }

    public static final class string {
        public static final int action_settings = 2131820571;
        public static final int app_name = 2131820573;
        public static final int b1_listening = 2131820575;
        public static final int b1_sub = 2131820576;
        public static final int bookmark = 2131820577;
        public static final int conver_sub = 2131820603;
        public static final int default_web_client_id = 2131820604;
        public static final int dictation_sub = 2131820605;
        public static final int edictation = 2131820606;
        public static final int english_conversation = 2131820607;
        public static final int fav = 2131820612;
        public static final int favourite = 2131820613;
        public static final int favourite_samples = 2131820614;
        public static final int gcm_defaultSenderId = 2131820616;
        public static final int google_api_key = 2131820617;
        public static final int google_app_id = 2131820618;
        public static final int google_crash_reporting_api_key = 2131820619;
        public static final int google_storage_bucket = 2131820620;
        public static final int ielts_listening = 2131820623;
        public static final int ielts_speaking = 2131820624;
        public static final int ielts_sub = 2131820625;
        public static final int image = 2131820626;
        public static final int language_setting = 2131820629;
        public static final int learn_english_speaking = 2131820630;
        public static final int logo = 2131820631;
        public static final int menu_home = 2131820667;
        public static final int nav_header_desc = 2131820706;
        public static final int nav_header_subtitle = 2131820707;
        public static final int navigation_drawer_close = 2131820708;
        public static final int navigation_drawer_open = 2131820709;
        public static final int night_mode = 2131820710;
        public static final int project_id = 2131820723;
        public static final int recommend = 2131820724;
        public static final int show_sample = 2131820733;
        public static final int sub_ielts_speaking = 2131820735;
        public static final int sub_speak = 2131820736;
        public static final int title_activity_detail = 2131820737;
        public static final int title_activity_detail_topic = 2131820738;
        public static final int translate = 2131820739;

        private string() {}
    }

    public static final class style {
        public static final int Ripple = 2131886393;
        public static final int Theme_EnglishGrammar = 2131886620;
        public static final int Theme_EnglishGrammar_AppBarOverlay = 2131886621;
        public static final int Theme_EnglishGrammar_NoActionBar = 2131886622;
        public static final int Theme_EnglishGrammar_PopupOverlay = 2131886623;
        public static final int splashScreenTheme = 2131887150;

        private style() {}
    }

    public static final class xml {
        public static final int ads_id = 2132017152;
        public static final int backup_rules = 2132017153;
        public static final int data_extraction_rules = 2132017154;

        private xml() {}
    }
}
