/*
 * A PersonInfoClickListener under its own name; clicks reach PersonInfoActivity.onViewClicked
 * unchanged.
 */
package com.telvario.tpp.mvp.view.activity;

class PersonInfoEffectiveDateClickListener extends PersonInfoClickListener {

    PersonInfoEffectiveDateClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        super(target);
    }
}
