/*
 * Pairs int arrays of attribute ids with int constants that give positions inside them, so code
 * can read an entry by name: STYLEABLE_04[STYLEABLE_04_ATTR_2], for example, yields 0x7f0301a6.
 * The class holds only static final data, with no methods, no instance state and no order of
 * calls. Each constant's value equals its position in the array with the same number, and each of
 * the thirty-one arrays lists its ids in ascending numeric order. Arrays and constants are linked
 * only by their names, so any change to an array's contents means checking every constant with
 * that number by hand.
 */
package app.resources;

/**
 * Styleable attribute sets. Each STYLEABLE_nn array lists attribute resource ids;
 * each STYLEABLE_nn_ATTR_i constant is the index of an attribute within that array.
 */
public final class ResourceIds {

    /**
     * Positions 0 to 7 of the eight-entry STYLEABLE_01, one name per entry. These are compile-time
     * int constants, so the Java compiler copies their values into each class that uses them, and
     * a renumbering here reaches those callers only after they are recompiled too.
     */
    public static final int STYLEABLE_01_ATTR_0 = 0;
    public static final int STYLEABLE_01_ATTR_1 = 1;
    public static final int STYLEABLE_01_ATTR_2 = 2;
    public static final int STYLEABLE_01_ATTR_3 = 3;
    public static final int STYLEABLE_01_ATTR_4 = 4;
    public static final int STYLEABLE_01_ATTR_5 = 5;
    public static final int STYLEABLE_01_ATTR_6 = 6;
    public static final int STYLEABLE_01_ATTR_7 = 7;
    /**
     * Positions in the two-entry STYLEABLE_02: ATTR_0 selects 0x7f030209 and ATTR_1 selects
     * 0x7f03020a.
     */
    public static final int STYLEABLE_02_ATTR_0 = 0;
    public static final int STYLEABLE_02_ATTR_1 = 1;
    /**
     * Positions 0 to 6 of STYLEABLE_03, one name for each of its seven entries; ATTR_6 reaches the
     * last and largest id, 0x7f03039d.
     */
    public static final int STYLEABLE_03_ATTR_0 = 0;
    public static final int STYLEABLE_03_ATTR_1 = 1;
    public static final int STYLEABLE_03_ATTR_2 = 2;
    public static final int STYLEABLE_03_ATTR_3 = 3;
    public static final int STYLEABLE_03_ATTR_4 = 4;
    public static final int STYLEABLE_03_ATTR_5 = 5;
    public static final int STYLEABLE_03_ATTR_6 = 6;
    /**
     * Positions 0 to 11 of STYLEABLE_04, which has exactly twelve entries, so ATTR_11 is its last
     * index and reads 0x7f030240.
     */
    public static final int STYLEABLE_04_ATTR_0 = 0;
    public static final int STYLEABLE_04_ATTR_1 = 1;
    public static final int STYLEABLE_04_ATTR_2 = 2;
    public static final int STYLEABLE_04_ATTR_3 = 3;
    public static final int STYLEABLE_04_ATTR_4 = 4;
    public static final int STYLEABLE_04_ATTR_5 = 5;
    public static final int STYLEABLE_04_ATTR_6 = 6;
    public static final int STYLEABLE_04_ATTR_7 = 7;
    public static final int STYLEABLE_04_ATTR_8 = 8;
    public static final int STYLEABLE_04_ATTR_9 = 9;
    public static final int STYLEABLE_04_ATTR_10 = 10;
    public static final int STYLEABLE_04_ATTR_11 = 11;
    /**
     * Positions 0 to 11 of STYLEABLE_05. That array has thirteen entries, so index 12 (0x7f0302e5)
     * has no named constant here and is reached only through the literal 12.
     */
    public static final int STYLEABLE_05_ATTR_0 = 0;
    public static final int STYLEABLE_05_ATTR_1 = 1;
    public static final int STYLEABLE_05_ATTR_2 = 2;
    public static final int STYLEABLE_05_ATTR_3 = 3;
    public static final int STYLEABLE_05_ATTR_4 = 4;
    public static final int STYLEABLE_05_ATTR_5 = 5;
    public static final int STYLEABLE_05_ATTR_6 = 6;
    public static final int STYLEABLE_05_ATTR_7 = 7;
    public static final int STYLEABLE_05_ATTR_8 = 8;
    public static final int STYLEABLE_05_ATTR_9 = 9;
    public static final int STYLEABLE_05_ATTR_10 = 10;
    public static final int STYLEABLE_05_ATTR_11 = 11;
    /**
     * Positions in the forty-one-entry STYLEABLE_06. Indexes 0 to 5 hold the ids beginning 0x0101,
     * and the ids beginning 0x7f03 start at index 6 with 0x7f030088.
     */
    public static final int STYLEABLE_06_ATTR_0 = 0;
    public static final int STYLEABLE_06_ATTR_1 = 1;
    public static final int STYLEABLE_06_ATTR_2 = 2;
    public static final int STYLEABLE_06_ATTR_3 = 3;
    public static final int STYLEABLE_06_ATTR_4 = 4;
    public static final int STYLEABLE_06_ATTR_5 = 5;
    public static final int STYLEABLE_06_ATTR_6 = 6;
    public static final int STYLEABLE_06_ATTR_7 = 7;
    public static final int STYLEABLE_06_ATTR_8 = 8;
    public static final int STYLEABLE_06_ATTR_9 = 9;
    public static final int STYLEABLE_06_ATTR_10 = 10;
    public static final int STYLEABLE_06_ATTR_11 = 11;
    public static final int STYLEABLE_06_ATTR_12 = 12;
    public static final int STYLEABLE_06_ATTR_13 = 13;
    public static final int STYLEABLE_06_ATTR_14 = 14;
    public static final int STYLEABLE_06_ATTR_15 = 15;
    public static final int STYLEABLE_06_ATTR_16 = 16;
    public static final int STYLEABLE_06_ATTR_17 = 17;
    public static final int STYLEABLE_06_ATTR_18 = 18;
    public static final int STYLEABLE_06_ATTR_19 = 19;
    public static final int STYLEABLE_06_ATTR_20 = 20;
    public static final int STYLEABLE_06_ATTR_21 = 21;
    public static final int STYLEABLE_06_ATTR_22 = 22;
    public static final int STYLEABLE_06_ATTR_23 = 23;
    public static final int STYLEABLE_06_ATTR_24 = 24;
    public static final int STYLEABLE_06_ATTR_25 = 25;
    public static final int STYLEABLE_06_ATTR_26 = 26;
    public static final int STYLEABLE_06_ATTR_27 = 27;
    public static final int STYLEABLE_06_ATTR_28 = 28;
    public static final int STYLEABLE_06_ATTR_29 = 29;
    public static final int STYLEABLE_06_ATTR_30 = 30;
    public static final int STYLEABLE_06_ATTR_31 = 31;
    public static final int STYLEABLE_06_ATTR_32 = 32;
    public static final int STYLEABLE_06_ATTR_33 = 33;
    public static final int STYLEABLE_06_ATTR_34 = 34;
    public static final int STYLEABLE_06_ATTR_35 = 35;
    public static final int STYLEABLE_06_ATTR_36 = 36;
    /**
     * Numbering resumes at 38 after 36: STYLEABLE_06[37] (0x7f0302e5) has no name, while ATTR_38,
     * ATTR_39 and ATTR_40 still equal their positions and read 0x7f0302e9, 0x7f030359 and
     * 0x7f03035d.
     */
    public static final int STYLEABLE_06_ATTR_38 = 38;
    public static final int STYLEABLE_06_ATTR_39 = 39;
    public static final int STYLEABLE_06_ATTR_40 = 40;
    /**
     * Positions 0 to 6 of STYLEABLE_07, covering all seven entries; ATTR_4 is the first id
     * beginning 0x7f0302, namely 0x7f0302e1.
     */
    public static final int STYLEABLE_07_ATTR_0 = 0;
    public static final int STYLEABLE_07_ATTR_1 = 1;
    public static final int STYLEABLE_07_ATTR_2 = 2;
    public static final int STYLEABLE_07_ATTR_3 = 3;
    public static final int STYLEABLE_07_ATTR_4 = 4;
    public static final int STYLEABLE_07_ATTR_5 = 5;
    public static final int STYLEABLE_07_ATTR_6 = 6;
    /**
     * Positions 0 to 16 of STYLEABLE_08, one per entry; ATTR_16 reads its last id, 0x7f03037a.
     */
    public static final int STYLEABLE_08_ATTR_0 = 0;
    public static final int STYLEABLE_08_ATTR_1 = 1;
    public static final int STYLEABLE_08_ATTR_2 = 2;
    public static final int STYLEABLE_08_ATTR_3 = 3;
    public static final int STYLEABLE_08_ATTR_4 = 4;
    public static final int STYLEABLE_08_ATTR_5 = 5;
    public static final int STYLEABLE_08_ATTR_6 = 6;
    public static final int STYLEABLE_08_ATTR_7 = 7;
    public static final int STYLEABLE_08_ATTR_8 = 8;
    public static final int STYLEABLE_08_ATTR_9 = 9;
    public static final int STYLEABLE_08_ATTR_10 = 10;
    public static final int STYLEABLE_08_ATTR_11 = 11;
    public static final int STYLEABLE_08_ATTR_12 = 12;
    public static final int STYLEABLE_08_ATTR_13 = 13;
    public static final int STYLEABLE_08_ATTR_14 = 14;
    public static final int STYLEABLE_08_ATTR_15 = 15;
    public static final int STYLEABLE_08_ATTR_16 = 16;
    /**
     * Positions of the two-entry arrays STYLEABLE_09 and STYLEABLE_10.
     */
    public static final int STYLEABLE_09_ATTR_0 = 0;
    public static final int STYLEABLE_09_ATTR_1 = 1;
    public static final int STYLEABLE_10_ATTR_0 = 0;
    public static final int STYLEABLE_10_ATTR_1 = 1;
    /**
     * The single position of STYLEABLE_11. Its only id, 0x7f030050, is also index 0 of
     * STYLEABLE_10, which shows that one id can sit in several arrays.
     */
    public static final int STYLEABLE_11_ATTR_0 = 0;
    /**
     * Positions of STYLEABLE_12, which holds 0x7f0301bb and 0x7f030210.
     */
    public static final int STYLEABLE_12_ATTR_0 = 0;
    public static final int STYLEABLE_12_ATTR_1 = 1;
    /**
     * Positions of STYLEABLE_13: the two ids beginning 0x0101 come first, and 0x7f03017d is at
     * index 2.
     */
    public static final int STYLEABLE_13_ATTR_0 = 0;
    public static final int STYLEABLE_13_ATTR_1 = 1;
    public static final int STYLEABLE_13_ATTR_2 = 2;
    /**
     * The only position of the one-entry STYLEABLE_14.
     */
    public static final int STYLEABLE_14_ATTR_0 = 0;
    /**
     * Positions in the twenty-one-entry STYLEABLE_15, named from 0 to 16 without a gap.
     */
    public static final int STYLEABLE_15_ATTR_0 = 0;
    public static final int STYLEABLE_15_ATTR_1 = 1;
    public static final int STYLEABLE_15_ATTR_2 = 2;
    public static final int STYLEABLE_15_ATTR_3 = 3;
    public static final int STYLEABLE_15_ATTR_4 = 4;
    public static final int STYLEABLE_15_ATTR_5 = 5;
    public static final int STYLEABLE_15_ATTR_6 = 6;
    public static final int STYLEABLE_15_ATTR_7 = 7;
    public static final int STYLEABLE_15_ATTR_8 = 8;
    public static final int STYLEABLE_15_ATTR_9 = 9;
    public static final int STYLEABLE_15_ATTR_10 = 10;
    public static final int STYLEABLE_15_ATTR_11 = 11;
    public static final int STYLEABLE_15_ATTR_12 = 12;
    public static final int STYLEABLE_15_ATTR_13 = 13;
    public static final int STYLEABLE_15_ATTR_14 = 14;
    public static final int STYLEABLE_15_ATTR_15 = 15;
    public static final int STYLEABLE_15_ATTR_16 = 16;
    /**
     * Numbering jumps from 16 to 19: positions 17 and 18 (0x7f0302e2 and 0x7f0302e5) have no
     * names, while ATTR_19 and ATTR_20 read 0x7f030311 and 0x7f030312.
     */
    public static final int STYLEABLE_15_ATTR_19 = 19;
    public static final int STYLEABLE_15_ATTR_20 = 20;
    /**
     * STYLEABLE_16 names positions 1 to 8 only. Index 0, holding 0x0101020d, has no constant, so
     * ATTR_1 reads 0x7f030108 and ATTR_8 reads the last entry, 0x7f0303b4.
     */
    public static final int STYLEABLE_16_ATTR_1 = 1;
    public static final int STYLEABLE_16_ATTR_2 = 2;
    public static final int STYLEABLE_16_ATTR_3 = 3;
    public static final int STYLEABLE_16_ATTR_4 = 4;
    public static final int STYLEABLE_16_ATTR_5 = 5;
    public static final int STYLEABLE_16_ATTR_6 = 6;
    public static final int STYLEABLE_16_ATTR_7 = 7;
    public static final int STYLEABLE_16_ATTR_8 = 8;
    /**
     * Positions 0 to 9 of STYLEABLE_17, matching its ten entries; ATTR_0 to ATTR_3 select the four
     * ids beginning 0x0101.
     */
    public static final int STYLEABLE_17_ATTR_0 = 0;
    public static final int STYLEABLE_17_ATTR_1 = 1;
    public static final int STYLEABLE_17_ATTR_2 = 2;
    public static final int STYLEABLE_17_ATTR_3 = 3;
    public static final int STYLEABLE_17_ATTR_4 = 4;
    public static final int STYLEABLE_17_ATTR_5 = 5;
    public static final int STYLEABLE_17_ATTR_6 = 6;
    public static final int STYLEABLE_17_ATTR_7 = 7;
    public static final int STYLEABLE_17_ATTR_8 = 8;
    public static final int STYLEABLE_17_ATTR_9 = 9;
    /**
     * Positions of STYLEABLE_18 and STYLEABLE_19. Both arrays have the same contents, so each pair
     * of constants selects 0x7f03007a at 0 and 0x7f030398 at 1.
     */
    public static final int STYLEABLE_18_ATTR_0 = 0;
    public static final int STYLEABLE_18_ATTR_1 = 1;
    public static final int STYLEABLE_19_ATTR_0 = 0;
    public static final int STYLEABLE_19_ATTR_1 = 1;
    /**
     * Positions of STYLEABLE_20, which holds 0x7f0302e2 and 0x7f0302e5.
     */
    public static final int STYLEABLE_20_ATTR_0 = 0;
    public static final int STYLEABLE_20_ATTR_1 = 1;
    /**
     * STYLEABLE_21 and STYLEABLE_22 share ids at different positions: 0x7f03020f is index 1 in the
     * first array and index 2 in the second. A constant from one group therefore cannot be used to
     * index the other.
     */
    public static final int STYLEABLE_21_ATTR_0 = 0;
    public static final int STYLEABLE_21_ATTR_1 = 1;
    public static final int STYLEABLE_22_ATTR_0 = 0;
    public static final int STYLEABLE_22_ATTR_1 = 1;
    public static final int STYLEABLE_22_ATTR_2 = 2;
    /**
     * The single position of STYLEABLE_23.
     */
    public static final int STYLEABLE_23_ATTR_0 = 0;
    /**
     * Positions 0 to 9 of STYLEABLE_24, one per entry; the ids skip 0x7f0300f0 between ATTR_4 and
     * ATTR_5.
     */
    public static final int STYLEABLE_24_ATTR_0 = 0;
    public static final int STYLEABLE_24_ATTR_1 = 1;
    public static final int STYLEABLE_24_ATTR_2 = 2;
    public static final int STYLEABLE_24_ATTR_3 = 3;
    public static final int STYLEABLE_24_ATTR_4 = 4;
    public static final int STYLEABLE_24_ATTR_5 = 5;
    public static final int STYLEABLE_24_ATTR_6 = 6;
    public static final int STYLEABLE_24_ATTR_7 = 7;
    public static final int STYLEABLE_24_ATTR_8 = 8;
    public static final int STYLEABLE_24_ATTR_9 = 9;
    /**
     * Positions 0 to 7 of STYLEABLE_25. The id 0x7f030046 is ATTR_4 here, but it is index 0 in
     * STYLEABLE_04, 1 in STYLEABLE_05 and 6 in STYLEABLE_15, which is why each array carries its
     * own set of constants.
     */
    public static final int STYLEABLE_25_ATTR_0 = 0;
    public static final int STYLEABLE_25_ATTR_1 = 1;
    public static final int STYLEABLE_25_ATTR_2 = 2;
    public static final int STYLEABLE_25_ATTR_3 = 3;
    public static final int STYLEABLE_25_ATTR_4 = 4;
    public static final int STYLEABLE_25_ATTR_5 = 5;
    public static final int STYLEABLE_25_ATTR_6 = 6;
    public static final int STYLEABLE_25_ATTR_7 = 7;
    /**
     * Positions of the three-entry STYLEABLE_26, whose ids all begin 0x0101.
     */
    public static final int STYLEABLE_26_ATTR_0 = 0;
    public static final int STYLEABLE_26_ATTR_1 = 1;
    public static final int STYLEABLE_26_ATTR_2 = 2;
    /**
     * Positions 0 to 24 of STYLEABLE_27. Its ids run from 0x7f030322 to 0x7f03033b with 0x7f030338
     * absent, so from ATTR_22 on, a position no longer equals the id's offset from the first
     * entry: ATTR_22 reads 0x7f030339, not 0x7f030338.
     */
    public static final int STYLEABLE_27_ATTR_0 = 0;
    public static final int STYLEABLE_27_ATTR_1 = 1;
    public static final int STYLEABLE_27_ATTR_2 = 2;
    public static final int STYLEABLE_27_ATTR_3 = 3;
    public static final int STYLEABLE_27_ATTR_4 = 4;
    public static final int STYLEABLE_27_ATTR_5 = 5;
    public static final int STYLEABLE_27_ATTR_6 = 6;
    public static final int STYLEABLE_27_ATTR_7 = 7;
    public static final int STYLEABLE_27_ATTR_8 = 8;
    public static final int STYLEABLE_27_ATTR_9 = 9;
    public static final int STYLEABLE_27_ATTR_10 = 10;
    public static final int STYLEABLE_27_ATTR_11 = 11;
    public static final int STYLEABLE_27_ATTR_12 = 12;
    public static final int STYLEABLE_27_ATTR_13 = 13;
    public static final int STYLEABLE_27_ATTR_14 = 14;
    public static final int STYLEABLE_27_ATTR_15 = 15;
    public static final int STYLEABLE_27_ATTR_16 = 16;
    public static final int STYLEABLE_27_ATTR_17 = 17;
    public static final int STYLEABLE_27_ATTR_18 = 18;
    public static final int STYLEABLE_27_ATTR_19 = 19;
    public static final int STYLEABLE_27_ATTR_20 = 20;
    public static final int STYLEABLE_27_ATTR_21 = 21;
    public static final int STYLEABLE_27_ATTR_22 = 22;
    public static final int STYLEABLE_27_ATTR_23 = 23;
    public static final int STYLEABLE_27_ATTR_24 = 24;
    /**
     * Positions in the sixteen-entry STYLEABLE_28, named without a gap from 0 to 10.
     */
    public static final int STYLEABLE_28_ATTR_0 = 0;
    public static final int STYLEABLE_28_ATTR_1 = 1;
    public static final int STYLEABLE_28_ATTR_2 = 2;
    public static final int STYLEABLE_28_ATTR_3 = 3;
    public static final int STYLEABLE_28_ATTR_4 = 4;
    public static final int STYLEABLE_28_ATTR_5 = 5;
    public static final int STYLEABLE_28_ATTR_6 = 6;
    public static final int STYLEABLE_28_ATTR_7 = 7;
    public static final int STYLEABLE_28_ATTR_8 = 8;
    public static final int STYLEABLE_28_ATTR_9 = 9;
    public static final int STYLEABLE_28_ATTR_10 = 10;
    /**
     * After 10 the names skip odd positions. Indexes 11 (0x01010585) and 13 (0x7f03017b) are
     * unnamed, ATTR_12 reads 0x7f030173 and ATTR_14 reads 0x7f030340, and the final index 15
     * (0x7f03035c) has no constant.
     */
    public static final int STYLEABLE_28_ATTR_12 = 12;
    public static final int STYLEABLE_28_ATTR_14 = 14;
    /**
     * The single position of STYLEABLE_29.
     */
    public static final int STYLEABLE_29_ATTR_0 = 0;
    /**
     * Positions in STYLEABLE_30, the largest array at sixty-two entries, named without a gap from
     * 0 to 51.
     */
    public static final int STYLEABLE_30_ATTR_0 = 0;
    public static final int STYLEABLE_30_ATTR_1 = 1;
    public static final int STYLEABLE_30_ATTR_2 = 2;
    public static final int STYLEABLE_30_ATTR_3 = 3;
    public static final int STYLEABLE_30_ATTR_4 = 4;
    public static final int STYLEABLE_30_ATTR_5 = 5;
    public static final int STYLEABLE_30_ATTR_6 = 6;
    public static final int STYLEABLE_30_ATTR_7 = 7;
    public static final int STYLEABLE_30_ATTR_8 = 8;
    public static final int STYLEABLE_30_ATTR_9 = 9;
    public static final int STYLEABLE_30_ATTR_10 = 10;
    public static final int STYLEABLE_30_ATTR_11 = 11;
    public static final int STYLEABLE_30_ATTR_12 = 12;
    public static final int STYLEABLE_30_ATTR_13 = 13;
    public static final int STYLEABLE_30_ATTR_14 = 14;
    public static final int STYLEABLE_30_ATTR_15 = 15;
    public static final int STYLEABLE_30_ATTR_16 = 16;
    public static final int STYLEABLE_30_ATTR_17 = 17;
    public static final int STYLEABLE_30_ATTR_18 = 18;
    public static final int STYLEABLE_30_ATTR_19 = 19;
    public static final int STYLEABLE_30_ATTR_20 = 20;
    public static final int STYLEABLE_30_ATTR_21 = 21;
    public static final int STYLEABLE_30_ATTR_22 = 22;
    public static final int STYLEABLE_30_ATTR_23 = 23;
    public static final int STYLEABLE_30_ATTR_24 = 24;
    public static final int STYLEABLE_30_ATTR_25 = 25;
    public static final int STYLEABLE_30_ATTR_26 = 26;
    public static final int STYLEABLE_30_ATTR_27 = 27;
    public static final int STYLEABLE_30_ATTR_28 = 28;
    public static final int STYLEABLE_30_ATTR_29 = 29;
    public static final int STYLEABLE_30_ATTR_30 = 30;
    public static final int STYLEABLE_30_ATTR_31 = 31;
    public static final int STYLEABLE_30_ATTR_32 = 32;
    public static final int STYLEABLE_30_ATTR_33 = 33;
    public static final int STYLEABLE_30_ATTR_34 = 34;
    public static final int STYLEABLE_30_ATTR_35 = 35;
    public static final int STYLEABLE_30_ATTR_36 = 36;
    public static final int STYLEABLE_30_ATTR_37 = 37;
    public static final int STYLEABLE_30_ATTR_38 = 38;
    public static final int STYLEABLE_30_ATTR_39 = 39;
    public static final int STYLEABLE_30_ATTR_40 = 40;
    public static final int STYLEABLE_30_ATTR_41 = 41;
    public static final int STYLEABLE_30_ATTR_42 = 42;
    public static final int STYLEABLE_30_ATTR_43 = 43;
    public static final int STYLEABLE_30_ATTR_44 = 44;
    public static final int STYLEABLE_30_ATTR_45 = 45;
    public static final int STYLEABLE_30_ATTR_46 = 46;
    public static final int STYLEABLE_30_ATTR_47 = 47;
    public static final int STYLEABLE_30_ATTR_48 = 48;
    public static final int STYLEABLE_30_ATTR_49 = 49;
    public static final int STYLEABLE_30_ATTR_50 = 50;
    public static final int STYLEABLE_30_ATTR_51 = 51;
    /**
     * Numbering resumes at 54 after 51. Positions 52 and 53 (0x7f0302e2 and 0x7f0302e5) are
     * unnamed, while ATTR_54 reads 0x7f030303 and ATTR_61, the last index, reads 0x7f03031b.
     */
    public static final int STYLEABLE_30_ATTR_54 = 54;
    public static final int STYLEABLE_30_ATTR_55 = 55;
    public static final int STYLEABLE_30_ATTR_56 = 56;
    public static final int STYLEABLE_30_ATTR_57 = 57;
    public static final int STYLEABLE_30_ATTR_58 = 58;
    public static final int STYLEABLE_30_ATTR_59 = 59;
    public static final int STYLEABLE_30_ATTR_60 = 60;
    public static final int STYLEABLE_30_ATTR_61 = 61;
    /**
     * Positions of the three-entry STYLEABLE_31.
     */
    public static final int STYLEABLE_31_ATTR_0 = 0;
    public static final int STYLEABLE_31_ATTR_1 = 1;
    public static final int STYLEABLE_31_ATTR_2 = 2;

