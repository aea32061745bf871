/*
 * Shows a dialog with three NumberPicker columns for province, city and county, and reports the
 * chosen trio to a listener when the user confirms. Each column's entries depend on the column to
 * its left: cities() reads the province column's current value and counties() reads the city
 * column's. Refilling therefore runs left to right, and every refill resets the columns after it
 * to their first entry. Callers build the picker, may set weights, a starting selection and a
 * listener, then call show. show can run more than once, because the columns are first detached
 * from any earlier dialog.
 */
package com.teldatra.alias1.WheelPicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.teldatra.api.WheelPicker.entity.City;
import com.teldatra.api.WheelPicker.entity.County;
import com.teldatra.api.WheelPicker.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a province, one of its cities and one of that city's counties, in three linked columns.
 */
public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> provinces;
    private final NumberPicker provinceColumn;
    private final NumberPicker cityColumn;
    private final NumberPicker countyColumn;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
        provinceColumn = new NumberPicker(activity);
        cityColumn = new NumberPicker(activity);
        countyColumn = new NumberPicker(activity);
        fill(provinceColumn, names(provinces));
        // Scrolling the province column refills both columns to its right, while scrolling the
        // city column refills only the county column. The setValue call in fill does not fire
        // these listeners.
        provinceColumn.setOnValueChangedListener((picker, oldValue, newValue) -> showCities());
        cityColumn.setOnValueChangedListener((picker, oldValue, newValue) -> showCounties());
        // Must follow the province fill above, because cities() reads provinceColumn.getValue() to
        // choose the list.
        showCities();
    }

    /** The wheel's line spacing; these columns keep the platform's own. */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    /**
     * Width 0 plus a weight splits the row by ratio: weights 2, 1, 1 give the province column half
     * the width and the others a quarter each. The params survive show, because addView keeps a
     * child's existing layout params.
     */
    public void setColumnWeight(float provinceWeight, float cityWeight, float countyWeight) {
        provinceColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, provinceWeight));
        cityColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, cityWeight));
        countyColumn.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, countyWeight));
    }

    /** Starts on the named entries; a name not found leaves its column on the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        // Each step depends on the one before it: the city names must come from the province just
        // selected, and the county names from the city just selected.
        select(provinceColumn, names(provinces), province);
        showCities();
        select(cityColumn, names(cities()), city);
        showCounties();
        select(countyColumn, names(counties()), county);
    }

    public void setOnLinkageListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout columns = new LinearLayout(activity);
        for (NumberPicker column : new NumberPicker[]{provinceColumn, cityColumn, countyColumn}) {
            // A view can have only one parent, and adding a column still inside an earlier
            // dialog's row would throw, so it is removed first.
            if (column.getParent() != null) ((LinearLayout) column.getParent()).removeView(column);
            columns.addView(column);
        }
        new AlertDialog.Builder(activity)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Nothing is reported when no listener is set or when the province or city
                    // list is empty. A city with no counties is reported with a null county.
                    if (listener == null || provinces.isEmpty() || cities().isEmpty()) return;
                    List<County> counties = counties();
                    listener.onAddressPicked(provinces.get(provinceColumn.getValue()), cities().get(cityColumn.getValue()),
                            counties.isEmpty() ? null : counties.get(countyColumn.getValue()));
                })
                .show();
    }

    private List<City> cities() {
        if (provinces.isEmpty()) return Collections.emptyList();
        List<City> cities = provinces.get(provinceColumn.getValue()).getCities();
        // A null city list counts as empty, so the column shows a blank row instead of throwing a
        // NullPointerException.
        return cities == null ? Collections.<City>emptyList() : cities;
    }

    private List<County> counties() {
        List<City> cities = cities();
        if (cities.isEmpty()) return Collections.emptyList();
        List<County> counties = cities.get(cityColumn.getValue()).getCounties();
        return counties == null ? Collections.<County>emptyList() : counties;
    }

    private void showCities() {
        fill(cityColumn, names(cities()));
        showCounties();
    }

    private void showCounties() {
        fill(countyColumn, names(counties()));
    }

    private static String[] names(List<?> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            Object area = areas.get(i);
            // The list must hold Province, City or County objects; any other type fails the County
            // cast.
            names[i] = area instanceof Province ? ((Province) area).getAreaName()
                    : area instanceof City ? ((City) area).getAreaName() : ((County) area).getAreaName();
        }
        return names;
    }

    private static void fill(NumberPicker column, String[] names) {
        // Clearing the displayed values first keeps the old array from being paired with the new
        // range while min and max change.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(Math.max(0, names.length - 1));
        // An empty list still gets one blank row, because the range 0 to 0 needs exactly one
        // displayed value.
        column.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        column.setValue(0);
    }

    private static void select(NumberPicker column, String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            // The loop does not stop at the first match, so with duplicate names the last one
            // wins; a null name matches nothing.
            if (names[i].equals(name)) column.setValue(i);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
