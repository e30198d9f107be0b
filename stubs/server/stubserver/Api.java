package stubserver;

import java.util.Arrays;
import java.util.List;

/** One area of the stand-in backend: it registers the paths it answers. */
public interface Api {

    void register(StubServer server);

    /** Every area, in the order they register. */
    static List<Api> all() {
        return Arrays.asList(new AccountApi(), new HomeApi(), new MarketingApi(), new CategoryApi(),
                new SearchApi(), new GoodsApi(), new CartApi(), new OrderApi(), new OrderListApi(),
                new PayApi(), new MyApi(), new FavoriteApi(), new RegionApi(), new InvoiceApi(),
                new MoneyApi(), new CloudShopApi(), new ExhibitionApi(), new FindGoodsApi(), new NewsApi());
    }
}
