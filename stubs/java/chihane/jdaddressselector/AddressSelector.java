// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by Maven Central: called members only.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

/**
 * A region picker: a row of tabs (province, city, county, street) over a list of the regions of
 * the shown level. Picking a region asks the provider for the next level; when that level comes
 * back empty, or a street is picked, the listener gets the chosen regions (the rest null). A tab
 * shows its level again to pick something else there.
 */
public class AddressSelector {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int COUNTY = 2;
    private static final int STREET = 3;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFFF0250F;

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[4];
    private final ListView listView;
    private final RegionAdapter adapter = new RegionAdapter();

    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    private List<Province> provinces;
    private List<City> cities;
    private List<County> counties;
    private List<Street> streets;
    private final int[] selected = {-1, -1, -1, -1};
    private int shownLevel = PROVINCE;

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(12);
        for (int i = 0; i < tabs.length; i++) {
            TextView tab = new TextView(context);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            tab.setSingleLine(true);
            final int level = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(level);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        updateTabs();
    }

    /** The picker's view, to be added to a container. */
    public View getView() {
        return view;
    }

    /** Sets the provider and asks it for the provinces. */
    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        addressProvider.provideProvinces(new AddressProvider.AddressReceiver<Province>() {
            @Override
            public void send(List<Province> data) {
                provinces = data;
                show(PROVINCE);
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(int position) {
        selected[shownLevel] = position;
        for (int level = shownLevel + 1; level <= STREET; level++) {
            selected[level] = -1;
        }
        switch (shownLevel) {
            case PROVINCE: {
                cities = null;
                counties = null;
                streets = null;
                final Province province = provinces.get(position);
                addressProvider.provideCitiesWith(province.id, new AddressProvider.AddressReceiver<City>() {
                    @Override
                    public void send(List<City> data) {
                        if (chosenProvince() != province) {
                            return;
                        }
                        if (data.isEmpty()) {
                            finish();
                        } else {
                            cities = data;
                            show(CITY);
                        }
                    }
                });
                break;
            }
            case CITY: {
                counties = null;
                streets = null;
                final City city = cities.get(position);
                addressProvider.provideCountiesWith(city.id, new AddressProvider.AddressReceiver<County>() {
                    @Override
                    public void send(List<County> data) {
                        if (chosenCity() != city) {
                            return;
                        }
                        if (data.isEmpty()) {
                            finish();
                        } else {
                            counties = data;
                            show(COUNTY);
                        }
                    }
                });
                break;
            }
            case COUNTY: {
                streets = null;
                final County county = counties.get(position);
                addressProvider.provideStreetsWith(county.id, new AddressProvider.AddressReceiver<Street>() {
                    @Override
                    public void send(List<Street> data) {
                        if (chosenCounty() != county) {
                            return;
                        }
                        if (data.isEmpty()) {
                            finish();
                        } else {
                            streets = data;
                            show(STREET);
                        }
                    }
                });
                break;
            }
            default:
                finish();
                break;
        }
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    private Province chosenProvince() {
        return selected[PROVINCE] < 0 ? null : provinces.get(selected[PROVINCE]);
    }

    private City chosenCity() {
        return selected[CITY] < 0 ? null : cities.get(selected[CITY]);
    }

    private County chosenCounty() {
        return selected[COUNTY] < 0 ? null : counties.get(selected[COUNTY]);
    }

    private Street chosenStreet() {
        return selected[STREET] < 0 ? null : streets.get(selected[STREET]);
    }

    private void finish() {
        if (listener != null) {
            listener.onAddressSelected(chosenProvince(), chosenCity(), chosenCounty(), chosenStreet());
        }
    }

    private List<?> regions(int level) {
        switch (level) {
            case PROVINCE:
                return provinces;
            case CITY:
                return cities;
            case COUNTY:
                return counties;
            default:
                return streets;
        }
    }

    private static String nameOf(Object region) {
        if (region instanceof Province) {
            return ((Province) region).name;
        } else if (region instanceof City) {
            return ((City) region).name;
        } else if (region instanceof County) {
            return ((County) region).name;
        }
        return ((Street) region).name;
    }

    private void show(int level) {
        if (regions(level) == null) {
            return;
        }
        shownLevel = level;
        updateTabs();
        adapter.notifyDataSetChanged();
        listView.setSelection(Math.max(0, selected[level]));
    }

    private void updateTabs() {
        for (int level = 0; level < tabs.length; level++) {
            List<?> list = regions(level);
            TextView tab = tabs[level];
            tab.setVisibility(list != null || level == PROVINCE ? View.VISIBLE : View.GONE);
            tab.setText(list != null && selected[level] >= 0 ? nameOf(list.get(selected[level])) : "请选择");
            tab.setTextColor(level == shownLevel ? SELECTED_COLOR : TEXT_COLOR);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** The regions of the shown level; the chosen one is highlighted. */
    private class RegionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            List<?> list = regions(shownLevel);
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return regions(shownLevel).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(context);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER_VERTICAL);
                int padding = dp(12);
                text.setPadding(padding, padding, padding, padding);
            }
            text.setText(nameOf(getItem(position)));
            text.setTextColor(position == selected[shownLevel] ? SELECTED_COLOR : TEXT_COLOR);
            return text;
        }
    }
}
