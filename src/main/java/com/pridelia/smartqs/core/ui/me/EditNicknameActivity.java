/*
 * Nickname edit screen. start fills the field with the current name and opens the screen for a
 * result. save trims the text, refuses an empty value with a toast, and otherwise finishes.
 */
package com.pridelia.smartqs.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pridelia.smartqs.R;
import com.pridelia.smartqs.base.ui.BaseActivity;
import com.pridelia.smartqs.utils.ToastUtils;

/**
 * 修改昵称
 * Returns the new name as the extra "name" with RESULT_OK.
 */
public class EditNicknameActivity extends BaseActivity {

    private EditText etNickName;

    /**
     * The same extra key carries the name in and out, and requestCode comes back in the caller's
     * onActivityResult.
     */
    public static void start(Activity activity, String currentName, int requestCode) {
        Intent intent = new Intent(activity, EditNicknameActivity.class);
        intent.putExtra("name", currentName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        setTitle("修改昵称");
        etNickName = findViewById(R.id.et_nick_name);
        etNickName.setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    //保存
    private void save() {
        // Trimming makes input of only spaces count as empty, so "  " becomes "" and is refused.
        String name = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortSafe("请输入昵称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // Leaving with back skips this, so the caller then gets RESULT_CANCELED and no name.
        setResult(RESULT_OK, intent);
        finish();
    }
}