    /**
     * Eight ids: three beginning 0x0101 followed by five beginning 0x7f03, in ascending order.
     * Inserting or removing an id shifts every later position, so each STYLEABLE_01_ATTR_i at or
     * after the change would have to be renumbered.
     */
    public static final int[] STYLEABLE_01 =
            { 
        0x010100d4, 0x0101048f, 0x01010540, 0x7f030131, 0x7f030145,
                0x7f03020c, 0x7f03020d, 0x7f03030f 
    };

    /**
     * Two ids, read through STYLEABLE_02_ATTR_0 and STYLEABLE_02_ATTR_1.
     */
    public static final int[] STYLEABLE_02 =
            { 
        0x7f030209, 0x7f03020a 
    };

    /**
     * Seven ids beginning 0x7f03, in ascending order.
     */
    public static final int[] STYLEABLE_03 =
            { 
        0x7f03003e, 0x7f030048, 0x7f03004a, 0x7f030195, 0x7f030239,
                0x7f030289, 0x7f03039d 
    };

    /**
     * Twelve ids; 0x7f030131 at index 1 also appears in STYLEABLE_01, STYLEABLE_15 and
     * STYLEABLE_25.
     */
    public static final int[] STYLEABLE_04 =
            { 
        0x7f030046, 0x7f030131, 0x7f0301a6, 0x7f0301a9, 0x7f0301ac,
                0x7f0301ad, 0x7f0301b0, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1,
                0x7f0301c8, 0x7f030240 
    };

