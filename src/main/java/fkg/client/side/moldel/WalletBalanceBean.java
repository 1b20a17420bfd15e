/*
 * Holds one wallet record from a response: a DataBean of balance, points, credit and growth
 * values, plus an untyped descX. Some amounts are doubles and the rest are Strings. The doubles
 * read 0.0 when never set, and the String getters return "" in place of null, so callers that turn
 * the String values into numbers must handle the empty string. Setters here return void and cannot
 * be chained.
 */
package fkg.client.side.moldel;

import com.lp.libcomm.http.BaseBean;

public class WalletBalanceBean extends BaseBean{

    private DataBean data;
    /**
     * Carries no JSONField mapping, so any JSON key it binds to comes from its own property name.
     * It is typed as Object and its runtime type must be checked before use.
     */
    private Object descX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDescX() {
        return descX;
    }

    public void setDescX(Object descX) {
        this.descX = descX;
    }

    /**
     * Amount fields come in two forms. A double such as user_money 12.5 can be used directly. A
     * String such as user_money_frozen "3.00" must be parsed first, and it reads "" when unset.
     */
    public static class DataBean {

        private double user_money;
        private String user_package_money;
        private String user_money_frozen;
        private double user_recharge_card;
        private String user_recharge_card_frozen;
        /**
         * Stored as given; nothing here computes it from user_money, user_recharge_card or the
         * other fields.
         */
        private double totalUserAssets;
        private String user_points;
        private String user_points_frozen;
        private String user_credit_limit;
        private String user_credit_availability;
        private String user_credit_return;
        private String user_credit_cycle;
        private String user_growth;
        private String user_money_pending_settlement;

        /**
         * Returns "" when unset, so Double.parseDouble(getUser_money_pending_settlement()) throws
         * NumberFormatException in that case; check isEmpty() first.
         */
        public String getUser_money_pending_settlement() {
            return user_money_pending_settlement==null?"":user_money_pending_settlement;
        }

        public void setUser_money_pending_settlement(String user_money_pending_settlement) {
            this.user_money_pending_settlement = user_money_pending_settlement;
        }

        /**
         * Reads 0.0 when never set, the same as a real zero balance.
         */
        public double getUser_money() {
            return user_money;
        }

        public void setUser_money(double user_money) {
            this.user_money = user_money;
        }

        public String getUser_package_money() {
            return user_package_money==null?"":user_package_money;
        }

        public void setUser_package_money(String user_package_money) {
            this.user_package_money = user_package_money;
        }

        public String getUser_money_frozen() {
            return user_money_frozen==null?"":user_money_frozen;
        }

        public void setUser_money_frozen(String user_money_frozen) {
            this.user_money_frozen = user_money_frozen;
        }

        public double getUser_recharge_card() {
            return user_recharge_card;
        }

        public void setUser_recharge_card(double user_recharge_card) {
            this.user_recharge_card = user_recharge_card;
        }

        public String getUser_recharge_card_frozen() {
            return user_recharge_card_frozen==null?"":user_recharge_card_frozen;
        }

        public void setUser_recharge_card_frozen(String user_recharge_card_frozen) {
            this.user_recharge_card_frozen = user_recharge_card_frozen;
        }

        public double getTotalUserAssets() {
            return totalUserAssets;
        }

        public void setTotalUserAssets(double totalUserAssets) {
            this.totalUserAssets = totalUserAssets;
        }

        /**
         * Points are held as text, so numeric comparison needs parsing, and an unset value reads
         * "".
         */
        public String getUser_points() {
            return user_points==null?"":user_points;
        }

        public void setUser_points(String user_points) {
            this.user_points = user_points;
        }

        public String getUser_points_frozen() {
            return user_points_frozen==null?"":user_points_frozen;
        }

        public void setUser_points_frozen(String user_points_frozen) {
            this.user_points_frozen = user_points_frozen;
        }

        /**
         * Credit values in this group are all Strings returning "" when unset, so each one needs
         * its own parse before any arithmetic.
         */
        public String getUser_credit_limit() {
            return user_credit_limit==null?"":user_credit_limit;
        }

        public void setUser_credit_limit(String user_credit_limit) {
            this.user_credit_limit = user_credit_limit;
        }

        public String getUser_credit_availability() {
            return user_credit_availability==null?"":user_credit_availability;
        }

        public void setUser_credit_availability(String user_credit_availability) {
            this.user_credit_availability = user_credit_availability;
        }

        public String getUser_credit_return() {
            return user_credit_return==null?"":user_credit_return;
        }

        public void setUser_credit_return(String user_credit_return) {
            this.user_credit_return = user_credit_return;
        }

        public String getUser_credit_cycle() {
            return user_credit_cycle==null?"":user_credit_cycle;
        }

        public void setUser_credit_cycle(String user_credit_cycle) {
            this.user_credit_cycle = user_credit_cycle;
        }

        public String getUser_growth() {
            return user_growth==null?"":user_growth;
        }

        public void setUser_growth(String user_growth) {
            this.user_growth = user_growth;
        }


    }
}
