package androidx.cardview;

/**
 * 功    能：资源管理类
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int cardBackgroundColor = 0x7f0400a9;
        public static int cardCornerRadius = 0x7f0400aa;
        public static int cardElevation = 0x7f0400ab;
        public static int cardMaxElevation = 0x7f0400ad;
        public static int cardPreventCornerOverlap = 0x7f0400ae;
        public static int cardUseCompatPadding = 0x7f0400af;
        public static int cardViewStyle = 0x7f0400b0;
        public static int contentPadding = 0x7f040153;
        public static int contentPaddingBottom = 0x7f040154;
        public static int contentPaddingLeft = 0x7f040156;
        public static int contentPaddingRight = 0x7f040157;
        public static int contentPaddingTop = 0x7f040159;
    }

    public static final class color {
        private color() {}

        public static int cardview_dark_background = 0x7f060038;
        public static int cardview_light_background = 0x7f060039;
        public static int cardview_shadow_end_color = 0x7f06003a;
        public static int cardview_shadow_start_color = 0x7f06003b;
    }

    public static final class dimen {
        private dimen() {}

        public static int cardview_compat_inset_shadow = 0x7f070058;
        public static int cardview_default_elevation = 0x7f070059;
        public static int cardview_default_radius = 0x7f07005a;
    }

    public static final class style {
        private style() {}

        public static int Base_CardView = 0x7f150019;
        public static int CardView = 0x7f15012c;
        public static int CardView_Dark = 0x7f15012d;
        public static int CardView_Light = 0x7f15012e;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CardView = {
            0x0101013f,  0x01010140, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab,
            0x7f0400ad, 0x7f0400ae, 0x7f0400af, 0x7f040153, 0x7f040154,
            0x7f040156, 0x7f040157, 0x7f040159
        };
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
    }
}