    /**
     * Thirteen ids, one more than STYLEABLE_05 has constants for.
     */
    public static final int[] STYLEABLE_05 =
            { 
        0x01010440, 0x7f030046, 0x7f030052, 0x7f030053, 0x7f030054,
                0x7f030055, 0x7f030056, 0x7f030058, 0x7f030059, 0x7f03005a,
                0x7f030180, 0x7f0302e2, 0x7f0302e5 
    };

    /**
     * Forty-one ids. Index 0, 0x01010034, is also index 0 of STYLEABLE_22 and STYLEABLE_31.
     */
    public static final int[] STYLEABLE_06 =
            { 
        0x01010034, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f,
                0x010101e5, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b,
                0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030091, 0x7f030092,
                0x7f030093, 0x7f030094, 0x7f030095, 0x7f030096, 0x7f030097,
                0x7f03009c, 0x7f03009d, 0x7f03009e, 0x7f0300a0, 0x7f0300a4,
                0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9,
                0x7f0300aa, 0x7f03013c, 0x7f03018a, 0x7f030198, 0x7f03019c,
                0x7f0302cf, 0x7f0302e2, 0x7f0302e5, 0x7f0302e9, 0x7f030359,
                0x7f03035d 
    };

    /**
     * Seven ids, all beginning 0x7f03.
     */
    public static final int[] STYLEABLE_07 =
            { 
        0x7f030087, 0x7f030098, 0x7f030099, 0x7f03009a, 0x7f0302e1,
                0x7f0302f4, 0x7f0302f5 
    };

