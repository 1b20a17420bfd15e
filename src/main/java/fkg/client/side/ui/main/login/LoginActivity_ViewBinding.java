/*
 * Connects the login screen's views to LoginActivity. The constructor looks up the two input
 * fields and the password-recovery text, and attaches a debouncing click listener to six views
 * that all call onViewClicked, where the id decides the action. Views with listeners are kept here
 * so unbind can detach them. unbind clears the activity reference first and throws if called
 * again.
 */
package fkg.client.side.ui.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lp.libcomm.view.ClearEditText;
import com.lp.libcomm.view.PasswordEditText;

import fkg.client.side.activity.R;

/**
 * Holds the activity and its clickable views between binding and unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f090091;
    private View view7f090120;
    private View view7f0901fb;
    private View view7f090121;
    private View view7f0901ff;
    private View view7f0901fd;

    /**
     * Same as the two-argument form with the window's decor view as the lookup root, so the layout
     * must already be set on the activity before this runs.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent under source or has the wrong type, so the login
     * layout must contain all eight ids used here.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.loginInputUser = Utils.findRequiredViewAsType(source, R.id.login_input_user, "field 'loginInputUser'", ClearEditText.class);
        target.loginInputPass = Utils.findRequiredViewAsType(source, R.id.login_input_pass, "field 'loginInputPass'", PasswordEditText.class);
        // login_get_pass is both a field and a click target, so it is looked up once and cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.login_get_pass, "field 'loginGetPass' and method 'onViewClicked'");
        target.loginGetPass = Utils.castView(view, R.id.login_get_pass, "field 'loginGetPass'", TextView.class);
        view7f090121 = view;
        // The listener holds the activity through target, which is why unbind removes it. A click
        // arriving before clicks are re-enabled after the previous one is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.landing_close, "method 'onViewClicked'");
        view7f090091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
        view7f090120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register, "method 'onViewClicked'");
        view7f0901fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat_auth, "method 'onViewClicked'");
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq_auth, "method 'onViewClicked'");
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears this.target before detaching, so a repeated call throws IllegalStateException. The
     * activity's three fields are then nulled, and each stored view loses its listener and is
     * forgotten.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginInputUser = null;
        target.loginInputPass = null;
        target.loginGetPass = null;

        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090091.setOnClickListener(null);
        view7f090091 = null;
        view7f090120.setOnClickListener(null);
        view7f090120 = null;
        view7f0901fb.setOnClickListener(null);
        view7f0901fb = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
    }
}
