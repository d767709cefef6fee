package com.norvarel.qukan.common;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f09006b;
    }

    public static final class style {
        public static final int AlphaDialog           = 0x7f0b009e;
        public static final int TransDialog           = 0x7f0b014a;
        public static final int Translucent           = 0x7f0b014b;
        public static final int Animation_Translucent_Style = 0x7f0b00a3;
    }

    public static final class mipmap {
        public static final int icon_success_green_big = 0x7f03001a;
        public static final int icon_close_notify_open = 0x7f030019;
        public static final int img_loading            = 0x7f03001c;
        public static final int img_loading_default    = 0x7f03001d;
    }

    public static final class layout {
        public static final int dialog_confirm_result = 0x7f040049;
        public static final int dialog_net_notice     = 0x7f040053;
        public static final int fragment_base         = 0x7f04005f;
    }

    public static final class id {
        public static final int dcr_lin_content          = 0x7f10016d;
        public static final int du_btn_cancel            = 0x7f100172;
        public static final int du_view_btn_diving       = 0x7f100173;
        public static final int du_btn_confirm           = 0x7f100174;
        public static final int dcr_img_title            = 0x7f10016e;
        public static final int dcr_text_title           = 0x7f10016f;
        public static final int dcr_text_desc            = 0x7f100170;
        public static final int dcr_view_btn_top_diving  = 0x7f100171;
        public static final int dcr_img_close            = 0x7f100175;
        public static final int dialognn_img_bg          = 0x7f10019b;
        public static final int dialognn_text_content    = 0x7f10019c;
        public static final int fragment_base_tip        = 0x7f1001c3;
    }

    public static final class drawable {
        public static final int bg_6d63a0a              = 0x7f020073;
        public static final int bg_94faad4              = 0x7f020074;
        public static final int corner_white_bg         = 0x7f02008e;
        public static final int dialog_confirm_result_bt_normal = 0x7f02009b;
        public static final int dialog_confirm_result_bt_selected = 0x7f02009c;
        public static final int dialog_confirm_result_btn_left_normal = 0x7f02009d;
        public static final int dialog_confirm_result_btn_left_selected = 0x7f02009e;
        public static final int dialog_confirm_result_btn_normal = 0x7f02009f;
        public static final int dialog_confirm_result_btn_right_normal = 0x7f0200a0;
        public static final int dialog_confirm_result_btn_right_selected = 0x7f0200a1;
        public static final int dialog_confirm_result_btn_selected = 0x7f0200a2;
        public static final int net_notice_bg            = 0x7f02017f;
        public static final int selector_confirm_result  = 0x7f0201f0;
        public static final int selector_confirm_result_left = 0x7f0201f1;
        public static final int selector_confirm_result_one  = 0x7f0201f2;
        public static final int selector_confirm_result_right = 0x7f0201f3;
        public static final int selector_confirm_white   = 0x7f0201f4;
    }

    public static final class dimen {
        public static final int text_15dp               = 0x7f0a00e9;
        public static final int text_big_20dp           = 0x7f0a00ea;
        public static final int text_big_24dp           = 0x7f0a00eb;
        public static final int text_big_30dp           = 0x7f0a00ec;
        public static final int text_normal_18dp        = 0x7f0a00f0;
        public static final int text_l_16dp             = 0x7f0a00ee;
        public static final int text_m_12dp             = 0x7f0a00ef;
    }

    public static final class color {
        public static final int white                   = 0x7f0e01d9;
        public static final int gray                    = 0x7f0e011e;
        public static final int gray_f2                 = 0x7f0e012e;
        public static final int gray_f7                 = 0x7f0e012f;
        public static final int gray_d5                 = 0x7f0e012b;
        public static final int gray_d2                 = 0x7f0e012a;
        public static final int gray_9b                 = 0x7f0e0122;
        public static final int gray_fa                 = 0x7f0e0130;
        public static final int gray_63                 = 0x7f0e0120;
        public static final int gray_999999             = 0x7f0e0121;
        public static final int gray_a1                 = 0x7f0e0123;
        public static final int gray_a3a3a3             = 0x7f0e0124;
        public static final int gray_a9                 = 0x7f0e0125;
        public static final int gray_b1                 = 0x7f0e0126;
        public static final int gray_stroke             = 0x7f0e0131;
        public static final int trans                   = 0x7f0e019b;
        public static final int textGray                = 0x7f0e0188;
        public static final int color_image_load_error  = 0x7f0e0105;
        public static final int color_image_loading     = 0x7f0e0106;
        public static final int green_main_35AF5D       = 0x7f0e0134;
        public static final int green_main_35AF5D_30    = 0x7f0e0135;
        public static final int gray_dadada             = 0x7f0e012c;
        public static final int dialog_desc_color       = 0x7f0e0113;
        public static final int textNormal              = 0x7f0e0189;
    }
}
