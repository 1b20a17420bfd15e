/*
 * Shows a digit pad at the bottom of the window and types into a bound SixEditText. Digit taps add
 * the button's label through setEditText, and the delete key calls delLastText. The confirm key
 * does nothing. Calling showPopupWindow opens the pad or, if it is already showing, closes it.
 * Every dismiss then notifies the optional KeyboardPopupDismissListener. When isRandom is set, the
 * digit labels are shuffled just before each opening.
 */
package fkg.client.side.ui.pay.password;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import fkg.client.side.activity.R;

import java.util.Random;

/**
 * 自定义数字键盘
 */
class KeyboardPopupWindow extends PopupWindow implements View.OnClickListener {
    private final SixEditText editText;//绑定的输入框
    private final boolean isRandom;  //是否是随机键盘
    private Activity context;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btn0;
    private Button btn_conf;

    /**
     * Optional callback set through setDismissListener; while it is null, dismiss only closes the
     * popup.
     */
    KeyboardPopupDismissListener dismissListener;

    /**
     * The popup spans the full display width and wraps its height. It takes no focus, and with
     * outside touch off it is not closed by a touch outside it. The transparent ColorDrawable
     * gives it a see-through background.
     */
    public KeyboardPopupWindow(Activity context,SixEditText editText) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = layoutInflater.inflate(R.layout.six_keyboard, null);
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        // Fixed to false here, so showPopupWindow never reshuffles and the digits keep the labels
        // from the six_keyboard layout.
        isRandom = false;
        this.editText=editText;
        findView(mMenuView);
    }

    //绑定元素
    private void findView(View mMenuView){
        btn0 = mMenuView.findViewById(R.id.keyboard_btn0);
        btn1 = mMenuView.findViewById(R.id.keyboard_btn1);
        btn2 = mMenuView.findViewById(R.id.keyboard_btn2);
        btn3 = mMenuView.findViewById(R.id.keyboard_btn3);
        btn4 = mMenuView.findViewById(R.id.keyboard_btn4);
        btn5 = mMenuView.findViewById(R.id.keyboard_btn5);
        btn6 = mMenuView.findViewById(R.id.keyboard_btn6);
        btn7 = mMenuView.findViewById(R.id.keyboard_btn7);
        btn8 = mMenuView.findViewById(R.id.keyboard_btn8);
        btn9 = mMenuView.findViewById(R.id.keyboard_btn9);
        ImageButton btnDel = mMenuView.findViewById(R.id.keyboard_btn_del);
        btn_conf = mMenuView.findViewById(R.id.keyboard_btn_conf);

        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn_conf.setOnClickListener(this);
        // Delete gets its own listener because it is an ImageButton. The shared onClick casts
        // every view to Button, so sending it there would throw ClassCastException.
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.delLastText();
            }
        });
    }

    /**
     * 在窗口底部显示键盘，已显示时则关闭
     * @param view 用于确定所属窗口的view
     */
    public void showPopupWindow(View view){
        // Acts as a toggle: a second call while the pad is showing closes it, and that close also
        // fires the dismiss callback.
        if(!this.isShowing()){
            //打开键盘前先更新一下键盘
            if(isRandom){
                updateKeyBoard();
            }
            // 在窗口底部显示popupwindow
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }else {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The popup is closed before the listener runs, so the callback sees the keyboard already
        // gone. This covers every dismiss, including the toggle in showPopupWindow.
        super.dismiss();
        if(dismissListener!=null)dismissListener.keyboardDismiss(); //回调键盘消失的接口
    }

    @Override
    public void onClick(View v) {
        // Each registered view other than the confirm key is a digit Button.
        if(v==btn_conf){
          //完成这个键盘已经没有作用了，但是可以留着
        }else {
            Button button = (Button) v;
            // The label text is what gets entered, so after a reshuffle a button types the digit
            // it shows, not the one its id suggests.
            editText.setEditText(button.getText().toString());
        }
    }

    /**
     * 更新数字键盘的值
     */
    @SuppressLint("SetTextI18n")
    private void updateKeyBoard(){
        // Position i of the result becomes the label of btn i. For example, nums = {3,0,7,...}
        // makes btn0 show 3 and btn1 show 0.
        int[] nums = getRandomNum();
        btn0.setText(""+nums[0]);
        btn1.setText(""+nums[1]);
        btn2.setText(""+nums[2]);
        btn3.setText(""+nums[3]);
        btn4.setText(""+nums[4]);
        btn5.setText(""+nums[5]);
        btn6.setText(""+nums[6]);
        btn7.setText(""+nums[7]);
        btn8.setText(""+nums[8]);
        btn9.setText(""+nums[9]);
    }

    /**
     * Builds a permutation of 0 to 9. The array starts all zeros, so a drawn 0 always counts as a
     * duplicate. The want flag instead lets the first draw of 0 end the loop for that slot,
     * leaving the slot's default 0 in place. For example, if i=0 draws 0, then ints[0] stays 0 and
     * want becomes false. Later slots then only accept 1 to 9 that are not yet present, and any
     * further 0 is drawn again.
     */
    private int[] getRandomNum(){
        Random r = new Random();
        int[] ints = new int[10];
        boolean want=true; //数组默认值为0，0只能借此标志放入一次
        boolean unique=true; //当前数字是否未出现过
        for(int i=0;i<10;i++){
            boolean checkOk=true;
            while (checkOk){
                int arr = r.nextInt(10);
                if(arr==0&&want){
                    want=false;
                    checkOk=false;
                }

                // Scans all ten entries, including unfilled zeros. The slot is accepted only if no
                // entry matches the drawn digit.
                for (int b : ints) {
                    if (arr == b) {
                        unique = false;
                        break;
                    }
                    unique = true;
                }

                if(unique){
                    ints[i]=arr;
                    // Leaves the retry loop once the slot is filled; otherwise another digit is
                    // drawn.
                    break;
                }
            }

        }
        return ints;
    }


    public void setDismissListener(KeyboardPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface KeyboardPopupDismissListener{
        void keyboardDismiss();
    }

}
