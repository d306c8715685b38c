package com.lorroto.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099688;
        public static int purple_200 = 2131100465;
        public static int purple_500 = 2131100466;
        public static int purple_700 = 2131100467;
        public static int teal_200 = 2131100490;
        public static int teal_700 = 2131100491;
        public static int white = 2131100501;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230987;
        public static int ic_launcher_foreground = 2131230988;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886134;
        public static int com_crashlytics_android_build_id = 2131886192;
        public static int default_web_client_id = 2131886229;
        public static int gcm_defaultSenderId = 2131886392;
        public static int google_api_key = 2131886400;
        public static int google_app_id = 2131886401;
        public static int google_crash_reporting_api_key = 2131886402;
        public static int google_storage_bucket = 2131886403;
        public static int project_id = 2131886686;

        private string() {
        }
    }

    public static final class xml {
        public static int seos_hce_service = 2132082689;

        private xml() {
        }
    }
}
