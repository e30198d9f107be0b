package stubserver;

import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Favourites (a goods starred by a user) and the browsing trail that goods pages record. */
public class FavoriteApi implements Api {

    @Override
    public void register(StubServer s) {
        s.on("/vshop/set-user-favorite/", r -> {
            JsonObject u = r.signedIn();
            int goodsId = r.num("goodsId", 0);
            JsonObject g = HomeApi.goods(s, goodsId);
            if (g == null) {
                return obj("code", 0, "message", "商品不存在");
            }
            JsonArray favs = s.store.list("favorites");
            JsonObject fav = favoriteOf(s, u, goodsId);
            if (fav == null) {
                favs.add(obj("id", Json.nextId(favs), "user_id", Json.i(u, "id"), "goods_id", goodsId,
                        "created", java.time.LocalDate.now().toString()));
            } else {
                favs.remove(fav);
            }
            return obj("code", 1, "message", fav == null ? "收藏成功" : "取消收藏成功", "is_favor", fav == null,
                    "data", obj("favor", fav == null ? "1" : "0", "goods_name", Json.s(g, "name")));
        });
        s.on("/vshop/set-user-trail/", r -> {
            JsonObject u = r.signedIn();
            int goodsId = r.num("goods_id", 0);
            JsonArray trail = s.store.list("history");
            JsonObject old = Json.find(trail, h -> Json.i(h, "user_id") == Json.i(u, "id") && Json.i(h, "goods_id") == goodsId);
            if (old != null) {
                trail.remove(old);
            }
            trail.add(obj("id", Json.nextId(trail), "user_id", Json.i(u, "id"), "goods_id", goodsId,
                    "date", java.time.LocalDate.now().toString()));
            return obj("code", 1, "message", "");
        });
    }

    /** Whether the user starred the goods. */
    static boolean isFavorite(StubServer s, JsonObject user, int goodsId) {
        return user != null && favoriteOf(s, user, goodsId) != null;
    }

    private static JsonObject favoriteOf(StubServer s, JsonObject user, int goodsId) {
        return Json.find(s.store.list("favorites"),
                f -> Json.i(f, "user_id") == Json.i(user, "id") && Json.i(f, "goods_id") == goodsId);
    }
}
