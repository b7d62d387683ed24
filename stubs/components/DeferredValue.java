// Stand-in for Firebase components' optional provider: a value provided once, later, to the
// callback waiting for it.
package components;

import inject.ResultCallback;
import inject.ResultHolder;

public final class DeferredValue {
    public static final ResultHolder NOT_SET = () -> null;

    public ResultCallback callback;
    public ResultHolder provider = NOT_SET;
}