    /**
     * Seventeen ids, each with a matching constant.
     */
    public static final int[] STYLEABLE_08 =
            { 
        0x7f0300af, 0x7f0300b0, 0x7f0300e6, 0x7f030146, 0x7f030147,
                0x7f030148, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c,
                0x7f03023c, 0x7f0302d3, 0x7f0302d5, 0x7f030310, 0x7f03036f,
                0x7f030370, 0x7f03037a 
    };

    /**
     * Two adjacent ids, 0x7f0301d1 and 0x7f0301d2.
     */
    public static final int[] STYLEABLE_09 =
            { 
        0x7f0301d1, 0x7f0301d2 
    };

    /**
     * Two ids, whose first entry is the only entry of STYLEABLE_11.
     */
    public static final int[] STYLEABLE_10 =
            { 
        0x7f030050, 0x7f030051 
    };

    /**
     * One id, the same value as STYLEABLE_10[0].
     */
    public static final int[] STYLEABLE_11 =
            { 
        0x7f030050 
    };

    /**
     * Two ids, read through STYLEABLE_12_ATTR_0 and STYLEABLE_12_ATTR_1.
     */
    public static final int[] STYLEABLE_12 =
            { 
        0x7f0301bb, 0x7f030210 
    };

    /**
     * Three ids: two beginning 0x0101, then one beginning 0x7f03.
     */
    public static final int[] STYLEABLE_13 =
            { 
        0x01010109, 0x01010200, 0x7f03017d 
    };

