package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130903087;
        public static final int font = 2130903349;
        public static final int fontProviderAuthority = 2130903351;
        public static final int fontProviderCerts = 2130903352;
        public static final int fontProviderFetchStrategy = 2130903353;
        public static final int fontProviderFetchTimeout = 2130903354;
        public static final int fontProviderPackage = 2130903355;
        public static final int fontProviderQuery = 2130903356;
        public static final int fontStyle = 2130903357;
        public static final int fontVariationSettings = 2130903358;
        public static final int fontWeight = 2130903359;
        public static final int ttcIndex = 2130903745;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034279;
        public static final int notification_icon_bg_color = 2131034280;
        public static final int ripple_material_light = 2131034292;
        public static final int secondary_text_default_material_light = 2131034294;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099733;
        public static final int compat_button_inset_vertical_material = 2131099734;
        public static final int compat_button_padding_horizontal_material = 2131099735;
        public static final int compat_button_padding_vertical_material = 2131099736;
        public static final int compat_control_corner_material = 2131099737;
        public static final int compat_notification_large_icon_max_height = 2131099738;
        public static final int compat_notification_large_icon_max_width = 2131099739;
        public static final int notification_action_icon_size = 2131099948;
        public static final int notification_action_text_size = 2131099949;
        public static final int notification_big_circle_margin = 2131099950;
        public static final int notification_content_margin_start = 2131099951;
        public static final int notification_large_icon_height = 2131099952;
        public static final int notification_large_icon_width = 2131099953;
        public static final int notification_main_column_padding_top = 2131099954;
        public static final int notification_media_narrow_margin = 2131099955;
        public static final int notification_right_icon_size = 2131099956;
        public static final int notification_right_side_padding_top = 2131099957;
        public static final int notification_small_icon_background_padding = 2131099958;
        public static final int notification_small_icon_size_as_large = 2131099959;
        public static final int notification_subtext_size = 2131099960;
        public static final int notification_top_pad = 2131099961;
        public static final int notification_top_pad_large_text = 2131099962;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165315;
        public static final int notification_bg = 2131165316;
        public static final int notification_bg_low = 2131165317;
        public static final int notification_bg_low_normal = 2131165318;
        public static final int notification_bg_low_pressed = 2131165319;
        public static final int notification_bg_normal = 2131165320;
        public static final int notification_bg_normal_pressed = 2131165321;
        public static final int notification_icon_background = 2131165322;
        public static final int notification_template_icon_bg = 2131165323;
        public static final int notification_template_icon_low_bg = 2131165324;
        public static final int notification_tile_bg = 2131165325;
        public static final int notify_panel_notification_icon_bg = 2131165326;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230771;
        public static final int action_divider = 2131230773;
        public static final int action_image = 2131230774;
        public static final int action_text = 2131230780;
        public static final int actions = 2131230781;
        public static final int async = 2131230788;
        public static final int blocking = 2131230792;
        public static final int chronometer = 2131230810;
        public static final int forever = 2131230860;
        public static final int icon = 2131230869;
        public static final int icon_group = 2131230871;
        public static final int info = 2131230874;
        public static final int italic = 2131230876;
        public static final int line1 = 2131230881;
        public static final int line3 = 2131230882;
        public static final int normal = 2131230923;
        public static final int notification_background = 2131230924;
        public static final int notification_main_column = 2131230925;
        public static final int notification_main_column_container = 2131230926;
        public static final int right_icon = 2131230948;
        public static final int right_side = 2131230949;
        public static final int tag_transition_group = 2131231011;
        public static final int tag_unhandled_key_event_manager = 2131231012;
        public static final int tag_unhandled_key_listeners = 2131231013;
        public static final int text = 2131231014;
        public static final int text2 = 2131231015;
        public static final int time = 2131231026;
        public static final int title = 2131231027;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296277;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427407;
        public static final int notification_action_tombstone = 2131427408;
        public static final int notification_template_custom_big = 2131427415;
        public static final int notification_template_icon_group = 2131427416;
        public static final int notification_template_part_chronometer = 2131427420;
        public static final int notification_template_part_time = 2131427421;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624019;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689844;
        public static final int TextAppearance_Compat_Notification_Info = 2131689845;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689847;
        public static final int TextAppearance_Compat_Notification_Time = 2131689850;
        public static final int TextAppearance_Compat_Notification_Title = 2131689852;
        public static final int Widget_Compat_NotificationActionContainer = 2131690075;
        public static final int Widget_Compat_NotificationActionText = 2131690076;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 2;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130903087};
        public static final int[] FontFamily = {2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903349,
                2130903357, 2130903358, 2130903359, 2130903745};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
