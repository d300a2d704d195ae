package com.belsano.manifest;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black = 2131034119;
        public static final int blue = 2131034122;
        public static final int colorAccent = 2131034117;
        public static final int colorPrimary = 2131034115;
        public static final int colorPrimaryDark = 2131034116;
        public static final int gray = 2131034121;
        public static final int kprogresshud_default_color = 2131034113;
        public static final int kprogresshud_grey_color = 2131034114;
        public static final int nbwhite = 2131034112;
        public static final int red = 2131034120;
        public static final int transparent = 2131034123;
        public static final int white = 2131034118;
    }
    public static final class drawable {
        public static final int bg_input = 2130837506;
        public static final int bg_login_btn = 2130837507;
        public static final int bg_login_btn_default = 2130837508;
        public static final int bg_login_btn_pressed = 2130837509;
        public static final int bg_more_user_item_btn = 2130837510;
        public static final int bg_more_user_item_btn_default = 2130837511;
        public static final int bg_more_user_item_btn_pressed = 2130837512;
        public static final int bg_qreg_btn = 2130837513;
        public static final int bg_qreg_btn_default = 2130837514;
        public static final int bg_qreg_btn_pressed = 2130837515;
        public static final int bg_reg_btn = 2130837516;
        public static final int bg_reg_btn_default = 2130837517;
        public static final int bg_reg_btn_pressed = 2130837518;
        public static final int bg_sy_aut_btn_default = 2130837519;
        public static final int bg_sy_minors_btn_default = 2130837520;
        public static final int bg_white = 2130837521;
        public static final int border_bottom_line = 2130837522;
        public static final int btn_arraw_down = 2130837523;
        public static final int btn_hide = 2130837524;
        public static final int btn_show = 2130837525;
        public static final int color_back_btn = 2130837526;
        public static final int color_editpwd_btn = 2130837527;
        public static final int icon = 2130837504;
        public static final int icon_no = 2130837528;
        public static final int icon_yes = 2130837529;
        public static final int kprogresshud_spinner = 2130837530;
        public static final int loading = 2130837531;
        public static final int loading_animated = 2130837532;
        public static final int nb_edittext = 2130837533;
        public static final int nb_edittext_focused = 2130837534;
        public static final int nb_edittext_normal = 2130837535;
        public static final int pay_btn_close = 2130837536;
        public static final int pay_btn_submit = 2130837537;
        public static final int pay_icon_alipay = 2130837538;
        public static final int pay_icon_pf = 2130837539;
        public static final int pay_icon_unionpay = 2130837540;
        public static final int pay_icon_weixin = 2130837541;
        public static final int rotate_180 = 2130837542;
        public static final int rotate_r180 = 2130837543;
        public static final int splash = 2130837544;
        public static final int splash_land = 2130837545;
        public static final int tiaoguo = 2130837505;
    }
    public static final class id {
        public static final int IDnumber = 2131165191;
        public static final int backBtn = 2131165212;
        public static final int background = 2131165184;
        public static final int commit = 2131165192;
        public static final int container = 2131165185;
        public static final int details_label = 2131165187;
        public static final int editPwdBtn = 2131165213;
        public static final int editPwdBtnLayout = 2131165220;
        public static final int go_Shutdown = 2131165188;
        public static final int label = 2131165186;
        public static final int loginBtn = 2131165223;
        public static final int loginTitle = 2131165214;
        public static final int minorsBtn = 2131165227;
        public static final int minorsLayout = 2131165226;
        public static final int moreUserBtn = 2131165217;
        public static final int moreUserLayout = 2131165228;
        public static final int nb_name = 2131165190;
        public static final int nbpay_amount = 2131165196;
        public static final int nbpay_close = 2131165194;
        public static final int nbpay_finish_btn = 2131165204;
        public static final int nbpay_finish_close = 2131165199;
        public static final int nbpay_finish_extra = 2131165203;
        public static final int nbpay_finish_icon = 2131165200;
        public static final int nbpay_finish_intro = 2131165202;
        public static final int nbpay_finish_title = 2131165201;
        public static final int nbpay_goods_name = 2131165195;
        public static final int nbpay_scrollview = 2131165193;
        public static final int nbpay_submit = 2131165198;
        public static final int nbpay_webview = 2131165206;
        public static final int nbpay_webview_close = 2131165205;
        public static final int parent = 2131165189;
        public static final int password = 2131165210;
        public static final int passwordLayout = 2131165218;
        public static final int password_old = 2131165209;
        public static final int password_repeat = 2131165211;
        public static final int pay_method = 2131165197;
        public static final int pay_method_img = 2131165229;
        public static final int pay_method_intro = 2131165231;
        public static final int pay_method_name = 2131165230;
        public static final int pay_method_radio = 2131165232;
        public static final int pwdToggleBtn = 2131165219;
        public static final int qregBtn = 2131165225;
        public static final int qregBtnLayout = 2131165224;
        public static final int regBtn = 2131165222;
        public static final int regLoginLayout = 2131165221;
        public static final int switchUsername = 2131165208;
        public static final int username = 2131165207;
        public static final int usernameLable = 2131165216;
        public static final int version = 2131165215;
    }
    public static final class layout {
        public static final int kprogresshud_hud = 2130968576;
        public static final int nb_authentication = 2130968577;
        public static final int nbpay = 2130968578;
        public static final int nbpay_finish = 2130968579;
        public static final int nbpay_webview = 2130968580;
        public static final int passport_autologin = 2130968581;
        public static final int passport_editpwd = 2130968582;
        public static final int passport_login = 2130968583;
        public static final int passport_reg = 2130968584;
        public static final int pay_method = 2130968585;
        public static final int splash = 2130968586;
    }
    public static final class string {
        public static final int app_name = 2130903040;
        public static final int quit_no = 2130903043;
        public static final int quit_ok = 2130903042;
        public static final int quit_title = 2130903041;
    }
    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int ButtonDefault = 2131099651;
        public static final int FullScreen = 2131099650;
    }
}
