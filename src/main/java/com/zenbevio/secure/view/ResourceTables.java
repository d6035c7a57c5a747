package com.zenbevio.secure.view;

/**
 * Texts and view ids of the list rows, which are built in code (no layout resources).
 */
public class ResourceTables {

    public static class Strings {
        // the card number's last four digits
        public static final String cardTailFormat = "尾号%s";

        public static final String sameCardLabel = "当前使用";

        public static final String highlightedCardLabel = "最近使用";

        // header over the cards of type "1"
        public static final String groupOneTitle = "信用卡";

        // header over the other cards
        public static final String groupOtherTitle = "储蓄卡";
    }

    /**
     * Fixed ids, set with setId on the views the row classes build.
     */
    public static class Ids {
        /**
         * Ids must stay distinct within a row. With two equal ids, findViewById returns the first
         * match, so the other view could not be reached.
         */
        public static final int bankNameText = 0x7f0f1001;

        public static final int cardNumberText = 0x7f0f1002;

        public static final int cardStatusText = 0x7f0f1003;

        public static final int headerTitleText = 0x7f0f1004;

        public static final int bankItemName = 0x7f0f1005;

        public static final int bankItemStatus = 0x7f0f1006;

        public static final int bankItemCheck = 0x7f0f1007;
    }
}
