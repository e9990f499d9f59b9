/*
 * Shows the account number from DeviceInfo. Each of the three entry buttons opens one screen with
 * no extras and no flags. The screen sends no requests and has no presenter; layout, title and
 * views are looked up by name.
 */
package qs921.deepsea.usercenter.activity;

import android.view.View;
import android.widget.TextView;

import qs921.deepsea.base.BaseActivity;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;

/**
 * The user center: the player's account and the entries to bind or unbind a phone and unbind an
 * email.
 */
public class UserCenterActivity extends BaseActivity {

    @Override
    protected final BasePresenter CreatePresenter() {
        // Null is enough because nothing in this screen reads presenter.
        return null;
    }

    @Override
    protected final int getLayoutResId() {
        return ResourceUtil.getLayoutId(this, "nto_sh_user_center");
    }

    @Override
    protected final void init() {
        getTitleView().setText(getString(ResourceUtil.getStringId(this, "nto_sh_user_center")));
        // Must come before the lookups below, since those views exist only in the inflated
        // content.
        baseSetContentView(null);
        ((TextView) findViewById(ResourceUtil.getId(this, "tv_user_account"))).setText(getString(
                ResourceUtil.getStringId(this, "nto_sh_your_account_number")) + DeviceInfo.accountNumber);
        findViewById(ResourceUtil.getId(this, "btn_bind_phone")).setOnClickListener(this);
        findViewById(ResourceUtil.getId(this, "btn_unbind_phone")).setOnClickListener(this);
        findViewById(ResourceUtil.getId(this, "btn_unbind_email")).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handles the right button; the back id is matched here.
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceUtil.getId(this, "ib_center_back")) {
            finish();
        } else if (id == ResourceUtil.getId(this, "btn_bind_phone")) {
            // Flags 0 adds nothing, so each entry stacks its screen above this one.
            Utils.startActivity(this, UserCenterBandPhoneActivity.class, null, 0);
        } else if (id == ResourceUtil.getId(this, "btn_unbind_phone")) {
            Utils.startActivity(this, UserCenterUnbandPhoneActivity.class, null, 0);
        } else if (id == ResourceUtil.getId(this, "btn_unbind_email")) {
            Utils.startActivity(this, UserCenterUnbandEmailActivity.class, null, 0);
        }
    }
}
