// Stand-in for the shrunk Play Billing library: the billing-flow parameters and their builder.
package b.a.a.a;

public class g {

    public l a;

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {

        public l a;

        public g a() {
            g params = new g();
            params.a = a;
            return params;
        }
    }
}
