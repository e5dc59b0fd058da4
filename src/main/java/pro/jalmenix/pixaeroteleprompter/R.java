package pro.jalmenix.pixaeroteleprompter;

public final class R {
    private R() {}

    public static final class color {
        public static int background_card = 0x7f05001d;
        public static int buttonDelete = 0x7f05002c;
        public static int buttonEdit = 0x7f05002d;
        public static int colorAccent = 0x7f050032;
        public static int colorBackground = 0x7f050033;
        public static int colorHint = 0x7f050034;
        public static int colorPrimary = 0x7f050035;
        public static int colorPrimaryDark = 0x7f050036;
        public static int colorText = 0x7f050037;
        public static int divider = 0x7f050047;
        public static int fabColor = 0x7f05004a;
        public static int ic_launcher_background = 0x7f05004f;
        public static int script_selected = 0x7f05006a;
        public static int script_unselected = 0x7f05006b;
        public static int switch_track_off = 0x7f050076;
        public static int switch_track_on = 0x7f050077;
        public static int text_black_87 = 0x7f050078;
        public static int text_white_87 = 0x7f050079;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_foreground = 0x7f070074;
        public static int ic_logo_vector = 0x7f070075;
        public static int launch_background = 0x7f070076;
        public static int loader_progressbar = 0x7f070077;
        public static int jalmenix_logo = 0x7f070085;

        private drawable() {}
    }

    public static final class font {
        public static int roboto_light = 0x7f080000;

        private font() {}
    }

    public static final class id {
        public static int loaderLogo = 0x7f09008a;
        public static int loaderLogoText = 0x7f09008b;
        public static int loaderProgressBar = 0x7f09008c;

        private id() {}
    }

    public static final class layout {
        public static int jalmenix_splashscreen = 0x7f0c0036;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {}
    }

    public static final class string {
        public static int gcm_defaultSenderId = 0x7f100049;
        public static int google_api_key = 0x7f10004a;
        public static int google_app_id = 0x7f10004b;
        public static int google_crash_reporting_api_key = 0x7f10004c;
        public static int google_storage_bucket = 0x7f10004d;
        public static int jalmenix = 0x7f100051;
        public static int project_id = 0x7f100053;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 0x7f110005;
        public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f110094;
        public static int LaunchTheme = 0x7f1100a4;
        public static int LoaderProgressBarHorizontal = 0x7f1100a5;
        public static int NormalTheme = 0x7f1100a6;
        public static int JalmenixTheme = 0x7f1100a7;

        private style() {}
    }
}
