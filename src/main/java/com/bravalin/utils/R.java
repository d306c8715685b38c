package com.bravalin.utils;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int additionalHeight = 2130968615;
        public static int additionalWidth = 2130968616;
        public static int heightByWidth = 2130969117;
        public static int heightWeight = 2130969118;
        public static int widthWeight = 2130969844;

        private attr() {
        }
    }

    public static final class styleable {
        public static int AutoHeightByWidth_additionalHeight = 0;
        public static int AutoHeightByWidth_additionalWidth = 1;
        public static int AutoHeightByWidth_heightByWidth = 2;
        public static int AutoHeightByWidth_heightWeight = 3;
        public static int AutoHeightByWidth_widthWeight = 4;
        public static int[] AutoHeightByWidth = {attr.additionalHeight, attr.additionalWidth, attr.heightByWidth, attr.heightWeight, attr.widthWeight};

        private styleable() {
        }
    }
}
