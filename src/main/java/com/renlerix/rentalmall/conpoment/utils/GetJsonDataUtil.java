/*
 * Turns the bundled area JSON into the parallel lists a three-level province/city/district picker
 * takes. The file is parsed into one tree and read twice: once as AreaListDTO for the province
 * list, once into the private beans to reach each province's cities and districts. A single loop
 * then builds the object lists and the name lists, so every level lines up with the one above it
 * by index.
 */
package com.renlerix.rentalmall.conpoment.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renlerix.rentalmall.entity.AreaListDTO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the province / city / district data bundled as assets/area.json: a list of provinces
 * {n, ID, c: cities}, each city {name, id, a: districts}, each district {name, id}.
 */
public class GetJsonDataUtil {

    /**
     * The area data as the three-level picker takes it, lists lined up by position:
     * "province" ArrayList&lt;AreaListDTO&gt;, "city" ArrayList&lt;ArrayList&lt;TempBean&gt;&gt;,
     * "area" ArrayList&lt;ArrayList&lt;ArrayList&lt;TempBean&gt;&gt;&gt;, and "city1" / "area1" the
     * same lists holding the names.
     */
    public Map<String, Object> getAreaSelectData(Context context) {
        JsonElement json;
        // try-with-resources closes the asset stream whether or not parsing succeeds.
        try (Reader reader = new InputStreamReader(context.getAssets().open("area.json"), Charset.forName("UTF-8"))) {
            json = new JsonParser().parse(reader);
        } catch (IOException e) {
            // A missing or unreadable asset is rethrown unchecked, so callers get no partial map.
            throw new IllegalStateException("assets/area.json cannot be read", e);
        }
        Gson gson = new Gson();
        ArrayList<AreaListDTO> provinces = gson.fromJson(json, new TypeToken<ArrayList<AreaListDTO>>() {
        }.getType());
        // The same tree is read again into beans that keep only the nesting; Gson ignores fields a
        // bean does not declare.
        ArrayList<ProvinceBean> provinceCities = gson.fromJson(json, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());

        ArrayList<ArrayList<TempBean>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<TempBean>>> areas = new ArrayList<>();
        ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
        // Indexes stay aligned: for the province at index 0 with two cities, cities.get(0) has two
        // entries, and areas.get(0).get(1) and areaNames.get(0).get(1) both hold the second city's
        // districts.
        for (ProvinceBean province : provinceCities) {
            ArrayList<TempBean> provinceCityList = new ArrayList<>();
            ArrayList<ArrayList<TempBean>> provinceAreas = new ArrayList<>();
            ArrayList<String> provinceCityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaNames = new ArrayList<>();
            for (CityBean city : province.c) {
                provinceCityList.add(city);
                // The district list object itself is stored, the same list the bean holds.
                provinceAreas.add(city.a);
                provinceCityNames.add(city.name);
                ArrayList<String> names = new ArrayList<>();
                for (TempBean area : city.a) {
                    names.add(area.name);
                }
                provinceAreaNames.add(names);
            }
            cities.add(provinceCityList);
            areas.add(provinceAreas);
            cityNames.add(provinceCityNames);
            areaNames.add(provinceAreaNames);
        }

        // "province", "city", "area", "city1" and "area1" are the key names callers look up.
        Map<String, Object> map = new HashMap<>();
        map.put("province", provinces);
        map.put("city", cities);
        map.put("area", areas);
        map.put("city1", cityNames);
        map.put("area1", areaNames);
        return map;
    }

    public static class TempBean {
        public String name;
        public String id;
    }

    /**
     * A city is a TempBean with its districts, so it goes straight into the city list with its
     * name and id.
     */
    private static class CityBean extends TempBean {
        ArrayList<TempBean> a;
    }

    /**
     * Only the province's "c" array is read here; the province's own fields come from AreaListDTO.
     */
    private static class ProvinceBean {
        ArrayList<CityBean> c;
    }
}
