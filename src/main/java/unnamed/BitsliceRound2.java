/*
 * Applies a fixed sequence of bitwise AND, OR, XOR and AND-NOT assignments to the fields of a
 * shared CipherState. Every bit position is computed independently of the others, so one call
 * evaluates the same boolean network on all bit lanes of the words at once. The constructor keeps
 * the state reference, and processBlock rewrites its fields in place. Many fields are both
 * long-lived values updated by XOR (F, Q, M, h, V, G, y and others) and scratch registers
 * overwritten several times. Each read therefore sees whatever the nearest assignment above it
 * left, and moving a statement can change the result.
 */
package unnamed;

/**
 * Holds nothing besides the CipherState reference, so two instances built on the same CipherState
 * act on the same fields.
 */
final class BitsliceRound2 implements BlockTransform {

    /**
     * Every computation reads and writes fields of this object. It is assigned only in the
     * constructor, and because the object is shared with whoever passed it in, that caller's
     * reference sees every change processBlock makes.
     */
    private CipherState state;

    /**
     * Stores the reference as given. A null state is accepted here but makes the first field
     * access in processBlock throw NullPointerException.
     */
    BitsliceRound2(CipherState state) {
        this.state = state;
    }

    /*
     * Bitsliced boolean network over the shared state words; the buffer
     * arguments are not read or written.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // F is updated first because the incoming aD, aF and bK are consumed here, and all three
        // are overwritten in the next groups. For example aD=1, aF=0, ci=1, bK=1 gives aD^aF=1,
        // ci&~1=0, bK^0=1, so that bit of F is flipped.
        state.aF = state.aD ^ state.aF;
        state.aF = state.ci & (~state.aF);
        state.aF = state.bK ^ state.aF;
        state.F = state.aF ^ state.F;

        // From here on F holds its new value. aF is reused for p | F and bK for al | F. bX is bK ^
        // (N & ~(al ^ F)): al=1, F=0, N=0 gives bK=1, bZ=1, N&~bZ=0, bX=1.
        state.aF = state.p | state.F;
        state.bK = state.al | state.F;
        state.aD = state.F & state.al;
        state.s = state.N & state.aD;
        state.bZ = state.al ^ state.F;
        state.bX = state.N & (~state.bZ);
        state.bX = state.bK ^ state.bX;

        // The two steps give W = bZ & ~N, because x ^ (N & x) clears exactly the bits where N is
        // set: bZ=1100, N=1010 gives N&bZ=1000 and W=0100.
        state.W = state.N & state.bZ;
        state.W = state.bZ ^ state.W;
        // ce keeps the plain N & ~bZ term. bX cannot serve here because bK has already been XORed
        // into it.
        state.ce = state.N & (~state.bZ);
        state.aR = state.bZ ^ state.N;
        state.ag = state.N & (~state.F);
        // cw reads bK while bK still holds al | F. The next group overwrites bK, so these two
        // lines must stay above it.
        state.cw = state.N & state.F;
        state.cw = state.bK ^ state.cw;

        // bK becomes (F & al) ^ (N & F), which equals F & (al ^ N); with F=1, al=1, N=1 it is 0.
        // aD must still hold F & al here, which is why aD is set to F & p only afterwards.
        state.bK = state.N & state.F;
        state.bK = state.aD ^ state.bK;
        state.aD = state.F & state.p;
        state.cx = state.al & (~state.F);
        state.cy = state.N & (~state.cx);
        // cz = cx | F equals al | F: for F=0 it is al, and for F=1 it is 1. cA, bR and the
        // N-masked cz all read this value before cz is replaced by (N & cz) ^ bZ. cx is likewise
        // read by cy and cz before becoming N & ~cx.
        state.cz = state.cx | state.F;
        state.cA = state.N & state.cz;
        state.cA = state.cx ^ state.cA;
        state.bR = state.cz ^ state.bR;
        state.cz = state.N & state.cz;
        state.cz = state.bZ ^ state.cz;
        state.cx = state.N & (~state.cx);
        // bZ is overwritten only after every earlier read of al ^ F (by bX, W, ce, aR and the new
        // cz), so those lines cannot move below this point.
        state.bZ = state.N & state.F;
        state.bZ = state.al ^ state.bZ;
        state.cB = state.N & (~state.F);
        state.cC = state.F & (~state.al);

        // Because cC = F & ~al, F & ~cC reduces to F & al. Likewise (N & ~cC) ^ cC reduces to N |
        // cC: where cC is 1 the AND term is 0 and the XOR gives 1, and where cC is 0 the result is
        // N.
        state.cD = state.F & (~state.cC);
        state.cy = state.cD ^ state.cy;
        state.aH = state.cD ^ state.aH;
        state.cD = state.N & (~state.cC);
        state.cD = state.cC ^ state.cD;
        state.cB = state.cC ^ state.cB;
        state.cE = state.N & (~state.cC);
        state.cE = state.F ^ state.cE;
        state.cF = state.cC ^ state.N;

        // bP is XORed with y before any use, so every later term built from bP sees the combined
        // value. y itself is reassigned only much later, when bp is folded into it.
        state.bP = state.y ^ state.bP;
        // The cG chain is masked by O and ends in bd ^= cG, and L then takes the new bd. L is
        // reassigned nowhere else in this method and feeds the h and L terms further down.
        state.cG = state.bP & state.bT;
        state.cG = state.ak ^ state.cG;
        state.cG = state.O & (~state.cG);
        state.cG = state.co ^ state.cG;
        state.bd = state.cG ^ state.bd;
        state.L = state.bd ^ state.L;
        // bq is masked by ~G, so in every bit where G is 1 it contributes only aZ to aL. z and aZ
        // are updated in between because bq needs the new aZ.
        state.bq = state.bP ^ state.bq;
        state.bq = state.O & (~state.bq);
        state.bq = state.az ^ state.bq;
        state.bq = state.bq & (~state.G);
        state.z = state.bP ^ state.z;
        state.aZ = state.z ^ state.aZ;
        state.bq = state.aZ ^ state.bq;

        state.aL = state.bq ^ state.aL;
        // a is narrowed by ~bz using the incoming bz; bz itself is updated further down, and a is
        // later rebuilt from other terms.
        state.a = state.a & (~state.bz);
        state.cn = state.a ^ state.cn;
        state.bf = state.cn ^ state.bf;
        state.bf = state.ax & (~state.bf);
        state.bf = state.q ^ state.bf;
        state.Q = state.bf ^ state.Q;
        // Once Q has absorbed bf, bf is reused to hold bW ^ Q, which the ck chain reads.
        state.bf = state.bW ^ state.Q;

        // Q keeps this value until aw is folded into it in the middle of the method. Each
        // following pair masks a field by Q or ~Q and XORs in a second field, and the results are
        // gathered into bL, bO, cj, bV and others.
        state.aC = state.Q & (~state.aC);
        state.bL = state.Q & state.bL;
        state.bL = state.bV ^ state.bL;
        state.bL = state.A & (~state.bL);
        state.bV = state.Q & (~state.I);
        state.bV = state.n ^ state.bV;
        state.bV = state.A & state.bV;
        state.n = state.Q & state.Y;
        state.n = state.ah ^ state.n;

        state.bO = state.Q & state.bO;
        state.bO = state.A & state.bO;
        state.bO = state.aC ^ state.bO;
        // ORing with bu sets the term to 1 in every bit where bu is 1. bu is still its incoming
        // value here, because it is reassigned only after the ad chain.
        state.bO = state.bu | state.bO;

        state.aA = state.Q & state.aA;
        state.aA = state.bI ^ state.aA;
        state.B = state.Q & state.B;
        state.B = state.A & (~state.B);
        state.cj = state.Q & (~state.cj);
        state.cj = state.bW ^ state.cj;
        state.cj = state.A & (~state.cj);
        state.cj = state.aA ^ state.cj;

        state.cj = state.bu | state.cj;
        state.aa = state.Q & (~state.aa);
        state.aa = state.bH ^ state.aa;
        state.bL = state.aa ^ state.bL;
        state.cj = state.bL ^ state.cj;
        state.h = state.cj ^ state.h;
        // aD still holds F & p from above, so this computes h & ~(F & p).
        state.aD = state.h & (~state.aD);
        // The next lines build two-input functions of h and L. aa = (L | h) & ~L equals h & ~L and
        // so matches cj: h=1, L=0 gives bL=1 and aa=1.
        state.cj = state.h & (~state.L);
        state.bL = state.L | state.h;
        state.aa = state.bL & (~state.L);
        state.bH = state.h & state.L;

        state.aA = state.L & (~state.h);
        state.aB = state.Q & state.aB;
        state.aB = state.bc ^ state.aB;
        state.bV = state.aB ^ state.bV;
        state.bV = state.bu | state.bV;
        state.bg = state.Q & (~state.bg);
        state.bg = state.bm ^ state.bg;
        state.bg = state.A & state.bg;
        state.bg = state.n ^ state.bg;
        state.bV = state.bg ^ state.bV;

        // V takes the combined bV and is not reassigned later in this method; aH is then masked by
        // ~V.
        state.V = state.bV ^ state.V;
        state.aH = state.V & (~state.aH);
        state.ck = state.Q & state.ck;
        state.ck = state.J ^ state.ck;
        state.ck = state.A & state.ck;
        state.ck = state.bf ^ state.ck;
        state.bM = state.Q & (~state.bM);
        state.bM = state.bo ^ state.bM;
        state.av = state.Q & (~state.av);
        state.av = state.ar ^ state.av;
        state.av = state.A & (~state.av);
        state.av = state.bM ^ state.av;
        state.av = state.av & (~state.bu);
        state.av = state.ck ^ state.av;

        // cf absorbs av, and av is immediately reused for cf | bE.
        state.cf = state.av ^ state.cf;
        state.av = state.cf | state.bE;
        // d = d & ~Q uses the new Q. B combines it with the earlier Q-masked B, and v collects the
        // resulting bO.
        state.d = state.d & (~state.Q);
        state.d = state.bI ^ state.d;
        state.B = state.d ^ state.B;
        state.bO = state.B ^ state.bO;
        state.v = state.bO ^ state.v;
        state.t = state.t & (~state.a);
        state.t = state.bn & (~state.t);
        state.t = state.bB ^ state.t;
        state.by = state.t ^ state.by;
        // M receives by here, and the long block that follows builds most of its terms from this
        // M. M is XORed again with cr near the end of the method, after every read of it.
        state.M = state.by ^ state.M;

        state.by = state.M & (~state.ao);
        state.by = state.R ^ state.by;
        state.t = state.by & (~state.ac);
        state.by = state.ac | state.by;
        state.bB = state.cb ^ state.M;
        state.bO = state.bB & (~state.ac);
        state.bh = state.bB ^ state.bh;
        state.B = state.bv ^ state.M;
        state.B = state.B & ~state.ac;

        state.d = state.M & state.ci;
        state.d = state.R ^ state.d;
        // aK is ORed with M and then XORed with r while r still holds its incoming value; r is
        // overwritten a few lines later.
        state.aK = state.aK | state.M;

        state.aK = state.r ^ state.aK;
        state.bN = state.M | state.bN;
        state.bN = state.ba ^ state.bN;
        state.bN = state.bC | state.bN;
        state.ba = state.af ^ state.M;
        state.aW = state.ba ^ state.aW;

        state.ba = state.M & ~state.ci;
        state.ba = state.cb ^ state.ba;
        state.aM = state.aM | state.M;
        state.aM = state.aS ^ state.aM;
        state.r = state.aq | state.M;
        state.r = state.bC | state.r;
        state.bI = state.M & state.R;
        state.ck = state.bI & (~state.ac);
        // bM = (M & E) ^ E reduces to E & ~M: E=1, M=1 gives 1 ^ 1 = 0, and E=1, M=0 gives 0 ^ 1 =
        // 1.
        state.bM = state.M & state.E;
        state.bM = state.E ^ state.bM;
        state.bO = state.bM ^ state.bO;
        // bM is reused as R ^ (M & ~aN) while aN is still its incoming value; aN is rebuilt from
        // af further down.
        state.bM = state.M & (~state.aN);
        state.bM = state.R ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.ay | state.t;

        state.bQ = state.M & state.bQ;
        state.bQ = state.bw ^ state.bQ;
        state.bM = state.bD & (~state.M);
        state.bM = state.aO ^ state.bM;
        state.bM = state.bM & (~state.bC);
        state.bM = state.bj ^ state.bM;
        state.bM = state.ae & (~state.bM);
        state.bM = state.aW ^ state.bM;
        state.bi = state.bM ^ state.bi;

        // bM is reused again, now for M & E & ~ac, and then takes the d term computed as bJ ^ (M &
        // ~ci).
        state.bM = state.M & state.E;
        state.bM = state.bM & (~state.ac);
        state.aW = state.M & (~state.E);
        state.aW = state.R ^ state.aW;
        state.aW = state.aW & (~state.ac);
        state.aW = state.ba ^ state.aW;
        state.aW = state.aW & (~state.ay);
        state.aW = state.d ^ state.aW;
        // ORing with U forces the aW result to 1 wherever U is 1. aN, B and the af result below
        // are also tied to U, by OR or by & ~U.
        state.aW = state.U | state.aW;
        state.d = state.M & state.bw;
        state.r = state.d ^ state.r;
        state.r = state.ae & state.r;
        state.d = state.M & (~state.ci);
        state.d = state.bJ ^ state.d;
        state.ba = state.ac | state.d;
        state.bM = state.d ^ state.bM;
        state.bU = state.bU | state.M;
        state.bU = state.aJ ^ state.bU;
        state.bU = state.bU & (~state.bC);
        state.bU = state.aK ^ state.bU;
        state.aK = state.M & state.ci;
        state.aK = state.bJ ^ state.aK;
        state.B = state.aK ^ state.B;
        state.B = state.ay | state.B;
        state.B = state.bO ^ state.B;
        state.B = state.B | state.U;
        state.bO = state.M & state.cb;
        state.bO = state.bJ ^ state.bO;
        state.an = state.M & state.an;
        state.an = state.as ^ state.an;
        state.bN = state.an ^ state.bN;
        state.an = state.M & (~state.bJ);
        state.an = state.cb ^ state.an;
        state.bS = state.an ^ state.bS;
        state.ck = state.an ^ state.ck;
        state.ck = state.ck & (~state.ay);
        // af is built from its incoming value ORed with M and ends in Z ^= af. af is then reused
        // for aN ^ (M & E), which aN reads before af is ORed with ac.
        state.af = state.af | state.M;
        state.af = state.as ^ state.af;
        state.af = state.bC | state.af;
        state.af = state.aM ^ state.af;
        state.af = state.ae & state.af;
        state.af = state.bN ^ state.af;
        state.Z = state.af ^ state.Z;
        state.af = state.M & state.E;
        state.af = state.aN ^ state.af;
        state.aN = state.ac & (~state.af);
        state.aN = state.an ^ state.aN;
        state.aN = state.aN & (~state.ay);
        state.aN = state.bM ^ state.aN;
        state.aN = state.U | state.aN;
        state.af = state.ac | state.af;
        state.af = state.bI ^ state.af;
        state.af = state.ay | state.af;
        state.af = state.bS ^ state.af;
        state.af = state.af & (~state.U);
        state.bS = state.M & (~state.ao);
        state.bS = state.ac | state.bS;
        state.bS = state.bO ^ state.bS;
        state.t = state.bS ^ state.t;
        state.aW = state.t ^ state.aW;
        // j receives aW, and aW is then reused for j ^ bE. bS and bI both hold bE & ~j. bM = (bE &
        // j) ^ j reduces to j & ~bE, so j=1, bE=0 gives 0 ^ 1 = 1.
        state.j = state.aW ^ state.j;
        state.aW = state.j ^ state.bE;
        state.t = state.aW & (~state.al);
        state.bS = state.bE & (~state.j);
        state.bO = state.bS & state.al;
        state.bI = state.bE & (~state.j);
        state.bM = state.bE & state.j;
        state.bM = state.j ^ state.bM;
        state.t = state.bM ^ state.t;
        state.t = state.aL & (~state.t);

        // bD uses its incoming value masked by ~M and finishes as ad ^= bD. ad is then the
        // selector for the whole next group.
        state.bD = state.M & (~state.bD);
        state.bD = state.bw ^ state.bD;
        state.bD = state.bC | state.bD;
        state.bD = state.bQ ^ state.bD;
        state.bD = state.ae & (~state.bD);
        state.bD = state.bU ^ state.bD;

        state.ad = state.bD ^ state.ad;

        // Each field in this group is combined with the new ad and is usually masked by V or aL.
        // bK serves as scratch in three passes that end in aI, in cC and in k, so each pass must
        // finish before the next starts. cx is likewise reused after aH reads it.
        state.bK = state.bK & state.ad;
        state.bK = state.bX ^ state.bK;
        state.bK = state.V & (~state.bK);
        state.cx = state.ad | state.cx;
        state.cx = state.bX ^ state.cx;
        state.aH = state.cx ^ state.aH;
        state.ag = state.ag & (~state.ad);
        state.ag = state.bR ^ state.ag;
        state.ag = state.V & state.ag;
        state.cx = state.cy & state.ad;
        state.cx = state.ce ^ state.cx;
        state.bK = state.cx ^ state.bK;
        state.bK = state.aL & (~state.bK);
        state.bK = state.aH ^ state.bK;
        state.aI = state.bK ^ state.aI;
        state.bK = state.ad & state.bR;
        state.bK = state.al ^ state.bK;
        // cF is built as V & ~(i ^ (ad & ~cF)), then combined with cy, masked by aL and finally
        // XORed with ae. The finished cF feeds the w combinations below.
        state.cF = state.ad & (~state.cF);
        state.cF = state.i ^ state.cF;
        state.cF = state.V & (~state.cF);
        state.cC = state.cC & state.ad;
        state.cC = state.cA ^ state.cC;
        state.cC = state.V & (~state.cC);
        state.cC = state.bK ^ state.cC;
        state.bK = state.cB & state.ad;
        state.bK = state.cD ^ state.bK;
        state.bK = state.V & state.bK;
        // aR still holds al ^ F ^ N from the top of the method. cD = aR ^ (ad | al), and cA = V &
        // (bZ ^ (ad & ~aR)) is then XORed with it.
        state.cD = state.ad | state.al;
        state.cD = state.aR ^ state.cD;
        state.cA = state.ad & (~state.aR);
        state.cA = state.bZ ^ state.cA;
        state.cA = state.V & state.cA;
        state.cA = state.cD ^ state.cA;
        state.cE = state.cE & (~state.ad);
        state.cE = state.bR ^ state.cE;
        state.cy = state.ad & (~state.cy);
        state.cy = state.al ^ state.cy;
        state.cF = state.cy ^ state.cF;
        state.cF = state.aL & (~state.cF);
        state.cF = state.cA ^ state.cF;
        state.cF = state.cF ^ state.ae;
        state.cw = state.ad & (~state.cw);
        state.cw = state.aR ^ state.cw;
        state.ag = state.cw ^ state.ag;
        // s still holds N & F & al from the start of the method. ANDing it with ad and XORing in W
        // (bZ & ~N) gives the term that leads to k.
        state.s = state.s & state.ad;
        state.s = state.W ^ state.s;
        state.bK = state.s ^ state.bK;
        state.bK = state.aL & (~state.bK);
        state.bK = state.cC ^ state.bK;
        state.k = state.bK ^ state.k;
        state.cB = state.cB & state.ad;
        state.cB = state.cz ^ state.cB;
        state.cB = state.V & (~state.cB);
        state.cB = state.cE ^ state.cB;
        state.cB = state.aL & state.cB;
        state.cB = state.ag ^ state.cB;
        // bu is updated here, after every read of its incoming value. The later reads (by aw, bS,
        // am, aq and cs) see this new value.
        state.bu = state.cB ^ state.bu;

        // aS = aq ^ (M & ~aS) reads aq before aq is overwritten two lines down. bz absorbs af at
        // the end of this run; its earlier read, which narrowed a, used the incoming value.
        state.aS = state.M & (~state.aS);
        state.aS = state.aq ^ state.aS;

        state.aS = state.aS & (~state.bC);
        state.aq = state.M & (~state.E);
        state.aq = state.bJ ^ state.aq;
        state.aq = state.aq & state.ac;
        state.aq = state.bB ^ state.aq;
        state.bB = state.M & (~state.ci);
        state.bB = state.bv ^ state.bB;
        state.ba = state.bB ^ state.ba;
        state.ck = state.ba ^ state.ck;
        state.af = state.ck ^ state.af;
        state.bz = state.af ^ state.bz;
        state.bv = state.M & state.bv;
        state.bv = state.E ^ state.bv;
        state.bv = state.ac | state.bv;
        state.bv = state.d ^ state.bv;
        state.bv = state.bv & (~state.ay);
        state.bv = state.aq ^ state.bv;
        state.aN = state.bv ^ state.aN;
        // br absorbs aN, and aN and bv are immediately reused for br | H and bY & ~br.
        state.br = state.aN ^ state.br;
        state.aN = state.br | state.H;
        state.bv = state.bY & (~state.br);
        state.ao = state.M & (~state.ao);
        state.ao = state.bx ^ state.ao;
        state.by = state.ao ^ state.by;
        state.by = state.ay | state.by;
        state.by = state.bh ^ state.by;
        state.B = state.by ^ state.B;
        state.aj = state.B ^ state.aj;
        // aj has absorbed B, and B is reused for aj & ~h. The lines that follow rebuild many
        // scratch fields as small functions of aj with h, L, F or p.
        state.B = state.aj & (~state.h);

        // by, ao, W and cD all start from aj & h and then differ in what they XOR in: L, bL,
        // nothing, and bH.
        state.by = state.aj & state.h;
        state.by = state.L ^ state.by;
        state.bh = state.aj & state.bH;
        state.ao = state.aj & state.h;
        state.ao = state.bL ^ state.ao;
        state.bx = state.F & (~state.aj);

        state.aq = state.aj & (~state.p);
        state.d = state.aj & state.aA;
        state.d = state.bH ^ state.d;
        state.af = state.aj & (~state.h);
        state.af = state.bH ^ state.af;
        state.ck = state.aj & (~state.L);
        state.ck = state.bL ^ state.ck;
        state.ba = state.aa ^ state.aj;

        // With bB = aj | F, bJ = bB & ~F reduces to aj & ~F, and cz = F & ~(aj & F) reduces to F &
        // ~aj. For example aj=1, F=0 gives bJ=1 and cz=0.
        state.bB = state.aj | state.F;
        state.bJ = state.bB & (~state.F);
        state.cB = state.p | state.bB;
        state.ag = state.bB & (~state.p);
        state.cE = state.aj & state.F;
        state.cz = state.F & (~state.cE);
        state.bK = state.cz & (~state.p);
        state.cC = state.p | state.cz;
        state.s = state.bL ^ state.aj;
        state.W = state.aj & state.h;

        state.cw = state.aj ^ state.F;
        state.aR = state.aj & (~state.bH);
        state.aR = state.h ^ state.aR;
        state.aa = state.aj & (~state.aa);
        state.aa = state.L ^ state.aa;
        state.cA = state.aj & state.aA;
        state.cA = state.h ^ state.cA;
        state.cy = state.aj & (~state.F);
        state.cy = state.cy & (~state.p);
        state.bR = state.aj & state.cj;
        state.bR = state.bH ^ state.bR;
        state.cD = state.aj & state.h;
        state.cD = state.bH ^ state.cD;

        // bH is replaced only after its last read as h & L, by bh, d, af, aR, bR and cD. D then
        // takes r after r has absorbed aS.
        state.bH = state.M & (~state.E);
        state.bH = state.bj ^ state.bH;
        state.aS = state.bH ^ state.aS;
        state.r = state.aS ^ state.r;
        state.D = state.r ^ state.D;

        // In this group each candidate term is masked by D or ~D, by ~ab or OR ab, and by T. The
        // results are folded into c, cd, e and w in that order.
        state.r = state.D & (~state.h);
        state.r = state.by ^ state.r;
        state.cA = state.cA & (~state.D);
        state.cA = state.s ^ state.cA;
        state.s = state.bh & (~state.D);
        state.s = state.L ^ state.s;
        state.s = state.s & (~state.ab);
        state.bR = state.bR & (~state.D);
        state.bR = state.W ^ state.bR;
        state.bL = state.bL | state.D;
        state.bL = state.ao ^ state.bL;
        state.bL = state.bL & (~state.ab);
        state.ao = state.cD & (~state.D);
        state.ao = state.aA ^ state.ao;
        state.ao = state.ao & (~state.ab);
        state.aA = state.cj & (~state.D);
        state.aA = state.cD ^ state.aA;
        state.aA = state.aA & (~state.ab);
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & (~state.aA);
        state.bR = state.D & (~state.h);
        state.bR = state.cj ^ state.bR;
        state.cj = state.d & (~state.D);
        state.cj = state.aa ^ state.cj;
        state.ao = state.cj ^ state.ao;
        state.ao = state.T & (~state.ao);
        state.cj = state.v & (~state.D);
        state.aa = state.D | state.ba;
        state.aa = state.aa & (~state.ab);
        state.ck = state.ck | state.D;
        state.ck = state.af ^ state.ck;
        state.ck = state.ab | state.ck;
        state.ck = state.r ^ state.ck;
        state.aA = state.ck ^ state.aA;
        state.c = state.aA ^ state.c;
        state.aA = state.D & state.B;
        state.aA = state.aA & (~state.ab);
        state.aA = state.bR ^ state.aA;
        state.aA = state.T & (~state.aA);
        state.bR = state.aR & (~state.D);
        state.bR = state.by ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.cd = state.ao ^ state.cd;
        state.bh = state.D & (~state.bh);
        state.bh = state.aR ^ state.bh;
        state.s = state.bh ^ state.s;
        state.ba = state.D & (~state.ba);
        state.ba = state.by ^ state.ba;
        state.bL = state.ba ^ state.bL;
        state.bL = state.T & (~state.bL);
        state.bL = state.s ^ state.bL;
        state.e = state.bL ^ state.e;
        state.B = state.D & state.B;
        state.B = state.d ^ state.B;
        state.B = state.ab | state.B;
        state.B = state.cA ^ state.B;
        state.aA = state.B ^ state.aA;
        state.w = state.aA ^ state.w;
        // Once w is set, these lines build the two-input functions of cF and w. d = (cF & ~w) | w
        // equals cF | w, the same as aA, and s = w & ~bL equals w & cF, the same as ba. For
        // example cF=1, w=0 gives cA=1 and d=1.
        state.aA = state.cF | state.w;
        state.B = state.cF ^ state.w;
        state.cA = state.cF & (~state.w);
        state.d = state.cA | state.w;
        state.bL = state.w & (~state.cF);

        state.s = state.w & (~state.bL);
        state.ba = state.w & state.cF;

        // at is XORed with a, which still holds a & ~bz from near the top. S then absorbs aY, and
        // the following lines take functions of S with bC and bs.
        state.at = state.a ^ state.at;
        state.bk = state.at ^ state.bk;
        state.bk = state.bn & (~state.bk);
        state.bk = state.aQ ^ state.bk;
        state.aY = state.bk ^ state.aY;
        state.S = state.aY ^ state.S;
        state.aY = state.S & (~state.bC);
        // bk and aY both become (S & ~bC) & ~bs. The second line applies the mask to aY in place,
        // so both end up equal.
        state.bk = state.aY & (~state.bs);
        state.aY = state.aY & (~state.bs);
        state.aQ = state.bC | state.S;
        // at = (bs | aQ) ^ aQ reduces to bs & ~aQ. With bs=1, aQ=0 it is 1, and wherever aQ is 1
        // the OR and the XOR cancel to 0.
        state.at = state.bs | state.aQ;
        state.at = state.aQ ^ state.at;
        state.aE = state.at ^ state.aE;
        // aE is ORed with K, later XORed with an ae-masked term and finally masked by ~be. K and
        // ae are still their incoming values here, because both are reassigned only further down.
        state.aE = state.K | state.aE;

        state.at = state.aQ & (~state.bC);
        state.at = state.bs | state.at;
        state.aY = state.aQ ^ state.aY;
        state.aY = state.ae & (~state.aY);
        state.aY = state.bC ^ state.aY;
        state.cg = state.aY ^ state.cg;
        state.cg = state.be | state.cg;
        state.aY = state.bC & (~state.S);
        state.aV = state.aY ^ state.aV;
        state.aV = state.ae & state.aV;
        state.aE = state.aV ^ state.aE;
        state.aE = state.aE & (~state.be);
        state.aV = state.aY & (~state.bs);
        state.aV = state.aV & (~state.ae);
        state.aV = state.K | state.aV;
        state.aY = state.aY & (~state.bs);
        state.aY = state.aQ ^ state.aY;
        state.aX = state.aY ^ state.aX;
        state.aX = state.K | state.aX;
        state.aY = state.S ^ state.bC;
        state.a = state.bs | state.aY;
        state.a = state.aQ ^ state.a;
        state.by = state.ae & (~state.a);
        state.bk = state.aY ^ state.bk;
        state.bk = state.ae | state.bk;
        // bh = S & bC. ao = (bs | bh) ^ bh reduces to bs & ~bh, and the later bC & ~bh equals bC &
        // ~S.
        state.bh = state.S & state.bC;
        state.au = state.bh ^ state.au;
        state.au = state.K | state.au;
        state.aR = state.bh & (~state.bs);
        state.aR = state.aQ ^ state.aR;
        state.aR = state.K | state.aR;
        state.ao = state.bs | state.bh;
        state.ao = state.bh ^ state.ao;
        state.ch = state.ao ^ state.ch;
        state.ch = state.K | state.ch;
        state.ao = state.bh & state.ae;
        state.aa = state.bs | state.bh;
        state.aa = state.aY ^ state.aa;
        state.ao = state.aa ^ state.ao;
        state.aV = state.ao ^ state.aV;
        state.ao = state.bC & (~state.bh);
        state.aa = state.bs | state.ao;
        state.aa = state.ae & (~state.aa);
        state.bR = state.bs | state.ao;
        state.bR = state.aQ ^ state.bR;
        state.aa = state.bR ^ state.aa;
        state.aR = state.aa ^ state.aR;
        state.aR = state.aR & (~state.be);
        state.at = state.ao ^ state.at;
        state.ca = state.at ^ state.ca;
        state.au = state.ca ^ state.au;
        state.cg = state.au ^ state.cg;
        // x absorbs cg, which has collected aY, au and ca. x is then the main selector for the
        // block that ends in G.
        state.x = state.cg ^ state.x;

        // bJ is still aj & ~F here, so cg = (aj & ~F) ^ x. ca = cg ^ (cg & p) reduces to cg & ~p
        // before it is masked by h.
        state.cg = state.bJ ^ state.x;
        state.au = state.p | state.cg;
        state.ca = state.cg & state.p;
        state.ca = state.cg ^ state.ca;
        state.ca = state.h & (~state.ca);
        state.cg = state.x & (~state.cE);
        state.cg = state.bB ^ state.cg;
        state.aq = state.cg ^ state.aq;
        state.aq = state.h & (~state.aq);

        state.ao = state.x & state.cw;
        state.ao = state.bB ^ state.ao;
        state.ao = state.p | state.ao;
        state.aa = state.x & (~state.bB);
        state.aa = state.bx ^ state.aa;
        state.au = state.aa ^ state.au;
        state.au = state.h & (~state.au);
        state.aa = state.x & state.aj;
        state.ao = state.aa ^ state.ao;
        state.au = state.ao ^ state.au;
        state.au = state.N & state.au;

        state.ao = state.x & (~state.cE);
        state.ao = state.bx ^ state.ao;
        state.cy = state.ao ^ state.cy;
        state.aq = state.cy ^ state.aq;
        state.aq = state.N & state.aq;
        state.cy = state.x & state.aj;
        state.cy = state.F ^ state.cy;
        state.bK = state.cy ^ state.bK;
        state.bK = state.h & state.bK;
        state.cy = state.x & (~state.bB);
        state.cy = state.bJ ^ state.cy;
        state.bK = state.cy ^ state.bK;

        state.bK = state.N & (~state.bK);
        state.cw = state.x & (~state.cw);
        state.cw = state.cE ^ state.cw;
        state.ag = state.cw ^ state.ag;
        state.cw = state.x & state.bB;
        state.cw = state.cz ^ state.cw;
        state.cC = state.cw ^ state.cC;
        state.cC = state.h & state.cC;
        state.aF = state.cw ^ state.aF;
        state.aD = state.aF ^ state.aD;
        state.bK = state.aD ^ state.bK;
        // bs has not been reassigned yet, so this XOR uses its incoming value; bs first changes
        // near the end of the method.
        state.bK = state.bK ^ state.bs;
        state.aD = state.x & state.aj;
        state.aD = state.aj ^ state.aD;
        state.aD = state.aD & state.p;
        state.aD = state.h & (~state.aD);
        state.aD = state.ag ^ state.aD;
        state.ag = state.x & (~state.bB);
        state.ag = state.bB ^ state.ag;
        state.cB = state.ag ^ state.cB;
        state.cB = state.h & state.cB;
        state.cB = state.N & (~state.cB);
        state.cB = state.aD ^ state.cB;
        state.G = state.cB ^ state.G;

        // G has absorbed cB. cB, aD and ag all take the same value G & ~cd, and each is later
        // changed separately: cB by cq, aD by y, ag by cv. bB = (cd | G) ^ G reduces to cd & ~G.
        state.cB = state.G & (~state.cd);
        state.aD = state.G & (~state.cd);
        state.ag = state.G & (~state.cd);
        state.bB = state.cd | state.G;
        state.bB = state.G ^ state.bB;
        state.aF = state.cd | state.G;
        state.cw = state.x & (~state.aj);
        state.cw = state.bJ ^ state.cw;
        state.bJ = state.cw ^ state.p;
        state.cC = state.bJ ^ state.cC;
        state.aq = state.cC ^ state.aq;
        state.Y = state.aq ^ state.Y;

        // Y has absorbed aq, and these lines build two-input functions of e and Y. cE = e & ~(e &
        // ~Y) reduces to e & Y, and ao = e | (Y & ~e) reduces to e | Y. For example e=0, Y=1 gives
        // cy=1 and ao=1.
        state.aq = state.e | state.Y;
        state.cC = state.Y & state.e;
        state.bJ = state.Y ^ state.e;
        state.cz = state.e & (~state.Y);
        state.cE = state.e & (~state.cz);
        state.cy = state.Y & (~state.e);
        state.ao = state.e | state.cy;
        state.cw = state.p | state.cw;
        state.cw = state.cg ^ state.cw;
        state.ca = state.cw ^ state.ca;
        state.au = state.ca ^ state.au;
        // ac absorbs au; every earlier read of ac, in the M block, used its incoming value.
        state.ac = state.au ^ state.ac;
        state.at = state.ae | state.at;
        state.at = state.a ^ state.at;
        state.at = state.at & (~state.K);
        state.bh = state.ae | state.bh;
        state.ch = state.bh ^ state.ch;
        state.ch = state.be | state.ch;
        state.ch = state.aV ^ state.ch;
        state.bn = state.ch ^ state.bn;

        // bn has absorbed ch and selects the terms of this block, combined with bE, l, cf, P and
        // bz. ae and a both become ch & ~cf, and cc is updated before b is rebuilt from bz & cc.
        state.ch = state.bn & (~state.bE);
        state.aV = state.ch & (~state.l);
        state.aV = state.bn ^ state.aV;
        state.bh = state.cf | state.aV;
        state.bh = state.bn ^ state.bh;
        state.bh = state.P | state.bh;
        state.ae = state.ch & (~state.cf);
        state.a = state.ch & (~state.cf);
        state.cc = state.bn & (~state.cc);
        state.cc = state.b ^ state.cc;
        state.b = state.bz & state.cc;
        state.au = state.bn | state.ap;
        state.au = state.au & (~state.bz);
        state.au = state.cc ^ state.au;
        state.cc = state.bE & (~state.bn);
        state.ca = state.cc & (~state.l);
        state.cw = state.ca & (~state.cf);
        state.ca = state.cf | state.ca;
        state.bA = state.bn | state.bA;
        state.bA = state.am ^ state.bA;
        state.b = state.bA ^ state.b;

        state.bA = state.bE | state.bn;
        state.cg = state.l | state.bA;
        state.bx = state.cf | state.bA;
        state.bx = state.bA ^ state.bx;
        // aa, bR and r all start as bA & ~l with bA = bE | bn, and then receive different XOR and
        // OR terms.
        state.aa = state.bA & (~state.l);
        state.aa = state.bE ^ state.aa;
        state.a = state.aa ^ state.a;
        state.a = state.P | state.a;
        state.aa = state.bA & (~state.l);
        state.bR = state.bA & (~state.l);
        state.aQ = state.bA & (~state.bn);
        state.ck = state.l | state.aQ;
        state.ck = state.ch ^ state.ck;
        state.r = state.bA & (~state.l);
        state.r = state.cf | state.r;
        state.cm = state.bn & state.cm;
        state.cm = state.bz & (~state.cm);
        state.af = state.bE & state.bn;
        state.cD = state.af & (~state.l);
        state.cD = state.bn ^ state.cD;
        state.W = state.cf | state.cD;
        state.cD = state.cD & state.cf;
        state.cD = state.bn ^ state.cD;
        state.cD = state.P | state.cD;
        state.aS = state.bn & (~state.af);
        state.bH = state.l | state.aS;
        state.bH = state.bA ^ state.bH;
        state.ca = state.bH ^ state.ca;
        state.bh = state.ca ^ state.bh;
        state.bR = state.aS ^ state.bR;
        state.av = state.bR ^ state.av;
        state.av = state.av & (~state.P);
        state.av = state.bx ^ state.av;
        state.av = state.bi & (~state.av);
        state.cw = state.af ^ state.cw;
        state.bx = state.af & (~state.l);
        state.bx = state.cc ^ state.bx;
        state.cc = state.l | state.bn;
        state.cc = state.bA ^ state.cc;
        state.cc = state.cf & (~state.cc);
        state.cc = state.bn ^ state.cc;
        state.cc = state.cc & (~state.P);
        state.g = state.g & (~state.bn);
        state.aw = state.bn & state.aw;
        state.aw = state.aU ^ state.aw;
        state.aw = state.bz & state.aw;
        state.aw = state.cu ^ state.aw;

        state.aw = state.cf | state.aw;
        state.aw = state.b ^ state.aw;
        state.Q = state.aw ^ state.Q;
        // Q has just absorbed aw, so b and the A block at the end read this value, while the reads
        // near the top saw the incoming one. cE and cy are still e & Y and Y & ~e.
        state.aw = state.Q & (~state.cE);
        state.aw = state.Y ^ state.aw;
        state.aw = state.bu | state.aw;
        state.b = state.Q & (~state.cy);
        // cu = bE ^ bn is read by aU and cg here, and later by the rebuilt cA and by aa.
        state.cu = state.bE ^ state.bn;
        state.aU = state.cu & (~state.l);
        state.aU = state.af ^ state.aU;
        state.W = state.aU ^ state.W;

        state.cD = state.W ^ state.cD;
        state.cg = state.cu ^ state.cg;
        state.r = state.cg ^ state.r;
        state.a = state.r ^ state.a;

        state.av = state.a ^ state.av;
        state.o = state.av ^ state.o;
        // o has absorbed av. av = (o & cF) ^ cF reduces to cF & ~o, and bR and aS both start from
        // o & ~cF.
        state.av = state.o & state.cF;
        state.av = state.cF ^ state.av;
        state.a = state.aA ^ state.o;
        state.r = state.o & state.cF;
        state.r = state.w ^ state.r;
        state.cg = state.o & state.bL;
        state.W = state.o & (~state.cF);
        state.W = state.cF ^ state.W;
        state.aU = state.o & state.w;
        state.aU = state.bL ^ state.aU;
        state.af = state.o & state.cA;
        state.af = state.d ^ state.af;
        state.d = state.o & state.d;
        state.d = state.ba ^ state.d;
        state.bA = state.o & (~state.B);
        state.bA = state.bL ^ state.bA;
        state.bR = state.o & (~state.cF);
        state.bR = state.w ^ state.bR;
        state.aS = state.o & (~state.cF);
        state.aS = state.cA ^ state.aS;
        state.ca = state.o & state.B;
        state.ca = state.B ^ state.ca;
        state.bH = state.o & (~state.aA);
        state.bH = state.ba ^ state.bH;
        state.ba = state.o & state.cF;
        state.ba = state.cA ^ state.ba;

        // cA is rebuilt from cu and ch and ends in bb ^= cA. Then aa, cc and ae are combined into
        // K, which replaces the value of K used in the S block above.
        state.cA = state.cu & (~state.l);
        state.cA = state.ch ^ state.cA;
        state.ae = state.cA ^ state.ae;
        state.ae = state.ae & (~state.P);
        state.ae = state.bi & (~state.ae);
        state.cA = state.cf | state.cu;
        state.cA = state.aV ^ state.cA;
        state.cA = state.cA & (~state.P);
        state.cA = state.cw ^ state.cA;
        state.cA = state.bi & state.cA;
        state.cA = state.bh ^ state.cA;
        state.bb = state.cA ^ state.bb;
        state.aa = state.cu ^ state.aa;
        state.aa = state.cf | state.aa;
        state.aa = state.ck ^ state.aa;
        state.cc = state.aa ^ state.cc;
        state.ae = state.cc ^ state.ae;
        state.K = state.ae ^ state.K;
        // cq and g are masked by ~bn, while cr and bp are built from bn, bz and cf. M absorbs cr
        // after every read of M in this method.
        state.cq = state.cq & (~state.bn);
        state.aP = state.bn & state.aP;
        state.aP = state.bz & state.aP;
        state.bp = state.bn & (~state.bp);
        state.bp = state.cv ^ state.bp;
        state.bp = state.bz & state.bp;
        state.bp = state.g ^ state.bp;
        state.bp = state.cf | state.bp;
        state.cr = state.bn & state.cr;
        state.cr = state.aT ^ state.cr;
        state.cr = state.bz & state.cr;
        state.cr = state.cq ^ state.cr;
        state.cr = state.cf | state.cr;
        state.cr = state.au ^ state.cr;
        state.M = state.cr ^ state.M;
        state.cr = state.cf | state.bn;
        state.cr = state.bx ^ state.cr;
        state.cr = state.P | state.cr;
        state.cs = state.bn & (~state.cs);
        state.cs = state.ai ^ state.cs;
        state.ai = state.l | state.bn;
        state.ai = state.cf | state.ai;
        state.ai = state.aQ ^ state.ai;
        state.cr = state.ai ^ state.cr;
        state.cr = state.bi & (~state.cr);
        state.cr = state.cD ^ state.cr;
        // ay absorbs the reused cr. Every earlier read of ay saw its incoming value, and from here
        // it is combined with G and cd.
        state.ay = state.cr ^ state.ay;
        state.cr = state.G | state.ay;
        // cD = cd | G | ay, and cr = (cd | G | ay) ^ ay reduces to (cd | G) & ~ay. For example
        // G=1, ay=1 gives 1 ^ 1 = 0.
        state.cD = state.cd | state.cr;
        state.cr = state.cd | state.cr;
        state.cr = state.ay ^ state.cr;
        state.ai = state.ay ^ state.G;
        state.aQ = state.cd | state.ai;
        state.bx = state.ai & (~state.cd);
        state.au = state.ai ^ state.cd;
        // cq = G & ~ay, and aT = cq ^ (cd | (G & ~cq)), where G & ~cq equals G & ay.
        state.cq = state.G & (~state.ay);
        state.aT = state.G & (~state.cq);
        state.aT = state.cd | state.aT;
        state.aT = state.cq ^ state.aT;
        state.cB = state.cq ^ state.cB;
        state.bx = state.cq ^ state.bx;
        state.g = state.ay & state.G;
        state.g = state.g ^ state.cd;
        state.cv = state.ay & (~state.G);
        state.ae = state.G | state.cv;
        state.aQ = state.ae ^ state.aQ;

        state.ae = state.ae & (~state.cd);
        state.ae = state.ay ^ state.ae;
        state.cc = state.cd | state.cv;
        state.cc = state.ai ^ state.cc;
        state.ai = state.cv & (~state.cd);
        state.ag = state.cv ^ state.ag;
        state.cp = state.bn & (~state.cp);
        state.cp = state.bY ^ state.cp;
        state.cp = state.bz & (~state.cp);
        state.cp = state.cs ^ state.cp;
        state.bp = state.cp ^ state.bp;
        // y absorbs bp. Its only earlier read, folding it into bP, used the incoming value. The
        // lines below use the new y, mostly under an aI mask.
        state.y = state.bp ^ state.y;
        state.cr = state.cr & (~state.y);
        state.cr = state.au ^ state.cr;
        state.bp = state.bB & state.y;
        state.bp = state.aF ^ state.bp;
        state.bp = state.aI & (~state.bp);
        state.ae = state.y | state.ae;
        state.aD = state.y & (~state.aD);
        state.aD = state.aQ ^ state.aD;
        state.bB = state.bB & state.y;
        state.bB = state.cD ^ state.bB;
        state.bp = state.bB ^ state.bp;
        state.bB = state.cq & (~state.y);
        state.bB = state.cq ^ state.bB;
        state.bB = state.aI & (~state.bB);
        state.bB = state.aD ^ state.bB;
        state.cc = state.y & (~state.cc);
        state.cc = state.au ^ state.cc;
        state.aF = state.y & (~state.aF);
        state.aF = state.bx ^ state.aF;
        state.aF = state.aI & (~state.aF);
        state.aF = state.ae ^ state.aF;
        state.cq = state.y & (~state.cq);
        state.cq = state.ay ^ state.cq;

        state.cq = state.aI & (~state.cq);
        state.cq = state.cr ^ state.cq;
        state.aT = state.aT ^ state.y;
        state.cr = state.y & (~state.g);
        state.cr = state.ay ^ state.cr;
        state.cr = state.cr & state.aI;
        state.cr = state.aT ^ state.cr;
        state.g = state.y | state.g;
        state.g = state.au ^ state.g;
        state.g = state.aI & (~state.g);
        state.au = state.G | state.y;
        state.ag = state.ag & state.y;
        state.ag = state.cB ^ state.ag;
        state.ag = state.aI & (~state.ag);
        state.ag = state.cc ^ state.ag;
        state.cc = state.y & (~state.G);

        state.ai = state.ai & state.y;
        state.ai = state.G ^ state.ai;
        state.g = state.ai ^ state.g;
        state.ai = state.y & (~state.G);
        state.ct = state.bn & state.ct;
        state.ct = state.bG ^ state.ct;
        // aP collects ct and cm and finally S. S still holds the value it received in the S block
        // and is overwritten shortly after.
        state.aP = state.ct ^ state.aP;
        state.aP = state.aP & (~state.cf);
        state.am = state.bn & (~state.am);
        state.am = state.cl ^ state.am;
        state.cm = state.am ^ state.cm;
        state.aP = state.cm ^ state.aP;
        state.aP = state.aP ^ state.S;
        // bs is reassigned here for the first time in this method, so every earlier read saw its
        // incoming value. aY is still S ^ bC, so bs becomes (S ^ bC) ^ (S & ~bs).
        state.bs = state.S & (~state.bs);
        state.bs = state.aY ^ state.bs;
        state.bk = state.bs ^ state.bk;
        state.at = state.bk ^ state.at;
        state.aR = state.at ^ state.aR;

        // bl absorbs aR and, together with j, bE and al, drives the block that updates E, O, m and
        // A.
        state.bl = state.aR ^ state.bl;
        state.aR = state.j & (~state.bl);
        state.at = state.bE & state.aR;
        state.bk = state.bl & state.j;
        state.aY = state.bE & state.bk;
        state.aY = state.aR ^ state.aY;
        state.aY = state.al | state.aY;

        state.aR = state.j | state.bl;
        state.aR = state.bE & (~state.aR);
        state.aR = state.aR & state.al;
        state.aR = state.aW ^ state.aR;
        state.aW = state.bl & (~state.j);
        state.S = state.bE & state.aW;
        state.S = state.aW ^ state.S;
        state.S = state.S & state.al;
        state.at = state.aW ^ state.at;
        state.cm = state.al | state.at;
        state.at = state.at & state.al;
        state.aW = state.j | state.aW;
        state.am = state.bE & state.aW;
        state.am = state.bk ^ state.am;
        state.at = state.am ^ state.at;
        state.aW = state.aW ^ state.bE;
        state.aW = state.al & state.aW;
        state.aW = state.bM ^ state.aW;
        state.aW = state.aL & (~state.aW);
        state.bM = state.bl & (~state.al);
        state.bM = state.bS ^ state.bM;
        state.bM = state.aL & (~state.bM);
        state.bM = state.at ^ state.bM;
        state.bM = state.bM & (~state.bi);
        // With at = bl ^ j, aR = j ^ (bE & ~at). Where bl equals j this is j ^ bE, and where they
        // differ it is j.
        state.at = state.bl ^ state.j;
        state.bO = state.at ^ state.bO;
        state.bO = state.aL & state.bO;
        state.bO = state.aR ^ state.bO;
        state.aR = state.bE & (~state.at);
        state.aR = state.j ^ state.aR;
        state.bS = state.al | state.aR;
        state.aR = state.al | state.aR;
        state.am = state.bE & (~state.at);
        state.am = state.bl ^ state.am;
        state.aR = state.am ^ state.aR;
        state.aR = state.aL & (~state.aR);
        state.aR = state.cm ^ state.aR;

        state.aR = state.aR & (~state.bi);
        state.cm = state.bE & (~state.at);
        state.cm = state.al | state.cm;
        state.bk = state.bE & (~state.bl);
        state.bk = state.at ^ state.bk;
        state.bk = state.bk ^ state.al;
        state.bI = state.bl ^ state.bI;
        state.aY = state.bI ^ state.aY;

        state.t = state.aY ^ state.t;
        state.aR = state.t ^ state.aR;
        // E absorbs aR. The next line masks r by ~E using this new value, while the reads in the M
        // block used the incoming E.
        state.E = state.aR ^ state.E;
        state.r = state.r & (~state.E);
        state.aR = state.aL & state.bI;
        state.aR = state.bk ^ state.aR;
        state.bM = state.aR ^ state.bM;
        state.O = state.bM ^ state.O;
        // O has absorbed bM, and bM is reused for O ^ y. bk = O & ~y, and t, aY and cB all start
        // from bk & ~G.
        state.bM = state.O ^ state.y;
        state.aR = state.G | state.O;
        state.aR = state.bM ^ state.aR;
        state.bk = state.O & (~state.y);
        state.t = state.bk & (~state.G);
        state.aY = state.bk & (~state.G);
        // cl = y | (O & ~y) reduces to y | O, so bG = y ^ ((y | O) & ~G). ae = y & ~O, and bx = y
        // & ~ae reduces to y & O: y=1, O=1 gives ae=0 and bx=1.
        state.cl = state.y | state.bk;
        state.ct = state.cl & (~state.G);
        state.bG = state.cl & (~state.G);
        state.bG = state.y ^ state.bG;
        state.ai = state.bk ^ state.ai;
        state.cB = state.bk & (~state.G);
        state.cB = state.y ^ state.cB;
        state.aT = state.O | state.y;
        state.au = state.aT ^ state.au;
        state.aT = state.O & (~state.G);
        state.ae = state.y & (~state.O);
        state.aY = state.ae ^ state.aY;
        state.bx = state.y & (~state.ae);
        state.ct = state.bx ^ state.ct;
        state.aD = state.G | state.bx;
        state.aD = state.ae ^ state.aD;
        state.cD = state.ae & (~state.G);
        state.cD = state.cl ^ state.cD;
        // cl is replaced by ae ^ G only after ct, bG and cD have read y | O from it. aQ = O ^ (O &
        // ~G) reduces to O & G.
        state.cl = state.ae ^ state.G;
        state.aQ = state.O & (~state.G);
        state.aQ = state.O ^ state.aQ;
        state.cp = state.O & state.y;
        state.cp = state.cp & (~state.G);
        state.cp = state.bx ^ state.cp;
        state.bS = state.bI ^ state.bS;
        state.bS = state.aL & state.bS;
        state.cm = state.bI ^ state.cm;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS | state.bi;
        state.bS = state.bO ^ state.bS;
        // m absorbs bS. bS is then reused for at ^ (bE & bl) and read by at before its al-masked
        // form becomes the term folded into A.
        state.m = state.bS ^ state.m;
        state.bS = state.bE & state.bl;
        state.bS = state.at ^ state.bS;
        state.at = state.al & state.bS;

        state.at = state.bI ^ state.at;
        state.aW = state.at ^ state.aW;
        state.bS = state.al & (~state.bS);
        state.bS = state.am ^ state.bS;
        state.bS = state.aL & state.bS;
        state.bS = state.S ^ state.bS;
        state.bS = state.bi | state.bS;
        state.bS = state.aW ^ state.bS;
        state.A = state.bS ^ state.A;
        // A has absorbed bS, and the remaining lines combine A with e, Y, cy, cz and bJ, usually
        // masked by Q and ~bu. bS = e ^ (A & e) reduces to e & ~A.
        state.bS = state.A & state.e;
        state.bS = state.e ^ state.bS;
        state.bS = state.Q & (~state.bS);
        state.aW = state.A & state.cy;
        state.aW = state.e ^ state.aW;
        // S and aW both become Q & ~(e ^ (A & cy)). at = bJ ^ (A & bJ) reduces to bJ & ~A, with bJ
        // = Y ^ e.
        state.S = state.Q & (~state.aW);
        state.aW = state.Q & (~state.aW);
        state.am = state.e ^ state.A;
        state.am = state.Q & (~state.am);
        state.at = state.A & state.bJ;
        state.at = state.bJ ^ state.at;
        state.bI = state.Q & (~state.A);

        state.bO = state.A & state.e;
        state.bO = state.cE ^ state.bO;
        state.bO = state.Q & (~state.bO);
        state.cm = state.A & (~state.cy);
        state.cm = state.cz ^ state.cm;
        state.bI = state.cm ^ state.bI;
        state.bS = state.cm ^ state.bS;
        state.bS = state.bS & (~state.bu);
        state.cm = state.A & (~state.e);
        state.cm = state.cz ^ state.cm;
        state.cm = state.Q & state.cm;
        state.bx = state.A & state.cz;
        state.bx = state.cz ^ state.bx;
        state.cs = state.A & (~state.cz);
        state.cs = state.Y ^ state.cs;
        state.am = state.cs ^ state.am;
        state.am = state.am & (~state.bu);
        // aq still holds e | Y, so this is A & ~(e | Y), masked by ~Q, ORed with bu and XORed with
        // the bI term.
        state.aq = state.A & (~state.aq);
        state.aq = state.aq & (~state.Q);
        state.aq = state.bu | state.aq;
        state.aq = state.bI ^ state.aq;
        state.bI = state.A & state.Y;
        state.bI = state.cE ^ state.bI;
        state.bI = state.Q & (~state.bI);
        state.cs = state.A & state.e;
        state.cs = state.Q & (~state.cs);
        state.cs = state.at ^ state.cs;
        state.cs = state.cs & (~state.bu);
        state.cv = state.A & (~state.cz);
        state.cv = state.e ^ state.cv;
        // b absorbs cv = e ^ (A & ~cz) on top of its value Q & ~cy. aw, last set to bu | (Y ^ (Q &
        // ~cE)), then takes the combined b as the method's final assignment.
        state.b = state.cv ^ state.b;
        state.aw = state.b ^ state.aw;
    }
}
