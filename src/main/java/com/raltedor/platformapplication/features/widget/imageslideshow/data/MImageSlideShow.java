package com.raltedor.platformapplication.features.widget.imageslideshow.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads an ImageSlideShow layout's data: {"images": [{"imageUrl", "link"}]}. */
public class MImageSlideShow {

    public static List<ImageSlideShow> getImageCollection(JSONObject data) {
        List<ImageSlideShow> slides = new ArrayList<>();
        JSONArray images = data.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            slides.add(new ImageSlideShow(image.optString("imageUrl", ""), image.optString("link", null)));
        }
        return slides;
    }

    /** The slides repeated times over, so the slideshow can keep turning one way. */
    public static List<ImageSlideShow> duplicate(List<ImageSlideShow> slides, int times) {
        List<ImageSlideShow> repeated = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            repeated.addAll(slides);
        }
        return repeated;
    }
}
