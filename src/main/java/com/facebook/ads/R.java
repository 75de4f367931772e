package com.facebook.ads;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adSize = 0x7f040025;
        public static final int adSizes = 0x7f040026;
        public static final int adUnitId = 0x7f040027;
        public static final int buttonSize = 0x7f04005f;
        public static final int circleCrop = 0x7f040084;
        public static final int colorScheme = 0x7f04009b;
        public static final int fastScrollEnabled = 0x7f0400e8;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f0400e9;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f0400ea;
        public static final int fastScrollVerticalThumbDrawable = 0x7f0400eb;
        public static final int fastScrollVerticalTrackDrawable = 0x7f0400ec;
        public static final int font = 0x7f0400ef;
        public static final int fontProviderAuthority = 0x7f0400f1;
        public static final int fontProviderCerts = 0x7f0400f2;
        public static final int fontProviderFetchStrategy = 0x7f0400f3;
        public static final int fontProviderFetchTimeout = 0x7f0400f4;
        public static final int fontProviderPackage = 0x7f0400f5;
        public static final int fontProviderQuery = 0x7f0400f6;
        public static final int fontStyle = 0x7f0400f7;
        public static final int fontWeight = 0x7f0400f9;
        public static final int imageAspectRatio = 0x7f040117;
        public static final int imageAspectRatioAdjust = 0x7f040118;
        public static final int layoutManager = 0x7f040130;
        public static final int reverseLayout = 0x7f0401ae;
        public static final int scopeUris = 0x7f0401bc;
        public static final int spanCount = 0x7f0401d1;
        public static final int stackFromEnd = 0x7f0401d7;

        private attr() {}
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f060036;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060037;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060038;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060039;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06003a;
        public static final int common_google_signin_btn_text_light = 0x7f06003b;
        public static final int common_google_signin_btn_text_light_default = 0x7f06003c;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06003d;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06003e;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06003f;
        public static final int common_google_signin_btn_tint = 0x7f060040;
        public static final int notification_action_color_filter = 0x7f060087;
        public static final int notification_icon_bg_color = 0x7f060088;
        public static final int notification_material_background_media_default_color = 0x7f060089;
        public static final int primary_text_default_material_dark = 0x7f06008e;
        public static final int ripple_material_light = 0x7f060093;
        public static final int secondary_text_default_material_dark = 0x7f060094;
        public static final int secondary_text_default_material_light = 0x7f060095;

        private color() {}
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        private bool() {}
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0702e7;
        public static final int compat_button_inset_vertical_material = 0x7f0702e8;
        public static final int compat_button_padding_horizontal_material = 0x7f0702e9;
        public static final int compat_button_padding_vertical_material = 0x7f0702ea;
        public static final int compat_control_corner_material = 0x7f0702eb;
        public static final int fastscroll_default_thickness = 0x7f07031c;
        public static final int fastscroll_margin = 0x7f07031d;
        public static final int fastscroll_minimum_range = 0x7f07031e;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070337;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070338;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070339;
        public static final int notification_action_icon_size = 0x7f07036a;
        public static final int notification_action_text_size = 0x7f07036b;
        public static final int notification_big_circle_margin = 0x7f07036c;
        public static final int notification_content_margin_start = 0x7f07036d;
        public static final int notification_large_icon_height = 0x7f07036e;
        public static final int notification_large_icon_width = 0x7f07036f;
        public static final int notification_main_column_padding_top = 0x7f070370;
        public static final int notification_media_narrow_margin = 0x7f070371;
        public static final int notification_right_icon_size = 0x7f070372;
        public static final int notification_right_side_padding_top = 0x7f070373;
        public static final int notification_small_icon_background_padding = 0x7f070374;
        public static final int notification_small_icon_size_as_large = 0x7f070375;
        public static final int notification_subtext_size = 0x7f070376;
        public static final int notification_top_pad = 0x7f070377;
        public static final int notification_top_pad_large_text = 0x7f070378;

        private dimen() {}
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f080076;
        public static final int common_google_signin_btn_icon_dark = 0x7f080077;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f080078;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f080079;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08007a;
        public static final int common_google_signin_btn_icon_disabled = 0x7f08007b;
        public static final int common_google_signin_btn_icon_light = 0x7f08007c;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f08007d;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f08007e;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08007f;
        public static final int common_google_signin_btn_text_dark = 0x7f080080;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080081;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f080082;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080083;
        public static final int common_google_signin_btn_text_disabled = 0x7f080084;
        public static final int common_google_signin_btn_text_light = 0x7f080085;
        public static final int common_google_signin_btn_text_light_focused = 0x7f080086;
        public static final int common_google_signin_btn_text_light_normal = 0x7f080087;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f080088;
        public static final int googleg_disabled_color_18 = 0x7f08009a;
        public static final int googleg_standard_color_18 = 0x7f08009b;
        public static final int notification_action_background = 0x7f0800d4;
        public static final int notification_bg = 0x7f0800d5;
        public static final int notification_bg_low = 0x7f0800d6;
        public static final int notification_bg_low_normal = 0x7f0800d7;
        public static final int notification_bg_low_pressed = 0x7f0800d8;
        public static final int notification_bg_normal = 0x7f0800d9;
        public static final int notification_bg_normal_pressed = 0x7f0800da;
        public static final int notification_icon_background = 0x7f0800db;
        public static final int notification_template_icon_bg = 0x7f0800dc;
        public static final int notification_template_icon_low_bg = 0x7f0800dd;
        public static final int notification_tile_bg = 0x7f0800de;
        public static final int notify_panel_notification_icon_bg = 0x7f0800df;

        private drawable() {}
    }
    public static final class id {
        public static final int action0 = 0x7f090036;
        public static final int action_container = 0x7f09003e;
        public static final int action_divider = 0x7f090040;
        public static final int action_image = 0x7f090041;
        public static final int action_text = 0x7f090047;
        public static final int actions = 0x7f090048;
        public static final int adjust_height = 0x7f09004d;
        public static final int adjust_width = 0x7f09004e;
        public static final int async = 0x7f090052;
        public static final int auto = 0x7f090053;
        public static final int blocking = 0x7f090057;
        public static final int cancel_action = 0x7f090067;
        public static final int center = 0x7f090069;
        public static final int chronometer = 0x7f09006f;
        public static final int dark = 0x7f090082;
        public static final int end_padder = 0x7f090090;
        public static final int forever = 0x7f09009f;
        public static final int icon = 0x7f0900b1;
        public static final int icon_group = 0x7f0900b2;
        public static final int icon_only = 0x7f0900b3;
        public static final int info = 0x7f0900e4;
        public static final int italic = 0x7f0900e6;
        public static final int item_touch_helper_previous_elevation = 0x7f0900e7;
        public static final int light = 0x7f0900eb;
        public static final int line1 = 0x7f0900ec;
        public static final int line3 = 0x7f0900ed;
        public static final int media_actions = 0x7f090103;
        public static final int none = 0x7f090112;
        public static final int normal = 0x7f090113;
        public static final int notification_background = 0x7f090114;
        public static final int notification_main_column = 0x7f090115;
        public static final int notification_main_column_container = 0x7f090116;
        public static final int radio = 0x7f090126;
        public static final int right_icon = 0x7f09012c;
        public static final int right_side = 0x7f09012d;
        public static final int standard = 0x7f090166;
        public static final int status_bar_latest_event_content = 0x7f090168;
        public static final int text = 0x7f09017a;
        public static final int text2 = 0x7f09017b;
        public static final int time = 0x7f090184;
        public static final int title = 0x7f090185;
        public static final int wide = 0x7f0901b4;
        public static final int wrap_content = 0x7f0901b7;

        private id() {}
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        public static final int google_play_services_version = 0x7f0a0008;
        public static final int status_bar_notification_info_maxnum = 0x7f0a000f;

        private integer() {}
    }
    public static final class layout {
        public static final int notification_action = 0x7f0c004b;
        public static final int notification_action_tombstone = 0x7f0c004c;
        public static final int notification_media_action = 0x7f0c004d;
        public static final int notification_media_cancel_action = 0x7f0c004e;
        public static final int notification_template_big_media = 0x7f0c004f;
        public static final int notification_template_big_media_custom = 0x7f0c0050;
        public static final int notification_template_big_media_narrow = 0x7f0c0051;
        public static final int notification_template_big_media_narrow_custom = 0x7f0c0052;
        public static final int notification_template_custom_big = 0x7f0c0053;
        public static final int notification_template_icon_group = 0x7f0c0054;
        public static final int notification_template_lines_media = 0x7f0c0055;
        public static final int notification_template_media = 0x7f0c0056;
        public static final int notification_template_media_custom = 0x7f0c0057;
        public static final int notification_template_part_chronometer = 0x7f0c0058;
        public static final int notification_template_part_time = 0x7f0c0059;

        private layout() {}
    }
    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f0e0021;
        public static final int common_google_play_services_enable_text = 0x7f0e0022;
        public static final int common_google_play_services_enable_title = 0x7f0e0023;
        public static final int common_google_play_services_install_button = 0x7f0e0024;
        public static final int common_google_play_services_install_text = 0x7f0e0025;
        public static final int common_google_play_services_install_title = 0x7f0e0026;
        public static final int common_google_play_services_notification_ticker = 0x7f0e0028;
        public static final int common_google_play_services_unknown_issue = 0x7f0e0029;
        public static final int common_google_play_services_unsupported_text = 0x7f0e002a;
        public static final int common_google_play_services_update_button = 0x7f0e002b;
        public static final int common_google_play_services_update_text = 0x7f0e002c;
        public static final int common_google_play_services_update_title = 0x7f0e002d;
        public static final int common_google_play_services_updating_text = 0x7f0e002e;
        public static final int common_google_play_services_wear_update_text = 0x7f0e002f;
        public static final int common_open_on_phone = 0x7f0e0030;
        public static final int common_signin_button_text = 0x7f0e0031;
        public static final int common_signin_button_text_long = 0x7f0e0032;
        public static final int s1 = 0x7f0e0058;
        public static final int s2 = 0x7f0e0059;
        public static final int s3 = 0x7f0e005a;
        public static final int s4 = 0x7f0e005b;
        public static final int s5 = 0x7f0e005c;
        public static final int s6 = 0x7f0e005d;
        public static final int status_bar_notification_info_overflow = 0x7f0e0066;

        private string() {}
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0f0147;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0148;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0f0149;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f014a;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0f014b;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f0f014c;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0f014d;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0f014e;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0f014f;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0f0150;
        public static final int Theme_IAPTheme = 0x7f0f0186;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0f01fb;
        public static final int Widget_Compat_NotificationActionText = 0x7f0f01fc;

        private style() {}
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f040025, 0x7f040026, 0x7f040027
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
            0x7f0400ef, 0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f040242
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamily = {
            0x7f0400f1, 0x7f0400f2, 0x7f0400f3, 0x7f0400f4, 0x7f0400f5,
            0x7f0400f6
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] LoadingImageView = {
            0x7f040084, 0x7f040117, 0x7f040118
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea,
            0x7f0400eb, 0x7f0400ec, 0x7f040130, 0x7f0401ae, 0x7f0401d1,
            0x7f0401d7
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = {
            0x7f04005f, 0x7f04009b, 0x7f0401bc
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {}
    }
}
