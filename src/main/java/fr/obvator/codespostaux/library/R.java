package fr.obvator.codespostaux.library;

public final class R {
    private R() {
    }

    public static final class array {
        public static int array_type_map_key = 2130903040;
        public static int array_type_map_name = 2130903041;
        public static int array_type_search_name = 2130903042;
        public static int array_type_search_value = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static int colorTextPrimary = 2131099700;
        public static int colorTextSecondary = 2131099701;
        public static int drawableColor = 2131099755;
        public static int imageErrorColor = 2131099763;
        public static int list_text_color_subtitle = 2131099764;
        public static int list_text_color_title = 2131099765;
        public static int preference_icon = 2131100420;

        private color() {
        }
    }

    public static final class dimen {
        public static int empty_text_size = 2131165330;
        public static int error_button_retry_size = 2131165331;
        public static int error_text_size = 2131165332;
        public static int list_item_title_text_size = 2131165346;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_place_black_48 = 2131230844;
        public static int ic_baseline_cloud_off_black_24 = 2131230881;
        public static int ic_baseline_mobile_screen_share_24 = 2131230882;
        public static int ic_baseline_search_24 = 2131230883;
        public static int ic_collections_bookmark_white_24dp = 2131230886;
        public static int ic_error_outline_white_24dp = 2131230887;
        public static int ic_markunread_black_24dp = 2131230892;
        public static int ic_refresh_white_24dp = 2131230897;
        public static int ic_settings_white_24dp = 2131230899;
        public static int ic_stars_black_24dp = 2131230900;
        public static int ic_supervisor_account_black_24dp = 2131230901;

        private drawable() {
        }
    }

    public static final class id {
        public static int list_item_subtitle_first = 2131296494;
        public static int list_item_subtitle_second = 2131296495;
        public static int list_item_title = 2131296496;
        public static int menu_refresh = 2131296524;
        public static int menu_settings = 2131296525;
        public static int view_error_picture = 2131296744;

        private id() {
        }
    }

    public static final class integer {
        public static int empty_image_size = 2131361800;
        public static int error_image_size = 2131361801;

        private integer() {
        }
    }

    public static final class layout {
        public static int list_item = 2131492918;
        public static int view_empty = 2131492997;
        public static int view_error = 2131492998;

        private layout() {
        }
    }

    public static final class menu {
        public static int home = 2131623936;
        public static int map = 2131623937;

        private menu() {
        }
    }

    public static final class string {
        public static int app_name = 2131886108;
        public static int canton = 2131886116;
        public static int choose_email_client = 2131886120;
        public static int community = 2131886141;
        public static int contact_us = 2131886142;
        public static int error_loading_postcodes = 2131886148;
        public static int list_dash_value = 2131886165;
        public static int list_dash_value_with_suffix = 2131886166;
        public static int map = 2131886183;
        public static int map_display_type = 2131886184;
        public static int map_type = 2131886185;
        public static int map_type_hybrid = 2131886186;
        public static int map_type_normal = 2131886187;
        public static int map_type_satellite = 2131886188;
        public static int map_type_terrain = 2131886189;
        public static int missing_location = 2131886212;
        public static int no_city = 2131886278;
        public static int privacy_policy = 2131886296;
        public static int province = 2131886298;
        public static int rate_application = 2131886299;
        public static int refresh = 2131886300;
        public static int search = 2131886308;
        public static int search_mode = 2131886310;
        public static int search_mode_contains = 2131886311;
        public static int search_mode_start_with = 2131886312;
        public static int settings = 2131886316;
        public static int share_app = 2131886317;
        public static int share_app_with = 2131886318;
        public static int show_zoom_command = 2131886319;
        public static int try_again_caps = 2131886324;

        private string() {
        }
    }

    public static final class style {
        public static int LibraryAppTheme = 2131951911;
        public static int LibraryPreferenceTheme = 2131951912;

        private style() {
        }
    }

    public static final class xml {
        public static int preference = 2132082691;

        private xml() {
        }
    }
}
