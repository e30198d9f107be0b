package stubserver;

import static stubserver.Json.msgFail;
import static stubserver.Json.msgOk;
import static stubserver.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The news service of the discovery tab: carousel, tab names, articles by tab and keyword. */
public class NewsApi implements Api {

    static final int PAGE_SIZE = 5;

    @Override
    public void register(StubServer s) {
        s.on("/api/5d30223596c75", r -> {
            JsonArray rotary = new JsonArray();
            for (JsonObject c : Json.objects(news(s).getAsJsonArray("carousel"))) {
                JsonObject item = c.deepCopy();
                item.addProperty("ad_img", s.url(Json.s(c, "ad_img")));
                item.addProperty("ad_link", s.url(Json.s(c, "ad_link")));
                rotary.add(item);
            }
            return msgOk(obj("rotary", rotary));
        });
        s.on("/api/5d37aebdad99a", r -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement e : news(s).getAsJsonArray("tabs")) {
                tabs.add(obj("name", e.getAsString()));
            }
            return obj("code", 1, "data", tabs);
        });
        s.on("/api/5d304e5d50e85", r -> {
            int tab = r.num("news_type", 0);
            String key = r.str("key_word", "");
            JsonArray found = Json.filter(news(s).getAsJsonArray("articles"),
                    a -> Json.i(a, "type") == tab + 1 && (key.isEmpty() || Json.s(a, "title").contains(key)));
            JsonArray list = new JsonArray();
            int page = r.num("page", 1);
            for (JsonElement e : Json.page(found, page, PAGE_SIZE)) {
                JsonObject a = e.getAsJsonObject();
                list.add(obj("id", Json.i(a, "id"), "title", Json.s(a, "title"), "article_type", 1,
                        "source", Json.s(a, "source"), "create_at", Json.s(a, "create_at"),
                        "update_at", Json.s(a, "create_at"), "their", Json.s(a, "their"),
                        "sub_title", Json.s(a, "sub_title"), "is_top", 0, "is_hot", 0, "comment_count", 0,
                        "img_url", images(s, a)));
            }
            return msgOk(Json.arr(obj("total_page", Json.pages(found.size(), PAGE_SIZE),
                    "page", String.valueOf(page), "list", list)));
        });
        s.on("/api/5d638bd884db2", r -> {
            JsonObject a = Json.byId(news(s).getAsJsonArray("articles"), r.num("article_id", 0));
            if (a == null) {
                return msgFail("文章不存在");
            }
            return msgOk(Json.arr(obj(
                    "base", obj("article_type", 1, "content", Json.s(a, "content"), "create_at", Json.s(a, "create_at"),
                            "fav", 0, "link", "", "pv", 0, "sub_title", Json.s(a, "sub_title"),
                            "title", Json.s(a, "title"), "update_at", Json.s(a, "create_at"),
                            "img_url", images(s, a)),
                    "collection_status", 0,
                    "news", obj("article_id", Json.i(a, "id"), "author", Json.s(a, "their"), "brand", "",
                            "id", Json.i(a, "id"), "news_type", Json.i(a, "type"), "source", Json.s(a, "source"), "video", ""),
                    "praise_count", 0, "praise_status", 0, "tags", Json.arr())));
        });
        // the article's page, where the carousel and the links in articles lead
        s.page("/news/page/", r -> {
            JsonObject a = Json.byId(news(s).getAsJsonArray("articles"), r.num("id", 0));
            if (a == null) {
                return "<html><body><p>文章不存在</p></body></html>";
            }
            // user-token: the news session that the login hands out as cjsq_ssid ("cs-" + session)
            String token = r.str("user-token", "");
            JsonObject user = token.startsWith("cs-") ? s.store.userOfSession(token.substring(3)) : null;
            return "<html><head><meta charset=\"utf-8\"><title>" + Json.s(a, "title") + "</title></head><body><h1>"
                    + Json.s(a, "title") + "</h1>" + Json.s(a, "content")
                    + (user == null ? "" : "<p>" + Json.s(user, "phone") + "</p>") + "</body></html>";
        });
    }

    /** The article's pictures ("imgs", or the one "img"), as the absolute URLs the screens load as they come. */
    private static JsonArray images(StubServer s, JsonObject a) {
        JsonArray out = new JsonArray();
        JsonArray imgs = a.has("imgs") ? a.getAsJsonArray("imgs") : Json.arr(Json.s(a, "img"));
        for (JsonElement e : imgs) {
            out.add(s.url(e.getAsString()));
        }
        return out;
    }


    private static JsonObject news(StubServer s) {
        return s.store.root.getAsJsonObject("news");
    }
}
