/*
 * Searches for a short bit encoding of a byte string, using the Aztec text modes, by a forward
 * search over candidate states. encode walks the text one byte at a time, or one recognised
 * two-byte pair at a time. stepCharacter and advance expand each live EncodingState into every way
 * of writing that input: a latch, a shift or a binary byte. prune then drops states that another
 * state makes redundant. The static tables are shared read-only data, and after the last byte the
 * state with the fewest bits writes out its BitNode chain.
 */
package com.bb.aa.aztec;

import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AztecEncoder {
    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    private static final int MODE_UPPER = 0;
    private static final int MODE_LOWER = 1;
    private static final int MODE_DIGIT = 2;
    private static final int MODE_MIXED = 3;
    private static final int MODE_PUNCT = 4;
    // Each entry holds the latch code in the low 16 bits and its bit length in the high 16 bits.
    public static final int[][] LATCH_COSTS = new int[][]{{0, 327708, 327710, 327709, 656318}, {590318, 0, 327710, 327709, 656318}, {262158, 590300, 0, 590301, 932798}, {327709, 327708, 656318, 0, 327710}, {327711, 656380, 656382, 656381, 0}};
    /**
     * For each mode, holds the code of each byte value 0-255; a code of 0 means the byte cannot be
     * written in that mode, and every check below reads it that way.
     */
    public static final int[][] CHAR_MAPS = new int[5][256];
    // Shift codes between modes; -1 where no shift exists.
    public static final int[][] SHIFT_LATCH_TABLE = new int[6][6];

    static {
        CHAR_MAPS[MODE_UPPER][' '] = 1;

        int i;
        for (i = 65; i <= 90; ++i) {
            CHAR_MAPS[MODE_UPPER][i] = i - 65 + 2;
        }

        CHAR_MAPS[MODE_LOWER][' '] = 1;

        for (i = 97; i <= 122; ++i) {
            CHAR_MAPS[MODE_LOWER][i] = i - 97 + 2;
        }

        CHAR_MAPS[MODE_DIGIT][' '] = 1;

        for (i = 48; i <= 57; ++i) {
            CHAR_MAPS[MODE_DIGIT][i] = i - 48 + 2;
        }

        CHAR_MAPS[MODE_DIGIT][','] = 12;
        CHAR_MAPS[MODE_DIGIT]['.'] = 13;
        // Position in this table is the MIXED code and the entry is the byte value, so 32 (space)
        // gets code 1.
        int[] mixedTable = new int[]{0, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127};

        for (i = 0; i < mixedTable.length; ++i) {
            CHAR_MAPS[MODE_MIXED][mixedTable[i]] = i;
        }

        // Zero entries are skipped, so codes 2 to 5 get no single byte; encode passes exactly 2 to
        // 5 as pair codes when it latches or shifts into PUNCT.
        int[] punctTable = new int[]{0, 13, 0, 0, 0, 0, 33, 39, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125};

        for (i = 0; i < punctTable.length; ++i) {
            if (punctTable[i] > 0) {
                CHAR_MAPS[MODE_PUNCT][punctTable[i]] = i;
            }
        }

        // Every pair starts at -1, so addCharTransitions offers a shift only for the six pairs set
        // below.
        for (int[] row : SHIFT_LATCH_TABLE) {
            Arrays.fill(row, -1);
        }
        SHIFT_LATCH_TABLE[MODE_UPPER][MODE_PUNCT] = 0;
        SHIFT_LATCH_TABLE[MODE_LOWER][MODE_PUNCT] = 0;
        SHIFT_LATCH_TABLE[MODE_LOWER][MODE_UPPER] = 28;
        SHIFT_LATCH_TABLE[MODE_MIXED][MODE_PUNCT] = 0;
        SHIFT_LATCH_TABLE[MODE_DIGIT][MODE_PUNCT] = 0;
        SHIFT_LATCH_TABLE[MODE_DIGIT][MODE_UPPER] = 15;
    }

    public final byte[] text;

    public AztecEncoder(byte[] text) {
        this.text = text;
    }

    // Keeps only the states that no other state makes redundant.
    public static Collection<EncodingState> prune(Iterable<EncodingState> states) {
        List<EncodingState> result = new LinkedList<>();

        // Each candidate is checked against the kept list in order. The first kept state that
        // dominates it discards it, and kept states it dominates are removed as the scan passes
        // them, even if a later kept state then discards the candidate. An empty input gives an
        // empty list.
        for (EncodingState newState : states) {
            boolean add = true;
            Iterator<EncodingState> iterator = result.iterator();
            while (iterator.hasNext()) {
                EncodingState oldState = iterator.next();
                if (oldState.dominates(newState)) {
                    add = false;
                    break;
                }
                if (newState.dominates(oldState)) {
                    iterator.remove();
                }
            }
            if (add) {
                result.add(newState);
            }
        }

        return result;
    }

    /**
     * For a pair at index and index+1, adds each way to emit it: a latch to PUNCT with the pair
     * code, a one-off shift to PUNCT unless already there, the DIGIT route, and two binary bytes.
     * Every route except the last closes any open binary run first.
     */
    public static void addTransitions(EncodingState state, int index, int pairCode, Collection<EncodingState> result) {
        EncodingState shifted = state.endBinaryShift(index);
        result.add(shifted.latch(MODE_PUNCT, pairCode));
        if (state.getMode() != MODE_PUNCT) {
            result.add(shifted.shift(MODE_PUNCT, pairCode));
        }

        // DIGIT writes the punctuation and then the space. Pair code 3 gives 16-3 = 13, the DIGIT
        // code of '.', and 4 gives 12, the code of ','; then 1 is the DIGIT space. The second
        // latch stays in DIGIT, so it adds only the 4-bit value.
        if (pairCode == 3 || pairCode == 4) {
            result.add(shifted.latch(MODE_DIGIT, 16 - pairCode).latch(MODE_DIGIT, 1));
        }

        // A pair is added as binary bytes only when a run is already open, so a pair never starts
        // a binary run.
        if (state.getCharCount() > 0) {
            shifted = state.addChar(index);
            shifted = shifted.addChar(index + 1);
            result.add(shifted);
        }

    }

    public static Collection<EncodingState> advance(Iterable<EncodingState> states, int index, int pairCode) {
        LinkedList<EncodingState> result = new LinkedList<>();
        Iterator<EncodingState> iterator = states.iterator();

        while (iterator.hasNext()) {
            EncodingState state = iterator.next();
            addTransitions(state, index, pairCode, result);
        }

        return prune(result);
    }

    public BitArray encode() {
        Collection<EncodingState> states = Collections.singletonList(EncodingState.INITIAL);
        int index = 0;

        while (index < this.text.length) {
            byte nextByte = index + 1 < this.text.length ? this.text[index + 1] : 0;
            byte currentByte = this.text[index];
            // CR LF, ". ", ", " and ": " are encoded as a single punctuation pair.
            byte pairCode;
            switch (currentByte) {
                case 13:
                    pairCode = (byte) (nextByte == 10 ? 2 : 0);
                    break;
                case 44:
                    pairCode = (byte) (nextByte == 32 ? 4 : 0);
                    break;
                case 46:
                    pairCode = (byte) (nextByte == 32 ? 3 : 0);
                    break;
                case 58:
                    pairCode = (byte) (nextByte == 32 ? 5 : 0);
                    break;
                default:
                    pairCode = 0;
            }

            // A pair consumes two bytes: this extra increment plus the one below move index past
            // both.
            if (pairCode > 0) {
                states = advance(states, index, pairCode);
                ++index;
            } else {
                states = this.stepCharacter(states, index);
            }

            ++index;
        }

        // Picks the state with the fewest bits; for an empty text the list still holds INITIAL, so
        // min never sees an empty collection.
        EncodingState best = Collections.min(states, new Comparator<EncodingState>() {
            @Override
            public int compare(EncodingState first, EncodingState second) {
                return first.getBitCount() - second.getBitCount();
            }
        });
        return best.toBits(this.text);
    }

    /**
     * Example: in UPPER, 'a' has a code only in LOWER, so this adds a latch to LOWER and a binary
     * byte, but no shift, because SHIFT_LATCH_TABLE[UPPER][LOWER] is -1.
     */
    public final void addCharTransitions(EncodingState state, int index, Collection<EncodingState> result) {
        char ch = (char) (this.text[index] & 255);
        boolean inCurrentMode = CHAR_MAPS[state.getMode()][ch] > 0;
        EncodingState shifted = null;

        for (int mode = 0; mode <= 4; ++mode) {
            int code = CHAR_MAPS[mode][ch];
            if (code > 0) {
                if (shifted == null) {
                    shifted = state.endBinaryShift(index);
                }

                // When the byte already fits the current mode, only staying put or moving to DIGIT
                // is tried. Example: a space in UPPER yields a latch to UPPER, which writes the
                // value alone, and a latch to DIGIT, while LOWER and MIXED are skipped.
                if (!inCurrentMode || mode == state.getMode() || mode == 2) {
                    result.add(shifted.latch(mode, code));
                }

                if (!inCurrentMode && SHIFT_LATCH_TABLE[state.getMode()][mode] >= 0) {
                    result.add(shifted.shift(mode, code));
                }
            }
        }

        // A binary byte extends an open run, or starts one when the current mode cannot write the
        // byte; unlike the branches above, it keeps the run open.
        if (state.getCharCount() > 0 || CHAR_MAPS[state.getMode()][ch] == 0) {
            result.add(state.addChar(index));
        }

    }

    public final Collection<EncodingState> stepCharacter(Iterable<EncodingState> states, int index) {
        LinkedList<EncodingState> result = new LinkedList<>();
        Iterator<EncodingState> iterator = states.iterator();

        while (iterator.hasNext()) {
            EncodingState state = iterator.next();
            this.addCharTransitions(state, index, result);
        }

        return prune(result);
    }
}
