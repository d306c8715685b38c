package com.bravalin.imagesdialog;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int close_btn_height = 2131165297;
        public static int close_btn_right = 2131165298;
        public static int close_btn_top = 2131165299;
        public static int close_btn_width = 2131165300;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_baseline_close = 2131230964;
        public static int ic_broken_image = 2131230974;
        public static int ic_close_outline = 2131230983;
        public static int ic_image_placeholder = 2131230985;

        private drawable() {
        }
    }

    public static final class id {
        public static int close_btn = 2131296427;
        public static int viewPager = 2131296921;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_gallery = 2131492941;

        private layout() {
        }
    }
}
