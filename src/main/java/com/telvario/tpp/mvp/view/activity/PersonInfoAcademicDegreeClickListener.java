/*
 * A PersonInfoClickListener under its own name; clicks reach PersonInfoActivity.onViewClicked
 * unchanged.
 */
package com.telvario.tpp.mvp.view.activity;

class PersonInfoAcademicDegreeClickListener extends PersonInfoClickListener {

    PersonInfoAcademicDegreeClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        super(target);
    }
}
