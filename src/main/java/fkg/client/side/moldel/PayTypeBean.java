/*
 * Describes one payment option: an image id, type code, name and description, with a separate
 * title and a money amount. One constructor sets only the title and the other sets the image,
 * type, name and description, so either group stays at defaults. The String getters give empty
 * strings instead of null.
 */
package fkg.client.side.moldel;

public class PayTypeBean {


    /**
     * Set only through its setter. Neither constructor touches it, so it starts at 0.0.
     */
    private double carMoney;

    public double getCarMoney() {
        return carMoney;
    }

    public void setCarMoney(double carMoney) {
        this.carMoney = carMoney;
    }

    private String payTitle;

    public String getPayTitle() {
        return payTitle == null ? "" : payTitle;
    }

    public void setPayTitle(String payTitle) {
        this.payTitle = payTitle;
    }

    /**
     * Title-only form. payImg and payTpye stay 0, and payName and payDesc stay null, which their
     * getters show as empty strings.
     */
    public PayTypeBean(String payTitle) {
        this.payTitle = payTitle;
    }

    /**
     * Sets the four display fields and leaves payTitle null, so getPayTitle returns an empty
     * string for options built this way.
     */
    public PayTypeBean(int payImg, int payTpye, String payName, String payDesc) {
        this.payTpye = payTpye;
        this.payImg = payImg;
        this.payName = payName;
        this.payDesc = payDesc;
    }
    /**
     * Stored as an int, so it suits a numeric image resource id. Nothing here checks it.
     */
    private int payImg;

    /**
     * 支付方式  微信1*
     * 支付宝2  支付13
     */
    private int payTpye;

    /**
     * 支付方式名字
     */
    private String payName;

    /**
     * 支付方式描述
     */
    private String payDesc;

    public int getPayImg() {
        return payImg;
    }

    public void setPayImg(int payImg) {
        this.payImg = payImg;
    }

    /**
     * Returns the raw code. The field comment pairs 1 with WeChat and 2 with Alipay.
     */
    public int getPayTpye() {

        return payTpye;
    }

    public void setPayTpye(int payTpye) {
        this.payTpye = payTpye;
    }

    public String getPayName() {
        return payName == null ? "" : payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayDesc() {
        return payDesc == null ? "" : payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }
}
