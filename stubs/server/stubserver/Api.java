package stubserver;

import java.util.Arrays;
import java.util.List;

/** One area of the stand-in backend: it registers the paths it answers. */
public interface Api {

    void register(StubServer server);

    /** Every area, in the order they register. */
    static List<Api> all() {
        return Arrays.asList(new AccountApi(), new HomeApi(), new CategoryApi(), new NewsApi(),
                new CartApi());
    }
}
