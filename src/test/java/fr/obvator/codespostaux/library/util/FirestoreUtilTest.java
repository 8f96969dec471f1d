/*
 * Builds a query result with one document per column, whose "content" field holds ;-separated
 * values, and checks how FirestoreUtil.getCitiesFromTask turns the columns into cities: how many
 * there are, which column fills which field, and what fills short or missing columns.
 */
package fr.obvator.codespostaux.library.util;

import static org.junit.Assert.assertEquals;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import fr.obvator.codespostaux.library.model.City;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class FirestoreUtilTest {
    /**
     * The document id names the column, and "content" carries its entries in city order.
     */
    private static QueryDocumentSnapshot column(String id, String content) {
        return new QueryDocumentSnapshot(id, Collections.singletonMap("content", content));
    }

    @Test
    public void oneCityAnEntryOfEachColumnWithShortColumnsFilled() {
        // Three names, one suffix, five post codes ending in two empty entries, one empty search
        // name, and an unknown column with four entries.
        ArrayList<City> cities = FirestoreUtil.getCitiesFromTask(new QuerySnapshot(Arrays.asList(
                column("names", "London;Leeds;Bath"),
                column("suffixNames", "Westminster"),
                column("postCodes", "SW1A;LS1;BA1;;"),
                column("searchNames", "london;;bath"),
                column("unknown", "a;b;c;d"))));

        // Three cities, as many as names holds, even though the unknown column has four entries.
        assertEquals(3, cities.size());
        assertEquals("Westminster", cities.get(0).getSuffixName());
        City leeds = cities.get(1);
        // Leeds has no suffix entry, an empty search name and no latitude column, and each of
        // these comes out as "" rather than null.
        assertEquals(Arrays.asList("Leeds", "", "LS1", "", ""), Arrays.asList(leeds.getName(),
                leeds.getSuffixName(), leeds.getPostCode(), leeds.getSearchName(), leeds.getLatitude()));
        assertEquals("BA1", cities.get(2).getPostCode());
    }
}
