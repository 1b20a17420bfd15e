/*
 * Holds three string filter values for a goods query, a shopSelfSuppor value and a minimum and
 * maximum price. Each getter turns an unset (null) field into an empty string, so callers never
 * see null.
 */
package fkg.client.side.moldel;

public class FilterGoodsBean {

    private String shopSelfSuppor;
    private String minPrice;
    private String maxPrice;

    public String getShopSelfSuppor() {
        return shopSelfSuppor == null ? "" : shopSelfSuppor;
    }

    public void setShopSelfSuppor(String shopSelfSuppor) {
        this.shopSelfSuppor = shopSelfSuppor;
    }

    public String getMinPrice() {
        return minPrice == null ? "" : minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice == null ? "" : maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
