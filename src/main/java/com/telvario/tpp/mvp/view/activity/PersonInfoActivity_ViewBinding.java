package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds each view of the person info screen to its field on the activity and routes clicks to the
 * activity's onViewClicked handlers. Every lookup is required, so a layout missing any of these
 * ids fails when binding rather than later with a null field.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
    public PersonInfoActivity_ViewBinding(PersonInfoActivity personInfoActivity, View view) {
        // Clickable rows are looked up once, then cast and given a listener, so the same view
        // instance holds both the field and the click handler.
        View userNameView = Utils.findRequiredView(view, 2131296872, "field 'userName' and method 'onViewClicked'");
        personInfoActivity.userName = Utils.castView(userNameView, 2131296872, "field 'userName'", TextView.class);
        userNameView.setOnClickListener(new PersonInfoUserNameClickListener(this, personInfoActivity));
        View idNumberView = Utils.findRequiredView(view, 2131296505, "field 'idNumber' and method 'onViewClicked'");
        personInfoActivity.idNumber = Utils.castView(idNumberView, 2131296505, "field 'idNumber'", TextView.class);
        idNumberView.setOnClickListener(new PersonInfoIdNumberClickListener(this, personInfoActivity));
        View effectiveDateView = Utils.findRequiredView(view, 2131296450, "field 'effectiveDate' and method 'onViewClicked'");
        personInfoActivity.effectiveDate = Utils.castView(effectiveDateView, 2131296450, "field 'effectiveDate'", TextView.class);
        effectiveDateView.setOnClickListener(new PersonInfoEffectiveDateClickListener(this, personInfoActivity));
        // The phone row only gets a field and no click listener, so tapping it does nothing here.
        personInfoActivity.phone = Utils.findRequiredViewAsType(view, 2131296644, "field 'phone'", TextView.class);
        View emailView = Utils.findRequiredView(view, 2131296451, "field 'email' and method 'onViewClicked'");
        personInfoActivity.email = Utils.castView(emailView, 2131296451, "field 'email'", TextView.class);
        emailView.setOnClickListener(new PersonInfoEmailClickListener(this, personInfoActivity));
        View educationView = Utils.findRequiredView(view, 2131296448, "field 'education' and method 'onViewClicked'");
        personInfoActivity.education = Utils.castView(educationView, 2131296448, "field 'education'", TextView.class);
        educationView.setOnClickListener(new PersonInfoEducationClickListener(this, personInfoActivity));
        View academicDegreeView = Utils.findRequiredView(view, 2131296272, "field 'academicDegree' and method 'onViewClicked'");
        personInfoActivity.academicDegree = Utils.castView(academicDegreeView, 2131296272, "field 'academicDegree'", TextView.class);
        academicDegreeView.setOnClickListener(new PersonInfoAcademicDegreeClickListener(this, personInfoActivity));
        View editView = Utils.findRequiredView(view, 2131296820, "field 'mTvedit' and method 'onViewClicked'");
        personInfoActivity.mTvedit = Utils.castView(editView, 2131296820, "field 'mTvedit'", TextView.class);
        editView.setOnClickListener(new PersonInfoEditClickListener(this, personInfoActivity));
        // The add view is cast to LinearLayout only to check its type; the result is kept in a
        // local and no field on the activity is set.
        View addView = Utils.findRequiredView(view, 2131296555, "field 'mImgAdd' and method 'onViewClicked'");
        LinearLayout imgAdd = Utils.castView(addView, 2131296555, "field 'mImgAdd'", LinearLayout.class);
        addView.setOnClickListener(new PersonInfoAddClickListener(this, personInfoActivity));
        View companyView = Utils.findRequiredView(view, 2131296406, "field 'mCompany' and method 'onViewClicked'");
        personInfoActivity.mCompany = Utils.castView(companyView, 2131296406, "field 'mCompany'", TextView.class);
        companyView.setOnClickListener(new PersonInfoCompanyClickListener(this, personInfoActivity));
        View majorView = Utils.findRequiredView(view, 2131296585, "field 'mMajor' and method 'onViewClicked'");
        personInfoActivity.mMajor = Utils.castView(majorView, 2131296585, "field 'mMajor'", TextView.class);
        majorView.setOnClickListener(new PersonInfoMajorClickListener(this, personInfoActivity));
        View categoryView = Utils.findRequiredView(view, 2131296385, "field 'mCategory' and method 'onViewClicked'");
        personInfoActivity.mCategory = Utils.castView(categoryView, 2131296385, "field 'mCategory'", TextView.class);
        categoryView.setOnClickListener(new PersonInfoCategoryClickListener(this, personInfoActivity));
        // The remaining views are display-only labels and get no listeners. A wrong widget type in
        // the layout throws during binding.
        personInfoActivity.tvName = Utils.findRequiredViewAsType(view, 2131296840, "field 'tvName'", TextView.class);
        personInfoActivity.tvIdcard = Utils.findRequiredViewAsType(view, 2131296829, "field 'tvIdcard'", TextView.class);
        personInfoActivity.tvData = Utils.findRequiredViewAsType(view, 2131296818, "field 'tvData'", TextView.class);
        personInfoActivity.tvPhone = Utils.findRequiredViewAsType(view, 2131296844, "field 'tvPhone'", TextView.class);
        personInfoActivity.tvEmail = Utils.findRequiredViewAsType(view, 2131296821, "field 'tvEmail'", TextView.class);
        personInfoActivity.tvUnit = Utils.findRequiredViewAsType(view, 2131296854, "field 'tvUnit'", TextView.class);
        personInfoActivity.tvXueli = Utils.findRequiredViewAsType(view, 2131296856, "field 'tvXueli'", TextView.class);
        personInfoActivity.tvXuewei = Utils.findRequiredViewAsType(view, 2131296857, "field 'tvXuewei'", TextView.class);
        personInfoActivity.tvMen = Utils.findRequiredViewAsType(view, 2131296836, "field 'tvMen'", TextView.class);
        personInfoActivity.tvZhuan = Utils.findRequiredViewAsType(view, 2131296858, "field 'tvZhuan'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
