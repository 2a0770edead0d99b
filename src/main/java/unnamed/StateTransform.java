/*
 * Applies one long, fixed, straight-line sequence of bitwise updates to the fields of a
 * BitsliceState held by reference, so every call changes that shared object in place and later
 * calls see the words left by earlier ones. Only AND, AND-NOT, OR, XOR and NOT appear, so each bit
 * position of every result depends only on the same bit position of the inputs and nothing carries
 * between positions. The sequence keeps building a value in fields reused as scratch and
 * XOR-folding it into a longer-lived field, which then feeds the next stage. Because fields are
 * overwritten part way through, the order of the steps is part of the result.
 */
package unnamed;

/**
 * Holds nothing but the reference, and all work is done on the BitsliceState it was given, so two
 * instances built on one state object act on the same words.
 */
final class StateTransform implements BlockTransform {
    /**
     * Set once by the constructor and then read and overwritten on every call, so any other holder
     * of the same object sees the updates at once; calls that overlap on one object would
     * interleave reads and writes of the same fields.
     */
    final BitsliceState state;

    /**
     * Stores the reference as given without any check, so a null state only surfaces as a
     * NullPointerException at the first field read in transform.
     */
    StateTransform(BitsliceState state) {
        this.state = state;
    }

    // One fixed sequence of bitwise updates on the shared state words; the arrays are not touched here.
    @Override
    public void transform(byte[] input, byte[] output) {
        // b is built as ((A & ao) ^ bJ | Q) & ~bu and then XORed with bO; for example A=1, ao=1,
        // bJ=0, Q=0, bu=0 gives 1 at each of the four steps, while bu=1 clears it to 0. After the
        // XOR with bO, b is not written again until it is read to rebuild bJ ahead of the update
        // of v.
        state.b = state.A & state.ao;
        state.b = state.bJ ^ state.b;
        state.b = state.b | state.Q;
        state.b = state.b & ~state.bu;
        // cv = Y ^ (A & ~e) is folded into bO, so the earlier content of bO is an input here, and
        // the combined bO then enters b.
        state.cv = state.A & ~state.e;
        state.cv = state.Y ^ state.cv;
        state.bO = state.cv ^ state.bO;
        state.b = state.bO ^ state.b;
        // cz reads its own old value through A & ~cz before chaining through cC into bI and then
        // into cs, so cs absorbs both the old bI and the old cz.
        state.cz = state.A & ~state.cz;
        state.cz = state.cC ^ state.cz;
        state.bI = state.cz ^ state.bI;
        state.cs = state.bI ^ state.cs;
        // bI can be reused here because its accumulated value has already been folded into cs.
        state.bI = state.A & ~state.e;
        state.bI = state.ao ^ state.bI;
        state.aW = state.bI ^ state.aW;
        state.bS = state.aW ^ state.bS;
        state.aW = state.A & ~state.Y;
        state.S = state.aW ^ state.S;
        state.am = state.S ^ state.am;
        // bJ is overwritten only after its old value was consumed in building b above; moving this
        // group earlier would change b.
        state.bJ = state.A & state.bJ;
        state.bJ = state.cy ^ state.bJ;
        state.cm = state.bJ ^ state.cm;
        state.bJ = state.Q & state.bJ;
        state.bJ = state.at ^ state.bJ;
        // cE ends as cm ^ (bu | (bx ^ (Q & ~(cE ^ A)))), where cm is the value just refreshed
        // through bJ, so this group has to follow that one.
        state.cE = state.cE ^ state.A;
        state.cE = state.Q & ~state.cE;
        state.cE = state.bx ^ state.cE;
        state.cE = state.bu | state.cE;
        state.cE = state.cm ^ state.cE;
        // These four XORs leave f equal to old f ^ aE ^ aX ^ by ^ bs; the intermediate by, aX and
        // aE are overwritten right after, so f is the one result carried forward.
        state.by = state.bs ^ state.by;
        state.aX = state.by ^ state.aX;
        state.aE = state.aX ^ state.aE;
        state.f = state.aE ^ state.f;
        // The new f, together with v and L, feeds the derived terms that follow; aE ends as f ^
        // ((v | f) & ~L), and aX and by take other views of v | f.
        state.aE = state.v | state.f;
        state.aX = state.L | state.aE;
        state.by = state.aE & ~state.v;
        state.aE = state.aE & ~state.L;
        state.aE = state.f ^ state.aE;
        state.bs = state.f & state.v;
        state.cm = state.L | state.bs;
        state.cm = state.by ^ state.cm;
        state.cj = state.cm ^ state.cj;
        // by = (L | bs) ^ bs reduces to L & ~bs: with L=1 and bs=0 it is 1, and with bs=1 it is 0
        // whatever L is.
        state.by = state.L | state.bs;
        state.by = state.bs ^ state.by;
        state.bx = state.bs & ~state.L;
        state.at = state.L | state.bs;
        state.at = state.D & state.at;
        // cy first equals bs & ~L, and the XOR with bs turns it into bs & L; for bs=1, L=1 the two
        // steps give 0 then 1, before D & ~cy masks it.
        state.cy = state.bs & ~state.L;
        state.cy = state.bs ^ state.cy;
        state.cy = state.D & ~state.cy;
        // bs is reused once its earlier value f & v has been fully consumed; from here on it means
        // bY & ~f.
        state.bs = state.bY & ~state.f;
        state.X = state.bs ^ state.X;
        state.X = state.br | state.X;
        state.S = state.H & ~state.bs;
        state.S = state.bs ^ state.S;
        state.S = state.S & ~state.br;
        state.aW = state.H & ~state.bs;
        state.aW = state.f ^ state.aW;
        state.X = state.aW ^ state.X;
        state.aW = state.H & ~state.bs;
        // Because bs is bY & ~f, bI = f | bs equals f | bY.
        state.bI = state.f | state.bs;
        state.ao = state.bI & ~state.br;
        state.C = state.bI ^ state.C;
        state.cz = state.bI ^ state.H;
        state.bI = state.H & state.bI;
        state.bI = state.bs ^ state.bI;
        state.cC = state.bI & ~state.br;
        state.bO = state.H & ~state.f;
        state.cv = state.br | state.bO;
        state.cv = state.cz ^ state.cv;
        state.cv = state.Z | state.cv;
        // cz now holds f ^ v, the shared starting point for aa, ck, aX and by below, each of which
        // combines it with L, D and aG in a different order.
        state.cz = state.f ^ state.v;
        state.aa = state.cz & ~state.L;
        state.aa = state.f ^ state.aa;
        state.ck = state.D & ~state.cz;
        state.ck = state.aE ^ state.ck;
        state.ck = state.aG & ~state.ck;
        state.aX = state.cz ^ state.aX;
        state.aX = state.D & ~state.aX;
        state.aX = state.aa ^ state.aX;
        // aa is rebuilt as v ^ (cz & ~L), the v-based twin of the f ^ (cz & ~L) value formed
        // above, and is then read twice under a D mask.
        state.aa = state.cz & ~state.L;
        state.aa = state.v ^ state.aa;
        state.aE = state.D & ~state.aa;
        state.aE = state.f ^ state.aE;
        state.aE = state.aG & state.aE;
        state.aE = state.cj ^ state.aE;
        state.aa = state.D & ~state.aa;
        state.aa = state.by ^ state.aa;
        state.aa = state.aG & ~state.aa;
        state.by = state.D & ~state.cz;
        state.by = state.cm ^ state.by;
        state.by = state.aG & state.by;
        state.by = state.aX ^ state.by;
        // aX must take br | by before by is narrowed to by & br on the next step; swapping the two
        // would make aX = br | (by & br), which is just br.
        state.aX = state.br | state.by;
        state.by = state.by & state.br;
        state.bx = state.cz ^ state.bx;
        state.cy = state.bx ^ state.cy;
        state.ck = state.cy ^ state.ck;
        state.cy = state.br | state.ck;
        state.cy = state.aE ^ state.cy;
        // be absorbs cy, and cy is reused at once to hold aP ^ be, so it reflects the updated be.
        state.be = state.cy ^ state.be;
        state.cy = state.aP ^ state.be;
        state.ck = state.br & state.ck;
        state.ck = state.aE ^ state.ck;
        // ci absorbs ck, and every read of ci after this point, in the updates built with M, bp,
        // g, ag and aF, sees the updated value.
        state.ci = state.ck ^ state.ci;
        state.bp = state.ci & state.bp;
        state.bp = state.bB ^ state.bp;
        state.P = state.bp ^ state.P;
        // bp = ci ^ M and bB = M & ci come from the same two inputs; for ci=1, M=1 they give 0 and
        // 1.
        state.bp = state.ci ^ state.M;
        state.bB = state.M & state.ci;
        state.g = state.ci & ~state.g;
        state.g = state.cr ^ state.g;
        state.aG = state.g ^ state.aG;
        state.g = state.M & ~state.ci;
        state.cr = state.M & ~state.ci;
        state.ag = state.ci & ~state.ag;
        state.ag = state.cq ^ state.ag;
        state.F = state.ag ^ state.F;
        state.ag = state.M & state.ci;
        // aF keeps its own bits only where ci is 0 and is then XORed with cq and bY; with aF=1,
        // ci=0, cq=0, bY=1 the three steps give 1, 1, 0.
        state.aF = state.aF & ~state.ci;
        state.aF = state.cq ^ state.aF;
        state.aF = state.aF ^ state.bY;
        state.at = state.bx ^ state.at;
        state.aa = state.at ^ state.aa;
        state.aX = state.aa ^ state.aX;
        state.I = state.aX ^ state.I;
        state.bS = state.I & state.bS;
        state.bS = state.aq ^ state.bS;
        state.cf = state.bS ^ state.cf;
        state.cs = state.I & state.cs;
        state.cs = state.cE ^ state.cs;
        state.h = state.cs ^ state.h;
        state.am = state.I & ~state.am;
        state.am = state.aw ^ state.am;
        state.V = state.am ^ state.V;
        // am, aw, cs and cE all start from V & F, but each is later XOR-combined with a different
        // term, so they do not stay equal.
        state.am = state.V & state.F;
        state.aw = state.V & state.F;
        state.cs = state.V & state.F;
        state.cE = state.V & state.F;
        // v absorbs b ^ (I & ~bJ), which joins the b built at the very start with the bJ from the
        // first group; bJ is then reused for aG | v.
        state.bJ = state.I & ~state.bJ;
        state.bJ = state.b ^ state.bJ;
        state.v = state.bJ ^ state.v;
        state.bJ = state.aG | state.v;
        state.by = state.aa ^ state.by;
        // bT absorbs by and then acts as the selector for the terms built below, most of which
        // pair a bT-gated value with c through & ~c, | c or c &.
        state.bT = state.by ^ state.bT;
        state.bk = state.bk & state.bT;
        state.bk = state.cp ^ state.bk;
        state.ai = state.ai & state.bT;
        state.ai = state.aT ^ state.ai;
        state.ai = state.ai & ~state.c;
        state.ai = state.bk ^ state.ai;
        state.bk = state.bT & ~state.aD;
        state.bk = state.ct ^ state.bk;
        state.bk = state.bk | state.c;
        state.ct = state.bT & ~state.bM;
        state.ct = state.t ^ state.ct;
        state.ct = state.ct | state.c;
        // aQ reads its own old value here, so its previous content is an input as well as an
        // output.
        state.aQ = state.bT & ~state.aQ;
        state.aQ = state.bM ^ state.aQ;
        state.aQ = state.c & state.aQ;
        state.ae = state.ae & state.bT;
        state.ae = state.O ^ state.ae;
        // cp = aD ^ (bT | cp) is XORed into both bk and aQ, so those two share this term.
        state.cp = state.bT | state.cp;
        state.cp = state.aD ^ state.cp;
        state.bk = state.cp ^ state.bk;
        state.aQ = state.cp ^ state.aQ;
        state.aY = state.aY ^ state.bT;
        state.ct = state.aY ^ state.ct;
        state.cl = state.bT & state.cl;
        state.cl = state.aT ^ state.cl;
        state.cl = state.cl | state.c;
        state.cl = state.ae ^ state.cl;
        state.ae = state.t & ~state.bT;
        state.ae = state.c | state.ae;
        state.aT = state.bT & ~state.aT;
        state.aT = state.aR ^ state.aT;
        state.ae = state.aT ^ state.ae;
        state.aT = state.bT & ~state.y;
        state.aT = state.au ^ state.aT;
        state.aT = state.aT & ~state.c;
        state.t = state.t ^ state.bT;
        state.aT = state.t ^ state.aT;
        state.bG = state.bT & ~state.bG;
        state.bG = state.cc ^ state.bG;
        state.bG = state.c | state.bG;
        state.cB = state.bT & state.cB;
        state.cB = state.cD ^ state.cB;
        state.bG = state.cB ^ state.bG;
        // cB and cD both start as H & ~f; cD is refined with bs and br right away, while cB keeps
        // this value until aN is XORed into it further down.
        state.cB = state.H & ~state.f;
        state.cD = state.H & ~state.f;
        state.cD = state.bs ^ state.cD;
        state.cD = state.cD & ~state.br;
        // cc = bY | f, and t, au and bs all begin as H & ~cc before they diverge; bs ends as cc ^
        // (H & ~cc), which equals cc | H.
        state.cc = state.bY | state.f;
        state.t = state.H & ~state.cc;
        state.au = state.H & ~state.cc;
        state.au = state.bs ^ state.au;
        state.bs = state.H & ~state.cc;
        state.bs = state.cc ^ state.bs;
        // cc is reused for bY & f, while aR = f & ~bY is the other part of f, so cc and aR never
        // share a set bit.
        state.cc = state.bY & state.f;
        state.aR = state.f & ~state.bY;
        state.cD = state.aR ^ state.cD;
        state.cD = state.Z | state.cD;
        state.cD = state.X ^ state.cD;
        state.X = state.H & ~state.aR;
        state.X = state.aR ^ state.X;
        state.X = state.br & ~state.X;
        state.X = state.bO ^ state.X;
        state.X = state.Z | state.X;
        // bO = f & ~aR reduces to f & bY, the same bits as cc.
        state.bO = state.f & ~state.aR;
        state.aY = state.br | state.bO;
        state.aN = state.bO ^ state.aN;
        state.cv = state.aN ^ state.cv;
        state.aN = state.H & state.aR;
        state.aN = state.aR ^ state.aN;
        state.cp = state.aN & state.br;
        state.cp = state.bO ^ state.cp;
        state.cp = state.Z | state.cp;
        state.ao = state.aN ^ state.ao;
        state.ao = state.Z | state.ao;
        state.bO = state.br | state.aN;
        state.bO = state.bI ^ state.bO;
        state.cp = state.bO ^ state.cp;
        state.aY = state.aN ^ state.aY;
        state.aY = state.aY & ~state.Z;
        // aN is reset to bY ^ f; this is the aN that later steps combine with H, and the method
        // ends by rewriting it once more.
        state.aN = state.bY ^ state.f;
        state.aW = state.aN ^ state.aW;
        state.aW = state.aW & ~state.br;
        state.aW = state.bs ^ state.aW;
        state.aY = state.aW ^ state.aY;
        state.aY = state.bt & ~state.aY;
        state.aY = state.cp ^ state.aY;
        state.bF = state.aY ^ state.bF;
        // aY = bb | (A & bF & ~I): with A=1, bF=1, I=0, bb=0 it is 1, while I=1 leaves only bb.
        state.aY = state.A & state.bF;
        state.aY = state.aY & ~state.I;
        state.aY = state.bb | state.aY;
        state.cp = state.k ^ state.bF;
        state.aW = state.A & state.cp;
        state.bs = state.cp ^ state.A;
        state.bO = state.k & ~state.bF;
        state.bI = state.A & state.bO;
        state.bI = state.k ^ state.bI;
        state.aD = state.bI | state.I;
        state.aD = state.k ^ state.aD;
        state.aD = state.bb | state.aD;
        state.bM = state.A & state.bO;
        state.by = state.I & ~state.bM;
        state.by = state.k ^ state.by;
        state.aa = state.I & ~state.bM;
        state.aa = state.cp ^ state.aa;
        state.bM = state.I & state.bM;
        state.bM = state.A ^ state.bM;
        state.bM = state.bM & ~state.bb;
        state.bM = state.aa ^ state.bM;
        state.aa = state.A & ~state.bO;
        state.aa = state.bF ^ state.aa;
        state.b = state.A & ~state.bF;
        state.b = state.bF ^ state.b;
        state.bS = state.b & ~state.I;
        state.bS = state.A ^ state.bS;
        state.bS = state.bb | state.bS;
        state.b = state.b & ~state.I;
        state.ct = state.bF & ~state.ct;
        state.ct = state.aQ ^ state.ct;
        state.L = state.ct ^ state.L;
        // ct, aQ, aq, aX, at, bx and cq are all two-input functions of h and the updated L; aq = L
        // & ~(h & L) reduces to L & ~h, and bx = (h | L) & ~L reduces to h & ~L.
        state.ct = state.h ^ state.L;
        state.aQ = state.h & state.L;
        state.aq = state.L & ~state.aQ;
        state.aX = state.L & ~state.h;
        state.at = state.h | state.L;
        state.bx = state.at & ~state.L;
        state.cq = state.h & ~state.L;
        // aL absorbs bk ^ (bF & ~cl), where cl is the c-masked value from the bT group; cl is then
        // rebuilt from scratch.
        state.cl = state.bF & ~state.cl;
        state.cl = state.bk ^ state.cl;
        state.aL = state.cl ^ state.aL;
        state.cl = state.bF & state.k;
        state.cl = state.A & state.cl;
        state.cl = state.bO ^ state.cl;
        state.cl = state.I & state.cl;
        // bk = k | bF, and bO then becomes bk ^ A, replacing its earlier k & ~bF meaning.
        state.bk = state.k | state.bF;
        state.ck = state.A & ~state.bk;
        state.ck = state.bO ^ state.ck;
        state.ck = state.ck & ~state.I;
        state.bO = state.bk ^ state.A;
        state.cl = state.bO ^ state.cl;
        state.aD = state.cl ^ state.aD;
        state.aW = state.bk ^ state.aW;
        state.aW = state.aW | state.I;
        state.aW = state.bI ^ state.aW;
        state.ai = state.bF & ~state.ai;
        state.ai = state.bG ^ state.ai;
        state.ap = state.ai ^ state.ap;
        // ai is reused after being folded into ap and becomes I & ~(A & ~bF).
        state.ai = state.A & ~state.bF;
        state.ai = state.I & ~state.ai;
        state.bG = state.A & state.bF;
        state.bG = state.cp ^ state.bG;
        state.bG = state.bG | state.I;
        state.bG = state.k ^ state.bG;
        state.bG = state.bG & ~state.bb;
        state.bG = state.aW ^ state.bG;
        // bG is masked by c and XORed with aD before it folds into bE, so wherever c is 0, bE
        // simply absorbs aD.
        state.bG = state.c & ~state.bG;
        state.bG = state.aD ^ state.bG;
        state.bE = state.bG ^ state.bE;
        state.aT = state.bF & ~state.aT;
        state.aT = state.ae ^ state.aT;
        state.p = state.aT ^ state.p;
        // With aT = bF & ~k, the term bF & ~aT equals bF & k, so ae starts as I & ~(bF & k).
        state.aT = state.bF & ~state.k;
        state.ae = state.bF & ~state.aT;
        state.ae = state.I & ~state.ae;
        state.ae = state.bb | state.ae;
        state.ae = state.by ^ state.ae;
        state.ae = state.c & ~state.ae;
        state.b = state.aT ^ state.b;
        state.b = state.bb | state.b;
        state.b = state.ck ^ state.b;
        state.b = state.c & state.b;
        state.b = state.bM ^ state.b;
        // N absorbs b, which ends as bM ^ (c & (ck ^ (bb | (aT ^ b)))); N then gates the large
        // group of terms built from V, F, h, aL and p.
        state.N = state.b ^ state.N;
        // b is reused at once for N & F after its old value has been folded into N.
        state.b = state.N & state.F;
        state.bM = state.V & state.b;
        state.bM = state.N ^ state.bM;
        state.bM = state.aL & ~state.bM;
        state.ck = state.V & state.b;
        state.by = state.V & ~state.N;
        state.by = state.F ^ state.by;
        state.by = state.by | state.aL;
        state.bG = state.N & state.h;
        state.aD = state.h & ~state.bG;
        state.cE = state.N ^ state.cE;
        state.aW = state.V & ~state.N;
        state.cp = state.N & ~state.h;
        // cl = F ^ N is the shared operand for bO, aE, cz, cm and cj below; cz and cm both get V &
        // cl but take different later paths.
        state.cl = state.F ^ state.N;
        state.bO = state.V & ~state.cl;
        state.bO = state.F ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.N ^ state.bO;
        state.aE = state.V & ~state.cl;
        state.aE = state.b ^ state.aE;
        state.aE = state.aE & ~state.aL;
        state.cz = state.V & state.cl;
        state.cm = state.V & state.cl;
        state.aw = state.cl ^ state.aw;
        state.aw = state.aw & ~state.aL;
        state.cj = state.V & ~state.cl;
        state.cu = state.N & state.p;
        state.cA = state.F | state.N;
        state.aW = state.cA ^ state.aW;
        state.bh = state.aW | state.aL;
        state.bh = state.cm ^ state.bh;
        state.bM = state.aW ^ state.bM;
        state.cA = state.V & ~state.cA;
        state.cA = state.b ^ state.cA;
        state.aw = state.cA ^ state.aw;
        state.cA = state.aL & state.cA;
        state.b = state.h & ~state.N;
        state.aW = state.F & ~state.N;
        state.cz = state.aW ^ state.cz;
        state.by = state.cz ^ state.by;
        state.cz = state.aW | state.aL;
        state.cw = state.V & ~state.aW;
        state.cs = state.aW ^ state.cs;
        state.aV = state.cs & ~state.aL;
        state.aV = state.cE ^ state.aV;
        state.cs = state.cs & ~state.aL;
        state.cs = state.F ^ state.cs;
        // aW grows from F & ~N to (F & ~N) | N, which equals F | N, and ch and cm then both start
        // from V & aW.
        state.aW = state.aW | state.N;
        state.ch = state.V & state.aW;
        state.ch = state.ch & ~state.aL;
        state.cj = state.aW ^ state.cj;
        state.cj = state.aL & state.cj;
        state.cj = state.cm ^ state.cj;
        state.cm = state.V & state.aW;
        state.cm = state.aW ^ state.cm;
        state.cm = state.cm & ~state.aL;
        state.cm = state.cE ^ state.cm;
        // aW = (N | h) & ~h reduces to N & ~h.
        state.cE = state.N | state.h;
        state.aW = state.cE & ~state.h;
        state.bj = state.p | state.aW;
        // bZ = N & ~F is folded into ck, cw and am in turn, and the am chain ends as V ^ (am &
        // ~aL).
        state.bZ = state.N & ~state.F;
        state.ck = state.bZ ^ state.ck;
        state.cA = state.ck ^ state.cA;
        state.ck = state.ck & ~state.aL;
        state.ck = state.N ^ state.ck;
        state.cw = state.bZ ^ state.cw;
        state.cz = state.cw ^ state.cz;
        state.cw = state.V & state.bZ;
        state.cw = state.cl ^ state.cw;
        state.ch = state.cw ^ state.ch;
        state.am = state.bZ ^ state.am;
        state.cw = state.am & ~state.aL;
        state.cw = state.bZ ^ state.cw;
        state.am = state.am & ~state.aL;
        state.am = state.V ^ state.am;
        state.bZ = state.N ^ state.h;
        state.cl = state.A & state.aT;
        state.ai = state.cl ^ state.ai;
        state.ai = state.ai & ~state.bb;
        state.cl = state.I & ~state.aT;
        state.cl = state.bs ^ state.cl;
        state.ai = state.cl ^ state.ai;
        state.ae = state.ai ^ state.ae;
        // ae XORs in ai and then H, so the c-masked ae built earlier stays part of the result.
        state.ae = state.ae ^ state.H;
        state.aT = state.A & ~state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.I & ~state.aT;
        state.bk = state.aa ^ state.bk;
        state.bS = state.bk ^ state.bS;
        state.bS = state.c & ~state.bS;
        state.aT = state.I & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aY = state.aT ^ state.aY;
        state.bS = state.aY ^ state.bS;
        // T absorbs bS; bS and aY are both reset to h & T, and bx becomes T & ~bx, where bx was h
        // & ~L.
        state.T = state.bS ^ state.T;
        state.bS = state.h & state.T;
        state.aY = state.h & state.T;
        state.bx = state.T & ~state.bx;
        // The earlier t, cC, cB and S values are combined with aN and the result lands in X; S
        // then becomes X ^ (bt & ~(au ^ ((bY ^ (H & ~aN)) & ~Z))) before folding into u.
        state.t = state.aN ^ state.t;
        state.cC = state.t ^ state.cC;
        state.cB = state.aN ^ state.cB;
        state.S = state.cB ^ state.S;
        state.X = state.S ^ state.X;
        state.S = state.H & ~state.aN;
        state.S = state.bY ^ state.S;
        state.S = state.S & ~state.Z;
        state.S = state.au ^ state.S;
        state.S = state.bt & ~state.S;
        state.S = state.X ^ state.S;
        // u absorbs S, and the steps below split on u and e: S = (e | u) & ~e is u & ~e, later S
        // holds u & e, and aT ends as u ^ e.
        state.u = state.S ^ state.u;
        state.S = state.e | state.u;
        state.S = state.S & ~state.e;
        // X, au, bY and cB all start from K | S with S = u & ~e; X adds e at once and the others
        // are each changed later.
        state.X = state.K | state.S;
        state.X = state.e ^ state.X;
        state.au = state.K | state.S;
        state.bY = state.K | state.S;
        state.cB = state.K | state.S;
        state.t = state.e & ~state.u;
        state.t = state.t & ~state.K;
        state.t = state.S ^ state.t;
        state.t = state.bK & ~state.t;
        // aT = e & ~(u & e) reduces to e & ~u, so S and aT split e by the value of u.
        state.S = state.u & state.e;
        state.aT = state.e & ~state.S;
        state.bI = state.K | state.aT;
        state.bI = state.S ^ state.bI;
        state.S = state.u & ~state.e;
        state.au = state.S ^ state.au;
        state.au = state.bK & ~state.au;
        state.bk = state.S & ~state.K;
        state.bk = state.bK & ~state.bk;
        state.S = state.S & ~state.K;
        state.S = state.aT ^ state.S;
        state.au = state.S ^ state.au;
        state.bk = state.S ^ state.bk;
        // S is redefined as bK & u and then XORed with bY, which has absorbed u ^ e.
        state.S = state.bK & state.u;
        state.aT = state.u ^ state.e;
        state.bY = state.aT ^ state.bY;
        state.S = state.bY ^ state.S;
        state.bY = state.bK & state.aT;
        state.bY = state.X ^ state.bY;
        // bY is gated by m before it combines with t, and bu then splits the sum: t must read bY
        // before bY is narrowed to bY & ~bu, because bu & ~(bY & ~bu) would collapse t to bu.
        state.bY = state.bY & state.m;
        state.X = state.K | state.aT;
        state.X = state.u ^ state.X;
        state.t = state.X ^ state.t;
        state.bY = state.t ^ state.bY;
        state.t = state.bu & ~state.bY;
        state.bY = state.bY & ~state.bu;
        state.X = state.K | state.aT;
        state.X = state.e ^ state.X;
        state.aa = state.bK & ~state.X;
        state.aa = state.cB ^ state.aa;
        state.aa = state.m & state.aa;
        state.aa = state.au ^ state.aa;
        state.t = state.aa ^ state.t;
        // al absorbs t and then gates eight pairs of terms, each of the form al & y or al & ~y
        // followed by an XOR with an earlier term.
        state.al = state.t ^ state.al;
        state.cw = state.al & state.cw;
        state.cw = state.ck ^ state.cw;
        state.bM = state.al & state.bM;
        state.bM = state.cz ^ state.bM;
        state.aV = state.al & ~state.aV;
        state.aV = state.cm ^ state.aV;
        state.cs = state.al & ~state.cs;
        state.cs = state.ch ^ state.cs;
        state.aE = state.al & ~state.aE;
        state.aE = state.aw ^ state.aE;
        state.bh = state.al & state.bh;
        state.bh = state.cj ^ state.bh;
        state.cA = state.al & ~state.cA;
        state.cA = state.by ^ state.cA;
        state.am = state.al & state.am;
        state.am = state.bO ^ state.am;
        state.bY = state.aa ^ state.bY;
        // ab absorbs aa ^ (bY & ~bu); ab is used much later as the mask for the D-dependent terms.
        state.ab = state.bY ^ state.ab;
        state.X = state.bK & ~state.X;
        state.X = state.e ^ state.X;
        state.X = state.m & ~state.X;
        state.X = state.S ^ state.X;
        state.aT = state.bK & state.aT;
        state.aT = state.bI ^ state.aT;
        state.aT = state.m & state.aT;
        state.aT = state.bk ^ state.aT;
        state.bk = state.bu & ~state.aT;
        state.bk = state.X ^ state.bk;
        // l absorbs bk, and bk and S are rebuilt from l and P: bk = P ^ (l & ~P) reduces to l | P,
        // and S = P ^ (l & P) reduces to P & ~l.
        state.l = state.bk ^ state.l;
        state.bk = state.l & ~state.P;
        state.bk = state.P ^ state.bk;
        state.bI = state.l & state.P;
        state.S = state.l & state.P;
        state.S = state.P ^ state.S;
        state.bY = state.S & ~state.bE;
        state.bY = state.bI ^ state.bY;
        state.S = state.S & ~state.bE;
        state.bI = state.l & ~state.P;
        // aT ends as X ^ (aT & ~bu) ^ bt and then pairs with aF: aw = aT ^ aF, ch = aF & aT, cm =
        // aF & ~aT.
        state.aT = state.aT & ~state.bu;
        state.aT = state.X ^ state.aT;
        state.aT = state.aT ^ state.bt;
        // X = aT & ~aF, so aa = X | aF equals aT | aF, the same bits as bO.
        state.X = state.aT & ~state.aF;
        state.aa = state.X | state.aF;
        state.bO = state.aT | state.aF;
        state.by = state.ap | state.bO;
        state.cj = state.ap | state.bO;
        state.aw = state.aT ^ state.aF;
        state.ch = state.aF & state.aT;
        state.cm = state.aF & ~state.aT;
        state.cj = state.cm ^ state.cj;
        // cz = aF & ~cm with cm = aF & ~aT reduces to aF & aT.
        state.cz = state.aF & ~state.cm;
        state.ck = state.H & state.aN;
        state.ck = state.cc ^ state.ck;
        state.bv = state.ck ^ state.bv;
        state.bv = state.bv & ~state.Z;
        state.bv = state.cC ^ state.bv;
        state.bv = state.bt & state.bv;
        state.bv = state.cD ^ state.bv;
        // bC absorbs bv, and every later read of bC sees the new value; most of the following
        // terms pair bC with another field and are masked by E or M.
        state.bC = state.bv ^ state.bC;
        // bv is reused for a ^ bC, which reads a before a itself is rewritten further down.
        state.bv = state.a ^ state.bC;
        state.cD = state.K | state.bC;
        state.cC = state.bC & ~state.W;
        state.cC = state.bL ^ state.cC;
        state.cC = state.E | state.cC;
        state.ck = state.ba & ~state.bC;
        state.ck = state.cF ^ state.ck;
        state.ck = state.E | state.ck;
        // ca reads its own old value through bC & ~ca and is rebuilt twice; the final ca is bv ^
        // (E | (s ^ (bC & o))).
        state.ca = state.bC & ~state.ca;
        state.ca = state.d ^ state.ca;
        state.cC = state.ca ^ state.cC;
        state.ca = state.bC & state.o;
        state.ca = state.s ^ state.ca;
        state.ca = state.E | state.ca;
        state.ca = state.bv ^ state.ca;
        state.bL = state.bC & ~state.bL;
        state.bL = state.W ^ state.bL;
        state.bL = state.E | state.bL;
        // W = ba ^ (bC & ba) reduces to ba & ~bC, and bv = W ^ (W & ~E) then reduces to W & E
        // before M is ORed in.
        state.W = state.bC & state.ba;
        state.W = state.ba ^ state.W;
        state.bv = state.W & ~state.E;
        state.bv = state.W ^ state.bv;
        state.bv = state.bv | state.M;
        // W is reset to bC & ~aP; s and d are built from it and be, with d masked by K and cF.
        state.W = state.bC & ~state.aP;
        state.s = state.be & state.W;
        state.d = state.W ^ state.be;
        state.d = state.d & state.K;
        state.d = state.d & ~state.cF;
        state.cc = state.W & state.K;
        state.cg = state.bC & ~state.cg;
        state.cg = state.bH ^ state.cg;
        state.r = state.cg ^ state.r;
        state.bv = state.r ^ state.bv;
        // bi absorbs bv, and bv is reused at once as P ^ bi; the following terms are built from
        // bi, P, l and bE and fold into S, au, bH, cl, ce and t.
        state.bi = state.bv ^ state.bi;
        state.bv = state.P ^ state.bi;
        state.r = state.bv ^ state.l;
        state.r = state.r | state.bE;
        // cg and bH both start as l & ~bv; bH = bv ^ (l & ~bv) reduces to bv | l before bE is ORed
        // in.
        state.cg = state.l & ~state.bv;
        state.bH = state.l & ~state.bv;
        state.bH = state.bv ^ state.bH;
        state.bH = state.bH | state.bE;
        state.t = state.bi & ~state.P;
        state.bI = state.t ^ state.bI;
        state.bI = state.bE & state.bI;
        state.bI = state.bk ^ state.bI;
        state.au = state.bi & ~state.t;
        state.au = state.l & ~state.au;
        state.au = state.t ^ state.au;
        state.au = state.au | state.bE;
        state.cB = state.l & state.t;
        state.cB = state.cB & ~state.bE;
        state.ai = state.t & ~state.bE;
        state.ai = state.l ^ state.ai;
        state.cl = state.t ^ state.l;
        state.bs = state.cl | state.bE;
        state.bs = state.bk ^ state.bs;
        // bk = bv ^ (l & ~t), and bv takes bk | bE before bk becomes bk ^ bE, so bv must be read
        // first.
        state.bk = state.l & ~state.t;
        state.bk = state.bv ^ state.bk;
        state.bv = state.bk | state.bE;
        state.bk = state.bk ^ state.bE;
        // i = P & ~bi, so the later cg = bi | i equals bi | P.
        state.i = state.P & ~state.bi;
        state.cg = state.i ^ state.cg;
        state.S = state.cg ^ state.S;
        state.cg = state.bi | state.i;
        state.aH = state.l & state.cg;
        state.aH = state.i ^ state.aH;
        state.cx = state.bE & state.cg;
        state.cx = state.cl ^ state.cx;
        state.cl = state.l & state.cg;
        state.cl = state.t ^ state.cl;
        state.cl = state.cl ^ state.bE;
        state.ce = state.l & state.cg;
        state.ce = state.bi ^ state.ce;
        state.ce = state.ce | state.bE;
        state.i = state.l & state.i;
        state.i = state.t ^ state.i;
        state.ce = state.i ^ state.ce;
        // au reads i = l & bi before i is recomputed and XORed with t = P & bi, so the two equal
        // assignments serve different readers.
        state.i = state.l & state.bi;
        state.au = state.i ^ state.au;
        state.i = state.l & state.bi;
        state.t = state.P & state.bi;
        state.i = state.t ^ state.i;
        state.bH = state.i ^ state.bH;
        state.t = state.t ^ state.l;
        state.bv = state.t ^ state.bv;
        state.t = state.bi | state.P;
        state.t = state.l & ~state.t;
        state.t = state.cg ^ state.t;
        state.t = state.t & ~state.bE;
        state.t = state.aH ^ state.t;
        // aS reads its old value through bC & ~aS, is XORed with aU and masked by E, and aU is
        // then reused for aP ^ bC.
        state.aS = state.bC & ~state.aS;
        state.aS = state.aU ^ state.aS;
        state.aS = state.aS & ~state.E;
        state.aU = state.aP ^ state.bC;
        state.cc = state.aU ^ state.cc;
        state.cc = state.cF | state.cc;
        // cg = aP & bC is the shared operand for i, bX, bD and bU, each of which combines be with
        // cg and one of K or cF; they meet again in d.
        state.aH = state.be & state.bC;
        state.cg = state.aP & state.bC;
        state.aH = state.cg ^ state.aH;
        state.aH = state.K | state.aH;
        state.i = state.be & ~state.cg;
        state.i = state.cg ^ state.i;
        state.i = state.i & ~state.cF;
        state.bX = state.be & ~state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.be & ~state.cg;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        state.d = state.bX ^ state.d;
        state.d = state.bK | state.d;
        state.bX = state.be & state.cg;
        state.bX = state.W ^ state.bX;
        state.bX = state.bX & ~state.K;
        state.bD = state.bC & ~state.cg;
        state.bD = state.be & ~state.bD;
        state.bU = state.be & state.cg;
        state.bU = state.K | state.bU;
        state.bU = state.aU ^ state.bU;
        state.i = state.bU ^ state.i;
        state.d = state.i ^ state.d;
        // bn absorbs d, and the terms built below pair bn with aT, aF, cm, aw, X and ap, then fold
        // into o, bb and the complemented pair S and ce.
        state.bn = state.d ^ state.bn;
        state.aa = state.bn & state.aa;
        state.aa = state.cm ^ state.aa;
        state.aa = state.ap | state.aa;
        state.d = state.bn & ~state.cm;
        state.d = state.cm ^ state.d;
        state.i = state.ap | state.d;
        state.bU = state.bn & ~state.cm;
        state.aU = state.bn & state.cm;
        state.aU = state.aF ^ state.aU;
        state.au = state.bn & state.au;
        state.au = state.bv ^ state.au;
        state.bv = state.bn & state.aT;
        state.bv = state.aw ^ state.bv;
        state.bQ = state.ap | state.bv;
        state.bw = state.ap | state.bv;
        state.an = state.bn & state.aw;
        state.by = state.an ^ state.by;
        state.an = state.bn & state.X;
        state.bN = state.bn & state.aT;
        state.bN = state.bN & ~state.ap;
        state.bN = state.aU ^ state.bN;
        state.r = state.bn & ~state.r;
        state.r = state.ai ^ state.r;
        state.r = state.cf & state.r;
        state.X = state.X ^ state.bn;
        state.X = state.ap | state.X;
        state.X = state.d ^ state.X;
        state.d = state.bn & state.cm;
        state.d = state.cm ^ state.d;
        state.d = state.d & ~state.ap;
        state.ai = state.ap & ~state.bn;
        state.cm = state.bn & state.cm;
        state.cm = state.aT ^ state.cm;
        state.cm = state.ap | state.cm;
        state.aU = state.bn & ~state.aT;
        state.aU = state.aF ^ state.aU;
        state.aM = state.aU & state.ap;
        state.aM = state.bv ^ state.aM;
        state.bw = state.aU ^ state.bw;
        state.ch = state.bn & state.ch;
        state.ch = state.bO ^ state.ch;
        state.bQ = state.ch ^ state.bQ;
        state.ch = state.bn & ~state.aF;
        state.ch = state.aT ^ state.ch;
        state.cm = state.ch ^ state.cm;
        state.ce = state.bn & ~state.ce;
        state.ce = state.t ^ state.ce;
        state.ch = state.bn & ~state.aT;
        state.ch = state.bO ^ state.ch;
        state.cB = state.bn & ~state.cB;
        state.cB = state.bk ^ state.cB;
        state.r = state.cB ^ state.r;
        // o absorbs r = cB ^ (cf & (ai ^ (bn & ~r))), where cB = bk ^ (bn & ~cB).
        state.o = state.r ^ state.o;
        state.r = state.bn & ~state.aw;
        state.r = state.cz ^ state.r;
        state.r = state.ap | state.r;
        state.r = state.ch ^ state.r;
        state.ch = state.bn & state.aT;
        state.ch = state.aT ^ state.ch;
        state.i = state.ch ^ state.i;
        state.cl = state.cl | state.bn;
        state.cl = state.t ^ state.cl;
        state.bH = state.bn & ~state.bH;
        state.bH = state.bI ^ state.bH;
        state.bH = state.bH & state.cf;
        state.bH = state.au ^ state.bH;
        // bb absorbs bH = au ^ (cf & (bI ^ (bn & ~bH))).
        state.bb = state.bH ^ state.bb;
        state.S = state.bn & state.S;
        state.S = state.bY ^ state.S;
        state.S = state.cf & ~state.S;
        state.S = state.ce ^ state.S;
        // S takes in ay and ce keeps its complement; the same store-then-complement pattern
        // repeats for bs with cl and, further down, for bu, am and aI.
        state.S = state.S ^ state.ay;
        state.ce = ~state.S;
        state.bs = state.bn & ~state.bs;
        state.bs = state.cx ^ state.bs;
        state.bs = state.cf & ~state.bs;
        state.bs = state.cl ^ state.bs;
        // bs XORs in K before K is rebuilt further down, so it uses the K value current at this
        // point.
        state.bs = state.bs ^ state.K;
        state.cl = ~state.bs;
        state.aw = state.aw ^ state.bn;
        state.aa = state.aw ^ state.aa;
        // bR reads its old bits through bC & bR, and the result reaches bL, which together with ck
        // and a updates Z.
        state.bR = state.bC & state.bR;
        state.bR = state.cF ^ state.bR;
        state.bL = state.bR ^ state.bL;
        state.bL = state.M | state.bL;
        state.bR = state.be & state.bC;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR & ~state.K;
        state.bR = state.aP ^ state.bR;
        state.bR = state.cF | state.bR;
        state.aw = state.be & ~state.bC;
        state.aw = state.aw & ~state.K;
        state.a = state.bC & ~state.a;
        state.a = state.B ^ state.a;
        state.ck = state.a ^ state.ck;
        state.bL = state.ck ^ state.bL;
        // Z absorbs bL; bL and ck are both reset to Z & ~ae, and later ck takes in s while bL
        // takes in t.
        state.Z = state.bL ^ state.Z;
        state.bL = state.Z & ~state.ae;
        state.ck = state.Z & ~state.ae;
        state.av = state.bC & ~state.av;
        state.av = state.ba ^ state.av;
        state.av = state.av & ~state.E;
        state.bA = state.bC & ~state.bA;
        state.bA = state.af ^ state.bA;
        state.aS = state.bA ^ state.aS;
        state.aS = state.aS & ~state.M;
        state.aS = state.cC ^ state.aS;
        // ad absorbs aS and then gates four updates: bu with its complement in cs, am with aE, aI
        // with cw, and k absorbing an ad-gated aV term.
        state.ad = state.aS ^ state.ad;
        state.cs = state.ad & ~state.cs;
        state.cs = state.cA ^ state.cs;
        state.bu = state.cs ^ state.bu;
        state.cs = ~state.bu;
        state.am = state.ad & state.am;
        state.am = state.aE ^ state.am;
        state.am = state.am ^ state.cF;
        state.aE = ~state.am;
        state.cw = state.ad & ~state.cw;
        state.cw = state.bh ^ state.cw;
        state.aI = state.cw ^ state.aI;
        state.cw = ~state.aI;
        state.aV = state.ad & state.aV;
        state.aV = state.bM ^ state.aV;
        state.k = state.aV ^ state.k;
        // aV is reused for bC ^ be and then for aP | bC; several cg chains are built on it and
        // feed cc and bR.
        state.aV = state.bC ^ state.be;
        state.aH = state.aV ^ state.aH;
        state.aV = state.aP | state.bC;
        state.bM = state.be & ~state.aV;
        state.bM = state.cg ^ state.bM;
        state.cg = state.be & state.aV;
        state.cg = state.aV ^ state.cg;
        state.cg = state.K | state.cg;
        state.cg = state.bM ^ state.cg;
        state.s = state.aV ^ state.s;
        state.s = state.s & ~state.cF;
        state.s = state.cg ^ state.s;
        state.cg = state.be & ~state.aV;
        state.cg = state.aP ^ state.cg;
        state.cg = state.cg & ~state.K;
        state.cg = state.cy ^ state.cg;
        state.cc = state.cg ^ state.cc;
        state.cg = state.be & ~state.aV;
        state.cg = state.W ^ state.cg;
        state.cg = state.cg & state.K;
        state.cg = state.aP ^ state.cg;
        state.bR = state.cg ^ state.bR;
        state.bR = state.bR | state.bK;
        state.bR = state.s ^ state.bR;
        // f absorbs bR, and everything after this point reads the new f, while every earlier step
        // that read f used its previous value, so this update cannot move upward.
        state.f = state.bR ^ state.f;
        state.bR = state.f & ~state.aG;
        // s = f & ~ae, so cg = Z & ~(f & ~s) works out to Z & ~(f & ae).
        state.s = state.f & ~state.ae;
        state.cg = state.f & ~state.s;
        state.cg = state.Z & ~state.cg;
        state.ck = state.s ^ state.ck;
        state.W = state.s ^ state.Z;
        state.cy = state.Z & state.s;
        state.bM = state.Z & state.s;
        state.bh = state.f & ~state.aG;
        state.bh = state.v ^ state.bh;
        state.cA = state.f & ~state.v;
        // aS = f ^ v feeds cC, af, bA and ba: cC and af both hold aG | aS and bA and ba both hold
        // aS & ~aG, and each of them is changed differently later.
        state.aS = state.f ^ state.v;
        state.cC = state.aG | state.aS;
        state.bA = state.aS & ~state.aG;
        state.af = state.aG | state.aS;
        state.ba = state.aS & ~state.aG;
        state.a = state.Z & state.f;
        state.cx = state.Z & ~state.f;
        state.bY = state.aG | state.f;
        state.bY = state.aS ^ state.bY;
        // aS is reused as (v | f) & ~v, which reduces to f & ~v, so bH = (f & ~v) ^ (aG | v | f).
        state.aS = state.v | state.f;
        state.bH = state.aG | state.aS;
        state.aS = state.aS & ~state.v;
        state.au = state.aG | state.aS;
        state.bH = state.aS ^ state.bH;
        state.aS = state.Z & state.f;
        state.bI = state.Z & ~state.f;
        // t = ae | f, cz = ae ^ (Z & ~t), and bL takes t into the Z & ~ae value set earlier and is
        // then masked by aT.
        state.t = state.ae | state.f;
        state.ch = state.t ^ state.Z;
        state.cz = state.Z & ~state.t;
        state.cz = state.ae ^ state.cz;
        state.cB = state.Z & ~state.t;
        state.bL = state.t ^ state.bL;
        state.bL = state.aT & ~state.bL;
        state.t = state.Z & ~state.f;
        state.t = state.s ^ state.t;
        // With bk = f & v, bO = v & ~bk reduces to v & ~f.
        state.bk = state.f & state.v;
        state.bO = state.v & ~state.bk;
        state.cC = state.bO ^ state.cC;
        state.ba = state.bO ^ state.ba;
        state.aU = state.aG | state.bO;
        state.aU = state.bO ^ state.aU;
        state.bJ = state.bk ^ state.bJ;
        // bk is redefined as ae & ~f and XORed into cg, aS, bM and bI, and bv = bk | f equals ae |
        // f.
        state.bk = state.ae & ~state.f;
        state.bO = state.Z & ~state.bk;
        state.cg = state.bk ^ state.cg;
        state.aS = state.bk ^ state.aS;
        state.bM = state.bk ^ state.bM;
        state.bv = state.bk | state.f;
        state.cy = state.bv ^ state.cy;
        state.bO = state.bv ^ state.bO;
        state.bO = state.aT & state.bO;
        state.bv = state.Z & ~state.bk;
        state.bv = state.bk ^ state.bv;
        state.as = state.Z & state.bk;
        state.as = state.s ^ state.as;
        state.bI = state.bk ^ state.bI;
        state.cb = state.bk ^ state.Z;
        state.aK = state.Z & state.f;
        state.aK = state.ae ^ state.aK;
        // aJ = ae ^ f is used for R, aO and cx, then reused for v & ~f, which enters bR.
        state.aJ = state.ae ^ state.f;
        state.R = state.Z & state.aJ;
        state.R = state.ae ^ state.R;
        state.aO = state.aJ ^ state.Z;
        state.cx = state.aJ ^ state.cx;
        state.aJ = state.v & ~state.f;
        state.bR = state.aJ ^ state.bR;
        state.ar = state.f ^ state.aG;
        // aV = (aP | bC) & ~bC reduces to aP & ~bC; K is rebuilt from its old value through K | aV
        // before it is folded into bl.
        state.aV = state.aV & ~state.bC;
        state.K = state.K | state.aV;
        state.K = state.bD ^ state.K;
        state.K = state.K & ~state.cF;
        state.bD = state.be & ~state.bC;
        state.bD = state.bC ^ state.bD;
        state.bX = state.bD ^ state.bX;
        state.K = state.bX ^ state.K;
        state.K = state.K & ~state.bK;
        state.K = state.cc ^ state.K;
        // bl absorbs K, and K is reused as aL & ~bl; bD and bf also get aL & ~bl, while bX and bo
        // both get bl | aL.
        state.bl = state.K ^ state.bl;
        state.K = state.aL & ~state.bl;
        state.cc = state.aL ^ state.bl;
        state.bX = state.bl | state.aL;
        state.bD = state.aL & ~state.bl;
        state.bo = state.bl | state.aL;
        state.bf = state.aL & ~state.bl;
        // J = aL ^ (aL & ~bl) reduces to aL & bl, so after the bi and bE steps it ends as bE &
        // ~(aL & bl & bi).
        state.J = state.aL & ~state.bl;
        state.J = state.aL ^ state.J;
        state.J = state.J & state.bi;
        state.J = state.bE & ~state.J;
        state.aA = state.bC & ~state.aA;
        state.aA = state.B ^ state.aA;
        state.av = state.aA ^ state.av;
        state.av = state.av | state.M;
        state.av = state.ca ^ state.av;
        // D absorbs av, and the rest of the method derives terms from D with T, L, h, at and the
        // mask ab, folding them into fields such as cC, bR, cA, bS, bg, aA, aY, B, bV, cq and bA.
        state.D = state.av ^ state.D;
        state.av = state.at & ~state.D;
        state.av = state.L ^ state.av;
        state.av = state.T | state.av;
        // ca = cq ^ (cq & ~D) reduces to cq & D.
        state.ca = state.cq & ~state.D;
        state.ca = state.cq ^ state.ca;
        state.aA = state.ca & ~state.T;
        state.cA = state.cA & state.D;
        state.cA = state.aU ^ state.cA;
        state.cA = state.L & state.cA;
        state.B = state.D | state.at;
        state.B = state.h ^ state.B;
        state.B = state.T & ~state.B;
        state.bA = state.D & ~state.bA;
        state.bA = state.bH ^ state.bA;
        state.bH = state.aX & ~state.D;
        // bV = L ^ (D | L) reduces to D & ~L.
        state.bV = state.D | state.L;
        state.bV = state.L ^ state.bV;
        state.aA = state.bV ^ state.aA;
        state.bS = state.bV ^ state.bS;
        state.bS = state.ab & ~state.bS;
        state.bS = state.aA ^ state.bS;
        state.bV = state.bV & ~state.T;
        // aA = D | h, and bg, n and aA all start from T & ~aA before they take different terms.
        state.aA = state.D | state.h;
        state.bg = state.T & ~state.aA;
        state.bg = state.aX ^ state.bg;
        state.bg = state.ab & state.bg;
        state.n = state.T & ~state.aA;
        state.n = state.bH ^ state.n;
        state.bg = state.n ^ state.bg;
        state.aA = state.T & ~state.aA;
        state.aA = state.L ^ state.aA;
        state.aA = state.ab & ~state.aA;
        // aq reads its earlier L & ~h value through D | aq.
        state.aq = state.D | state.aq;
        state.aq = state.at ^ state.aq;
        state.bx = state.aq ^ state.bx;
        state.aA = state.bx ^ state.aA;
        state.bx = state.ct ^ state.D;
        state.bV = state.bx ^ state.bV;
        state.cC = state.cC & ~state.D;
        state.cC = state.aU ^ state.cC;
        state.cC = state.L & ~state.cC;
        state.aU = state.aQ & ~state.D;
        state.aU = state.cq ^ state.aU;
        state.aY = state.aU ^ state.aY;
        state.aY = state.ab & state.aY;
        state.av = state.aU ^ state.av;
        state.aQ = state.aQ & ~state.D;
        state.aQ = state.T & ~state.aQ;
        state.aQ = state.bx ^ state.aQ;
        state.bh = state.D & state.bh;
        state.bh = state.ar ^ state.bh;
        state.ar = state.T | state.D;
        state.aY = state.ar ^ state.aY;
        state.af = state.D | state.af;
        state.af = state.aJ ^ state.af;
        state.af = state.L & state.af;
        state.af = state.bh ^ state.af;
        state.aJ = state.D & state.aJ;
        state.aJ = state.au ^ state.aJ;
        state.aJ = state.L & ~state.aJ;
        state.aJ = state.bA ^ state.aJ;
        state.bA = state.cq & ~state.D;
        state.bA = state.ct ^ state.bA;
        state.bA = state.bA & ~state.T;
        state.bA = state.ca ^ state.bA;
        state.bA = state.ab & ~state.bA;
        state.bR = state.D & state.bR;
        state.bR = state.bY ^ state.bR;
        state.cC = state.bR ^ state.cC;
        state.ba = state.D & ~state.ba;
        state.ba = state.bJ ^ state.ba;
        state.cA = state.ba ^ state.cA;
        state.ba = state.at & ~state.D;
        state.ba = state.aX ^ state.ba;
        state.ba = state.ba & ~state.T;
        state.ba = state.bx ^ state.ba;
        state.bA = state.ba ^ state.bA;
        state.ct = state.D | state.ct;
        state.ct = state.at ^ state.ct;
        state.B = state.ct ^ state.B;
        state.B = state.ab & ~state.B;
        state.B = state.bV ^ state.B;
        // bV = h ^ (h & ~D) reduces to h & D, which is then T-masked and XORed with D before the
        // ab gate and av.
        state.bV = state.h & ~state.D;
        state.bV = state.h ^ state.bV;
        state.bV = state.bV & ~state.T;
        state.bV = state.D ^ state.bV;
        state.bV = state.ab & state.bV;
        state.bV = state.av ^ state.bV;
        // cq becomes aQ ^ (ab & ~(cq & ~D & T)), so its own earlier value is an input.
        state.cq = state.cq & ~state.D;
        state.cq = state.cq & state.T;
        state.cq = state.ab & ~state.cq;
        state.cq = state.aQ ^ state.cq;
        // aQ = be & aP & ~bC is absorbed by both cD and aw; cD is also masked by ~bK and aw is
        // not, and their XOR is folded into x.
        state.aQ = state.aP & ~state.bC;
        state.aQ = state.be & state.aQ;
        state.cD = state.aQ ^ state.cD;
        state.cD = state.cF | state.cD;
        state.cD = state.aV ^ state.cD;
        state.cD = state.cD & ~state.bK;
        state.aw = state.aQ ^ state.aw;
        state.aw = state.cF | state.aw;
        state.aw = state.aH ^ state.aw;
        state.cD = state.aw ^ state.cD;
        state.x = state.cD ^ state.x;
        // aN is left as H & ~aN, consuming the bY ^ f value it got earlier; the next call reads
        // this value when it first updates aN.
        state.aN = state.H & ~state.aN;
    }
}
