// Stand-in for JDAddressSelector (chihane.jdaddressselector), not served by Maven Central: called members only.
package chihane.jdaddressselector.model;

public class Province {
    public int id;
    public String name;
}
