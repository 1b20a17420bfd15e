// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by Maven Central: called members only.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    /** The levels below the last one that had regions are null. */
    void onAddressSelected(Province province, City city, County county, Street street);
}
