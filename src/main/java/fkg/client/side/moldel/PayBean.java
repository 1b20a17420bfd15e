/*
 * Wraps a single string payload and makes it Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor move that one string in the same order. The getter
 * turns null into an empty string.
 */
package fkg.client.side.moldel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lp.libcomm.http.BaseBean;

public class PayBean extends BaseBean implements Parcelable {

    private String data;

    /**
     * Empty string instead of null, both after JSON binding and after unparcelling a null.
     */
    public String getData() { return data == null?"":data; }

    public void setData(String data) { this.data = data; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(this.data); }

    public PayBean() {}

    /**
     * Reads exactly the one string that writeToParcel wrote. A new field must be written and read
     * at the same position in both.
     */
    protected PayBean(Parcel in) { this.data = in.readString(); }

    /**
     * Android looks up this static CREATOR field to rebuild PayBean objects and arrays from a
     * Parcel. Its name and public static final modifiers are required.
     */
    public static final Parcelable.Creator<PayBean> CREATOR = new Parcelable.Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel source) {return new PayBean(source);}

        @Override
        public PayBean[] newArray(int size) {return new PayBean[size];}
    };
}
