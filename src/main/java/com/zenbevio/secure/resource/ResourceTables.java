package com.zenbevio.secure.resource;

import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's built-in look, which CustomConfig.properties may override key by key (ViewUtils).
 */
public class ResourceTables {

    /**
     * View sizes by id for a tablet held upright; none are defined, so a lookup gives 0.
     */
    public static class TabletPortraitScaleTable {
        /**
         * Built once when the class loads. Every caller gets the same mutable values, so an entry
         * put through one getInstance is seen by all later lookups.
         */
        private static final TabletPortraitScaleTable INSTANCE = new TabletPortraitScaleTable();

        /**
         * Public and mutable: sizes put here stay for the rest of the process.
         */
        public final SparseIntArray values = new SparseIntArray();

        public static TabletPortraitScaleTable getInstance() {
            return INSTANCE;
        }
    }

    /**
     * View sizes by id for a phone held upright; none are defined, so a lookup gives 0.
     */
    public static class PortraitScaleTable {
        private static final PortraitScaleTable INSTANCE = new PortraitScaleTable();

        public final SparseIntArray values = new SparseIntArray();

        public static PortraitScaleTable getInstance() {
            return INSTANCE;
        }
    }

    /**
     * View sizes by id in landscape; none are defined, so a lookup gives 0.
     */
    public static class LandscapeScaleTable {
        private static final LandscapeScaleTable INSTANCE = new LandscapeScaleTable();

        public final SparseIntArray values = new SparseIntArray();

        public static LandscapeScaleTable getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Colours by name (the names ViewUtils reads), as Color.parseColor text.
     */
    public static class ColorTable {
        private static final ColorTable INSTANCE = new ColorTable();

        /**
         * Values are ARGB text for Color.parseColor. In "#FFCCCCCC" the first FF is alpha
         * (opaque), then red, green and blue are each CC.
         */
        public final Map<String, String> values = new HashMap<String, String>();

        private ColorTable() {
            // Keys must match the names ViewUtils reads exactly; HashMap lookups are
            // case-sensitive.
            values.put("ll_button_normal", "#FFCCCCCC");
            values.put("ll_button_bright", "#FF3A8EE6");
            values.put("ll_button_text_normal", "#FFFFFFFF");
            values.put("ll_button_text_disable", "#FF999999");
            // The same blue as ll_button_bright and ll_bankselect_divider_select. Changing one
            // entry does not change the others.
            values.put("ll_edittext_stroke", "#FF3A8EE6");
            values.put("ll_dialog_bg_color", "#FFFFFFFF");
            values.put("ll_bankselect_divider_select", "#FF3A8EE6");
            values.put("ll_bankselect_divider_normal", "#FFD7D7D7");
        }

        public static ColorTable getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Texts by name; none are built in.
     */
    public static class StringTable {
        private static final StringTable INSTANCE = new StringTable();

        public final Map<String, String> values = new HashMap<String, String>();

        public static StringTable getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Whole numbers (dp) by name; none are built in.
     */
    public static class IntTable {
        private static final IntTable INSTANCE = new IntTable();

        /**
         * Values are boxed. A missing name gives null from get, not 0, so unboxing the result
         * directly throws NullPointerException.
         */
        public final Map<String, Integer> values = new HashMap<String, Integer>();

        public static IntTable getInstance() {
            return INSTANCE;
        }
    }
}
