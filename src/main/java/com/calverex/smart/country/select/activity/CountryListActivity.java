/*
 * The country picker: lists every country by name and code; a tap hands the country back as the
 * result ("countryCode", "countryName") and closes the picker.
 */
package com.calverex.smart.country.select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryListActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Region-only locales in display order; a list position picks the same entry here as in the
     * labels list, which is what onItemClick depends on.
     */
    private final List<Locale> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> labels = new ArrayList<>();
        // getISOCountries gives the two-letter ISO 3166 codes; an empty language makes a locale
        // that carries only the region.
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code));
        }
        // Sorted by name in the default locale before the labels are built, so labels and
        // countries share the same order.
        countries.sort(Comparator.comparing(Locale::getDisplayCountry));
        for (Locale country : countries) {
            labels.add(label(country));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    /**
     * Subclasses change only the row text, for example "France (FR)" here; row order and the
     * returned extras stay the same.
     */
    protected String label(Locale country) {
        return country.getDisplayCountry() + " (" + country.getCountry() + ")";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Locale country = countries.get(position);
        // countryCode is the two-letter code; countryName is the name in the default locale.
        setResult(RESULT_OK, new Intent().putExtra("countryCode", country.getCountry())
                .putExtra("countryName", country.getDisplayCountry()));
        finish();
    }
}
