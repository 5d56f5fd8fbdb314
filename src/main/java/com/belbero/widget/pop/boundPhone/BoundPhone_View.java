/*
 * Inflates the phone-binding layout and exposes its inputs, buttons and progress bar as public
 * fields that the popup reads and changes directly. onInitView finds each view, tints the
 * background and hides the progress bar. setViewData copies stored values back into the inputs.
 * onClick maps the three clickable ids to BoundPhone_ListennerTag values; any other id falls to
 * default and is ignored.
 */
package com.belbero.widget.pop.boundPhone;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belbero.R;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;

public class BoundPhone_View extends AbsView<BoundPhone_ListennerTag> {

    public LinearLayout mLayout_bg;
    public ProgressBar mProgressBar;

    public EditText mEdit_Phone;
    public EditText mEdit_Code;
    public Button mBtn_Code;
    public Button mBtn_Login;

    public BoundPhone_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId(){
        return R.layout.layout_bound_phone_pop;
    }

    @Override
    protected void onInitView(){

        mLayout_bg = (LinearLayout) findViewById(R.id.layout_bound_phone_pop_layout_bg);
        // Half-transparent black behind the dialog.
        mLayout_bg.setBackgroundColor(Colors.T50);
        mProgressBar = (ProgressBar) findViewById(R.id.layout_bound_phone_pop_progress);
        // Hidden at start; the popup's login request is what makes it visible.
        mProgressBar.setVisibility(View.GONE);

        mEdit_Phone = (EditText) findViewById(R.id.layout_bound_phone_pop_layout_phone);
        // The code input is bound to the id ending in _password, so both sides must keep that
        // pairing.
        mEdit_Code = (EditText) findViewById(R.id.layout_bound_phone_pop_layout_password);
        mBtn_Code = (Button) findViewById(R.id.layout_bound_phone_pop_btn_code);
        mBtn_Login = (Button) findViewById(R.id.layout_bound_phone_pop_btn_bound);
    }

    public void setViewData(BoundPhone_Data data){
        if(data==null)return;
        // Both inputs are filled only when phone is non-empty; a stored code alone never reaches
        // mEdit_Code.
        if(!TextUtils.isEmpty(data.phone)){
            mEdit_Phone.setText(data.phone);
            mEdit_Code.setText(data.verificationCode);
        }
    }

    @Override
    public void onFormatView(){

    }

    @Override
    protected void onClickView(){

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.layout_bound_phone_pop_layout_bg:
                onTagClick(BoundPhone_ListennerTag.bg);
                break;

            case R.id.layout_bound_phone_pop_btn_code:
                onTagClick(BoundPhone_ListennerTag.code);
                break;

            case R.id.layout_bound_phone_pop_btn_bound:
                onTagClick(BoundPhone_ListennerTag.bound);
                break;

            default:
                break;
        }

    }
}
