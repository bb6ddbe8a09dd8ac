/*
 * A PersonInfoClickListener under its own name; clicks reach PersonInfoActivity.onViewClicked.
 */
package com.telvario.tpp.mvp.view.activity;

class PersonInfoCompanyClickListener extends PersonInfoClickListener {

    PersonInfoCompanyClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        super(target);
    }
}
