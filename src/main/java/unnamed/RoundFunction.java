/*
 * Runs one fixed, branch-free pass over the numbered registers of a shared BitsliceState, where
 * each assignment combines two registers with AND, AND-NOT, OR or XOR and stores the result in a
 * register. RoundFunction keeps the state object it is built with, and transform reads and
 * rewrites those registers in place, so each call starts from whatever earlier calls or other code
 * left there. Because these operators act on each bit position separately, every bit lane of the
 * registers evaluates the same circuit on its own. Many registers are reused as temporaries and
 * overwritten several times, so the order of the assignments is part of the result: moving a step
 * can make a later read see a different value.
 */
package unnamed;

/**
 * One round of a bitsliced boolean circuit over the shared state registers.
 * The byte arrays are not touched here; all work is done on the state.
 */
final class RoundFunction implements BlockTransform {
    /**
     * The constructor keeps this reference, so every assignment in transform changes the caller's
     * object, and any other code holding the same state sees the new register values after the
     * call.
     */
    final BitsliceState state;

    /**
     * Stores the state with no check; a null argument is accepted here and fails with a
     * NullPointerException only at the first register access inside transform.
     */
    RoundFunction(BitsliceState state) {
        this.state = state;
    }

    /**
     * The result is left in the state registers when the method returns, so two calls on the same
     * state give different outcomes unless the registers are reset in between. The idiom x ^ (x &
     * ~y) recurs throughout and equals x & y; likewise y ^ (x & ~y) equals x | y, so several
     * two-step sequences below are single AND or OR results.
     */
    @Override
    public void transform(byte[] input, byte[] output) {
        // AND-NOT keeps only the bits of reg67 that are clear in reg34: with reg67 = 1100 and
        // reg34 = 1010 in binary, 1100 & ~1010 gives 0100. The three following steps fold reg139,
        // reg105 and reg69 into this same register.
        state.reg67 = state.reg67 & ~state.reg34;
        state.reg67 = state.reg139 ^ state.reg67;
        state.reg67 = state.reg105 | state.reg67;
        state.reg67 = state.reg69 ^ state.reg67;
        // The chained reg67 value is XORed into reg64 and then into reg45; the incoming reg64 is
        // read here before reg64 is reused as a temporary further down.
        state.reg64 = state.reg67 ^ state.reg64;
        state.reg45 = state.reg64 ^ state.reg45;
        // reg114 is built by the same alternating pattern, OR with reg2, XOR with reg94, OR with
        // reg34, XOR with reg152, and is then passed into reg96 and on into reg43.
        state.reg114 = state.reg2 | state.reg114;
        state.reg114 = state.reg94 ^ state.reg114;
        state.reg114 = state.reg114 | state.reg34;
        state.reg114 = state.reg152 ^ state.reg114;
        state.reg96 = state.reg114 ^ state.reg96;
        // ANDing with reg10 keeps the chained value only in lanes where reg10 is 1, so after the
        // XOR with reg141 the lanes where reg10 is 0 carry reg141 unchanged.
        state.reg96 = state.reg10 & state.reg96;
        state.reg96 = state.reg141 ^ state.reg96;
        state.reg43 = state.reg96 ^ state.reg43;
        // reg78 is updated in place and folded straight into reg30; the next step overwrites
        // reg78, so from then on the combined value lives only inside reg30.
        state.reg78 = state.reg116 ^ state.reg78;
        state.reg30 = state.reg78 ^ state.reg30;
        // From here reg78 is the set of bits shared by reg30 and reg0, and the block that follows
        // builds its terms from reg30, reg0, reg62 and reg54.
        state.reg78 = state.reg30 & state.reg0;
        state.reg116 = state.reg62 & ~state.reg78;
        // reg96 and reg141 receive the same reg62 & reg78 value; reg141 is narrowed by reg54 at
        // once, while reg96 keeps it until it is XORed with reg18.
        state.reg96 = state.reg62 & state.reg78;
        state.reg141 = state.reg62 & state.reg78;
        state.reg141 = state.reg54 & ~state.reg141;
        state.reg114 = state.reg54 & state.reg78;
        // Because reg78 is reg30 & reg0, reg0 & ~reg78 reduces to reg0 & ~reg30: with reg0 = 1100
        // and reg30 = 1010, reg78 is 1000 and the result is 0100.
        state.reg152 = state.reg0 & ~state.reg78;
        // reg94, reg64 and reg67 each take reg62 & ~reg152 while reg152 still holds that value;
        // reg152 is overwritten with the same expression only after all three reads, since doing
        // it first would change what they see.
        state.reg94 = state.reg62 & ~state.reg152;
        state.reg64 = state.reg62 & ~state.reg152;
        state.reg64 = state.reg30 ^ state.reg64;
        state.reg67 = state.reg62 & ~state.reg152;
        state.reg67 = state.reg78 ^ state.reg67;
        state.reg67 = state.reg67 | state.reg54;
        state.reg152 = state.reg62 & ~state.reg152;
        // reg69 and then reg139 are chained from reg30, reg160, reg163, reg38, reg108 and reg6;
        // reg139 ends by XORing in reg69, and only after that read is reg69 rebuilt from reg160
        // and reg59.
        state.reg69 = state.reg30 | state.reg160;
        state.reg69 = state.reg163 ^ state.reg69;
        state.reg69 = state.reg69 ^ state.reg38;
        state.reg139 = state.reg108 & ~state.reg30;
        state.reg139 = state.reg139 & state.reg38;
        state.reg139 = state.reg163 ^ state.reg139;
        state.reg139 = state.reg139 & ~state.reg6;
        state.reg139 = state.reg69 ^ state.reg139;
        state.reg69 = state.reg160 & ~state.reg30;
        state.reg69 = state.reg59 ^ state.reg69;
        state.reg69 = state.reg69 & state.reg38;
        // reg97 holds reg30 | reg0 for the next several steps and is read by reg87, reg111, reg162
        // and reg116 before it is reused for reg116 ^ reg54.
        state.reg97 = state.reg30 | state.reg0;
        // These two steps compute reg97 ^ (reg62 & ~reg97), which equals reg97 | reg62: for reg97
        // = 1100 and reg62 = 1010, 1010 & 0011 = 0010 and 1100 ^ 0010 = 1110. The result is then
        // limited to bits clear in reg54.
        state.reg87 = state.reg62 & ~state.reg97;
        state.reg87 = state.reg97 ^ state.reg87;
        state.reg87 = state.reg54 & ~state.reg87;
        state.reg111 = state.reg62 & state.reg97;
        state.reg111 = state.reg30 ^ state.reg111;
        state.reg114 = state.reg111 ^ state.reg114;
        state.reg114 = state.reg38 | state.reg114;
        state.reg111 = state.reg54 & state.reg111;
        state.reg162 = state.reg97 | state.reg54;
        state.reg116 = state.reg97 ^ state.reg116;
        state.reg97 = state.reg116 ^ state.reg54;
        // reg18 takes the bits of reg30 that are clear in reg0 and feeds the reg152, reg130, reg96
        // and reg116 chains before it is narrowed in place by reg62.
        state.reg18 = state.reg30 & ~state.reg0;
        state.reg152 = state.reg18 ^ state.reg152;
        state.reg152 = state.reg152 & ~state.reg54;
        state.reg152 = state.reg153 ^ state.reg152;
        state.reg130 = state.reg18 ^ state.reg62;
        state.reg111 = state.reg130 ^ state.reg111;
        state.reg130 = state.reg18 & ~state.reg54;
        state.reg130 = state.reg116 ^ state.reg130;
        state.reg130 = state.reg38 | state.reg130;
        state.reg96 = state.reg18 ^ state.reg96;
        state.reg116 = state.reg62 & state.reg18;
        state.reg116 = state.reg78 ^ state.reg116;
        state.reg116 = state.reg54 & ~state.reg116;
        state.reg116 = state.reg96 ^ state.reg116;
        state.reg116 = state.reg116 & ~state.reg38;
        state.reg116 = state.reg97 ^ state.reg116;
        // reg18 is narrowed by reg62 only after every earlier reader of the wider reg30 & ~reg0
        // value has run; it is then XORed with reg30 ^ reg0, the new reg97.
        state.reg18 = state.reg62 & state.reg18;
        state.reg97 = state.reg30 ^ state.reg0;
        state.reg18 = state.reg97 ^ state.reg18;
        state.reg67 = state.reg18 ^ state.reg67;
        state.reg67 = state.reg67 & ~state.reg38;
        state.reg96 = state.reg62 & state.reg97;
        state.reg96 = state.reg78 ^ state.reg96;
        state.reg99 = state.reg62 & ~state.reg97;
        state.reg99 = state.reg78 ^ state.reg99;
        // These two steps give reg60 ^ (reg60 & ~reg30), which is reg60 & reg30: for reg60 = 1100
        // and reg30 = 1010, 1100 & 0101 = 0100 and 1100 ^ 0100 = 1000.
        state.reg78 = state.reg60 & ~state.reg30;
        state.reg78 = state.reg60 ^ state.reg78;
        state.reg78 = state.reg78 & state.reg38;
        // XOR with reg30, mask by ~reg6, then XOR with reg30 again works as a per-bit selector:
        // where reg6 is 1 the masked term is 0 and the result is reg30; where reg6 is 0 the two
        // reg30 terms cancel and the preceding reg78 value is kept.
        state.reg78 = state.reg30 ^ state.reg78;
        state.reg78 = state.reg78 & ~state.reg6;
        state.reg78 = state.reg30 ^ state.reg78;
        state.reg78 = state.reg14 & ~state.reg78;
        // reg147 is reg0 & ~reg30, the same bits reg152 held before it was overwritten, and it
        // feeds reg144, reg99, reg66 and reg94 below.
        state.reg147 = state.reg0 & ~state.reg30;
        state.reg144 = state.reg62 & state.reg147;
        state.reg66 = state.reg54 & ~state.reg144;
        state.reg66 = state.reg64 ^ state.reg66;
        state.reg66 = state.reg38 | state.reg66;
        state.reg66 = state.reg111 ^ state.reg66;
        state.reg144 = state.reg54 & state.reg144;
        state.reg144 = state.reg99 ^ state.reg144;
        state.reg99 = state.reg62 & state.reg147;
        state.reg99 = state.reg97 ^ state.reg99;
        state.reg141 = state.reg99 ^ state.reg141;
        state.reg141 = state.reg38 | state.reg141;
        // reg99 is rebuilt from reg62 & reg147 because its previous value was already folded into
        // reg141; XORing with reg147 gives reg147 & ~reg62, e.g. 0100 ^ (1010 & 0100 = 0000) =
        // 0100.
        state.reg99 = state.reg62 & state.reg147;
        state.reg99 = state.reg147 ^ state.reg99;
        state.reg99 = state.reg54 & state.reg99;
        state.reg99 = state.reg18 ^ state.reg99;
        state.reg130 = state.reg99 ^ state.reg130;
        // reg46 acts as a lane mask: the reg130 chain survives only where reg46 is 1, so after the
        // XOR with reg66 the lanes where reg46 is 0 carry reg66 alone. The result is then folded
        // into reg121.
        state.reg130 = state.reg46 & state.reg130;
        state.reg130 = state.reg66 ^ state.reg130;
        state.reg121 = state.reg130 ^ state.reg121;
        // The freshly updated reg121 is spread into reg161, reg76 and reg130; reg157 is read here
        // and again for reg133 before it is overwritten with reg27 | reg75 further down.
        state.reg161 = state.reg121 | state.reg161;
        state.reg76 = state.reg76 & ~state.reg121;
        state.reg130 = state.reg121 | state.reg157;
        state.reg66 = state.reg54 & state.reg147;
        state.reg66 = state.reg153 ^ state.reg66;
        state.reg66 = state.reg66 & ~state.reg38;
        state.reg66 = state.reg144 ^ state.reg66;
        // The mask is inverted here compared with reg130: the reg66 chain is kept only where reg46
        // is 0, and reg116 passes through alone where reg46 is 1, before the result updates reg9.
        state.reg66 = state.reg46 & ~state.reg66;
        state.reg66 = state.reg116 ^ state.reg66;
        state.reg9 = state.reg66 ^ state.reg9;
        // reg9 & reg134 and then reg9 & ~reg134 both go through reg66, so each value must be fully
        // consumed by reg116, reg144 and reg137, or by reg153, reg99 and reg66 itself, before the
        // next overwrite.
        state.reg66 = state.reg9 & state.reg134;
        // reg116 and reg144 start from the same reg66 & ~reg115 value but are extended with
        // different partners later, so both copies are needed.
        state.reg116 = state.reg66 & ~state.reg115;
        state.reg144 = state.reg66 & ~state.reg115;
        state.reg137 = state.reg66 ^ state.reg137;
        state.reg66 = state.reg9 & ~state.reg134;
        // reg66 ^ (reg66 & ~reg115) leaves reg66 & reg115, with reg66 at this point being reg9 &
        // ~reg134.
        state.reg153 = state.reg66 & ~state.reg115;
        state.reg153 = state.reg66 ^ state.reg153;
        state.reg99 = state.reg66 ^ state.reg115;
        state.reg18 = state.reg89 & ~state.reg99;
        state.reg97 = state.reg89 & state.reg99;
        state.reg97 = state.reg137 ^ state.reg97;
        state.reg66 = state.reg66 & state.reg89;
        state.reg66 = state.reg153 ^ state.reg66;
        state.reg153 = state.reg134 ^ state.reg9;
        state.reg137 = state.reg153 & ~state.reg89;
        state.reg151 = state.reg153 ^ state.reg151;
        state.reg111 = state.reg89 & state.reg151;
        state.reg64 = state.reg89 & ~state.reg151;
        state.reg64 = state.reg9 ^ state.reg64;
        // reg74 holds reg134 | reg9, and masking out reg9 leaves reg134 & ~reg9: for reg134 = 1100
        // and reg9 = 1010, 1110 & 0101 = 0100.
        state.reg74 = state.reg134 | state.reg9;
        state.reg124 = state.reg74 & ~state.reg9;
        state.reg143 = state.reg89 | state.reg124;
        state.reg143 = state.reg99 ^ state.reg143;
        // reg164 is XORed with reg124 and the result is used twice: masked by reg89 and XORed with
        // reg9 into reg124, and masked by reg89 in place; reg124 must be written first because the
        // in-place step destroys the unmasked value.
        state.reg164 = state.reg124 ^ state.reg164;
        state.reg124 = state.reg164 & state.reg89;
        state.reg124 = state.reg9 ^ state.reg124;
        state.reg164 = state.reg164 & state.reg89;
        state.reg116 = state.reg74 ^ state.reg116;
        state.reg164 = state.reg116 ^ state.reg164;
        state.reg86 = state.reg74 ^ state.reg86;
        state.reg86 = state.reg86 & ~state.reg89;
        // reg116 is rebuilt from reg9 & ~reg115 because its earlier copy has already been folded
        // into reg164.
        state.reg116 = state.reg9 & ~state.reg115;
        state.reg116 = state.reg134 ^ state.reg116;
        state.reg116 = state.reg116 & ~state.reg89;
        state.reg116 = state.reg151 ^ state.reg116;
        // reg151 is overwritten only after its updated value has been read by reg111, reg64 and
        // reg116.
        state.reg151 = state.reg134 & ~state.reg9;
        state.reg144 = state.reg151 ^ state.reg144;
        state.reg18 = state.reg144 ^ state.reg18;
        state.reg144 = state.reg151 & ~state.reg115;
        state.reg144 = state.reg74 ^ state.reg144;
        state.reg111 = state.reg144 ^ state.reg111;
        state.reg137 = state.reg144 ^ state.reg137;
        state.reg151 = state.reg151 & ~state.reg115;
        state.reg151 = state.reg9 ^ state.reg151;
        state.reg158 = state.reg151 ^ state.reg158;
        // reg151 is rebuilt as reg153 ^ (reg89 | (reg9 ^ reg115)), so in lanes where reg89 is 1 it
        // is the complement of reg153.
        state.reg151 = state.reg9 ^ state.reg115;
        state.reg151 = state.reg89 | state.reg151;
        state.reg151 = state.reg153 ^ state.reg151;
        state.reg94 = state.reg147 ^ state.reg94;
        state.reg94 = state.reg54 & state.reg94;
        state.reg94 = state.reg96 ^ state.reg94;
        state.reg67 = state.reg94 ^ state.reg67;
        // The same selector pattern as before, keyed on reg38: where reg38 is 1 the result is
        // reg126, and where reg38 is 0 the two reg126 terms cancel and reg30 remains. The OR with
        // reg6 then forces ones wherever reg6 is set.
        state.reg94 = state.reg126 ^ state.reg30;
        state.reg94 = state.reg94 & ~state.reg38;
        state.reg94 = state.reg126 ^ state.reg94;
        state.reg94 = state.reg6 | state.reg94;
        // reg126 now holds reg60 & ~reg30 and feeds both reg65 and reg96 before being reused for
        // the reg41 and reg57 block.
        state.reg126 = state.reg60 & ~state.reg30;
        state.reg65 = state.reg126 ^ state.reg65;
        state.reg65 = state.reg6 | state.reg65;
        state.reg96 = state.reg126 & state.reg38;
        state.reg96 = state.reg163 ^ state.reg96;
        state.reg96 = state.reg6 | state.reg96;
        state.reg96 = state.reg126 ^ state.reg96;
        state.reg96 = state.reg14 & state.reg96;
        state.reg96 = state.reg139 ^ state.reg96;
        // reg96 is not reassigned after this step; it drives the block built from reg41, reg57 and
        // reg3, and it also decides per lane how reg164, reg158, reg124, reg18, reg64 and reg111
        // are updated below.
        state.reg96 = state.reg96 ^ state.reg33;
        state.reg164 = state.reg164 & ~state.reg96;
        state.reg164 = state.reg137 ^ state.reg164;
        // reg137 takes reg96 & ~reg41, reg139 keeps its part under reg57, and reg137 is then XORed
        // with reg57 and folded into reg13.
        state.reg137 = state.reg96 & ~state.reg41;
        state.reg139 = state.reg57 & state.reg137;
        state.reg137 = state.reg137 ^ state.reg57;
        state.reg13 = state.reg137 ^ state.reg13;
        state.reg158 = state.reg158 | state.reg96;
        // reg137 now holds reg41 | reg96, which several following steps mask with reg57 or reg3.
        state.reg137 = state.reg41 | state.reg96;
        state.reg126 = state.reg57 & ~state.reg137;
        state.reg126 = state.reg96 ^ state.reg126;
        state.reg126 = state.reg126 & state.reg3;
        state.reg163 = state.reg57 & state.reg137;
        state.reg147 = state.reg57 & ~state.reg137;
        state.reg153 = state.reg3 & ~state.reg147;
        state.reg153 = state.reg128 ^ state.reg153;
        // reg137 & ~reg96 reduces to reg41 & ~reg96: with reg41 = 1100 and reg96 = 1010, reg137 is
        // 1110 and the result is 0100.
        state.reg128 = state.reg137 & ~state.reg96;
        state.reg144 = state.reg137 ^ state.reg57;
        state.reg74 = state.reg3 | state.reg144;
        // The incoming reg131 is folded into reg126 first; only after that read is reg131 reused
        // for reg96 & reg41.
        state.reg131 = state.reg137 ^ state.reg131;
        state.reg126 = state.reg131 ^ state.reg126;
        state.reg131 = state.reg96 & state.reg41;
        state.reg99 = state.reg3 | state.reg131;
        state.reg100 = state.reg131 ^ state.reg57;
        state.reg100 = state.reg100 ^ state.reg3;
        // Since reg131 is reg96 & reg41, this gives reg96 & ~reg41, which goes into reg139, reg72
        // and reg150.
        state.reg138 = state.reg96 & ~state.reg131;
        state.reg139 = state.reg138 ^ state.reg139;
        state.reg72 = state.reg138 ^ state.reg72;
        state.reg72 = state.reg3 | state.reg72;
        state.reg72 = state.reg57 ^ state.reg72;
        state.reg150 = state.reg138 ^ state.reg150;
        state.reg138 = state.reg3 & ~state.reg150;
        // reg106 holds reg41 ^ reg96 and is read by reg163, reg155 and reg150 before being
        // narrowed in place by reg57.
        state.reg106 = state.reg41 ^ state.reg96;
        state.reg163 = state.reg106 ^ state.reg163;
        state.reg163 = state.reg3 | state.reg163;
        state.reg155 = state.reg57 & state.reg106;
        state.reg155 = state.reg131 ^ state.reg155;
        state.reg155 = state.reg155 & ~state.reg3;
        state.reg155 = state.reg150 ^ state.reg155;
        // reg150 is rebuilt only after reg155 has consumed its previous value.
        state.reg150 = state.reg57 & state.reg106;
        state.reg150 = state.reg128 ^ state.reg150;
        state.reg150 = state.reg3 & ~state.reg150;
        state.reg106 = state.reg57 & ~state.reg106;
        state.reg106 = state.reg137 ^ state.reg106;
        state.reg106 = state.reg3 | state.reg106;
        state.reg106 = state.reg147 ^ state.reg106;
        // reg79 is updated by reg96 and then folded into both reg163 and reg127.
        state.reg79 = state.reg96 ^ state.reg79;
        state.reg163 = state.reg79 ^ state.reg163;
        state.reg127 = state.reg79 ^ state.reg127;
        // Each of reg124, reg18, reg64, reg111 and reg86 is combined with reg96 and then XORed
        // with a partner from the reg9 block. With AND-NOT, lanes where reg96 is 1 get the partner
        // alone, e.g. (reg18 & ~reg96) ^ reg97 equals reg97 there; with OR, those lanes get the
        // partner's complement.
        state.reg124 = state.reg96 | state.reg124;
        state.reg124 = state.reg66 ^ state.reg124;
        state.reg66 = state.reg3 & ~state.reg96;
        state.reg66 = state.reg139 ^ state.reg66;
        state.reg18 = state.reg18 & ~state.reg96;
        state.reg18 = state.reg97 ^ state.reg18;
        state.reg64 = state.reg64 & ~state.reg96;
        state.reg64 = state.reg151 ^ state.reg64;
        state.reg151 = state.reg57 & ~state.reg96;
        state.reg151 = state.reg96 ^ state.reg151;
        state.reg150 = state.reg151 ^ state.reg150;
        state.reg151 = state.reg3 | state.reg151;
        state.reg111 = state.reg111 & ~state.reg96;
        state.reg111 = state.reg116 ^ state.reg111;
        state.reg86 = state.reg96 | state.reg86;
        state.reg86 = state.reg143 ^ state.reg86;
        // reg59 and reg75 are read at their incoming values to build reg143 before either is
        // overwritten in the following steps.
        state.reg143 = state.reg75 & ~state.reg30;
        state.reg143 = state.reg59 ^ state.reg143;
        state.reg59 = state.reg143 & state.reg38;
        state.reg71 = state.reg143 ^ state.reg71;
        state.reg143 = state.reg108 & ~state.reg30;
        state.reg143 = state.reg160 ^ state.reg143;
        state.reg59 = state.reg143 ^ state.reg59;
        state.reg59 = state.reg6 | state.reg59;
        state.reg75 = state.reg75 & ~state.reg30;
        state.reg75 = state.reg108 ^ state.reg75;
        state.reg75 = state.reg75 & state.reg38;
        // reg160 becomes reg30 ^ reg62 only after its old value was last read for reg143.
        state.reg160 = state.reg30 ^ state.reg62;
        state.reg162 = state.reg160 ^ state.reg162;
        state.reg141 = state.reg162 ^ state.reg141;
        state.reg87 = state.reg160 ^ state.reg87;
        state.reg114 = state.reg87 ^ state.reg114;
        // The reg46 mask is applied once more, so reg11 changes by reg67 alone in lanes where
        // reg46 is 1.
        state.reg114 = state.reg46 & ~state.reg114;
        state.reg114 = state.reg67 ^ state.reg114;
        state.reg11 = state.reg114 ^ state.reg11;
        // reg30 | reg60 is computed afresh into reg114 and reg75 because each copy is XORed with a
        // different partner, reg92 and reg22.
        state.reg114 = state.reg30 | state.reg60;
        state.reg114 = state.reg92 ^ state.reg114;
        state.reg69 = state.reg114 ^ state.reg69;
        state.reg75 = state.reg114 ^ state.reg75;
        state.reg59 = state.reg75 ^ state.reg59;
        state.reg75 = state.reg30 | state.reg60;
        state.reg75 = state.reg22 ^ state.reg75;
        state.reg75 = state.reg75 & ~state.reg38;
        state.reg75 = state.reg6 | state.reg75;
        state.reg75 = state.reg69 ^ state.reg75;
        state.reg75 = state.reg14 & ~state.reg75;
        state.reg69 = state.reg30 | state.reg108;
        state.reg69 = state.reg38 & state.reg69;
        state.reg69 = state.reg143 ^ state.reg69;
        state.reg94 = state.reg69 ^ state.reg94;
        state.reg78 = state.reg94 ^ state.reg78;
        state.reg29 = state.reg78 ^ state.reg29;
        // reg78 now holds reg45 ^ reg29, read later by the reg53 block.
        state.reg78 = state.reg45 ^ state.reg29;
        // reg95 is updated and split by reg121 into two disjoint parts: reg73 gets its bits clear
        // in reg121, then reg95 becomes the bits of reg121 clear in it. For reg95 = 1100 and
        // reg121 = 1010, reg73 is 0100 and reg95 is 0010; reg73 must be first because it reads
        // reg95 before the overwrite.
        state.reg95 = state.reg29 | state.reg95;
        state.reg95 = state.reg73 ^ state.reg95;
        state.reg73 = state.reg95 & ~state.reg121;
        state.reg95 = state.reg121 & ~state.reg95;
        state.reg113 = state.reg113 & ~state.reg29;
        state.reg113 = state.reg110 ^ state.reg113;
        state.reg73 = state.reg113 ^ state.reg73;
        state.reg34 = state.reg73 ^ state.reg34;
        state.reg95 = state.reg113 ^ state.reg95;
        state.reg149 = state.reg95 ^ state.reg149;
        // The same split by reg121 is applied to reg145 and reg85, and those parts end up changing
        // reg62 and reg52.
        state.reg145 = state.reg145 & ~state.reg29;
        state.reg145 = state.reg85 ^ state.reg145;
        state.reg85 = state.reg145 & ~state.reg121;
        state.reg145 = state.reg121 & ~state.reg145;
        // reg95 and reg143 both end as reg45 & ~reg29, and reg94 becomes reg29 & ~reg45 because
        // reg110 is reg45 & reg29. For reg45 = 1100 and reg29 = 1010: reg110 = 1000, reg94 = 0010,
        // reg143 = 1110 & 0101 = 0100.
        state.reg95 = state.reg45 & ~state.reg29;
        state.reg113 = state.reg95 & ~state.reg37;
        state.reg73 = state.reg95 & ~state.reg37;
        state.reg110 = state.reg45 & state.reg29;
        state.reg94 = state.reg29 & ~state.reg110;
        state.reg69 = state.reg37 | state.reg94;
        state.reg143 = state.reg29 | state.reg45;
        state.reg143 = state.reg143 & ~state.reg29;
        state.reg107 = state.reg29 | state.reg107;
        state.reg107 = state.reg120 ^ state.reg107;
        state.reg85 = state.reg107 ^ state.reg85;
        state.reg62 = state.reg85 ^ state.reg62;
        state.reg145 = state.reg107 ^ state.reg145;
        state.reg52 = state.reg145 ^ state.reg52;
        state.reg145 = state.reg29 & ~state.reg45;
        // reg122 is updated by reg30, chained with reg68, reg152 and the reg46 mask, and the
        // result is folded into reg61, which drives the block that follows.
        state.reg122 = state.reg30 ^ state.reg122;
        state.reg68 = state.reg122 ^ state.reg68;
        state.reg68 = state.reg68 & ~state.reg38;
        state.reg68 = state.reg152 ^ state.reg68;
        state.reg68 = state.reg46 & state.reg68;
        state.reg68 = state.reg141 ^ state.reg68;
        state.reg61 = state.reg68 ^ state.reg61;
        state.reg68 = state.reg31 | state.reg61;
        state.reg141 = state.reg15 & ~state.reg61;
        state.reg152 = state.reg15 & ~state.reg61;
        state.reg122 = state.reg15 & state.reg61;
        state.reg122 = state.reg31 & ~state.reg122;
        state.reg133 = state.reg61 ^ state.reg133;
        // reg107 is reg61 & ~reg23, so reg61 & ~reg107 is reg61 & reg23, the same bits reg67
        // receives a few steps later.
        state.reg107 = state.reg61 & ~state.reg23;
        state.reg85 = state.reg15 & state.reg107;
        state.reg120 = state.reg61 & ~state.reg107;
        state.reg114 = state.reg31 & ~state.reg120;
        state.reg92 = state.reg15 & ~state.reg107;
        state.reg92 = state.reg107 ^ state.reg92;
        state.reg67 = state.reg61 & state.reg23;
        state.reg87 = state.reg67 ^ state.reg15;
        state.reg68 = state.reg87 ^ state.reg68;
        state.reg87 = state.reg87 & state.reg31;
        // reg15 & reg61 is recomputed into reg160, reg107 and reg107 again, because each copy is
        // XORed with a different partner before it is consumed.
        state.reg160 = state.reg15 & state.reg61;
        state.reg162 = state.reg15 & ~state.reg61;
        state.reg162 = state.reg162 & state.reg31;
        state.reg162 = state.reg140 ^ state.reg162;
        state.reg162 = state.reg7 & ~state.reg162;
        state.reg140 = state.reg15 & ~state.reg61;
        state.reg140 = state.reg107 ^ state.reg140;
        state.reg107 = state.reg15 & state.reg61;
        state.reg107 = state.reg67 ^ state.reg107;
        state.reg116 = state.reg107 & state.reg31;
        state.reg97 = state.reg107 & ~state.reg31;
        state.reg97 = state.reg107 ^ state.reg97;
        state.reg97 = state.reg7 & state.reg97;
        state.reg97 = state.reg39 | state.reg97;
        state.reg107 = state.reg15 & state.reg61;
        state.reg139 = state.reg15 & ~state.reg61;
        state.reg139 = state.reg67 ^ state.reg139;
        state.reg139 = state.reg139 & state.reg31;
        state.reg139 = state.reg133 ^ state.reg139;
        state.reg139 = state.reg7 & state.reg139;
        // reg133 is replaced by reg23 ^ reg61 only after its old value was folded into reg139.
        state.reg133 = state.reg23 ^ state.reg61;
        state.reg107 = state.reg133 ^ state.reg107;
        state.reg107 = state.reg107 & ~state.reg31;
        state.reg107 = state.reg140 ^ state.reg107;
        state.reg67 = state.reg15 & ~state.reg133;
        state.reg67 = state.reg67 & state.reg31;
        state.reg141 = state.reg133 ^ state.reg141;
        state.reg116 = state.reg141 ^ state.reg116;
        state.reg116 = state.reg7 & state.reg116;
        state.reg116 = state.reg68 ^ state.reg116;
        state.reg87 = state.reg133 ^ state.reg87;
        state.reg136 = state.reg87 ^ state.reg136;
        state.reg87 = state.reg61 & ~state.reg110;
        state.reg133 = state.reg23 & ~state.reg61;
        state.reg68 = state.reg31 & ~state.reg133;
        state.reg68 = state.reg140 ^ state.reg68;
        state.reg68 = state.reg7 & state.reg68;
        state.reg152 = state.reg133 ^ state.reg152;
        state.reg140 = state.reg31 & ~state.reg152;
        state.reg140 = state.reg120 ^ state.reg140;
        state.reg68 = state.reg140 ^ state.reg68;
        state.reg68 = state.reg68 & ~state.reg39;
        state.reg68 = state.reg116 ^ state.reg68;
        state.reg50 = state.reg68 ^ state.reg50;
        state.reg152 = state.reg31 & ~state.reg152;
        state.reg152 = state.reg92 ^ state.reg152;
        state.reg162 = state.reg152 ^ state.reg162;
        // reg133 is reg23 & ~reg61 here, so reg133 | reg61 equals reg23 | reg61: for reg23 = 1100
        // and reg61 = 1010 the result is 1110.
        state.reg152 = state.reg133 | state.reg61;
        state.reg160 = state.reg152 ^ state.reg160;
        state.reg122 = state.reg160 ^ state.reg122;
        state.reg122 = state.reg7 & state.reg122;
        state.reg122 = state.reg114 ^ state.reg122;
        state.reg122 = state.reg122 | state.reg39;
        state.reg122 = state.reg136 ^ state.reg122;
        // reg122 is finished by XOR with reg28 and later serves as a mask for reg60 and reg6.
        state.reg122 = state.reg122 ^ state.reg28;
        state.reg85 = state.reg152 ^ state.reg85;
        state.reg67 = state.reg85 ^ state.reg67;
        state.reg139 = state.reg67 ^ state.reg139;
        state.reg139 = state.reg139 & ~state.reg39;
        state.reg139 = state.reg162 ^ state.reg139;
        state.reg54 = state.reg139 ^ state.reg54;
        state.reg139 = state.reg15 & state.reg133;
        state.reg139 = state.reg133 ^ state.reg139;
        state.reg139 = state.reg7 & ~state.reg139;
        state.reg139 = state.reg107 ^ state.reg139;
        state.reg97 = state.reg139 ^ state.reg97;
        state.reg32 = state.reg97 ^ state.reg32;
        // reg108 is narrowed and chained in place, added to reg75 and folded into reg55, whose new
        // value immediately masks reg48 and reg91.
        state.reg108 = state.reg108 & ~state.reg30;
        state.reg108 = state.reg60 ^ state.reg108;
        state.reg108 = state.reg108 & state.reg38;
        state.reg108 = state.reg6 | state.reg108;
        state.reg108 = state.reg71 ^ state.reg108;
        state.reg75 = state.reg108 ^ state.reg75;
        state.reg55 = state.reg75 ^ state.reg55;
        state.reg48 = state.reg48 & ~state.reg55;
        state.reg91 = state.reg55 & ~state.reg91;
        state.reg75 = state.reg30 | state.reg60;
        state.reg75 = state.reg38 & ~state.reg75;
        state.reg65 = state.reg75 ^ state.reg65;
        state.reg65 = state.reg14 & state.reg65;
        state.reg65 = state.reg59 ^ state.reg65;
        state.reg51 = state.reg65 ^ state.reg51;
        state.reg142 = state.reg51 ^ state.reg142;
        // reg59 takes reg27 | reg5 | reg51 and then also reg121, and reg65 gains reg27 only after
        // reg59 has read it, so reg65 ends as reg27 | reg5 | reg51.
        state.reg65 = state.reg5 | state.reg51;
        state.reg59 = state.reg27 | state.reg65;
        state.reg59 = state.reg121 | state.reg59;
        state.reg65 = state.reg27 | state.reg65;
        // reg75 is reg51 & ~reg5, so reg51 & ~reg75 is reg51 & reg5, the same bits reg162 receives
        // later: with reg51 = 1100 and reg5 = 1010, reg75 = 0100 and reg139 = 1000.
        state.reg75 = state.reg51 & ~state.reg5;
        state.reg108 = state.reg75 & ~state.reg27;
        state.reg71 = state.reg75 & ~state.reg121;
        state.reg97 = state.reg75 ^ state.reg27;
        state.reg97 = state.reg97 ^ state.reg121;
        state.reg139 = state.reg51 & ~state.reg75;
        state.reg107 = state.reg121 | state.reg139;
        state.reg107 = state.reg51 ^ state.reg107;
        state.reg133 = state.reg139 ^ state.reg27;
        state.reg133 = state.reg133 & ~state.reg121;
        state.reg133 = state.reg157 ^ state.reg133;
        state.reg65 = state.reg139 ^ state.reg65;
        state.reg65 = state.reg65 & ~state.reg121;
        state.reg65 = state.reg51 ^ state.reg65;
        // reg139 is reused for reg75 & ~reg27, the same value reg108 took, and reg157 for reg27 |
        // reg75, which updates reg76.
        state.reg139 = state.reg75 & ~state.reg27;
        state.reg157 = state.reg27 | state.reg75;
        state.reg76 = state.reg157 ^ state.reg76;
        state.reg157 = state.reg51 & ~state.reg27;
        state.reg162 = state.reg51 & state.reg5;
        state.reg67 = state.reg5 ^ state.reg51;
        state.reg85 = state.reg67 & ~state.reg27;
        state.reg85 = state.reg162 ^ state.reg85;
        state.reg161 = state.reg85 ^ state.reg161;
        state.reg85 = state.reg67 & ~state.reg27;
        state.reg85 = state.reg75 ^ state.reg85;
        state.reg157 = state.reg67 ^ state.reg157;
        state.reg157 = state.reg121 | state.reg157;
        // reg75 flips to reg5 & ~reg51 only after every reader of reg51 & ~reg5 has run, so reg75
        // | reg51 then yields reg5 | reg51.
        state.reg75 = state.reg5 & ~state.reg51;
        state.reg162 = state.reg27 | state.reg75;
        state.reg162 = state.reg67 ^ state.reg162;
        state.reg157 = state.reg162 ^ state.reg157;
        state.reg162 = state.reg27 | state.reg75;
        state.reg162 = state.reg5 ^ state.reg162;
        state.reg152 = state.reg121 | state.reg162;
        state.reg71 = state.reg162 ^ state.reg71;
        state.reg162 = state.reg75 | state.reg51;
        // reg162 & ~reg27 is taken three times into reg136 because each copy is finished
        // differently before the next overwrite, feeding reg130, reg59 and reg152 in turn.
        state.reg136 = state.reg162 & ~state.reg27;
        state.reg130 = state.reg136 ^ state.reg130;
        state.reg59 = state.reg136 ^ state.reg59;
        state.reg136 = state.reg162 & ~state.reg27;
        state.reg136 = state.reg51 ^ state.reg136;
        state.reg152 = state.reg136 ^ state.reg152;
        state.reg136 = state.reg162 & ~state.reg27;
        state.reg136 = state.reg67 ^ state.reg136;
        state.reg136 = state.reg121 | state.reg136;
        state.reg139 = state.reg162 ^ state.reg139;
        state.reg136 = state.reg139 ^ state.reg136;
        state.reg139 = state.reg75 & ~state.reg27;
        state.reg139 = state.reg67 ^ state.reg139;
        state.reg139 = state.reg121 | state.reg139;
        state.reg139 = state.reg142 ^ state.reg139;
        state.reg108 = state.reg75 ^ state.reg108;
        state.reg108 = state.reg108 ^ state.reg121;
        // reg1, reg25 and reg33 are each combined with their own incoming value, read before these
        // registers are reused in the reg12 block.
        state.reg1 = state.reg17 & ~state.reg1;
        state.reg25 = state.reg1 & ~state.reg25;
        state.reg25 = state.reg33 & ~state.reg25;
        state.reg80 = state.reg25 ^ state.reg80;
        state.reg80 = state.reg80 | state.reg63;
        state.reg80 = state.reg103 ^ state.reg80;
        state.reg12 = state.reg80 ^ state.reg12;
        // reg80 keeps the bits of reg12 clear in both reg101 and reg36 and is later XORed with
        // reg129.
        state.reg80 = state.reg12 & ~state.reg101;
        state.reg80 = state.reg80 & ~state.reg36;
        state.reg103 = state.reg12 & state.reg4;
        state.reg103 = state.reg20 ^ state.reg103;
        state.reg25 = state.reg4 ^ state.reg12;
        // reg112 ^ (reg12 & ~reg112) equals reg112 | reg12: for reg12 = 1100 and reg112 = 1010,
        // 1100 & 0101 = 0100 and 1010 ^ 0100 = 1110.
        state.reg33 = state.reg12 & ~state.reg112;
        state.reg33 = state.reg112 ^ state.reg33;
        state.reg33 = state.reg33 | state.reg36;
        state.reg1 = state.reg12 & state.reg4;
        state.reg1 = state.reg70 ^ state.reg1;
        state.reg70 = state.reg12 & ~state.reg146;
        state.reg70 = state.reg112 ^ state.reg70;
        state.reg17 = state.reg70 | state.reg36;
        state.reg17 = state.reg25 ^ state.reg17;
        state.reg70 = state.reg70 | state.reg36;
        state.reg70 = state.reg1 ^ state.reg70;
        // The OR with reg28 forces reg70 to ones in lanes where reg28 is 1, so after the XOR with
        // reg104 those lanes hold the complement of reg104.
        state.reg70 = state.reg28 | state.reg70;
        state.reg1 = state.reg12 & ~state.reg20;
        state.reg1 = state.reg98 ^ state.reg1;
        state.reg33 = state.reg1 ^ state.reg33;
        state.reg104 = state.reg12 & state.reg104;
        state.reg104 = state.reg36 | state.reg104;
        state.reg1 = state.reg12 & ~state.reg4;
        state.reg1 = state.reg146 ^ state.reg1;
        state.reg104 = state.reg1 ^ state.reg104;
        state.reg70 = state.reg104 ^ state.reg70;
        state.reg129 = state.reg12 & ~state.reg129;
        state.reg129 = state.reg101 ^ state.reg129;
        state.reg80 = state.reg129 ^ state.reg80;
        state.reg129 = state.reg12 & ~state.reg146;
        state.reg129 = state.reg129 & ~state.reg36;
        state.reg129 = state.reg103 ^ state.reg129;
        state.reg129 = state.reg129 & ~state.reg28;
        state.reg129 = state.reg17 ^ state.reg129;
        // reg146 is narrowed in place by reg12 only after its earlier readers reg70, reg1 and
        // reg129 have run.
        state.reg146 = state.reg12 & state.reg146;
        state.reg146 = state.reg112 ^ state.reg146;
        state.reg77 = state.reg146 ^ state.reg77;
        state.reg77 = state.reg28 | state.reg77;
        state.reg77 = state.reg33 ^ state.reg77;
        // reg58 masks reg77 here; the result, XORed with reg70, updates reg63, which the following
        // block combines with reg31, reg39 and reg55.
        state.reg33 = state.reg58 & ~state.reg77;
        state.reg33 = state.reg70 ^ state.reg33;
        state.reg63 = state.reg33 ^ state.reg63;
        // reg33 is reg31 & ~reg63, so reg31 & ~reg33 gives reg31 & reg63: with reg31 = 1100 and
        // reg63 = 1010, reg33 = 0100 and reg101 = 1000.
        state.reg33 = state.reg31 & ~state.reg63;
        state.reg112 = state.reg39 & ~state.reg33;
        state.reg17 = state.reg33 ^ state.reg39;
        state.reg17 = state.reg17 & ~state.reg55;
        state.reg103 = state.reg39 & state.reg33;
        state.reg103 = state.reg103 & ~state.reg55;
        state.reg103 = state.reg33 ^ state.reg103;
        state.reg101 = state.reg31 & ~state.reg33;
        state.reg104 = state.reg39 & ~state.reg101;
        state.reg104 = state.reg101 ^ state.reg104;
        state.reg101 = state.reg39 & ~state.reg101;
        state.reg101 = state.reg55 | state.reg101;
        state.reg1 = state.reg39 & ~state.reg33;
        // reg98 holds reg63 ^ reg31 for three readers before it is narrowed in place by reg39.
        state.reg98 = state.reg63 ^ state.reg31;
        state.reg25 = state.reg39 & state.reg98;
        state.reg25 = state.reg33 ^ state.reg25;
        state.reg142 = state.reg39 & state.reg98;
        state.reg67 = state.reg98 ^ state.reg39;
        state.reg67 = state.reg67 & ~state.reg55;
        state.reg112 = state.reg98 ^ state.reg112;
        state.reg101 = state.reg112 ^ state.reg101;
        state.reg98 = state.reg39 & ~state.reg98;
        state.reg98 = state.reg33 ^ state.reg98;
        state.reg48 = state.reg98 ^ state.reg48;
        state.reg48 = state.reg47 & ~state.reg48;
        state.reg98 = state.reg63 & state.reg31;
        state.reg98 = state.reg39 & state.reg98;
        state.reg98 = state.reg31 ^ state.reg98;
        state.reg98 = state.reg55 | state.reg98;
        state.reg33 = state.reg39 & ~state.reg63;
        state.reg98 = state.reg33 ^ state.reg98;
        // reg124 and reg164 are finished under reg63 and folded into reg12 and reg30; both were
        // read many times above, so steps after this see their new values.
        state.reg124 = state.reg63 & ~state.reg124;
        state.reg124 = state.reg64 ^ state.reg124;
        state.reg12 = state.reg124 ^ state.reg12;
        state.reg164 = state.reg164 & ~state.reg63;
        state.reg164 = state.reg86 ^ state.reg164;
        state.reg30 = state.reg164 ^ state.reg30;
        state.reg164 = state.reg63 | state.reg31;
        state.reg118 = state.reg164 ^ state.reg118;
        state.reg124 = state.reg55 & ~state.reg118;
        state.reg124 = state.reg104 ^ state.reg124;
        state.reg124 = state.reg47 & ~state.reg124;
        state.reg118 = state.reg55 | state.reg118;
        state.reg64 = state.reg55 & ~state.reg164;
        state.reg64 = state.reg112 ^ state.reg64;
        state.reg64 = state.reg47 & state.reg64;
        state.reg112 = state.reg39 & state.reg63;
        state.reg111 = state.reg63 & ~state.reg111;
        state.reg111 = state.reg86 ^ state.reg111;
        // reg26 is updated and paired with reg34: XOR, AND, both AND-NOTs and OR. For reg34 = 1100
        // and reg26 = 1010, reg86 = 0110, reg33 = 1000, reg162 = 0100, reg160 = 0010, and reg114
        // and reg92 both 1110.
        state.reg26 = state.reg111 ^ state.reg26;
        state.reg111 = state.reg50 & state.reg26;
        state.reg86 = state.reg34 ^ state.reg26;
        state.reg33 = state.reg34 & state.reg26;
        state.reg162 = state.reg34 & ~state.reg26;
        state.reg114 = state.reg26 | state.reg162;
        state.reg160 = state.reg26 & ~state.reg34;
        state.reg92 = state.reg26 | state.reg34;
        // reg63 ^ (reg39 & ~reg63) gives reg63 | reg39, which is then limited by ~reg55 into
        // reg116.
        state.reg68 = state.reg39 & ~state.reg63;
        state.reg68 = state.reg63 ^ state.reg68;
        state.reg116 = state.reg68 & ~state.reg55;
        state.reg158 = state.reg63 & state.reg158;
        state.reg158 = state.reg18 ^ state.reg158;
        state.reg40 = state.reg158 ^ state.reg40;
        state.reg123 = state.reg63 ^ state.reg123;
        state.reg91 = state.reg123 ^ state.reg91;
        state.reg67 = state.reg123 ^ state.reg67;
        state.reg67 = state.reg47 & state.reg67;
        state.reg67 = state.reg91 ^ state.reg67;
        state.reg91 = state.reg63 & ~state.reg31;
        state.reg142 = state.reg91 ^ state.reg142;
        state.reg17 = state.reg142 ^ state.reg17;
        state.reg48 = state.reg17 ^ state.reg48;
        state.reg125 = state.reg91 ^ state.reg125;
        state.reg125 = state.reg125 & ~state.reg55;
        state.reg125 = state.reg25 ^ state.reg125;
        state.reg125 = state.reg47 & state.reg125;
        state.reg125 = state.reg103 ^ state.reg125;
        // The OR with reg89 forces the reg125 chain to ones in lanes where reg89 is 1, so after
        // the XOR with reg112 those lanes hold the complement of reg112 before reg8 is updated.
        state.reg125 = state.reg89 | state.reg125;
        state.reg112 = state.reg91 ^ state.reg112;
        state.reg112 = state.reg47 & ~state.reg112;
        state.reg112 = state.reg101 ^ state.reg112;
        state.reg125 = state.reg112 ^ state.reg125;
        state.reg8 = state.reg125 ^ state.reg8;
        // reg91 is reg63 & ~reg31 here, and reg91 ^ (reg39 & reg91) gives reg91 & ~reg39.
        state.reg125 = state.reg39 & state.reg91;
        state.reg125 = state.reg91 ^ state.reg125;
        state.reg125 = state.reg125 & ~state.reg55;
        state.reg125 = state.reg164 ^ state.reg125;
        state.reg124 = state.reg125 ^ state.reg124;
        state.reg124 = state.reg124 & ~state.reg89;
        state.reg124 = state.reg48 ^ state.reg124;
        state.reg124 = state.reg124 ^ state.reg58;
        state.reg1 = state.reg91 ^ state.reg1;
        state.reg116 = state.reg1 ^ state.reg116;
        state.reg64 = state.reg116 ^ state.reg64;
        // reg31 | (reg63 & ~reg31) is reg31 | reg63, which is then chained through reg39, reg55,
        // reg47 and reg89 into reg60.
        state.reg91 = state.reg31 | state.reg91;
        state.reg116 = state.reg91 ^ state.reg39;
        state.reg116 = state.reg116 & ~state.reg55;
        state.reg116 = state.reg68 ^ state.reg116;
        state.reg116 = state.reg47 & ~state.reg116;
        state.reg116 = state.reg98 ^ state.reg116;
        state.reg116 = state.reg89 | state.reg116;
        state.reg116 = state.reg67 ^ state.reg116;
        state.reg60 = state.reg116 ^ state.reg60;
        // reg60 ^ (reg30 | reg60) is reg30 & ~reg60: for reg60 = 1100 and reg30 = 1010, 1110 ^
        // 1100 = 0010. The next steps then store reg60 & ~reg30 into three registers that are each
        // finished differently.
        state.reg116 = state.reg30 | state.reg60;
        state.reg116 = state.reg60 ^ state.reg116;
        state.reg67 = state.reg60 & ~state.reg30;
        state.reg98 = state.reg60 & ~state.reg122;
        state.reg68 = state.reg60 & ~state.reg30;
        state.reg1 = state.reg30 | state.reg60;
        state.reg48 = state.reg60 & ~state.reg30;
        state.reg91 = state.reg39 & state.reg91;
        state.reg91 = state.reg164 ^ state.reg91;
        state.reg118 = state.reg91 ^ state.reg118;
        state.reg118 = state.reg47 & state.reg118;
        state.reg91 = state.reg55 | state.reg91;
        state.reg91 = state.reg104 ^ state.reg91;
        state.reg118 = state.reg91 ^ state.reg118;
        state.reg118 = state.reg118 & ~state.reg89;
        state.reg118 = state.reg64 ^ state.reg118;
        state.reg10 = state.reg118 ^ state.reg10;
        // reg77 is masked by ~reg58 before reg58 is reused, and the result updates reg53, the
        // input of the following block.
        state.reg77 = state.reg77 & ~state.reg58;
        state.reg77 = state.reg70 ^ state.reg77;
        state.reg53 = state.reg77 ^ state.reg53;
        // The reg53 block mixes reg29, reg45, reg78, reg110, reg145 and reg94 under the reg37,
        // reg61 and reg7 masks, and its outputs update reg2 and reg4.
        state.reg77 = state.reg29 ^ state.reg53;
        state.reg77 = state.reg77 & ~state.reg37;
        state.reg70 = state.reg53 & state.reg110;
        state.reg70 = state.reg70 & ~state.reg37;
        state.reg118 = state.reg53 & state.reg145;
        state.reg118 = state.reg78 ^ state.reg118;
        state.reg118 = state.reg118 & ~state.reg37;
        // reg78 ^ (reg53 & reg78) is reg78 & ~reg53.
        state.reg64 = state.reg53 & state.reg78;
        state.reg64 = state.reg78 ^ state.reg64;
        state.reg91 = state.reg53 & ~state.reg29;
        state.reg91 = state.reg91 & state.reg37;
        state.reg104 = state.reg53 & ~state.reg45;
        state.reg113 = state.reg104 ^ state.reg113;
        state.reg113 = state.reg61 & state.reg113;
        state.reg104 = state.reg53 & ~state.reg45;
        state.reg104 = state.reg94 ^ state.reg104;
        state.reg118 = state.reg104 ^ state.reg118;
        state.reg113 = state.reg118 ^ state.reg113;
        state.reg113 = state.reg113 | state.reg7;
        state.reg118 = state.reg95 ^ state.reg53;
        state.reg118 = state.reg118 ^ state.reg37;
        // reg29 ^ (reg53 & ~reg29) is reg29 | reg53.
        state.reg104 = state.reg53 & ~state.reg29;
        state.reg104 = state.reg29 ^ state.reg104;
        state.reg164 = state.reg104 & ~state.reg37;
        state.reg164 = state.reg78 ^ state.reg164;
        state.reg104 = state.reg37 | state.reg104;
        state.reg104 = state.reg53 ^ state.reg104;
        state.reg104 = state.reg61 & state.reg104;
        state.reg104 = state.reg164 ^ state.reg104;
        state.reg113 = state.reg104 ^ state.reg113;
        // reg2 is updated, then reg2 & ~reg149 is stored three times, and reg2 ^ (reg2 & ~reg149)
        // leaves reg2 & reg149 in reg125.
        state.reg2 = state.reg113 ^ state.reg2;
        state.reg113 = state.reg2 & ~state.reg149;
        state.reg104 = state.reg2 & ~state.reg149;
        // reg162 holds reg34 & ~reg26 at this point, so this keeps those bits where reg2 is also
        // set, before OR with reg10.
        state.reg164 = state.reg162 & state.reg2;
        state.reg164 = state.reg10 | state.reg164;
        state.reg125 = state.reg2 & ~state.reg149;
        state.reg125 = state.reg2 ^ state.reg125;
        state.reg112 = state.reg86 & ~state.reg2;
        state.reg101 = state.reg2 & ~state.reg160;
        state.reg101 = state.reg101 & ~state.reg10;
        state.reg103 = state.reg53 & ~state.reg29;
        state.reg103 = state.reg110 ^ state.reg103;
        state.reg73 = state.reg103 ^ state.reg73;
        state.reg73 = state.reg61 & state.reg73;
        state.reg103 = state.reg53 & state.reg110;
        state.reg103 = state.reg78 ^ state.reg103;
        state.reg25 = state.reg53 & state.reg45;
        state.reg91 = state.reg25 ^ state.reg91;
        state.reg91 = state.reg61 & state.reg91;
        state.reg91 = state.reg70 ^ state.reg91;
        state.reg91 = state.reg7 | state.reg91;
        state.reg25 = state.reg37 | state.reg25;
        state.reg25 = state.reg64 ^ state.reg25;
        state.reg73 = state.reg25 ^ state.reg73;
        state.reg95 = state.reg53 & state.reg95;
        state.reg95 = state.reg29 ^ state.reg95;
        state.reg69 = state.reg95 ^ state.reg69;
        state.reg69 = state.reg61 & ~state.reg69;
        state.reg145 = state.reg145 ^ state.reg53;
        state.reg95 = state.reg53 & ~state.reg110;
        state.reg95 = state.reg143 ^ state.reg95;
        state.reg95 = state.reg37 & ~state.reg95;
        state.reg95 = state.reg103 ^ state.reg95;
        state.reg87 = state.reg95 ^ state.reg87;
        state.reg91 = state.reg87 ^ state.reg91;
        // reg4 is updated and then combined with reg26 and reg50; reg4 & ~reg143 reduces to reg4 &
        // reg26, e.g. reg4 = 1100, reg26 = 1010 gives reg143 = 0100 and reg25 = 1000.
        state.reg4 = state.reg91 ^ state.reg4;
        state.reg91 = state.reg12 & state.reg4;
        state.reg87 = state.reg4 & state.reg26;
        state.reg95 = state.reg50 & state.reg87;
        state.reg111 = state.reg87 ^ state.reg111;
        state.reg143 = state.reg4 & ~state.reg26;
        state.reg25 = state.reg4 & ~state.reg143;
        state.reg64 = state.reg50 & ~state.reg25;
        state.reg70 = state.reg50 & ~state.reg143;
        // reg50 & reg143 goes into reg17, reg142, reg123 and reg158, each finished with a
        // different partner, and reg143 is overwritten in place only after all those reads.
        state.reg17 = state.reg50 & state.reg143;
        state.reg142 = state.reg50 & state.reg143;
        state.reg123 = state.reg50 & state.reg143;
        state.reg123 = state.reg26 ^ state.reg123;
        state.reg95 = state.reg143 ^ state.reg95;
        state.reg158 = state.reg50 & state.reg143;
        state.reg143 = state.reg50 & ~state.reg143;
        state.reg143 = state.reg26 ^ state.reg143;
        // reg4 ^ (reg50 & ~reg4) is reg4 | reg50.
        state.reg18 = state.reg50 & ~state.reg4;
        state.reg18 = state.reg4 ^ state.reg18;
        state.reg140 = state.reg26 ^ state.reg4;
        state.reg70 = state.reg140 ^ state.reg70;
        state.reg120 = state.reg50 & ~state.reg140;
        state.reg120 = state.reg87 ^ state.reg120;
        state.reg87 = state.reg50 & state.reg140;
        state.reg87 = state.reg25 ^ state.reg87;
        state.reg25 = state.reg26 | state.reg4;
        state.reg158 = state.reg25 ^ state.reg158;
        state.reg64 = state.reg25 ^ state.reg64;
        state.reg141 = state.reg50 & ~state.reg4;
        state.reg141 = state.reg140 ^ state.reg141;
        state.reg79 = state.reg50 & ~state.reg4;
        state.reg79 = state.reg25 ^ state.reg79;
        // reg25 is now reg26 & ~reg4, so reg25 | reg4 gives reg26 | reg4, matching the value reg25
        // held a few steps earlier.
        state.reg25 = state.reg26 & ~state.reg4;
        state.reg147 = state.reg50 & state.reg25;
        state.reg142 = state.reg25 ^ state.reg142;
        state.reg137 = state.reg25 | state.reg4;
        state.reg128 = state.reg50 & state.reg137;
        state.reg128 = state.reg140 ^ state.reg128;
        state.reg131 = state.reg50 & state.reg137;
        state.reg131 = state.reg26 ^ state.reg131;
        state.reg154 = state.reg53 & ~state.reg94;
        state.reg154 = state.reg78 ^ state.reg154;
        state.reg154 = state.reg37 | state.reg154;
        state.reg154 = state.reg103 ^ state.reg154;
        state.reg69 = state.reg154 ^ state.reg69;
        state.reg69 = state.reg69 & ~state.reg7;
        state.reg69 = state.reg73 ^ state.reg69;
        state.reg16 = state.reg69 ^ state.reg16;
        // reg32 ^ (reg16 & ~reg32) is reg16 | reg32; reg73 is replaced by reg16 & ~reg32 only
        // after its earlier value was folded into reg69.
        state.reg69 = state.reg16 & ~state.reg32;
        state.reg69 = state.reg32 ^ state.reg69;
        state.reg73 = state.reg16 & ~state.reg32;
        state.reg154 = state.reg32 ^ state.reg16;
        state.reg103 = state.reg16 & state.reg32;
        // reg94 still holds reg29 & ~reg45 here; it was read by reg154 above and is now narrowed
        // in place by reg53.
        state.reg94 = state.reg53 & ~state.reg94;
        state.reg94 = state.reg110 ^ state.reg94;
        state.reg77 = state.reg94 ^ state.reg77;
        state.reg94 = state.reg61 & ~state.reg77;
        state.reg94 = state.reg118 ^ state.reg94;
        state.reg77 = state.reg61 & state.reg77;
        state.reg118 = state.reg45 ^ state.reg53;
        state.reg118 = state.reg118 & ~state.reg37;
        state.reg118 = state.reg145 ^ state.reg118;
        state.reg77 = state.reg118 ^ state.reg77;
        state.reg77 = state.reg77 & ~state.reg7;
        state.reg77 = state.reg94 ^ state.reg77;
        // reg22 is updated and combined with reg60 and reg30. reg77 = reg60 | reg22, so reg77 &
        // ~reg60 is reg22 & ~reg60, and reg60 & ~reg118 is reg60 & ~reg22.
        state.reg22 = state.reg77 ^ state.reg22;
        state.reg77 = state.reg60 | state.reg22;
        state.reg48 = state.reg77 ^ state.reg48;
        state.reg94 = state.reg77 & ~state.reg60;
        state.reg94 = state.reg30 | state.reg94;
        state.reg118 = state.reg22 & state.reg60;
        state.reg145 = state.reg30 | state.reg118;
        state.reg145 = state.reg77 ^ state.reg145;
        state.reg110 = state.reg30 | state.reg118;
        state.reg78 = state.reg60 & ~state.reg118;
        state.reg132 = state.reg78 ^ state.reg30;
        state.reg68 = state.reg22 ^ state.reg68;
        state.reg82 = state.reg22 ^ state.reg60;
        state.reg81 = state.reg30 | state.reg82;
        state.reg81 = state.reg118 ^ state.reg81;
        state.reg102 = state.reg82 & ~state.reg30;
        state.reg102 = state.reg77 ^ state.reg102;
        state.reg77 = state.reg22 & ~state.reg60;
        state.reg110 = state.reg77 ^ state.reg110;
        // reg77 & ~reg30 is stored into reg56, reg119 and finally reg77 itself, so the in-place
        // step has to be last.
        state.reg56 = state.reg77 & ~state.reg30;
        state.reg56 = state.reg60 ^ state.reg56;
        state.reg119 = state.reg77 & ~state.reg30;
        state.reg77 = state.reg77 & ~state.reg30;
        state.reg77 = state.reg82 ^ state.reg77;
        // reg88 is chained with reg28 and reg80, then masked by ~reg58 with reg129 into reg49,
        // which controls the following updates of reg138, reg72, reg150, reg144, reg74, reg155,
        // reg13 and reg151.
        state.reg88 = state.reg146 ^ state.reg88;
        state.reg88 = state.reg28 | state.reg88;
        state.reg88 = state.reg80 ^ state.reg88;
        state.reg80 = state.reg58 & ~state.reg88;
        state.reg80 = state.reg129 ^ state.reg80;
        state.reg49 = state.reg80 ^ state.reg49;
        state.reg138 = state.reg49 | state.reg138;
        state.reg138 = state.reg99 ^ state.reg138;
        state.reg138 = state.reg134 | state.reg138;
        state.reg72 = state.reg49 | state.reg72;
        state.reg72 = state.reg127 ^ state.reg72;
        state.reg150 = state.reg49 | state.reg150;
        state.reg150 = state.reg66 ^ state.reg150;
        state.reg150 = state.reg150 & ~state.reg134;
        state.reg144 = state.reg144 & ~state.reg49;
        state.reg144 = state.reg100 ^ state.reg144;
        state.reg74 = state.reg49 | state.reg74;
        state.reg74 = state.reg106 ^ state.reg74;
        state.reg74 = state.reg134 | state.reg74;
        state.reg74 = state.reg144 ^ state.reg74;
        // reg14 is updated; reg1 still holds reg30 | reg60, so reg144 gets those bits clear in the
        // new reg14.
        state.reg14 = state.reg74 ^ state.reg14;
        state.reg74 = state.reg14 | state.reg30;
        state.reg144 = state.reg1 & ~state.reg14;
        state.reg155 = state.reg49 | state.reg155;
        state.reg155 = state.reg163 ^ state.reg155;
        state.reg138 = state.reg155 ^ state.reg138;
        // reg0 is updated and then paired with reg54: reg54 & ~reg0 is stored five times and reg54
        // & reg0 twice, each copy finished or read separately.
        state.reg0 = state.reg138 ^ state.reg0;
        state.reg138 = state.reg32 & ~state.reg0;
        state.reg138 = state.reg8 & ~state.reg138;
        state.reg155 = state.reg54 & ~state.reg0;
        state.reg163 = state.reg54 & ~state.reg0;
        state.reg106 = state.reg54 & state.reg0;
        state.reg100 = state.reg54 & state.reg0;
        state.reg100 = state.reg30 & ~state.reg100;
        state.reg66 = state.reg54 & ~state.reg0;
        state.reg73 = state.reg0 & state.reg73;
        state.reg154 = state.reg154 & ~state.reg0;
        state.reg127 = state.reg54 & ~state.reg0;
        state.reg127 = state.reg127 & state.reg30;
        state.reg99 = state.reg54 & ~state.reg0;
        state.reg13 = state.reg13 & ~state.reg49;
        state.reg13 = state.reg153 ^ state.reg13;
        state.reg13 = state.reg134 | state.reg13;
        state.reg13 = state.reg72 ^ state.reg13;
        state.reg36 = state.reg13 ^ state.reg36;
        state.reg151 = state.reg151 & ~state.reg49;
        state.reg151 = state.reg126 ^ state.reg151;
        state.reg150 = state.reg151 ^ state.reg150;
        // reg105 is updated and combined with the reg26 and reg34 terms built earlier, under the
        // reg2 and reg10 masks; reg92 and reg114 are narrowed in place only after their first
        // reads in this block.
        state.reg105 = state.reg150 ^ state.reg105;
        state.reg150 = state.reg105 & state.reg160;
        state.reg150 = state.reg150 & ~state.reg2;
        state.reg151 = state.reg160 ^ state.reg105;
        state.reg151 = state.reg2 | state.reg151;
        state.reg126 = state.reg105 & state.reg34;
        state.reg126 = state.reg33 ^ state.reg126;
        state.reg33 = state.reg126 & ~state.reg2;
        state.reg13 = state.reg105 & state.reg114;
        state.reg13 = state.reg2 | state.reg13;
        state.reg72 = state.reg105 & ~state.reg92;
        state.reg72 = state.reg86 ^ state.reg72;
        state.reg112 = state.reg72 ^ state.reg112;
        state.reg112 = state.reg112 & ~state.reg10;
        state.reg112 = state.reg150 ^ state.reg112;
        state.reg150 = state.reg105 & ~state.reg34;
        state.reg150 = state.reg86 ^ state.reg150;
        state.reg13 = state.reg150 ^ state.reg13;
        state.reg150 = state.reg105 & state.reg34;
        state.reg150 = state.reg34 ^ state.reg150;
        state.reg150 = state.reg2 | state.reg150;
        state.reg162 = state.reg105 & state.reg162;
        state.reg151 = state.reg162 ^ state.reg151;
        state.reg151 = state.reg151 | state.reg10;
        state.reg162 = state.reg105 & state.reg34;
        state.reg162 = state.reg160 ^ state.reg162;
        state.reg162 = state.reg162 & ~state.reg2;
        state.reg162 = state.reg126 ^ state.reg162;
        state.reg162 = state.reg162 & ~state.reg10;
        state.reg162 = state.reg13 ^ state.reg162;
        // reg13 becomes reg10 & (reg2 | reg105) only after its previous value was folded into
        // reg162.
        state.reg13 = state.reg2 | state.reg105;
        state.reg13 = state.reg10 & state.reg13;
        state.reg126 = state.reg105 & ~state.reg86;
        state.reg126 = state.reg34 ^ state.reg126;
        state.reg153 = state.reg2 | state.reg126;
        state.reg80 = state.reg105 & ~state.reg34;
        state.reg80 = state.reg2 | state.reg80;
        state.reg80 = state.reg126 ^ state.reg80;
        state.reg92 = state.reg105 & ~state.reg92;
        state.reg92 = state.reg160 ^ state.reg92;
        state.reg126 = state.reg105 & state.reg160;
        state.reg126 = state.reg26 ^ state.reg126;
        state.reg126 = state.reg2 | state.reg126;
        state.reg126 = state.reg72 ^ state.reg126;
        state.reg101 = state.reg126 ^ state.reg101;
        state.reg126 = state.reg105 & ~state.reg26;
        state.reg126 = state.reg86 ^ state.reg126;
        state.reg150 = state.reg126 ^ state.reg150;
        state.reg13 = state.reg150 ^ state.reg13;
        state.reg150 = state.reg10 | state.reg150;
        state.reg150 = state.reg80 ^ state.reg150;
        state.reg33 = state.reg126 ^ state.reg33;
        state.reg33 = state.reg33 | state.reg10;
        state.reg33 = state.reg92 ^ state.reg33;
        state.reg92 = state.reg105 & ~state.reg160;
        state.reg92 = state.reg34 ^ state.reg92;
        state.reg92 = state.reg92 & ~state.reg2;
        state.reg151 = state.reg92 ^ state.reg151;
        state.reg114 = state.reg105 & state.reg114;
        state.reg114 = state.reg160 ^ state.reg114;
        state.reg153 = state.reg114 ^ state.reg153;
        state.reg164 = state.reg153 ^ state.reg164;
        // reg58 is overwritten only here, after its earlier uses as a mask, and the result with
        // reg129 updates reg35.
        state.reg58 = state.reg88 & ~state.reg58;
        state.reg58 = state.reg129 ^ state.reg58;
        state.reg35 = state.reg58 ^ state.reg35;
        state.reg161 = state.reg35 | state.reg161;
        state.reg161 = state.reg133 ^ state.reg161;
        state.reg161 = state.reg161 & state.reg43;
        state.reg65 = state.reg65 & ~state.reg35;
        state.reg65 = state.reg108 ^ state.reg65;
        state.reg75 = state.reg35 | state.reg75;
        state.reg75 = state.reg97 ^ state.reg75;
        // reg97 is reg19 & ~reg35, so reg19 & ~reg97 is reg19 & reg35: for reg19 = 1100 and reg35
        // = 1010, reg97 = 0100 and reg108 = 1000.
        state.reg97 = state.reg19 & ~state.reg35;
        state.reg108 = state.reg19 & ~state.reg97;
        state.reg133 = state.reg3 | state.reg108;
        state.reg58 = state.reg27 | state.reg108;
        state.reg108 = state.reg27 | state.reg108;
        state.reg108 = state.reg57 & state.reg108;
        // reg97 ^ (reg97 & ~reg27) is reg97 & reg27, which is then limited by reg57.
        state.reg129 = state.reg97 & ~state.reg27;
        state.reg129 = state.reg97 ^ state.reg129;
        state.reg129 = state.reg57 & state.reg129;
        state.reg157 = state.reg157 & ~state.reg35;
        state.reg157 = state.reg152 ^ state.reg157;
        state.reg161 = state.reg157 ^ state.reg161;
        // reg6 is updated; reg122 ^ (reg6 | reg122) gives reg6 & ~reg122, e.g. 1110 ^ 1010 = 0100
        // for reg6 = 1100 and reg122 = 1010.
        state.reg6 = state.reg161 ^ state.reg6;
        state.reg161 = state.reg6 | state.reg122;
        state.reg161 = state.reg122 ^ state.reg161;
        state.reg157 = state.reg161 & state.reg60;
        state.reg161 = state.reg161 & state.reg60;
        state.reg152 = state.reg60 & ~state.reg6;
        state.reg152 = state.reg52 & ~state.reg152;
        // reg88 holds reg6 | reg122; reg153 keeps its bits clear in reg60, and reg88 then also
        // takes reg60.
        state.reg88 = state.reg6 | state.reg122;
        state.reg153 = state.reg88 & ~state.reg60;
        state.reg88 = state.reg60 | state.reg88;
        state.reg114 = state.reg35 ^ state.reg27;
        state.reg114 = state.reg57 & state.reg114;
        state.reg160 = state.reg35 & ~state.reg27;
        state.reg160 = state.reg19 ^ state.reg160;
        state.reg160 = state.reg57 & ~state.reg160;
        state.reg160 = state.reg19 ^ state.reg160;
        state.reg160 = state.reg3 | state.reg160;
        state.reg160 = state.reg129 ^ state.reg160;
        state.reg160 = state.reg160 & ~state.reg11;
        state.reg130 = state.reg35 | state.reg130;
        state.reg130 = state.reg59 ^ state.reg130;
        state.reg130 = state.reg43 & ~state.reg130;
        state.reg130 = state.reg65 ^ state.reg130;
        // reg135 is updated and used as a lane mask: with AND-NOT, lanes where reg135 is 1 pass
        // only the partner, e.g. reg39 changes by reg13 alone there; with OR they pass its
        // complement.
        state.reg135 = state.reg130 ^ state.reg135;
        state.reg151 = state.reg151 & ~state.reg135;
        state.reg151 = state.reg13 ^ state.reg151;
        state.reg39 = state.reg151 ^ state.reg39;
        state.reg101 = state.reg101 & ~state.reg135;
        state.reg101 = state.reg164 ^ state.reg101;
        state.reg45 = state.reg101 ^ state.reg45;
        // reg101 is reused for reg2 & ~reg135 only after its previous value was folded into reg45.
        state.reg101 = state.reg2 & ~state.reg135;
        state.reg112 = state.reg135 | state.reg112;
        state.reg112 = state.reg162 ^ state.reg112;
        state.reg134 = state.reg112 ^ state.reg134;
        state.reg33 = state.reg135 | state.reg33;
        state.reg33 = state.reg150 ^ state.reg33;
        state.reg33 = state.reg33 ^ state.reg43;
        state.reg125 = state.reg125 & ~state.reg135;
        state.reg76 = state.reg35 | state.reg76;
        state.reg76 = state.reg107 ^ state.reg76;
        state.reg76 = state.reg76 & state.reg43;
        // reg150 reads reg159 ^ reg57 before reg159 is ORed in place with reg57.
        state.reg107 = state.reg35 ^ state.reg19;
        state.reg159 = state.reg107 ^ state.reg159;
        state.reg150 = state.reg159 ^ state.reg57;
        state.reg159 = state.reg57 | state.reg159;
        state.reg112 = state.reg35 & ~state.reg19;
        state.reg162 = state.reg112 ^ state.reg27;
        state.reg162 = state.reg162 ^ state.reg57;
        state.reg93 = state.reg112 ^ state.reg93;
        state.reg108 = state.reg93 ^ state.reg108;
        state.reg108 = state.reg108 & ~state.reg3;
        // reg112 & ~reg27 is stored into reg164 and reg151, and reg151 is then XORed with reg97.
        state.reg164 = state.reg112 & ~state.reg27;
        state.reg151 = state.reg112 & ~state.reg27;
        state.reg151 = state.reg97 ^ state.reg151;
        // reg58 is XORed with reg112 and read by reg13 under ~reg57 before being narrowed in place
        // by reg57.
        state.reg58 = state.reg112 ^ state.reg58;
        state.reg13 = state.reg57 & ~state.reg58;
        state.reg13 = state.reg151 ^ state.reg13;
        state.reg108 = state.reg13 ^ state.reg108;
        state.reg58 = state.reg57 & state.reg58;
        state.reg13 = state.reg35 & ~state.reg27;
        state.reg13 = state.reg97 ^ state.reg13;
        state.reg114 = state.reg13 ^ state.reg114;
        state.reg114 = state.reg114 & ~state.reg3;
        state.reg13 = state.reg35 & ~state.reg27;
        state.reg13 = state.reg57 & ~state.reg13;
        // reg97 ^ (reg27 | reg35) is built in reg151, and reg130 takes its OR with reg57, the last
        // value written before the method returns.
        state.reg151 = state.reg27 | state.reg35;
        state.reg151 = state.reg97 ^ state.reg151;
        state.reg130 = state.reg151 | state.reg57;
    }
}
