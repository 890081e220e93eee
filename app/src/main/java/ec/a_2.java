/*
 * Holds two p_2 instances, a and b, which are set once in the static initializer from Callables
 * passed to cc.a_2. The accessors a() and b() hand the stored instance to cc.a_2 and return what
 * comes back. Each Callable reads a constant from a nested holder class, so a holder's xb object
 * is created only when that holder's field is first read.
 */
package ec;

import hb.p_2;

import java.util.concurrent.Callable;

import xb.l_2;
import xb.m_2;

public final class a_2 {
    static final p_2 a;
    static final p_2 b;

    static {
        cc.a_2.h(new h_2());
        a = cc.a_2.e(new b_2());
        b = cc.a_2.f(new c_2());
        m_2.e();
        cc.a_2.g(new f_2());
    }

    public static p_2 a() {
        return cc.a_2.o(a);
    }

    public static p_2 b() {
        return cc.a_2.q(b);
    }

    static final class b_2 implements Callable<p_2> {
        @Override
        public p_2 call() throws Exception {
            return a_3.a;
        }
    }

    static final class h_2 implements Callable<p_2> {
        @Override
        public p_2 call() throws Exception {
            return g_2.a;
        }
    }

    static final class f_2 implements Callable<p_2> {
        @Override
        public p_2 call() throws Exception {
            return e_2.a;
        }
    }

    static final class c_2 implements Callable<p_2> {
        @Override
        public p_2 call() throws Exception {
            return d_2.a;
        }
    }

    /**
     * The JVM initializes each holder class at most once, on first access and thread-safely, so
     * each holder's field refers to one shared object.
     */
    static final class e_2 {
        static final p_2 a = new xb.e_2();
    }

    static final class d_2 {
        static final p_2 a = new xb.d_2();
    }

    static final class a_3 {
        static final p_2 a = new xb.b_2();
    }

    static final class g_2 {
        static final p_2 a = new l_2();
    }
}
