package com.lanvara.searchablemultiselectspinner;

public final class R {

    public static final class color {
        public static int colorBackground = 2131099711;
        public static int colorBlue = 2131099712;
        public static int colorTextBlack = 2131099822;
        public static int colorTextGray = 2131099827;
        public static int colorTextGray2 = 2131099828;

        private color() {}
    }

    public static final class drawable {
        public static int xml_border_bottom = 2131231912;

        private drawable() {}
    }

    public static final class id {
        public static int checkBox = 2131362283;
        public static int recyclerView = 2131363452;
        public static int searchView = 2131363670;

        public static int titleTextView = 2131363893;

        private id() {}
    }

    public static final class layout {
        public static int row_multi_select_item = 2131558879;
        public static int searchable_list_layout = 2131558885;

        private layout() {}
    }

    public static final class style {
        public static int AlertDialog = 2132082688;
        public static int PositiveButtonStyle = 2132083056;

        private style() {}
    }

    private R() {}
}
