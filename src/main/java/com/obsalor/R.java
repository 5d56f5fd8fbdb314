package com.obsalor;

public final class R {
    public static final class drawable {
        public static final int border_bg=0x7f02006d;
        public static final int bottom_bg=0x7f02006e;
        public static final int corners_bg=0x7f020077;
        public static final int ic_launcher=0x7f02007b;
        public static final int ic_richpush_actionbar_back=0x7f02007c;
        public static final int ic_richpush_actionbar_divider=0x7f02007d;
        public static final int jpush_notification_icon=0x7f02007e;
        public static final int richpush_btn_selector=0x7f020081;
        public static final int stripes=0x7f020089;
        public static final int tiledstripes=0x7f02008b;
        public static final int top_bg=0x7f02008c;
    }
    public static final class id {
        public static final int actionbarLayoutId=0x7f0c012e;
        public static final int bt_alias=0x7f0c021e;
        public static final int bt_tag=0x7f0c021c;
        public static final int bu_setTime=0x7f0c0221;
        public static final int cb_friday=0x7f0c0226;
        public static final int cb_monday=0x7f0c0222;
        public static final int cb_saturday=0x7f0c0227;
        public static final int cb_sunday=0x7f0c0228;
        public static final int cb_thursday=0x7f0c0225;
        public static final int cb_tuesday=0x7f0c0223;
        public static final int cb_wednesday=0x7f0c0224;
        public static final int end_time=0x7f0c022a;
        public static final int et_alias=0x7f0c021d;
        public static final int et_tag=0x7f0c021b;
        public static final int fullWebView=0x7f0c0133;
        public static final int getRegistrationId=0x7f0c0201;
        public static final int icon=0x7f0c0055;
        public static final int imgRichpushBtnBack=0x7f0c0130;
        public static final int imgView=0x7f0c0131;
        public static final int init=0x7f0c01fe;
        public static final int layout_root=0x7f0c021a;
        public static final int m_icon=0x7f0c00c0;
        public static final int m_text=0x7f0c00c2;
        public static final int m_title=0x7f0c00c1;
        public static final int msg_rec=0x7f0c0202;
        public static final int popLayoutId=0x7f0c012c;
        public static final int resumePush=0x7f0c0200;
        public static final int rlRichpushTitleBar=0x7f0c012f;
        public static final int setStyle1=0x7f0c021f;
        public static final int setStyle2=0x7f0c0220;
        public static final int setting=0x7f0c0203;
        public static final int start_time=0x7f0c0229;
        public static final int stopPush=0x7f0c01ff;
        public static final int text=0x7f0c00bf;
        public static final int title=0x7f0c0056;
        public static final int tvRichpushTitle=0x7f0c0132;
        public static final int tv_appkey=0x7f0c01f9;
        public static final int tv_device_id=0x7f0c01fc;
        public static final int tv_imei=0x7f0c01fb;
        public static final int tv_package=0x7f0c01fa;
        public static final int tv_regId=0x7f0c01f8;
        public static final int tv_version=0x7f0c01fd;
        public static final int wvPopwin=0x7f0c012d;
    }
    public static final class layout {
        public static final int customer_notitfication_layout=0x7f040033;
        public static final int customer_notitfication_layout_one=0x7f040034;
        public static final int jpush_popwin_layout=0x7f040056;
        public static final int jpush_webview_layout=0x7f040057;
        public static final int main=0x7f040075;
        public static final int push_set_dialog=0x7f040082;
        public static final int set_push_time=0x7f040086;
    }
    public static final class string {
        public static final int alias_hint=0x7f060014;
        public static final int app_name=0x7f060015;
        public static final int error_alias_empty=0x7f060016;
        public static final int error_network=0x7f060017;
        public static final int error_style_empty=0x7f060018;
        public static final int error_tag_empty=0x7f060019;
        public static final int error_tag_gs_empty=0x7f06001a;
        public static final int hello=0x7f06001b;
        public static final int logining=0x7f06001c;
        public static final int setting_su=0x7f06001d;
        public static final int style_hint=0x7f06001e;
        public static final int tag_hint=0x7f06001f;
    }
    public static final class style {
        public static final int MyDialogStyle=0x7f0900c5;
        public static final int push_alias=0x7f090087;
        public static final int push_style=0x7f090088;
        public static final int push_tag=0x7f090089;
    }
}