    /**
     * One id, read through STYLEABLE_14_ATTR_0.
     */
    public static final int[] STYLEABLE_14 =
            { 
        0x01010220 
    };

    /**
     * Twenty-one ids: six beginning 0x0101, then fifteen beginning 0x7f03.
     */
    public static final int[] STYLEABLE_15 =
            { 
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
                0x010101e5, 0x7f030046, 0x7f030047, 0x7f0300f0, 0x7f030131,
                0x7f030197, 0x7f030199, 0x7f03019a, 0x7f03019b, 0x7f03019d,
                0x7f03019e, 0x7f0302cf, 0x7f0302e2, 0x7f0302e5, 0x7f030311,
                0x7f030312 
    };

    /**
     * Nine ids, of which the first has no named position.
     */
    public static final int[] STYLEABLE_16 =
            { 
        0x0101020d, 0x7f030108, 0x7f030109, 0x7f03010a, 0x7f03010b,
                0x7f0302c1, 0x7f0303b2, 0x7f0303b3, 0x7f0303b4 
    };

    /**
     * Ten ids; the four beginning 0x0101 also appear at indexes 1 to 4 of STYLEABLE_15.
     */
    public static final int[] STYLEABLE_17 =
            { 
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f0301a7,
                0x7f0301b3, 0x7f0301b4, 0x7f0301bc, 0x7f0301bd, 0x7f0301c1
    };

