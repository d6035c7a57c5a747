/*
 * Formats the current time with one of two date patterns held in a two-entry strings table. The
 * static block produces both patterns with a position-based XOR. It then runs the same routine
 * over a separate text to set the public decodedText field. Each format method builds a new
 * SimpleDateFormat per call, so no formatter instance is shared between threads.
 */
package cn.jiguang.device;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormats {
    /**
     * Set by the static block after both patterns are stored; it is public and not final, so other
     * code can overwrite it.
     */
    public static String decodedText;
    /**
     * Index 0 holds the primary pattern and index 1 the secondary one.
     */
    private static final String[] strings;

    static {
        String text = "";
        int state = -1;
        String[] parts = new String[2];
        int states = 0;
        int pos1 = 0;

        keyLoop:
        while (true) {
            char[] chars = text.toCharArray();
            int length = chars.length;
            int pos = 0;
            // XOR masks cycle by position modulo 5 through the characters m, q, p, W and +; for
            // example index 6 uses 6 % 5 = 1, which is mask q.
            int again = length > 1 ? 0 : 1;
            while (true) {
                if (again != 0 && length != 0) {
                    int key = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mask;
                        switch (key % 5) {
                            case 0:
                                mask = 'm';
                                break;
                            case 1:
                                mask = 'q';
                                break;
                            case 2:
                                mask = 'p';
                                break;
                            case 3:
                                mask = 'W';
                                break;
                            default:
                                mask = '+';
                                break;
                        }

                        chars[pos] = (char) (ch ^ mask);
                        ++key;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = key;
                    again = 0;
                    continue;
                }

                if (length > pos) {
                    again = 1;
                } else {
                    String piece = new String(chars).intern();
                    // The first piece arrives with state -1 and goes to index 0. The second
                    // arrives with state 0, goes to index 1 and completes the table.
                    if (state != 0) {
                        parts[states] = piece;
                        text = "";
                        state = 0;
                        states = 1;
                        continue keyLoop;
                    }

                    parts[states] = piece;
                    strings = parts;
                    // A second text is decoded with its own position counter pos1 and the same
                    // mask cycle, and the result becomes decodedText before the block exits.
                    char[] chars1 = "".toCharArray();
                    int length1 = chars1.length;
                    // As in the first loop, a length of 1 or less arms the XOR step at once, while
                    // longer text first passes the bounds check.
                    again = length1 <= 1 ? 1 : 0;

                    while (true) {
                        if (again != 0 && length1 != 0) {
                            int key = pos1;
                            while (true) {
                                char ch1 = chars1[pos1];
                                int mask1;
                                switch (key % 5) {
                                    case 0:
                                        mask1 = 'm';
                                        break;
                                    case 1:
                                        mask1 = 'q';
                                        break;
                                    case 2:
                                        mask1 = 'p';
                                        break;
                                    case 3:
                                        mask1 = 'W';
                                        break;
                                    default:
                                        mask1 = '+';
                                        break;
                                }

                                chars1[pos1] = (char) (ch1 ^ mask1);
                                ++key;
                                if (length1 != 0) {
                                    break;
                                }
                                pos1 = length1;
                            }
                            pos1 = key;
                            again = 0;
                            continue;
                        }

                        if (length1 > pos1) {
                            again = 1;
                        } else {
                            decodedText = new String(chars1).intern();
                            break keyLoop;
                        }
                    }
                }
            }
        }

    }

    /**
     * Uses the default locale and time zone, and throws IllegalArgumentException if strings[0] is
     * not a valid pattern.
     */
    public static String nowInPrimaryFormat() {
        return new SimpleDateFormat(strings[0]).format(new Date());
    }

    /**
     * Works like nowInPrimaryFormat but uses the pattern at strings[1].
     */
    public static String nowInSecondaryFormat() {
        return new SimpleDateFormat(strings[1]).format(new Date());
    }
}
