// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by Maven Central: called members only.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
