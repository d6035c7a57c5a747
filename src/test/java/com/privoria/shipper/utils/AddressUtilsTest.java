/*
 * Walks every province, city and district that AddressUtils.getAreaFromXML returns, using one
 * nested loop, so a single bad name or code anywhere in the tree fails the test.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privoria.shipper.bean.area.City;
import com.privoria.shipper.bean.area.District;
import com.privoria.shipper.bean.area.Province;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The area lists the pickers show: "不限" first at city and district level, carrying the code of
 * the level above, and codes of 5/9/12 characters nested by prefix, which the screens cut apart.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {

    @Test
    public void areaListsStartWithUnlimitedAndNestCodes() {
        List<Province> provinces = AddressUtils.getAreaFromXML();
        assertFalse(provinces.isEmpty());
        assertEquals("北京", provinces.get(0).getName());
        for (Province province : provinces) {
            List<City> cities = province.getCity();
            // More than one city means the 不限 entry plus at least one real city.
            assertTrue(cities.size() > 1);
            City unlimited = cities.get(0);
            assertEquals("不限", unlimited.getName());
            // The province's own code is read from the first district of its 不限 city.
            String provinceCode = unlimited.getDistrictList().get(0).getAreacode();
            assertEquals(5, provinceCode.length());
            for (City city : cities.subList(1, cities.size())) {
                List<District> districts = city.getDistrictList();
                assertEquals("不限", districts.get(0).getName());
                String cityCode = districts.get(0).getAreacode();
                assertEquals(9, cityCode.length());
                // Prefix rule: a 9-character city code starts with its 5-character province code,
                // and a 12-character district code starts with its 9-character city code.
                assertEquals(provinceCode, cityCode.substring(0, 5));
                // subList(1, ...) skips the 不限 entry, which carries the parent's shorter code.
                for (District district : districts.subList(1, districts.size())) {
                    assertEquals(12, district.getAreacode().length());
                    assertEquals(cityCode, district.getAreacode().substring(0, 9));
                }
            }
        }
    }
}
