/*
 * Collects a pickup code typed by the courier and hands it back to the calling screen as the
 * "code" extra with RESULT_OK. The submit button is the only click handled, and blank input shows
 * a prompt and sets no result.
 */
package com.pridelia.smartqs.core.ui.robbed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.utils.click.AntiShake;

public class PickUpActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setTitle("确认取货");
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View v) {
        // Clicks that AntiShake.check rejects for this view id are dropped before any work is
        // done.
        if (AntiShake.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.tv_submit:
                // Trimming means input made only of spaces counts as empty.
                String code = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMsg("请输入取货码");
                    return;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("code", code);
                // 设置结果，并进行传送
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            default:
                break;
        }
    }
}
