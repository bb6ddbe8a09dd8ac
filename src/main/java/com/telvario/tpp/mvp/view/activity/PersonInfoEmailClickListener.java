/*
 * A PersonInfoClickListener under its own name; clicks reach PersonInfoActivity.onViewClicked.
 */
package com.telvario.tpp.mvp.view.activity;

class PersonInfoEmailClickListener extends PersonInfoClickListener {

    PersonInfoEmailClickListener(PersonInfoActivity_ViewBinding binding, PersonInfoActivity target) {
        super(target);
    }
}
