/*
 * Stand-in shop server (see ShopServer): the routes for the catalogue, pages, nav, footer links, wishlist and substitutes.
 *
 * The catalogue ("catalogue" in shop-data.json) holds categories, tags, brands and products; a product is sold as itself
 * or, when it has variants, as each variant (one id space for both: a "sellable"). Pages are built from it on each call:
 * a layout names what it shows (its props are the product query), the data is filled in from the catalogue.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CatalogueRoutes {

    static final int PAGE_SIZE = 10;
    private static final long[] PRICE_BOUNDS = {0, 50, 100, 200, 500};

    private static JsonObject catalogue = new JsonObject();
    /** Product by id, and every sellable (a product without variants, or a variant) by id with its product. */
    private static final Map<Long, JsonObject> products = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> sellables = new HashMap<>();
    private static final Map<Long, JsonObject> productOfSellable = new HashMap<>();
    /** Per customer id: the wishlist (sellable ids) and the chosen substitutes per product. */
    private static final Map<String, Set<Long>> wishLists = new HashMap<>();
    private static final Map<String, Map<Long, Set<Long>>> substitutes = new HashMap<>();

    private CatalogueRoutes() {
    }

    /** Called once by ShopServer.start(): add routes with s.route(...) and seed state with s.onReset(...). */
    static void register(ShopServer s) {
        s.onReset(() -> load(s.data()));
        s.route("GET", "/api/category", call -> ShopServer.data(object("category", categoryList(call))));
        s.route("GET", "/api/brand", call -> ShopServer.data(object("brand", brandList(call))));
        s.route("GET", "/api/nav", call -> ShopServer.data(navigation(call)));
        s.route("GET", "/api/footerLinks", call -> ShopServer.data(footerLinks(call)));
        s.route("GET", "/api/layout/page", CatalogueRoutes::linkDescription);
        s.route("GET", "/api/layout/{page}", CatalogueRoutes::page);
        s.route("GET", "/api/product", call -> ShopServer.data(listing(call, call.query)));
        s.route("GET", "/api/my-product", CatalogueRoutes::myProducts);
        s.route("GET", "/api/product/{id}/substitutes", CatalogueRoutes::substitutesOf);
        s.route("PUT", "/api/user/substitutes", CatalogueRoutes::chooseSubstitutes);
        s.route("GET", "/api/wish-list", call -> {
            JsonObject list = new JsonObject();
            list.add("id", call.customer().get("id"));
            list.addProperty("name", "default");
            return ShopServer.data(object("wishList", array(list)));
        });
        s.route("GET", "/api/wish-list/{id}", call -> {
            if (!call.param("id").equals(id(call.customer())) && !call.param("id").equals("default")) {
                throw new ShopServer.Failure(404, "Wish list not found");
            }
            return wishListReply(call);
        });
        s.route("POST", "/api/wish-list/default/product", call -> {
            for (long id : ids(call.json().get("productId"))) {
                if (!sellables.containsKey(id)) throw new ShopServer.Failure(404, "Product not found");
                wishList(call).add(id);
            }
            return wishListReply(call);
        });
        s.route("DELETE", "/api/wish-list/default/product", call -> {
            wishList(call).removeAll(ids(call.json().get("productId")));
            return wishListReply(call);
        });
    }

    private static void load(JsonObject data) {
        catalogue = data.has("catalogue") ? data.getAsJsonObject("catalogue") : new JsonObject();
        products.clear();
        sellables.clear();
        productOfSellable.clear();
        wishLists.clear();
        substitutes.clear();
        for (JsonObject product : objects(catalogue, "products")) {
            long id = product.get("id").getAsLong();
            products.put(id, product);
            List<JsonObject> variants = objects(product, "variants");
            if (variants.isEmpty()) variants = List.of(product);
            for (JsonObject sellable : variants) {
                sellables.put(sellable.get("id").getAsLong(), sellable);
                productOfSellable.put(sellable.get("id").getAsLong(), product);
            }
        }
    }

    /* ---------------------------------------------------------------- sellables (also used by CartRoutes) */

    static boolean exists(long sellableId) {
        return sellables.containsKey(sellableId);
    }

    static int stock(long sellableId) {
        JsonObject sellable = sellables.get(sellableId);
        return sellable == null ? 0 : sellable.get("stock").getAsInt();
    }

    static void changeStock(long sellableId, int change) {
        JsonObject sellable = sellables.get(sellableId);
        if (sellable != null) sellable.addProperty("stock", Math.max(0, sellable.get("stock").getAsInt() + change));
    }

    static double mrp(long sellableId) {
        return sellables.get(sellableId).get("mrp").getAsDouble();
    }

    static double discount(long sellableId) {
        JsonObject sellable = sellables.get(sellableId);
        return sellable.has("discount") ? sellable.get("discount").getAsDouble() : 0;
    }

    /** What one unit sells for. */
    static double price(long sellableId) {
        return mrp(sellableId) - discount(sellableId);
    }

    static String fullName(long sellableId) {
        JsonObject sellable = sellables.get(sellableId);
        JsonObject product = productOfSellable.get(sellableId);
        if (sellable == product) return string(product, "fullName", string(product, "name", ""));
        return string(sellable, "fullName", string(product, "fullName", string(product, "name", "")) + " " + string(sellable, "name", ""));
    }

    static boolean soldByWeight(long sellableId) {
        return productOfSellable.get(sellableId).has("soldByWeight") && productOfSellable.get(sellableId).get("soldByWeight").getAsInt() == 1;
    }

    /** The quantity one unit stands for (e.g. 0.5 kg). */
    static String unit(long sellableId) {
        return string(sellables.get(sellableId), "unit", string(productOfSellable.get(sellableId), "unit", "1"));
    }

    /** A sellable as a product of its own, the way cart lines, wishlists and orders carry it. */
    static JsonObject sellableJson(ShopServer.Call call, long sellableId) {
        JsonObject sellable = sellables.get(sellableId);
        JsonObject product = productOfSellable.get(sellableId);
        JsonObject json = productJson(call, product, false);
        if (sellable != product) {
            json.addProperty("id", sellableId);
            json.addProperty("name", string(sellable, "name", ""));
            json.addProperty("fullName", fullName(sellableId));
            if (sellable.has("images")) json.add("images", images(call, sellable));
            json.add("item", item(sellableId, "VARIANT"));
            json.addProperty("stock", stock(sellableId));
            json.add("storeSpecificData", storeData(sellable));
        }
        return json;
    }

    /* ---------------------------------------------------------------- products and listings */

    /** A product as MItem.getItem reads it; its variants carry their own prices and stock. */
    private static JsonObject productJson(ShopServer.Call call, JsonObject product, boolean withVariants) {
        long id = product.get("id").getAsLong();
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("productId", id);
        json.addProperty("name", string(product, "name", ""));
        json.addProperty("fullName", string(product, "fullName", string(product, "name", "")));
        json.addProperty("description", string(product, "description", ""));
        json.addProperty("slug", string(product, "slug", ""));
        json.add("images", images(call, product));
        json.addProperty("soldByWeight", soldByWeight(firstSellable(product)) ? 1 : 0);
        JsonObject brand = find("brands", string(product, "brand", null));
        if (brand != null) json.add("brand", brandJson(call, brand));
        JsonArray categories = new JsonArray();
        for (JsonElement slug : array(product, "categories")) {
            categories.add(object("slug", new JsonPrimitive(slug.getAsString())));
        }
        json.add("categories", categories);
        json.add("item", item(id, "PRODUCT"));
        List<JsonObject> variants = objects(product, "variants");
        if (variants.isEmpty()) {
            json.addProperty("stock", stock(id));
            json.add("storeSpecificData", storeData(product));
        } else if (withVariants) {
            JsonArray variantsJson = new JsonArray();
            for (JsonObject variant : variants) {
                variantsJson.add(sellableJson(call, variant.get("id").getAsLong()));
            }
            json.add("variants", variantsJson);
        }
        return json;
    }

    static JsonObject productJson(ShopServer.Call call, JsonObject product) {
        return productJson(call, product, true);
    }

    private static long firstSellable(JsonObject product) {
        List<JsonObject> variants = objects(product, "variants");
        return (variants.isEmpty() ? product : variants.get(0)).get("id").getAsLong();
    }

    private static JsonArray storeData(JsonObject sellable) {
        JsonObject data = new JsonObject();
        long id = sellable.get("id").getAsLong();
        data.addProperty("storeId", 0);
        data.addProperty("mrp", mrp(id));
        data.addProperty("discount", discount(id));
        data.addProperty("unit", unit(id));
        data.addProperty("unlimitedStock", false);
        data.addProperty("stock", stock(id));
        return array(data);
    }

    /** The lowest price a product sells at (its cheapest variant). */
    private static double lowestPrice(JsonObject product) {
        double lowest = Double.MAX_VALUE;
        for (long id : sellablesOf(product)) lowest = Math.min(lowest, price(id));
        return lowest;
    }

    private static List<Long> sellablesOf(JsonObject product) {
        List<Long> ids = new ArrayList<>();
        List<JsonObject> variants = objects(product, "variants");
        if (variants.isEmpty()) variants = List.of(product);
        for (JsonObject variant : variants) ids.add(variant.get("id").getAsLong());
        return ids;
    }

    /**
     * One page of products for a query: category, tag, brand (slugs), q or the empty name (search text), hasOffer,
     * hasStock, hasImage, filter ("brand:a,b&price:[0 TO 50]"), sorting (POPULARITY, NEW_FIRST, NEW_LAST), page
     * (from 1) and limit (the page size). Other keys (a title) are no filter. The facets count the products before "filter" applies.
     */
    static JsonObject listing(ShopServer.Call call, Map<String, String> query) {
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject product : products.values()) {
            if (matches(product, query)) base.add(product);
        }
        Map<String, List<String>> filter = parseFilter(query.get("filter"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : base) {
            if (passes(product, filter)) found.add(product);
        }
        String sorting = query.getOrDefault("sorting", "POPULARITY");
        Comparator<JsonObject> order = "NEW_FIRST".equals(sorting) || "NEW_LAST".equals(sorting)
                ? Comparator.comparing(p -> string(p, "createdAt", ""))
                : Comparator.comparingInt(p -> -number(p, "popularity"));
        if ("NEW_FIRST".equals(sorting)) order = order.reversed();
        found.sort(order.thenComparingLong(p -> p.get("id").getAsLong()));
        int page = 1;
        int size = PAGE_SIZE;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            size = Math.max(1, Integer.parseInt(query.getOrDefault("limit", "" + PAGE_SIZE)));
        } catch (NumberFormatException ignored) {
        }
        JsonArray productsJson = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            productsJson.add(productJson(call, found.get(i)));
        }
        JsonObject collection = new JsonObject();
        collection.add("product", productsJson);
        collection.addProperty("count", found.size());
        collection.addProperty("limit", size);
        collection.add("filters", facets(base));
        return collection;
    }

    private static boolean matches(JsonObject product, Map<String, String> query) {
        String category = query.get("category");
        if (category != null && !inCategory(product, category)) return false;
        String tag = query.get("tag");
        if (tag != null && !contains(array(product, "tags"), tag)) return false;
        String brand = query.get("brand");
        if (brand != null && !brand.equals(string(product, "brand", null))) return false;
        String text = query.containsKey("q") ? query.get("q") : query.get("");
        if (text != null && !text.trim().isEmpty()) {
            JsonObject brandJson = find("brands", string(product, "brand", null));
            String haystack = (string(product, "name", "") + " " + string(product, "fullName", "") + " "
                    + string(product, "description", "") + " " + (brandJson == null ? "" : string(brandJson, "name", "")))
                    .toLowerCase(Locale.ROOT);
            for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!haystack.contains(word)) return false;
            }
        }
        List<Long> ids = sellablesOf(product);
        if ("true".equals(query.get("hasOffer")) && ids.stream().noneMatch(id -> discount(id) > 0)) return false;
        if ("true".equals(query.get("hasStock")) && ids.stream().noneMatch(id -> stock(id) > 0)) return false;
        return !"true".equals(query.get("hasImage")) || array(product, "images").size() > 0;
    }

    /** In the category or one of its subcategories. */
    private static boolean inCategory(JsonObject product, String slug) {
        for (JsonElement own : array(product, "categories")) {
            for (JsonObject category = find("categories", own.getAsString()); category != null;
                 category = find("categories", string(category, "parent", null))) {
                if (slug.equals(string(category, "slug", null))) return true;
            }
        }
        return false;
    }

    private static Map<String, List<String>> parseFilter(String filter) {
        Map<String, List<String>> groups = new LinkedHashMap<>();
        if (filter == null || filter.isEmpty()) return groups;
        for (String group : filter.split("&")) {
            int colon = group.indexOf(':');
            if (colon < 0) continue;
            List<String> values = new ArrayList<>();
            for (String value : group.substring(colon + 1).split(",")) {
                if (!value.isEmpty()) values.add(value);
            }
            groups.put(group.substring(0, colon), values);
        }
        return groups;
    }

    private static boolean passes(JsonObject product, Map<String, List<String>> filter) {
        for (Map.Entry<String, List<String>> group : filter.entrySet()) {
            if (group.getValue().isEmpty()) continue;
            boolean any = false;
            for (String value : group.getValue()) {
                if (group.getKey().equals("price")) {
                    double[] range = range(value);
                    double price = lowestPrice(product);
                    any |= range != null && price >= range[0] && price <= range[1];
                } else if (group.getKey().equals("brand")) {
                    any |= value.equals(string(product, "brand", null));
                } else if (group.getKey().equals("category")) {
                    any |= inCategory(product, value);
                }
            }
            if (!any) return false;
        }
        return true;
    }

    /** "[10 TO 50]" (a "+" decodes to a space) as {10, 50}. */
    private static double[] range(String value) {
        String[] parts = value.replace("[", "").replace("]", "").replace('+', ' ').trim().split("\\s+TO\\s+");
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject facets(List<JsonObject> found) {
        Map<String, Integer> brandCounts = new LinkedHashMap<>();
        int[] priceCounts = new int[PRICE_BOUNDS.length];
        double highest = 0;
        for (JsonObject product : found) {
            String brand = string(product, "brand", null);
            if (brand != null) brandCounts.merge(brand, 1, Integer::sum);
            double price = lowestPrice(product);
            highest = Math.max(highest, price);
            int bucket = 0;
            while (bucket + 1 < PRICE_BOUNDS.length && price >= PRICE_BOUNDS[bucket + 1]) bucket++;
            priceCounts[bucket]++;
        }
        JsonArray brands = new JsonArray();
        for (Map.Entry<String, Integer> entry : brandCounts.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("slug", entry.getKey());
            value.addProperty("name", string(find("brands", entry.getKey()), "name", entry.getKey()));
            value.addProperty("count", entry.getValue());
            brands.add(value);
        }
        JsonArray prices = new JsonArray();
        for (int i = 0; i < PRICE_BOUNDS.length; i++) {
            if (priceCounts[i] == 0) continue;
            JsonObject value = new JsonObject();
            value.addProperty("from", PRICE_BOUNDS[i]);
            value.addProperty("to", i + 1 < PRICE_BOUNDS.length ? PRICE_BOUNDS[i + 1] : (long) Math.ceil(highest));
            value.addProperty("count", priceCounts[i]);
            prices.add(value);
        }
        JsonObject filters = new JsonObject();
        filters.add("brand", brands);
        filters.add("price", prices);
        return filters;
    }

    /** The products the customer ordered before, newest order first. */
    private static Object myProducts(ShopServer.Call call) {
        JsonArray list = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        for (long sellableId : CartRoutes.orderedSellables(call.customer())) {
            JsonObject product = productOfSellable.get(sellableId);
            if (product != null && seen.add(product.get("id").getAsLong())) list.add(productJson(call, product));
        }
        JsonObject data = new JsonObject();
        data.add("product", list);
        data.addProperty("count", list.size());
        data.addProperty("limit", Math.max(PAGE_SIZE, list.size()));
        return ShopServer.data(data);
    }

    /* ---------------------------------------------------------------- substitutes */

    /**
     * The products of the same category that may stand in for this one, each as a product with at least one variant;
     * the keys ApiService.getSubstitutes reads under the empty name are there: the product's id, and the unit price in
     * its first variant's store data.
     */
    private static Object substitutesOf(ShopServer.Call call) {
        long id = call.longParam("id");
        JsonObject product = productOfSellable.get(id);
        if (product == null) throw new ShopServer.Failure(404, "Product not found");
        Set<Long> chosen = substitutes.computeIfAbsent(id(call.customer()), k -> new HashMap<>())
                .getOrDefault(id, Set.of());
        JsonArray list = new JsonArray();
        for (JsonObject other : products.values()) {
            if (other == product || !sharesCategory(product, other)) continue;
            long otherId = other.get("id").getAsLong();
            JsonObject json = productJson(call, other);
            if (!json.has("variants")) json.add("variants", array(sellableJson(call, otherId)));
            JsonObject firstVariant = json.getAsJsonArray("variants").get(0).getAsJsonObject();
            firstVariant.getAsJsonArray("storeSpecificData").get(0).getAsJsonObject()
                    .addProperty("", String.format(Locale.US, "%.2f", price(firstVariant.get("id").getAsLong())));
            json.addProperty("", otherId);
            json.addProperty("optedForSubstitution", chosen.contains(otherId));
            list.add(json);
        }
        return ShopServer.data(object("product", list));
    }

    private static boolean sharesCategory(JsonObject a, JsonObject b) {
        for (JsonElement category : array(a, "categories")) {
            if (contains(array(b, "categories"), category.getAsString())) return true;
        }
        return false;
    }

    private static Object chooseSubstitutes(ShopServer.Call call) {
        JsonObject body = call.json();
        if (!body.has("productId")) throw new ShopServer.Failure(400, "productId is required");
        long productId = body.get("productId").getAsLong();
        if (!productOfSellable.containsKey(productId)) throw new ShopServer.Failure(404, "Product not found");
        Set<Long> chosen = new LinkedHashSet<>(ids(body.get("userSubstitutionId")));
        substitutes.computeIfAbsent(id(call.customer()), k -> new HashMap<>()).put(productId, chosen);
        JsonObject reply = new JsonObject();
        reply.addProperty("productId", productId);
        JsonArray ids = new JsonArray();
        chosen.forEach(ids::add);
        reply.add("userSubstitutionId", ids);
        return ShopServer.data(reply);
    }

    /* ---------------------------------------------------------------- wishlist */

    private static Set<Long> wishList(ShopServer.Call call) {
        return wishLists.computeIfAbsent(id(call.customer()), k -> new LinkedHashSet<>());
    }

    private static Object wishListReply(ShopServer.Call call) {
        JsonArray list = new JsonArray();
        for (long id : wishList(call)) {
            if (sellables.containsKey(id)) list.add(sellableJson(call, id));
        }
        JsonObject wishList = new JsonObject();
        wishList.add("id", call.customer().get("id"));
        wishList.add("product", list);
        return ShopServer.data(object("wishList", wishList));
    }

    /* ---------------------------------------------------------------- categories, brands, nav, footer */

    private static JsonObject categoryJson(ShopServer.Call call, JsonObject category, boolean tag) {
        JsonObject json = new JsonObject();
        String slug = string(category, "slug", "");
        JsonObject parent = find("categories", string(category, "parent", null));
        int level = 0;
        for (JsonObject up = parent; up != null; up = find("categories", string(up, "parent", null))) level++;
        json.addProperty("id", category.get("id").getAsLong());
        json.addProperty("name", string(category, "name", ""));
        json.addProperty("slug", slug);
        json.addProperty("description", string(category, "description", ""));
        json.addProperty("imageUrl", imageUrl(call, string(category, "image", slug + ".png")));
        json.addProperty("parentCatID", parent == null ? 0 : parent.get("id").getAsLong());
        json.addProperty("parentSlug", parent == null ? "" : string(parent, "slug", ""));
        json.addProperty("level", level);
        json.addProperty("isTag", tag);
        int count = 0;
        for (JsonObject product : products.values()) {
            if (tag ? contains(array(product, "tags"), slug) : inCategory(product, slug)) count++;
        }
        json.addProperty("productsCount", count);
        JsonArray children = new JsonArray();
        if (!tag) {
            for (JsonObject child : objects(catalogue, "categories")) {
                if (slug.equals(string(child, "parent", null))) children.add(categoryJson(call, child, false));
            }
        }
        // a leaf has none: the drawer opens a category without subCategories as a page
        if (children.size() > 0) json.add("subCategories", children);
        return json;
    }

    private static JsonArray categoryList(ShopServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject category : objects(catalogue, "categories")) list.add(categoryJson(call, category, false));
        return list;
    }

    private static JsonArray topCategories(ShopServer.Call call) {
        JsonArray top = new JsonArray();
        for (JsonObject category : objects(catalogue, "categories")) {
            if (string(category, "parent", null) == null) top.add(categoryJson(call, category, false));
        }
        return top;
    }

    /** The drawer's tree: the top categories (each with its subcategories), then the tags. */
    private static JsonArray navigation(ShopServer.Call call) {
        JsonArray tags = new JsonArray();
        for (JsonObject tag : objects(catalogue, "tags")) tags.add(categoryJson(call, tag, true));
        JsonArray tree = array(topCategories(call));
        if (tags.size() > 0) tree.add(tags);
        return tree;
    }

    private static JsonObject brandJson(ShopServer.Call call, JsonObject brand) {
        JsonObject json = new JsonObject();
        String slug = string(brand, "slug", "");
        json.addProperty("id", brand.get("id").getAsLong());
        json.addProperty("name", string(brand, "name", ""));
        json.addProperty("slug", slug);
        json.addProperty("imageUrl", imageUrl(call, string(brand, "image", slug + ".png")));
        int count = 0;
        for (JsonObject product : products.values()) {
            if (slug.equals(string(product, "brand", null))) count++;
        }
        json.addProperty("productsCount", count);
        return json;
    }

    private static JsonArray brandList(ShopServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject brand : objects(catalogue, "brands")) list.add(brandJson(call, brand));
        return list;
    }

    private static JsonArray footerLinks(ShopServer.Call call) {
        JsonArray group = new JsonArray();
        for (JsonObject page : objects(catalogue, "pages")) {
            JsonObject link = new JsonObject();
            link.addProperty("id", page.get("id").getAsLong());
            link.addProperty("name", string(page, "title", ""));
            link.addProperty("image", imageUrl(call, string(page, "slug", "") + ".png"));
            link.addProperty("url", call.url("/page/" + string(page, "slug", "")));
            group.add(link);
        }
        return array(group);
    }

    /** A static page by the last segment of its link. */
    private static Object linkDescription(ShopServer.Call call) {
        JsonObject page = find("pages", call.query("url"));
        if (page == null) throw new ShopServer.Failure(404, "Page not found");
        JsonObject json = new JsonObject();
        json.addProperty("id", page.get("id").getAsLong());
        json.addProperty("title", string(page, "title", ""));
        json.addProperty("url", call.url("/page/" + string(page, "slug", "")));
        json.addProperty("description", string(page, "content", ""));
        return ShopServer.data(json);
    }

    /* ---------------------------------------------------------------- pages */

    /** GET /api/layout/{page}: home, category?url=, tag?url=, brand?url=, product?url=, search?q=. */
    private static Object page(ShopServer.Call call) {
        String kind = call.param("page");
        String url = call.query("url");
        JsonObject page = new JsonObject();
        JsonArray layouts = new JsonArray();
        switch (kind) {
            case "home": {
                page.addProperty("name", "HOME");
                for (JsonObject layout : objects(catalogue, "home")) layouts.add(fill(call, layout));
                break;
            }
            case "category":
            case "tag": {
                boolean tag = kind.equals("tag");
                JsonObject category = find(tag ? "tags" : "categories", url);
                if (category == null) throw new ShopServer.Failure(404, "Page not found");
                JsonObject entity = categoryJson(call, category, tag);
                page.addProperty("name", tag ? "TAG" : "CATEGORY");
                page.add("entity", entity);
                if (entity.has("subCategories")) {
                    JsonObject collection = new JsonObject();
                    collection.addProperty("name", string(category, "name", ""));
                    collection.add("category", entity.getAsJsonArray("subCategories"));
                    layouts.add(layout("CategoryCollection", null, object("collection", collection), new JsonObject()));
                }
                layouts.add(productLayout(call, string(category, "name", ""), object(kind, new JsonPrimitive(url))));
                break;
            }
            case "brand": {
                JsonObject brand = find("brands", url);
                // a product's brand link names its brand by name (Item.getBrand()), a brand cell by slug
                for (JsonObject named : objects(catalogue, "brands")) {
                    if (brand == null && string(named, "name", "").equals(url)) brand = named;
                }
                if (brand == null) throw new ShopServer.Failure(404, "Page not found");
                page.addProperty("name", "BRAND");
                page.add("entity", brandJson(call, brand));
                layouts.add(productLayout(call, string(brand, "name", ""), object("brand", new JsonPrimitive(string(brand, "slug", "")))));
                break;
            }
            case "product": {
                JsonObject product = null;
                for (JsonObject p : products.values()) {
                    if (string(p, "slug", "").equals(url)) product = p;
                }
                if (product == null) throw new ShopServer.Failure(404, "Product not found");
                page.addProperty("name", "PRODUCT");
                layouts.add(layout("ProductDetail", null, productJson(call, product), new JsonObject()));
                JsonArray categories = array(product, "categories");
                if (categories.size() > 0) {
                    JsonObject similar = productLayout(call, "Similar products",
                            object("category", categories.get(0)));
                    JsonArray found = similar.getAsJsonObject("data").getAsJsonObject("collection").getAsJsonArray("product");
                    for (int i = found.size() - 1; i >= 0; i--) {
                        if (found.get(i).getAsJsonObject().get("id").getAsLong() == product.get("id").getAsLong()) found.remove(i);
                    }
                    if (found.size() > 0) layouts.add(similar);
                }
                break;
            }
            case "search": {
                page.addProperty("name", "SEARCH");
                String q = call.query("q") == null ? "" : call.query("q");
                layouts.add(productLayout(call, "Results for \"" + q + "\"", object("q", new JsonPrimitive(q))));
                break;
            }
            default:
                throw new ShopServer.Failure(404, "Page not found");
        }
        page.add("layouts", layouts);
        return ShopServer.data(object("page", page));
    }

    /** A home layout from the data file with its data computed: collections from the catalogue, image names as URLs. */
    private static JsonObject fill(ShopServer.Call call, JsonObject configured) {
        String name = string(configured, "name", "");
        String title = string(configured, "title", null);
        JsonObject props = configured.has("props") ? configured.getAsJsonObject("props").deepCopy() : new JsonObject();
        JsonObject data = configured.has("data") ? configured.getAsJsonObject("data").deepCopy() : new JsonObject();
        switch (name) {
            case "ProductCollection":
                return productLayout(call, title, props);
            case "CategoryCollection": {
                JsonObject collection = new JsonObject();
                collection.addProperty("name", title);
                collection.add("category", topCategories(call));
                data.add("collection", collection);
                break;
            }
            case "BrandCollection":
                data.add("collection", object("brand", brandList(call)));
                break;
            case "ImageSlideShow":
                for (JsonElement image : array(data, "images")) {
                    JsonObject slide = image.getAsJsonObject();
                    slide.addProperty("imageUrl", imageUrl(call, string(slide, "image", "")));
                }
                break;
            default:
                if (data.has("image")) data.addProperty("imageUrl", imageUrl(call, string(data, "image", "")));
        }
        return layout(name, title, data, props);
    }

    private static JsonObject productLayout(ShopServer.Call call, String title, JsonObject props) {
        Map<String, String> query = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : props.entrySet()) query.put(entry.getKey(), entry.getValue().getAsString());
        return layout("ProductCollection", title, object("collection", listing(call, query)), props);
    }

    private static JsonObject layout(String name, String title, JsonObject data, JsonObject props) {
        JsonObject layout = new JsonObject();
        layout.addProperty("name", name);
        if (title != null) layout.addProperty("title", title);
        layout.add("data", data);
        layout.add("props", props);
        return layout;
    }

    /* ---------------------------------------------------------------- helpers */

    static String id(JsonObject customer) {
        return customer.get("id").getAsString();
    }

    private static JsonObject item(long id, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("entityType", type);
        return item;
    }

    private static JsonArray images(ShopServer.Call call, JsonObject owner) {
        JsonArray urls = new JsonArray();
        for (JsonElement name : array(owner, "images")) urls.add(imageUrl(call, name.getAsString()));
        return urls;
    }

    static String imageUrl(ShopServer.Call call, String name) {
        return name == null || name.isEmpty() ? "" : call.url("/images/" + name);
    }

    /** The entry of a catalogue list ("brands", "categories", "tags", "pages") with this slug, or null. */
    private static JsonObject find(String list, String slug) {
        if (slug == null) return null;
        for (JsonObject entry : objects(catalogue, list)) {
            if (slug.equals(string(entry, "slug", null))) return entry;
        }
        return null;
    }

    static List<JsonObject> objects(JsonObject owner, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array(owner, key)) list.add(element.getAsJsonObject());
        return list;
    }

    static JsonArray array(JsonObject owner, String key) {
        return owner != null && owner.has(key) && owner.get(key).isJsonArray() ? owner.getAsJsonArray(key) : new JsonArray();
    }

    static JsonArray array(JsonElement... elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static String string(JsonObject owner, String key, String fallback) {
        return owner != null && owner.has(key) && !owner.get(key).isJsonNull() ? owner.get(key).getAsString() : fallback;
    }

    private static int number(JsonObject owner, String key) {
        return owner.has(key) ? owner.get(key).getAsInt() : 0;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** Numbers from a JSON array (or one number). */
    static List<Long> ids(JsonElement element) {
        List<Long> ids = new ArrayList<>();
        if (element == null || element.isJsonNull()) return ids;
        if (element.isJsonArray()) {
            for (JsonElement id : element.getAsJsonArray()) ids.add(id.getAsLong());
        } else {
            ids.add(element.getAsLong());
        }
        return ids;
    }
}
