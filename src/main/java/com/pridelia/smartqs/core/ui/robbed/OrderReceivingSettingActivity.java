/*
 * Lets the user choose which order kinds to accept through two switches, and stores the choice as
 * one integer in the settings store under the current user's id. On open, initViews reads the
 * stored code and sets both switches to match. After that, each switch's listener works out the
 * code from its own new state plus the other switch's current state, and writes it back. The codes
 * are 0 for both on, 1 for only stWaimai on, 2 for only stPaotui on and 3 for both off;
 * ToBeRobbedFragment reads the same key to pick its query type.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.os.Bundle;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.http.base.User;
import com.pridelia.smartqs.utils.SPUtils;

public class OrderReceivingSettingActivity extends BaseActivity {

    @BindView(R.id.st_paotui)
    Switch stPaotui;
    @BindView(R.id.st_waimai)
    Switch stWaimai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_receiving_setting);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("接单设置");
        // A missing entry reads as 0, so a user who has never saved a choice starts with both
        // switches on.
        int settingType = SPUtils.settingInstance().getInt(User.getUserInstance().getId(), 0);
        switch (settingType) {
            case 0:
                stPaotui.setChecked(true);
                stWaimai.setChecked(true);
                break;
            case 1:
                stPaotui.setChecked(false);
                stWaimai.setChecked(true);
                break;
            case 2:
                stPaotui.setChecked(true);
                stWaimai.setChecked(false);
                break;
            // Code 3 and any unexpected stored value both leave the two switches off.
            default:
                stPaotui.setChecked(false);
                stWaimai.setChecked(false);
                break;
        }

        // The listeners are attached only after the initial setChecked calls, so restoring the
        // stored state does not write it straight back. Example: turning stPaotui off while
        // stWaimai is on stores 1.
        stPaotui.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (stWaimai.isChecked()) {
                    //全部接单
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 0);
                } else {
                    //跑腿
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 2);
                }
            } else {
                if (stWaimai.isChecked()) {
                    //外卖
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 1);
                } else {
                    //不接单
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 3);
                }
            }
        });

        // Mirrors the stPaotui listener, so the same pair of switch states always yields the same
        // code whichever switch was toggled.
        stWaimai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (stPaotui.isChecked()) {
                    //全部接单
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 0);
                } else {
                    //外卖
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 1);
                }
            } else {
                if (stPaotui.isChecked()) {
                    //跑腿
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 2);
                } else {
                    //不接单
                    SPUtils.settingInstance().put(User.getUserInstance().getId(), 3);
                }
            }
        });

    }


}