    /**
     * Same two ids as STYLEABLE_19, but a separate array object. The two arrays are never == to
     * each other, and a write to an element of one does not show in the other.
     */
    public static final int[] STYLEABLE_18 =
            { 
        0x7f03007a,
                0x7f030398 
    };

    /**
     * Identical contents to STYLEABLE_18, indexed through its own STYLEABLE_19 constants.
     */
    public static final int[] STYLEABLE_19 =
            { 
        0x7f03007a,
                0x7f030398 
    };

    /**
     * Two ids that also appear together in STYLEABLE_05, STYLEABLE_06, STYLEABLE_15 and
     * STYLEABLE_30.
     */
    public static final int[] STYLEABLE_20 =
            { 
        0x7f0302e2, 0x7f0302e5 
    };

    /**
     * Two ids that make up the last two entries of STYLEABLE_22.
     */
    public static final int[] STYLEABLE_21 =
            { 
        0x0101057f, 0x7f03020f 
    };

    /**
     * Three ids: STYLEABLE_21's two preceded by 0x01010034.
     */
    public static final int[] STYLEABLE_22 =
            { 
        0x01010034, 0x0101057f, 0x7f03020f 
    };

    /**
     * One id, read through STYLEABLE_23_ATTR_0.
     */
    public static final int[] STYLEABLE_23 =
            { 
        0x7f030057 
    };

