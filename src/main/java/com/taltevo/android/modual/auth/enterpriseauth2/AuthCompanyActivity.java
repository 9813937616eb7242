/*
 * Collects a user's application to join an enterprise: the company, a contact name, an optional
 * department and an office email. The company is either passed in as JSON or picked on a chooser
 * screen. Once a company is known, an email-authentication lookup decides whether email is
 * required; that answer relabels the email title and, together with the text watchers, sets
 * whether the submit button is enabled. Submitting sends a join command, and on success the screen
 * opens the verifying screen and closes, passing either the enterprise JSON or the typed email
 * depending on the response. It also closes when an enterprise-auth-finish event arrives on the
 * main thread.
 */
package com.taltevo.android.modual.auth.enterpriseauth2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.address.rest.GetUserEmailAuthOrganizationRequest;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment;
import com.taltevo.android.rest.org.ApplyForCompanyRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.KeyboardChangeListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.ValidatorUtil;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewCommand;
import com.taltevo.rest.organization.ApplyForEnterpriseContactNewRestResponse;
import com.taltevo.rest.organization.GetUserAuthenticationOrganizationRestResponse;
import com.taltevo.rest.organization.GetUserEmailAuthenticationOrganizationCommand;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.UserAuthenticationOrganizationDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthCompanyActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * Selected company, set from the launching intent or from the chooser's result; while it is
     * null, apply and the email lookup do nothing.
     */
    public EnterpriseDTO enterpriseDTO;
    public KeyboardChangeListener keyboardChangeListener;
    public ObservableScrollView scrollView;
    public TextView tvCompany;
    public EditText editTextName;
    public EditText editTextDepartment;
    public EditText editTextEmail;
    public TextView tvEmailTip;
    public SubmitButton btnSubmit;
    public TextView tvEmailTitle;
    /**
     * Set only from the email-authentication response; while it is false, an empty email still
     * lets the submit button be enabled.
     */
    public boolean isEmailRequired;
    /**
     * Copied from the launching intent and passed on to the verifying screen, which uses it to
     * decide whether to open the address screen after confirming.
     */
    public boolean isFromScan;

    /**
     * Starts this screen, copying any bundle extras; parseData reads the keys key_enterprise_dto
     * and key_from_scan from them.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AuthCompanyActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The activity request code and the REST request id share the value 1 without clashing, since
     * one is matched in onActivityResult and the other in the REST callbacks.
     */
    public final int REQUEST_CODE_CHOOSER_ENTERPRISE = 1;
    public final int REST_ID_JOIN_ENTERPRISE = 1;
    public final int REST_ID_GET_EMAIL_AUTH = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_company);
        // Order matters: parseData must fill enterpriseDTO before initView decides whether the
        // company row is locked, and initView must find the views before setListener attaches
        // listeners to them.
        parseData();
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in setListener.
        keyboardChangeListener.destroy();
    }

    private void parseData() {
        String json = getIntent().getStringExtra("key_enterprise_dto");
        if (!Utils.isNullString(json)) {
            enterpriseDTO = GsonHelper.fromJson(json, EnterpriseDTO.class);
        }
        isFromScan = getIntent().getBooleanExtra("key_from_scan", false);
    }

    private void initView() {
        scrollView = (ObservableScrollView) findViewById(R.id.scroll);

        tvCompany = (TextView) findViewById(R.id.tv_company);
        // A company passed in by the caller is fixed: the row is disabled and its arrow removed,
        // so it can't open the chooser. Its text is set before setListener adds the watcher, so
        // the button stays in state 0 until a field changes or the email lookup answers.
        if (enterpriseDTO != null) {
            tvCompany.setEnabled(false);
            tvCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvCompany.setText(enterpriseDTO.getName());
            getUserEmailAuthRequest();
        } else {
            tvCompany.setEnabled(true);
            tvCompany.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.address_identification_arrow_btn, 0);
        }

        editTextName = (EditText) findViewById(R.id.name_edit_text);
        editTextDepartment = (EditText) findViewById(R.id.department_edit_text);
        editTextEmail = (EditText) findViewById(R.id.email_edit_text);
        tvEmailTip = (TextView) findViewById(R.id.tv_email_tip);
        btnSubmit = (SubmitButton) findViewById(R.id.btn_submit);
        btnSubmit.updateState(0);
        tvEmailTitle = (TextView) findViewById(R.id.tv_email_title);
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Hides the keyboard before either action so it doesn't stay open over what follows.
            hideSoftKeyBoard();
            if (v.getId() == R.id.tv_company) { // 添加公司
                EnterpriseChooserFragment.actionActivityForResult(AuthCompanyActivity.this, REQUEST_CODE_CHOOSER_ENTERPRISE);

            } else if (v.getId() == R.id.btn_submit) { // 提交加入公司请求
                apply();
            }
        }
    };

    /**
     * Builds and sends the join command; a blank department or email is left unset rather than
     * sent as an empty string.
     */
    private void apply() {
        if (enterpriseDTO == null) {
            return;
        }

        // Format is checked only when something was typed, so an empty email passes here; whether
        // email may be empty is governed by isEmailRequired through the button state.
        if (editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim())
                && !ValidatorUtil.isEmail(editTextEmail.getText())) {
            ToastManager.show(this, "邮箱格式有误");
            return;
        }

        ApplyForEnterpriseContactNewCommand cmd = new ApplyForEnterpriseContactNewCommand();
        cmd.setOrganizationId(enterpriseDTO.getId());
        cmd.setContactName(editTextName.getText().toString().trim());
        if (editTextDepartment.getText() != null && !TextUtils.isEmpty(editTextDepartment.getText().toString().trim())) {
            cmd.setContactDescription(editTextDepartment.getText().toString().trim());
        }
        if (editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim())) {
            cmd.setEmail(editTextEmail.getText().toString().trim());
        }
        ApplyForCompanyRequest request = new ApplyForCompanyRequest(this, cmd);
        request.setRestCallback(this);
        request.setId(REST_ID_JOIN_ENTERPRISE);
        // Progress and button state for this request are driven from onRestStateChanged, and its
        // result is handled in onRestComplete under REST_ID_JOIN_ENTERPRISE.
        executeRequest(request.call());
    }

    private KeyboardChangeListener.KeyBoardListener keyboardListener = new KeyboardChangeListener.KeyBoardListener() {
        @Override
        public void onKeyboardChange(boolean isShow, int keyboardHeightInPx) {
            // Dropping focus when the keyboard hides also fires the email field's focus listener,
            // which refreshes the domain tip.
            if (!isShow) {
                editTextDepartment.clearFocus();
                editTextName.clearFocus();
                editTextEmail.clearFocus();
            }
        }
    };

    private void setListener() {
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(keyboardListener);

        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Only scrolls made while isTouch reports true hide the keyboard.
                if (scrollView.isTouch())
                    hideSoftKeyBoard();
            }
        });

        tvCompany.setOnClickListener(mildClickListener);
        btnSubmit.setOnClickListener(mildClickListener);

        // Company, name and email each re-evaluate the submit button after every change;
        // department is not watched because it never affects the state.
        tvCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnSubmitState();
            }
        });

        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnSubmitState();
            }
        });

        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnSubmitState();
            }
        });

        editTextEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The tip is refreshed only when the email field loses focus, not while typing;
                // checkEmailDomain treats an empty field as correct.
                if (!hasFocus) {
                    tvEmailTip.setText(checkEmailDomain() ? R.string.user_auth_company_email_domain_right_tip : R.string.user_auth_company_email_domain_error_tip);
                }
            }
        });

        // Caps input: the name at 32 through the helper with its own message, the department at 32
        // characters and the email at 64; setFilters replaces any filters already on those fields.
        ValidatorUtil.lengthFilterIgnoreChineseOrEnglish(this, editTextName, 32, "不可超过32个字");
        editTextDepartment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        editTextEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
    }

    /**
     * Passes 1 when company and name are non-blank and the email is either non-blank or not
     * required, otherwise 0. Example: with company and name filled and email empty,
     * isEmailRequired true gives 0, while isEmailRequired false gives 1.
     */
    private void updateBtnSubmitState() {
        btnSubmit.updateState((tvCompany.getText() != null && !TextUtils.isEmpty(tvCompany.getText().toString().trim())
                && editTextName.getText() != null && !TextUtils.isEmpty(editTextName.getText().toString().trim())
                && (((editTextEmail.getText() != null && !TextUtils.isEmpty(editTextEmail.getText().toString().trim()))) || !isEmailRequired)) ? 1 : 0);
    }

    private void hideSoftKeyBoard() {
        // Uses the decor view's window token, so it works whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard on every way this screen closes, including after a successful submit and
     * on the finish event.
     */
    @Override
    public void finish() {
        hideSoftKeyBoard();
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the chooser returns no data, the previous enterpriseDTO is kept; when one exists, its
        // name is shown again and the lookup repeated.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSER_ENTERPRISE) {
            if (data != null) {
                enterpriseDTO = GsonHelper.fromJson(data.getStringExtra("EnterpriseDTO"), EnterpriseDTO.class);
            }
            if (enterpriseDTO != null) {
                tvCompany.setText(enterpriseDTO.getName());
                getUserEmailAuthRequest();
            }
        }
    }

    /**
     * Asks the server whether the chosen company requires email authentication, using its
     * community id, the app namespace and its id; the answer arrives in onRestComplete under
     * REST_ID_GET_EMAIL_AUTH.
     */
    private void getUserEmailAuthRequest() {
        if (enterpriseDTO == null) {
            return;
        }

        GetUserEmailAuthenticationOrganizationCommand cmd = new GetUserEmailAuthenticationOrganizationCommand();
        cmd.setCommunityId(enterpriseDTO.getCommunityId());
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setOrganizationId(enterpriseDTO.getId());
        GetUserEmailAuthOrganizationRequest getUserEmailAuthOrganizationRequest = new GetUserEmailAuthOrganizationRequest(this, cmd);
        getUserEmailAuthOrganizationRequest.setId(REST_ID_GET_EMAIL_AUTH);
        getUserEmailAuthOrganizationRequest.setRestCallback(this);
        executeRequest(getUserEmailAuthOrganizationRequest.call());
    }

    /**
     * Closes this screen when the verifying screen's confirm button posts the finish event; the
     * isFinishing check skips a second finish if the screen is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (event == null) {
            return;
        }

        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                hideSoftKeyBoard(); // 收起键盘
                DataSync.startService(this, 2);
                OrganizationDTO organizationDTO = ((ApplyForEnterpriseContactNewRestResponse) response).getResponse();
                // A returned organization with an id sends the user to the verifying screen with
                // the enterprise JSON, which shows the admin contact. Otherwise the screen gets
                // the typed email, which shows the email-sent message.
                if (organizationDTO != null && organizationDTO.getId() != null) {
                    AuthCompanyVerifyingActivity.actionActivity(AuthCompanyActivity.this, GsonHelper.toJson(enterpriseDTO), isFromScan);
                } else {
                    AuthCompanyVerifyingActivity.actionActivityFromEmail(AuthCompanyActivity.this, editTextEmail.getText().toString().trim(), isFromScan);
                }
                // This screen closes after either branch, so the finish event posted later by the
                // verifying screen finds it already finishing.
                finish();
                break;

            case REST_ID_GET_EMAIL_AUTH:
                UserAuthenticationOrganizationDTO getEmailAuthOrganizationDTO = ((GetUserAuthenticationOrganizationRestResponse) response).getResponse();
                if (getEmailAuthOrganizationDTO != null) {
                    // Email is required only when the auth flag decodes to TRUE; the title gains
                    // an asterisk and the button state is recomputed, since the flag may arrive
                    // after the fields were filled.
                    isEmailRequired = TrueOrFalseFlag.fromCode(getEmailAuthOrganizationDTO.getAuthFlag()) == TrueOrFalseFlag.TRUE;
                    tvEmailTitle.setText(isEmailRequired ? "办公邮箱*" : "办公邮箱");
                    this.updateBtnSubmitState();
                }
                break;

            default:
                break;
        }
        // Returns true for every request id, including unknown ones.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Hides the progress shown in onRestStateChanged and returns false for every error.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While the join request runs, the button is put in state 2, and it is set back to 1 when
        // the request is done or quit so it can be pressed again; the email lookup only toggles
        // the progress.
        switch (request.getId()) {
            case REST_ID_JOIN_ENTERPRISE:
                switch (state) {
                    case RUNNING:
                        showProgress("提交中");
                        btnSubmit.updateState(2);
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        btnSubmit.updateState(1);
                        break;
                    default:
                        break;
                }
                break;
            case REST_ID_GET_EMAIL_AUTH:
                switch (state) {
                    case RUNNING:
                        showProgress();
                        break;
                    case DONE:
                    case QUIT:
                        hideProgress();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    private boolean checkEmailDomain() {
        if (editTextEmail.getText() == null || TextUtils.isEmpty(editTextEmail.getText().toString().trim()) || enterpriseDTO == null) {
            return true;
        }
        if (enterpriseDTO.getEmailDomain() != null) {
            for (String s : enterpriseDTO.getEmailDomain().split(",")) {
                if (s != null && editTextEmail.getText().toString().trim().toLowerCase().endsWith(s.trim().toLowerCase())) {
                    return true;
                }
            }
        }
        return false;
    }
}
