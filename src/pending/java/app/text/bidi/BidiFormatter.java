/*
 * Wraps text with Unicode directional marks and embeddings so its direction does not disturb
 * surrounding text of another direction. unicodeWrap takes the boolean from a caller-supplied
 * heuristic as whether the text is right-to-left. It may add an entry mark, embeds the text when
 * that direction differs from this formatter's context, and adds an exit mark. getEntryDirection
 * and getExitDirection scan forwards and backwards with a BidiCursor, returning -1 for
 * left-to-right, 1 for right-to-left and 0 when undecided. The two shared instances differ only in
 * their context direction.
 */
package app.text.bidi;

import android.text.SpannableStringBuilder;

import androidx.camera.core.impl.J_2;

public final class BidiFormatter {
    public static final String LRM_MARK;
    public static final BidiFormatter LTR_INSTANCE;
    public static final String RLM_MARK;
    public static final BidiFormatter RTL_INSTANCE;
    /**
     * Bit value 2 enables the entry mark in unicodeWrap; both shared instances set it.
     */
    public final int flags;
    public final boolean isRtl;
    public final J_2 textDirectionHeuristic;

    static {
        ForcedDirectionHeuristic defaultHeuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
        // U+200E and U+200F are the Unicode left-to-right and right-to-left marks.
        LRM_MARK = Character.toString('\u200e');
        RLM_MARK = Character.toString('\u200f');
        LTR_INSTANCE = new BidiFormatter(false, 2, defaultHeuristic);
        RTL_INSTANCE = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtl, int flags, J_2 textDirectionHeuristic) {
        this.isRtl = isRtl;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    /**
     * Finds the direction of the first strong character. At embedding level 0 a left-to-right
     * letter returns -1 and a right-to-left or Arabic letter returns 1, so "abc" returns -1 at
     * once, while "123" holds only weak characters and returns 0.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        byte directionality;
        BidiCursor cursor = new BidiCursor(charSequence);
        cursor.index = 0;
        int firstEmbeddingLevel = 0;
        int embeddingLevel = 0;
        int embeddingDirection = 0;
        while (true) {
            int index = cursor.index;
            int length = cursor.length;
            if (index < length && firstEmbeddingLevel == 0) {
                CharSequence text = cursor.text;
                cursor.lastChar = text.charAt(index);
                if (Character.isHighSurrogate(cursor.lastChar)) {
                    int codePointAt = Character.codePointAt(text, cursor.index);
                    int start = cursor.index;
                    cursor.index = start + Character.charCount(codePointAt);
                    directionality = Character.getDirectionality(codePointAt);
                } else {
                    cursor.index++;
                    char c = cursor.lastChar;
                    // Below 1792 the directionality comes from BidiCursor's precomputed table
                    // instead of Character.getDirectionality.
                    if (c < 1792) {
                        directionality = BidiCursor.DIR_TYPE_CACHE[c];
                    } else {
                        directionality = Character.getDirectionality(c);
                    }
                }
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        // Boundary neutrals (9) are skipped entirely. Directionality 14 and 15
                        // open left-to-right embeddings or overrides, 16 and 17 open right-to-left
                        // ones, and 18 pops one; each records the direction last opened.
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingDirection = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingDirection = 0;
                                continue;
                        }
                    } else if (embeddingLevel == 0) {
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    return -1;
                }
                // A character reaching this line stops the forward scan only when inside an
                // embedding, with that level recorded; weak characters at level 0 let the scan go
                // on.
                firstEmbeddingLevel = embeddingLevel;
            } else if (firstEmbeddingLevel != 0) {
                // An open embedding supplies the answer directly: RLE followed by 'a' returns 1
                // here.
                if (embeddingDirection != 0) {
                    return embeddingDirection;
                }
                // Walk back from the current position to find the embedding that holds the first strong character
                while (cursor.index > 0) {
                    switch (cursor.previousDirectionality()) {
                        case 14:
                        case 15:
                            // Walking back, an embedding start at the recorded level is the one
                            // enclosing that character; starts at other levels lower the running
                            // level and pops raise it.
                            if (firstEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            embeddingLevel--;
                            break;
                        case 16:
                        case 17:
                            if (firstEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            embeddingLevel--;
                            break;
                        case 18:
                            embeddingLevel++;
                            break;
                    }
                }
                return 0;
            } else {
                return 0;
            }
        }
    }

    /**
     * Mirrors getEntryDirection from the end of the text, where a pop raises the level and an
     * embedding start lowers it. For "x", RLE, "y", PDF the pop gives level 1, 'y' is recorded at
     * level 1, and the RLE at that level returns 1; empty text returns 0.
     */
    public static int getExitDirection(CharSequence charSequence) {
        BidiCursor cursor = new BidiCursor(charSequence);
        cursor.index = cursor.length;
        int embeddingLevel = 0;
        int lastEmbeddingLevel = 0;
        while (cursor.index > 0) {
            byte previousDirectionality = cursor.previousDirectionality();
            if (previousDirectionality != 0) {
                if (previousDirectionality != 1 && previousDirectionality != 2) {
                    if (previousDirectionality != 9) {
                        switch (previousDirectionality) {
                            case 14:
                            case 15:
                                if (lastEmbeddingLevel != embeddingLevel) {
                                    embeddingLevel--;
                                    break;
                                } else {
                                    return -1;
                                }
                            case 16:
                            case 17:
                                if (lastEmbeddingLevel != embeddingLevel) {
                                    embeddingLevel--;
                                    break;
                                } else {
                                    return 1;
                                }
                            case 18:
                                embeddingLevel++;
                                break;
                            default:
                                // Weak and neutral characters also record the first nonzero level
                                // met, so an embedding holding only digits still decides the
                                // answer.
                                if (lastEmbeddingLevel == 0) {
                                    lastEmbeddingLevel = embeddingLevel;
                                    break;
                                }
                                break;
                        }
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                } else {
                    if (lastEmbeddingLevel == 0) {
                        lastEmbeddingLevel = embeddingLevel;
                    }
                }
            } else if (embeddingLevel == 0) {
                return -1;
            } else {
                if (lastEmbeddingLevel == 0) {
                    lastEmbeddingLevel = embeddingLevel;
                }
            }
        }
        return 0;
    }

    /**
     * Returns null for null text; otherwise builds a new SpannableStringBuilder and leaves the
     * argument untouched.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, J_2 heuristic) {
        String exitMark = "";
        String entryMark;
        String rlm = RLM_MARK;
        String lrm = LRM_MARK;
        if (charSequence == null) {
            return null;
        }
        boolean isTextRtl = heuristic.t(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if ((this.flags & 2) != 0) {
            J_2 entryHeuristic = TextDirectionHeuristicsCompat.LTR;
            if (isTextRtl) {
                entryHeuristic = TextDirectionHeuristicsCompat.RTL;
            }
            boolean entryRtl = entryHeuristic.t(charSequence, charSequence.length());
            boolean rtlContext = this.isRtl;
            // In a left-to-right context an LRM goes first when entryRtl holds or the first strong
            // character is right-to-left; a right-to-left context mirrors this with an RLM.
            // getEntryDirection runs only when the boolean alone does not decide.
            if (!rtlContext && (entryRtl || getEntryDirection(charSequence) == 1)) {
                entryMark = lrm;
            } else if (rtlContext && (!entryRtl || getEntryDirection(charSequence) == -1)) {
                entryMark = rlm;
            } else {
                entryMark = "";
            }
            spannableStringBuilder.append(entryMark);
        }
        boolean rtlContext2 = this.isRtl;
        // Text whose direction differs from the context sits between U+202B (right-to-left
        // embedding) or U+202A (left-to-right embedding) and U+202C, the pop directional
        // formatting character.
        if (isTextRtl != rtlContext2) {
            spannableStringBuilder.append(isTextRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        J_2 exitHeuristic = TextDirectionHeuristicsCompat.LTR;
        if (isTextRtl) {
            exitHeuristic = TextDirectionHeuristicsCompat.RTL;
        }
        boolean exitRtl = exitHeuristic.t(charSequence, charSequence.length());
        // The exit mark uses the same rules with getExitDirection and, unlike the entry mark, does
        // not depend on flags.
        if (!rtlContext2 && (exitRtl || getExitDirection(charSequence) == 1)) {
            exitMark = lrm;
        } else if (rtlContext2 && (!exitRtl || getExitDirection(charSequence) == -1)) {
            exitMark = rlm;
        }
        spannableStringBuilder.append(exitMark);
        return spannableStringBuilder;
    }
}
