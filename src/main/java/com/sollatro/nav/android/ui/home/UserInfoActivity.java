/*
 * Shows and edits the signed-in user's profile. onCreate binds the form views, shows the session's
 * mobile number and wires the gender toggle and submit button to listener classes that receive
 * this activity. It then fetches the current details with a GET. The gender field is shared state:
 * refreshGenderButtons draws it and submitUserInfo sends it, so anything that changes it should
 * call refreshGenderButtons to keep the highlight in step. Submitting posts the form fields to the
 * same URL the load reads from.
 */
package com.sollatro.nav.android.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollatro.lib.http.HttpTask;
import com.sollatro.lib.ui.BaseActivity;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.net.ApiRequest;
import com.sollatro.nav.android.net.UserSession;

public class UserInfoActivity extends BaseActivity {

    TextView maleText;

    TextView femaleText;

    EditText nicknameText;

    EditText identityText;

    EditText companyText1;

    EditText companyText2;

    EditText companyText3;

    /**
     * Starts as "m", so the male option is selected until changed; refreshGenderButtons treats any
     * other value, null included, as female.
     */
    String gender = "m";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_userinfo);
        setTitleText("个人资料");

        TextView mobileTxt = (TextView) findViewById(R.id.mobileTxt);
        mobileTxt.setText(UserSession.getInstance().getMobile());

        maleText = (TextView) findViewById(R.id.xingbieNan);
        femaleText = (TextView) findViewById(R.id.xingbieNv);
        View genderButton = findViewById(R.id.xingbieBtn);
        genderButton.setOnClickListener(new UserInfoActivityGenderClickListener(this));

        nicknameText = (EditText) findViewById(R.id.nicknameTxt);
        identityText = (EditText) findViewById(R.id.identityTxt);
        companyText1 = (EditText) findViewById(R.id.companyTxt1);
        companyText2 = (EditText) findViewById(R.id.companyTxt2);
        companyText3 = (EditText) findViewById(R.id.companyTxt3);

        View submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new UserInfoActivitySaveClickListener(this));

        // Called last, after every field has been looked up, so the views exist before any
        // response can arrive.
        loadUserInfo();
    }

    /**
     * Highlights one of the two labels. The selected one gets its side's background and white
     * text, and the other loses its background and turns red. For example, "f" or null goes to the
     * else branch.
     */
    final void refreshGenderButtons() {
        if ("m".equals(gender)) {
            maleText.setBackgroundResource(R.drawable.b_xingbie_left);
            maleText.setTextColor(getResources().getColor(R.color.white_ffffff));
            femaleText.setBackgroundDrawable(null);
            femaleText.setTextColor(getResources().getColor(R.color.red_fb7252));
        } else {
            maleText.setBackgroundDrawable(null);
            maleText.setTextColor(getResources().getColor(R.color.red_fb7252));
            femaleText.setBackgroundResource(R.drawable.b_xingbie_right);
            femaleText.setTextColor(getResources().getColor(R.color.white_ffffff));
        }
    }

    @Override
    protected boolean isOptionEnabled() {
        return false;
    }

    private void loadUserInfo() {
        ApiRequest request = new ApiRequest();
        request.setPost(false);
        // The same URL is read here with a GET and written in submitUserInfo with a POST.
        request.setUrl("http://203.0.113.10:3000/users/detail");

        UserInfoActivityLoadCallback callback = new UserInfoActivityLoadCallback(this);
        new HttpTask(request, callback, this, true);
    }

    final void submitUserInfo() {
        ApiRequest request = new ApiRequest();
        request.setPost(true);
        request.setUrl("http://203.0.113.10:3000/users/detail");

        // Each box is read as a string at submit time, so an empty box is sent as an empty string
        // rather than left out.
        request.getParams().put("name", nicknameText.getText().toString());
        request.getParams().put("gender", gender);
        request.getParams().put("identify", identityText.getText().toString());
        request.getParams().put("companyName1", companyText1.getText().toString());
        request.getParams().put("companyName2", companyText2.getText().toString());
        request.getParams().put("companyName3", companyText3.getText().toString());

        UserInfoActivitySaveCallback callback = new UserInfoActivitySaveCallback(this);
        new HttpTask(request, callback, this, true);
    }
}
