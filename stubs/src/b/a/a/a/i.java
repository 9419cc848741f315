// Stand-in for the shrunk Play Billing library: the results the app names.
package b.a.a.a;

public final class i {
    public static final h j = new h(0);
    public static final h c = new h(5);
    public static final h k = new h(-1);
    public static final h b_4 = new h(3);
    public static final h e = new h(5);
}