    /**
     * Ten ids from 0x7f0300eb to 0x7f0300f5 with 0x7f0300f0 left out.
     */
    public static final int[] STYLEABLE_24 =
            { 
        0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 0x7f0300ee, 0x7f0300ef,
                0x7f0300f1, 0x7f0300f2, 0x7f0300f3, 0x7f0300f4, 0x7f0300f5 
    };

    /**
     * Eight ids; one begins 0x0101 and sorts before the seven beginning 0x7f03.
     */
    public static final int[] STYLEABLE_25 =
            { 
        0x0101011f, 0x7f030020, 0x7f03002e, 0x7f030043, 0x7f030046,
                0x7f030047, 0x7f030131, 0x7f030237 
    };

    /**
     * Three ids, all beginning 0x0101.
     */
    public static final int[] STYLEABLE_26 =
            { 
        0x01010002, 0x010100f2, 0x0101014f 
    };

    /**
     * Twenty-five ids in one ascending run that skips only 0x7f030338.
     */
    public static final int[] STYLEABLE_27 =
            { 
        0x7f030322, 0x7f030323, 0x7f030324, 0x7f030325, 0x7f030326,
                0x7f030327, 0x7f030328, 0x7f030329, 0x7f03032a, 0x7f03032b,
                0x7f03032c, 0x7f03032d, 0x7f03032e, 0x7f03032f, 0x7f030330,
                0x7f030331, 0x7f030332, 0x7f030333, 0x7f030334, 0x7f030335,
                0x7f030336, 0x7f030337, 0x7f030339, 0x7f03033a, 0x7f03033b 
    };

