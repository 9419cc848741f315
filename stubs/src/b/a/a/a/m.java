// Stand-in for the shrunk Play Billing library: the SKU details listener.
package b.a.a.a;

import java.util.List;

public interface m {
    void a(h billingResult, List<l> skuDetailsList);
}
