package com.github.norvebex.colorwheel;

public final class R {

    public static final class attr {

        public static int asb_barSize = 2130968648;
        public static int gsb_barCornersRadius = 2130969187;
        public static int gsb_endColor = 2130969188;
        public static int gsb_offset = 2130969189;
        public static int gsb_orientation = 2130969190;
        public static int gsb_startColor = 2130969191;
        public static int tb_thumbColor = 2130969825;
        public static int tb_thumbColorCircleScale = 2130969826;
        public static int tb_thumbRadius = 2130969827;
        public static int tb_thumbStrokeColor = 2130969828;

        private attr() {}
    }

    public static final class color {
        public static int default_thumb_color = 2131099869;
        public static int default_thumb_stroke_color = 2131099870;

        private color() {}
    }

    public static final class dimen {
        public static int default_thumb_color_circle_scale = 2131165284;
        public static int default_thumb_radius = 2131165285;

        private dimen() {}
    }

    public static final class id {
        public static int horizontal = 2131362587;
        public static int vertical = 2131364864;

        private id() {}
    }

    public static final class style {
        public static int ColorWheelDefaultStyle = 2132082991;
        public static int GradientSeekBarDefaultStyle = 2132083001;

        private style() {}
    }

    public static final class styleable {

        public static int ColorWheel_tb_thumbColor = 0;
        public static int ColorWheel_tb_thumbColorCircleScale = 1;

        public static int ColorWheel_tb_thumbRadius = 2;
        public static int ColorWheel_tb_thumbStrokeColor = 3;

        public static int GradientSeekBar_asb_barSize = 0;
        public static int GradientSeekBar_gsb_barCornersRadius = 1;

        public static int GradientSeekBar_gsb_endColor = 2;
        public static int GradientSeekBar_gsb_offset = 3;

        public static int GradientSeekBar_gsb_orientation = 4;
        public static int GradientSeekBar_gsb_startColor = 5;

        public static int GradientSeekBar_tb_thumbColor = 6;
        public static int GradientSeekBar_tb_thumbColorCircleScale = 7;

        public static int GradientSeekBar_tb_thumbRadius = 8;
        public static int GradientSeekBar_tb_thumbStrokeColor = 9;

        public static int[] ColorWheel = {
                2130969825, 2130969826, 2130969827, 2130969828
        };
        public static int[] GradientSeekBar = {
                2130968648, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969191, 2130969825, 2130969826,
                2130969827, 2130969828
        };

        private styleable() {}
    }

    private R() {}
}