    /**
     * Sixteen ids: twelve beginning 0x0101, then four beginning 0x7f03.
     */
    public static final int[] STYLEABLE_28 =
            { 
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a,
                0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
                0x010103ac, 0x01010585, 0x7f030173, 0x7f03017b, 0x7f030340,
                0x7f03035c 
    };

    /**
     * One id, read through STYLEABLE_29_ATTR_0.
     */
    public static final int[] STYLEABLE_29 =
            { 
        0x7f03035a 
    };

    /**
     * Sixty-two ids: three beginning 0x0101, then fifty-nine beginning 0x7f03, in ascending order.
     */
    public static final int[] STYLEABLE_30 =
            { 
        0x0101000e, 0x0101009a, 0x01010150, 0x7f030062, 0x7f030063,
                0x7f030064, 0x7f030065, 0x7f030066, 0x7f030067, 0x7f030068,
                0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f03006c, 0x7f0300f6,
                0x7f0300f7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb,
                0x7f030134, 0x7f030135, 0x7f030136, 0x7f030137, 0x7f030138,
                0x7f030139, 0x7f03013d, 0x7f03013e, 0x7f03013f, 0x7f030140,
                0x7f030141, 0x7f030142, 0x7f030143, 0x7f030186, 0x7f030187,
                0x7f030188, 0x7f030189, 0x7f03018f, 0x7f030190, 0x7f030191,
                0x7f030192, 0x7f03029e, 0x7f03029f, 0x7f0302a0, 0x7f0302a1,
                0x7f0302a2, 0x7f0302ab, 0x7f0302ac, 0x7f0302ad, 0x7f0302b6,
                0x7f0302b7, 0x7f0302b8, 0x7f0302e2, 0x7f0302e5, 0x7f030303,
                0x7f030304, 0x7f030305, 0x7f030306, 0x7f030307, 0x7f030319,
                0x7f03031a, 0x7f03031b 
    };

    /**
     * Three ids; the first, 0x01010034, is shared with STYLEABLE_06 and STYLEABLE_22.
     */
    public static final int[] STYLEABLE_31 =
            { 
        0x01010034, 0x7f03013a, 0x7f03013b 
    };
}
