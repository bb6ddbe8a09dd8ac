/*
 * Connects the person-info screen's layout to the activity. Each required view is looked up in the
 * root view by its resource id and cast to its expected widget type. The result is stored in the
 * matching activity field, and clickable rows also get a click listener built with this binding
 * and the activity. All lookups run in the constructor, so the activity's fields are filled as
 * soon as the binding exists. A missing id or a wrong widget type makes the ButterKnife helpers
 * throw there rather than later. The description strings only shape that error message.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity_ViewBinding(PersonInfoActivity personInfoActivity, View view) {
        // The lookup and the cast are two calls rather than one findRequiredViewAsType because the
        // raw View is also needed on the line after next to attach the click listener.
        View userNameView = Utils.findRequiredView(view, R.id.user_name, "field 'userName' and method 'onViewClicked'");
        personInfoActivity.userName = Utils.castView(userNameView, R.id.user_name, "field 'userName'", TextView.class);
        userNameView.setOnClickListener(new PersonInfoUserNameClickListener(this, personInfoActivity));
        View idNumberView = Utils.findRequiredView(view, R.id.id_number, "field 'idNumber' and method 'onViewClicked'");
        personInfoActivity.idNumber = Utils.castView(idNumberView, R.id.id_number, "field 'idNumber'", TextView.class);
        idNumberView.setOnClickListener(new PersonInfoIdNumberClickListener(this, personInfoActivity));
        View effectiveDateView = Utils.findRequiredView(view, R.id.effective_date, "field 'effectiveDate' and method 'onViewClicked'");
        personInfoActivity.effectiveDate = Utils.castView(effectiveDateView, R.id.effective_date, "field 'effectiveDate'", TextView.class);
        effectiveDateView.setOnClickListener(new PersonInfoEffectiveDateClickListener(this, personInfoActivity));
        // Unlike the rows around it, phone is bound in one typed call and is given no click
        // listener here.
        personInfoActivity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        View emailView = Utils.findRequiredView(view, R.id.email, "field 'email' and method 'onViewClicked'");
        personInfoActivity.email = Utils.castView(emailView, R.id.email, "field 'email'", TextView.class);
        emailView.setOnClickListener(new PersonInfoEmailClickListener(this, personInfoActivity));
        View educationView = Utils.findRequiredView(view, R.id.education, "field 'education' and method 'onViewClicked'");
        personInfoActivity.education = Utils.castView(educationView, R.id.education, "field 'education'", TextView.class);
        educationView.setOnClickListener(new PersonInfoEducationClickListener(this, personInfoActivity));
        View academicDegreeView = Utils.findRequiredView(view, R.id.academic_degree, "field 'academicDegree' and method 'onViewClicked'");
        personInfoActivity.academicDegree = Utils.castView(academicDegreeView, R.id.academic_degree, "field 'academicDegree'", TextView.class);
        academicDegreeView.setOnClickListener(new PersonInfoAcademicDegreeClickListener(this, personInfoActivity));
        View editView = Utils.findRequiredView(view, R.id.mTvedit, "field 'mTvedit' and method 'onViewClicked'");
        personInfoActivity.mTvedit = Utils.castView(editView, R.id.mTvedit, "field 'mTvedit'", TextView.class);
        editView.setOnClickListener(new PersonInfoEditClickListener(this, personInfoActivity));
        // The add row is checked to be a LinearLayout but kept only in a local, so the activity
        // gets no field for it. Only the listener attached below reaches the activity.
        View addView = Utils.findRequiredView(view, R.id.add_ll, "field 'mImgAdd' and method 'onViewClicked'");
        LinearLayout imgAdd = Utils.castView(addView, R.id.add_ll, "field 'mImgAdd'", LinearLayout.class);
        addView.setOnClickListener(new PersonInfoAddClickListener(this, personInfoActivity));
        View companyView = Utils.findRequiredView(view, R.id.mCompany, "field 'mCompany' and method 'onViewClicked'");
        personInfoActivity.mCompany = Utils.castView(companyView, R.id.mCompany, "field 'mCompany'", TextView.class);
        companyView.setOnClickListener(new PersonInfoCompanyClickListener(this, personInfoActivity));
        View majorView = Utils.findRequiredView(view, R.id.mMajor, "field 'mMajor' and method 'onViewClicked'");
        personInfoActivity.mMajor = Utils.castView(majorView, R.id.mMajor, "field 'mMajor'", TextView.class);
        majorView.setOnClickListener(new PersonInfoMajorClickListener(this, personInfoActivity));
        View categoryView = Utils.findRequiredView(view, R.id.mCategory, "field 'mCategory' and method 'onViewClicked'");
        personInfoActivity.mCategory = Utils.castView(categoryView, R.id.mCategory, "field 'mCategory'", TextView.class);
        categoryView.setOnClickListener(new PersonInfoCategoryClickListener(this, personInfoActivity));
        // From tv_name on, the labels are bound as plain fields with the type check done in one
        // call, and none of them gets a listener.
        personInfoActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        personInfoActivity.tvIdcard = Utils.findRequiredViewAsType(view, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        personInfoActivity.tvData = Utils.findRequiredViewAsType(view, R.id.tv_data, "field 'tvData'", TextView.class);
        personInfoActivity.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        personInfoActivity.tvEmail = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
        personInfoActivity.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        personInfoActivity.tvXueli = Utils.findRequiredViewAsType(view, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        personInfoActivity.tvXuewei = Utils.findRequiredViewAsType(view, R.id.tv_xuewei, "field 'tvXuewei'", TextView.class);
        personInfoActivity.tvMen = Utils.findRequiredViewAsType(view, R.id.tv_men, "field 'tvMen'", TextView.class);
        personInfoActivity.tvZhuan = Utils.findRequiredViewAsType(view, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
    }

    /**
     * The activity's fields and the listeners stay in place after this is called.
     */
    @Override
    public void unbind() {
    }
}
