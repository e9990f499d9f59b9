/*
 * Base for SDK screens. onCreate inflates the shared bar layout and finds the title, right button
 * and content container by resource name. It wires the back and right buttons to onClick, then
 * asks the subclass for its presenter and calls init. Subclasses fill the container from init
 * through baseSetContentView and reach the bar through the getters. Because presenter is assigned
 * before init runs, init and later clicks can already use it.
 */
package qs921.deepsea.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import qs921.deepsea.util.ResourceUtil;

/**
 * A screen with the SDK's title bar (back, title, right button) above its own content.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected BasePresenter presenter;
    private TextView titleView;
    private Button rightButton;
    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "nto_sh_base"));
        titleView = findViewById(ResourceUtil.getId(this, "tv_center_title"));
        rightButton = findViewById(ResourceUtil.getId(this, "btn_center_right"));
        container = findViewById(ResourceUtil.getId(this, "fl_base_content"));
        findViewById(ResourceUtil.getId(this, "ib_center_back")).setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Set before init so init sees it; a subclass may return null, as UserCenterActivity does.
        presenter = CreatePresenter();
        init();
    }

    protected abstract BasePresenter CreatePresenter();

    protected abstract int getLayoutResId();

    protected abstract void init();

    /**
     * Puts view, or the inflated getLayoutResId() when it is null, under the title bar.
     */
    protected void baseSetContentView(View view) {
        if (view == null) {
            getLayoutInflater().inflate(getLayoutResId(), container);
        } else {
            container.addView(view);
        }
    }

    protected TextView getTitleView() {
        return titleView;
    }

    protected Button getRightButton() {
        return rightButton;
    }

    @Override
    public void onClick(View v) {
        // Only the right button finishes here; back clicks also land in this method, so subclasses
        // match that id themselves.
        if (v == rightButton) {
            finish();
        }
    }
}
