// Stand-in for the shrunk Play Billing library: the purchases listener.
package b.a.a.a;

import java.util.List;

public interface k {
    void a(h billingResult, List<j> purchases);
}
