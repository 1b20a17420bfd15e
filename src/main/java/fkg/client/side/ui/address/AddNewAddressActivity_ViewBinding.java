/*
 * Wires AddNewAddressActivity's form. The constructor fills the name, phone, region, detail,
 * save-button and default-switch fields by id. It sends clicks on the save button and the region
 * row to onViewClicked, which tells them apart by view id. unbind nulls the fields and removes
 * both listeners. The one-argument constructor searches the activity's decor view.
 */
package fkg.client.side.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.kyleduo.switchbutton.SwitchButton;

import fkg.client.side.activity.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  private View view2131296317;

  private View view2131296321;

  @UiThread
  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.addNewAddressName = Utils.findRequiredViewAsType(source, R.id.add_new_address_name, "field 'addNewAddressName'", EditText.class);
    target.addNewAddressPhoneInput = Utils.findRequiredViewAsType(source, R.id.add_new_address_phone_input, "field 'addNewAddressPhoneInput'", EditText.class);
    target.addNewAddressRegionInput = Utils.findRequiredViewAsType(source, R.id.add_new_address_region_input, "field 'addNewAddressRegionInput'", TextView.class);
    target.addNewAddressDetailInput = Utils.findRequiredViewAsType(source, R.id.add_new_address_detail_input, "field 'addNewAddressDetailInput'", EditText.class);
    // The save button is both a field and a click target, so it is found once, then cast and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.address_add_btn, "field 'addressAddBtn' and method 'onViewClicked'");
    target.addressAddBtn = Utils.castView(view, R.id.address_add_btn, "field 'addressAddBtn'", SuperTextView.class);
    view2131296321 = view;
    // Debouncing drops rapid repeat taps on save, so one tap sends one add or update request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the switch in onViewClicked can pick the branch by
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.isDetaultBtn = Utils.findRequiredViewAsType(source, R.id.add_new_address_is_detault_btn, "field 'isDetaultBtn'", SwitchButton.class);
    // The region row has no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.add_new_address_region_input_ll, "method 'onViewClicked'");
    view2131296317 = view;
    // A tap on the region row reaches the same onViewClicked, which opens the region selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewAddressName = null;
    target.addNewAddressPhoneInput = null;
    target.addNewAddressRegionInput = null;
    target.addNewAddressDetailInput = null;
    target.addressAddBtn = null;
    target.isDetaultBtn = null;

    // Both click listeners are removed so that the views no longer reference the activity.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
