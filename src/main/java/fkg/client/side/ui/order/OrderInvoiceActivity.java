/*
 * Shows a form where the user picks personal or company invoice details and what the invoice
 * covers, then submits it and returns the created invoice id to the caller. onCreate binds the
 * activity, inflates the form into a frame, and wires its click handlers. The title chip listener
 * switches between the two groups of rows and records the mode in invoiceTitle. onClick records
 * the content choice, validates and posts the form through getNet, or cancels. invoiceTitle and
 * invoiceContent are shared by the handlers, the validation and the request builder, so their
 * current values decide what gets sent.
 */
package fkg.client.side.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lp.libcomm.HttpProcessor.HttpCallback;
import com.lp.libcomm.HttpProcessor.HttpHelp;
import com.lp.libcomm.base.BaseActivity;
import com.lp.libcomm.http.BaseUrl;
import com.lp.libcomm.utils.SuperTextUtils;

import fkg.client.side.activity.R;
import fkg.client.side.moldel.InvoiceBean;

import java.util.HashMap;

public class OrderInvoiceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initView. Every handler reaches the form views through it, so none of them may
     * run before onCreate has finished.
     */
    private ViewHolder holder;
    @BindView(R.id.order_invoice_content_fl)
    FrameLayout mContentFl;
    /**
     * Invoice mode: 1 means personal details and 2 means company details. It starts at 1, so until
     * the company chip is tapped, validation and the request use the personal fields.
     */
    private int invoiceTitle = 1;
    /**
     * Starts as a fixed label and is replaced with the text of whichever content chip was last
     * tapped. That text is sent as invoiceContent.
     */
    private String invoiceContent = "商品明细";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_invoice);
        // Binding has to come before initView, because initView adds the form to mContentFl, which
        // is null until this call.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Width matches the parent and height wraps the content, so the window sizes itself around
        // the form instead of filling the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The form is inflated with no parent and then added to the frame. The holder is bound to
        // the form's own tree, not to the activity window.
        View view = View.inflate(this, R.layout.item_order_invoice, null);
        holder = new ViewHolder(view);
        mContentFl.addView(view);
        holder.invoiceUnitOkBtn.setOnClickListener(this);
        holder.invoiceUnitCancelBtn.setOnClickListener(this);
        // The two title chips share a separate listener from the buttons and content chips, so
        // their clicks never reach onClick below.
        holder.itemOrderInvoiceSelfTv.setOnClickListener(invoiceTieleClick);
        holder.itemOrderInvoiceExpertTv.setOnClickListener(invoiceTieleClick);
        holder.goodsDetailTv.setOnClickListener(this);
        holder.goodsTypeTv.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancelling still reports RESULT_OK, with invoiceId 0 and an empty name. The caller
            // therefore gets an explicit empty invoice rather than a cancelled result.
            case R.id.invoice_unit_cancel_btn:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("invoiceId", 0);
                returnIntent.putExtra("invoiceName", "");
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
            case R.id.invoice_unit_ok_btn:
                // The result is not set here. getNet sets it and finishes the activity only inside
                // its success callback, so nothing happens if validation fails.
                if (isCheck()) {
                    getNet();
                }
                break;
            // Tapping a content chip stores its visible text, turns that chip red and turns the
            // other one grey. The last tap decides what is sent.
            case R.id.item_order_goods_detail_tv:
                invoiceContent = holder.goodsDetailTv.getText().toString();
                SuperTextUtils.getInstance().setSuperTextRed1(this, holder.goodsDetailTv);
                SuperTextUtils.getInstance().setSuperTextGray1(this, holder.goodsTypeTv);
                break;
            case R.id.item_order_goods_type_tv:
                invoiceContent = holder.goodsTypeTv.getText().toString();
                SuperTextUtils.getInstance().setSuperTextRed1(this, holder.goodsTypeTv);
                SuperTextUtils.getInstance().setSuperTextGray1(this, holder.goodsDetailTv);
                break;
        }
    }

    /**
     * Only a few fields are required. Mode 1 needs just the contact phone, and any other mode
     * needs the company name and the tax number, checked in that order. Example: in mode 2 with an
     * empty company name, the first toast shows and false is returned before the tax number is
     * read. The check only tests for an empty string, so text made of spaces passes.
     */
    private boolean isCheck() {
        if (invoiceTitle == 1) {
            if (holder.userContactPhoneEt.getText().toString().isEmpty()) {
                toast("请输入手机号码！");
                return false;
            }
        } else {
            if (holder.companyNameEt.getText().toString().isEmpty()) {
                toast("请输入发票抬头！");
                return false;
            }
            if (holder.companyNumberEt.getText().toString().isEmpty()) {
                toast("请输入纳税人识别号！");
                return false;
            }
        }
        return true;
    }

    /**
     * Every row is hidden and both chips are greyed first, then only the tapped mode's group is
     * shown and highlighted. Because of this reset, switching back and forth never leaves rows
     * from both groups visible. Example: tapping the company chip sets invoiceTitle to 2 and shows
     * six company rows while the three personal rows stay hidden.
     */
    View.OnClickListener invoiceTieleClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            holder.userNameRl.setVisibility(View.GONE);
            holder.userCardNumberRl.setVisibility(View.GONE);
            holder.userContactTypeRl.setVisibility(View.GONE);
            holder.expertNameRl.setVisibility(View.GONE);
            holder.expertNumberRl.setVisibility(View.GONE);
            holder.expertAddressRl.setVisibility(View.GONE);
            holder.expertPhoneRl.setVisibility(View.GONE);
            holder.expertBankRl.setVisibility(View.GONE);
            holder.expertAccountRl.setVisibility(View.GONE);
            SuperTextUtils.getInstance().setSuperTextGray1(OrderInvoiceActivity.this, holder.itemOrderInvoiceSelfTv);
            SuperTextUtils.getInstance().setSuperTextGray1(OrderInvoiceActivity.this, holder.itemOrderInvoiceExpertTv);
            switch (v.getId()) {
                case R.id.item_order_invoice_self_tv:
                    invoiceTitle = 1;
                    SuperTextUtils.getInstance().setSuperTextRed1(OrderInvoiceActivity.this, holder.itemOrderInvoiceSelfTv);
                    holder.userNameRl.setVisibility(View.VISIBLE);
                    holder.userCardNumberRl.setVisibility(View.VISIBLE);
                    holder.userContactTypeRl.setVisibility(View.VISIBLE);
                    break;
                case R.id.item_order_invoice_expert_tv:
                    invoiceTitle = 2;
                    SuperTextUtils.getInstance().setSuperTextRed1(OrderInvoiceActivity.this, holder.itemOrderInvoiceExpertTv);
                    holder.expertNameRl.setVisibility(View.VISIBLE);
                    holder.expertNumberRl.setVisibility(View.VISIBLE);
                    holder.expertAddressRl.setVisibility(View.VISIBLE);
                    holder.expertPhoneRl.setVisibility(View.VISIBLE);
                    holder.expertBankRl.setVisibility(View.VISIBLE);
                    holder.expertAccountRl.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Holds the views of the inflated form. Its fields are filled by
     * OrderInvoiceActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.item_order_invoice_self_tv)
        SuperTextView itemOrderInvoiceSelfTv;
        @BindView(R.id.item_order_invoice_expert_tv)
        SuperTextView itemOrderInvoiceExpertTv;
        @BindView(R.id.invoice_unit_ok_btn)
        SuperTextView invoiceUnitOkBtn;
        @BindView(R.id.invoice_unit_cancel_btn)
        SuperTextView invoiceUnitCancelBtn;
        @BindView(R.id.item_order_goods_detail_tv)
        SuperTextView goodsDetailTv;
        @BindView(R.id.item_order_goods_type_tv)
        SuperTextView goodsTypeTv;

        @BindView(R.id.invoice_unit_user_name_et)
        EditText userNameEt;
        @BindView(R.id.invoice_unit_user_card_number_et)
        EditText userCardNumberEt;
        @BindView(R.id.invoice_unit_user_contact_phone_et)
        EditText userContactPhoneEt;

        @BindView(R.id.invoice_unit_company_name_et)
        EditText companyNameEt;
        @BindView(R.id.invoice_unit_company_number_et)
        EditText companyNumberEt;
        @BindView(R.id.invoice_unit_company_address_et)
        EditText companyAddressEt;
        @BindView(R.id.invoice_unit_company_phone_et)
        EditText companyPhoneEt;
        @BindView(R.id.invoice_unit_company_bank_et)
        EditText companyBankEt;
        @BindView(R.id.invoice_unit_company_bank_account_et)
        EditText companyBankAccountEt;

        @BindView(R.id.invoice_unit_user_name_rl)
        View userNameRl;
        @BindView(R.id.invoice_unit_user_card_number_rl)
        View userCardNumberRl;
        @BindView(R.id.invoice_unit_user_contact_phone_rl)
        View userContactTypeRl;

        @BindView(R.id.invoice_unit_company_name_rl)
        View expertNameRl;
        @BindView(R.id.invoice_unit_company_number_rl)
        View expertNumberRl;
        @BindView(R.id.invoice_unit_company_address_rl)
        View expertAddressRl;
        @BindView(R.id.invoice_unit_company_phone_rl)
        View expertPhoneRl;
        @BindView(R.id.invoice_unit_company_bank_rl)
        View expertBankRl;
        @BindView(R.id.invoice_unit_company_account_rl)
        View expertAccountRl;

        /**
         * ButterKnife finds the generated binding class for this holder and fills the fields from
         * view. The Unbinder it returns is not kept, so unbind() is never called for these views.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the request from the current mode and content choice, plus the fields of that mode
     * added by setUserUnit, and posts it. invoiceType is always sent as 1. Only onSuccess is
     * overridden, so on failure the activity stays open with no result set.
     */
    public void getNet() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("invoiceType", 1);
        hashMap.put("invoiceTitle", invoiceTitle);
        hashMap.put("invoiceContent", invoiceContent);
        setUserUnit(hashMap);
        HttpHelp.obtain().HttpPost(BaseUrl.getUrl(BaseUrl.UrlType.URL_XC, "/ShoppingOrder/Order/insertInvoiceMessage"), hashMap, new HttpCallback<InvoiceBean>() {
            @Override
            public void onSuccess(InvoiceBean bean) {
                Intent returnIntent = new Intent();
                // The invoice id comes from the response's data value and goes back to the caller
                // under the same key the cancel path uses.
                returnIntent.putExtra("invoiceId", bean.getData());
                // The returned name is the personal user name or the company name, depending on
                // the mode. isCheck does not require the user name, so in mode 1 the name can be
                // empty.
                returnIntent.putExtra("invoiceName", (invoiceTitle == 1 ? holder.userNameEt : holder.companyNameEt).getText().toString());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Adds the server field names for the current mode only. The fields of the other mode are left
     * out even if they were filled before switching. A mode other than 1 or 2 adds nothing.
     */
    private void setUserUnit(HashMap<String, Object> hashMap) {
        switch (invoiceTitle) {
            case 1:
                hashMap.put("receiveTicketsName", holder.userNameEt.getText().toString());
                hashMap.put("receiveTicketsIdCard", holder.userCardNumberEt.getText().toString());
                hashMap.put("receiveTicketsPhoneNum", holder.userContactPhoneEt.getText().toString());
                break;
            case 2:
                hashMap.put("companyName", holder.companyNameEt.getText().toString());
                hashMap.put("taxpayerIdentificationNumber", holder.companyNumberEt.getText().toString());
                hashMap.put("registeredAddress", holder.companyAddressEt.getText().toString());
                hashMap.put("registeredTelephone", holder.companyPhoneEt.getText().toString());
                hashMap.put("depositBank", holder.companyBankEt.getText().toString());
                hashMap.put("bankAccount", holder.companyBankAccountEt.getText().toString());
                break;
        }
    }

    /**
     * A tap on the root layout around the form closes the activity without calling setResult, so
     * the caller receives Activity's default RESULT_CANCELED.
     */
    @OnClick(R.id.order_invoice_content_root)
    public void onViewClicked() {
        finish();
    }


}
