/*
 * Builds the province, city and county tree from the app's bundled area XML with a pull parser.
 * Only start tags matter. A province tag opens a new city list, a city tag opens a new county list
 * inside the current province, and a district tag joins the current city, so the nesting order in
 * the file decides where each entry lands. Each province's city list and each city's county list
 * gets a leading "不限" entry carrying the code of the level above.
 */
package com.privoria.shipper.utils;

import android.content.res.XmlResourceParser;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.area.City;
import com.privoria.shipper.bean.area.District;
import com.privoria.shipper.bean.area.Province;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Description :读取应用自带的省市区数据(res/xml/area.xml)
 */
public class AddressUtils {
    // 不选择下一级时的选项
    private static final String UNLIMITED = "不限";

    /**
     * 每个省的市列表第一项是"不限"(code为省code，只有一个"不限"区县)，
     * 每个市的区县列表第一项是"不限"(code为市code)。读取失败时返回null。
     */
    public static ArrayList<Province> getAreaFromXML() {
        // Uses the application-wide context, which must already be set when this runs.
        XmlResourceParser parser = ShipperApplication.mApplcationContext.getResources().getXml(R.xml.area);
        ArrayList<Province> provinces = new ArrayList<>();
        ArrayList<City> cities = null;
        ArrayList<District> districts = null;
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // Both attributes are read before the tag is identified; an attribute missing
                    // from a tag comes back as null.
                    String code = parser.getAttributeValue(null, "code");
                    String name = parser.getAttributeValue(null, "name");
                    if ("province".equals(parser.getName())) {
                        Province province = new Province();
                        province.setName(name);
                        cities = new ArrayList<>();
                        ArrayList<District> unlimited = new ArrayList<>();
                        // For example, a province with code P and two cities yields a city list of
                        // size three: first a "不限" city holding one "不限" county with code P, then
                        // the two cities.
                        unlimited.add(district(UNLIMITED, code));
                        cities.add(city(UNLIMITED, unlimited));
                        province.setCity(cities);
                        provinces.add(province);
                    } else if ("city".equals(parser.getName()) && cities != null) {
                        districts = new ArrayList<>();
                        districts.add(district(UNLIMITED, code));
                        cities.add(city(name, districts));
                    } else if ("district".equals(parser.getName()) && districts != null) {
                        districts.add(district(name, code));
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // Any parse or read error discards everything parsed so far and yields null; the
            // finally block still closes the parser.
            return null;
        } finally {
            parser.close();
        }
        return provinces;
    }

    private static City city(String name, ArrayList<District> districts) {
        City city = new City();
        city.setName(name);
        city.setDistrictList(districts);
        return city;
    }

    private static District district(String name, String code) {
        District district = new District();
        district.setName(name);
        district.setAreacode(code);
        return district;
    }
}
