/*
 * Holds, as plain int fields, the working values that the bitsliced steps read and write. It has
 * no methods, so all its behaviour comes from the classes that use it. Every field is
 * package-private, starts at 0 and keeps its value until assigned again, so whatever one step
 * leaves behind is seen by the next code that uses the same instance.
 */
package unnamed;

/** Registers of the bitsliced circuits (RoundFunction, StateTransform, BitslicedSbox, BitslicePermutation, StateRound). */
class BitsliceState {
    /**
     * The reg numbering has gaps: reg21, reg24 and several others up to reg156 are not declared,
     * so only the names listed here exist.
     */
    int reg0, reg1, reg2, reg3, reg4, reg5, reg6, reg7, reg8, reg9, reg10, reg11, reg12, reg13, reg14, reg15, reg16, reg17, reg18, reg19;
    int reg20, reg22, reg23, reg25, reg26, reg27, reg28, reg29, reg30, reg31, reg32, reg33, reg34, reg35, reg36, reg37, reg38, reg39, reg40, reg41;
    int reg43, reg45, reg46, reg47, reg48, reg49, reg50, reg51, reg52, reg53, reg54, reg55, reg56, reg57, reg58, reg59, reg60, reg61, reg62, reg63;
    int reg64, reg65, reg66, reg67, reg68, reg69, reg70, reg71, reg72, reg73, reg74, reg75, reg76, reg77, reg78, reg79, reg80, reg81, reg82, reg85;
    int reg86, reg87, reg88, reg89, reg91, reg92, reg93, reg94, reg95, reg96, reg97, reg98, reg99, reg100, reg101, reg102, reg103, reg104, reg105, reg106;
    int reg107, reg108, reg110, reg111, reg112, reg113, reg114, reg115, reg116, reg118, reg119, reg120, reg121, reg122, reg123, reg124, reg125, reg126, reg127, reg128;
    int reg129, reg130, reg131, reg132, reg133, reg134, reg135, reg136, reg137, reg138, reg139, reg140, reg141, reg142, reg143, reg144, reg145, reg146, reg147, reg149;
    int reg150, reg151, reg152, reg153, reg154, reg155, reg157, reg158, reg159, reg160, reg161, reg162, reg163, reg164;
    /**
     * r1 to r160 run without gaps and start at 1; there is no r0.
     */
    int r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15, r16, r17, r18, r19, r20;
    int r21, r22, r23, r24, r25, r26, r27, r28, r29, r30, r31, r32, r33, r34, r35, r36, r37, r38, r39, r40;
    int r41, r42, r43, r44, r45, r46, r47, r48, r49, r50, r51, r52, r53, r54, r55, r56, r57, r58, r59, r60;
    int r61, r62, r63, r64, r65, r66, r67, r68, r69, r70, r71, r72, r73, r74, r75, r76, r77, r78, r79, r80;
    int r81, r82, r83, r84, r85, r86, r87, r88, r89, r90, r91, r92, r93, r94, r95, r96, r97, r98, r99, r100;
    int r101, r102, r103, r104, r105, r106, r107, r108, r109, r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r120;
    int r121, r122, r123, r124, r125, r126, r127, r128, r129, r130, r131, r132, r133, r134, r135, r136, r137, r138, r139, r140;
    int r141, r142, r143, r144, r145, r146, r147, r148, r149, r150, r151, r152, r153, r154, r155, r156, r157, r158, r159, r160;
    /**
     * Like reg, the wire numbering skips some values, such as wire5 and wire53, and it ends at
     * wire194.
     */
    int wire0, wire1, wire2, wire3, wire4, wire6, wire7, wire8, wire9, wire10, wire11, wire12, wire13, wire14, wire15, wire16, wire17, wire18, wire19, wire20;
    int wire21, wire22, wire23, wire24, wire25, wire26, wire27, wire28, wire29, wire30, wire31, wire32, wire33, wire34, wire35, wire36, wire37, wire38, wire39, wire40;
    int wire41, wire42, wire43, wire44, wire45, wire46, wire47, wire48, wire49, wire50, wire51, wire52, wire54, wire55, wire56, wire57, wire58, wire59, wire60, wire61;
    int wire62, wire63, wire64, wire65, wire66, wire67, wire68, wire69, wire70, wire71, wire72, wire73, wire74, wire75, wire76, wire77, wire78, wire79, wire80, wire81;
    int wire83, wire84, wire85, wire86, wire87, wire88, wire89, wire90, wire91, wire92, wire93, wire94, wire95, wire96, wire97, wire98, wire99, wire100, wire101, wire102;
    int wire103, wire104, wire105, wire106, wire107, wire108, wire109, wire110, wire111, wire112, wire113, wire114, wire115, wire116, wire118, wire119, wire120, wire121, wire122, wire123;
    int wire124, wire125, wire126, wire127, wire128, wire129, wire130, wire131, wire132, wire133, wire134, wire135, wire136, wire137, wire138, wire139, wire140, wire141, wire142, wire143;
    int wire144, wire145, wire146, wire147, wire148, wire149, wire150, wire151, wire152, wire153, wire154, wire155, wire156, wire157, wire158, wire159, wire161, wire162, wire163, wire164;
    int wire165, wire166, wire168, wire169, wire170, wire171, wire172, wire173, wire175, wire176, wire177, wire179, wire180, wire181, wire182, wire183, wire184, wire185, wire186, wire187;
    int wire188, wire189, wire190, wire191, wire192, wire193, wire194;
    /**
     * Single-letter names, then two-letter names; the last group stops at cG for capitals and runs
     * through cz for lower case.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    int a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    int aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    int aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    int ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    int cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs;
    int ct, cu, cv, cw, cx, cy, cz;
}
