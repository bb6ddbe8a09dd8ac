/*
 * Assigns OrgBasicInfoActivity's six text views by looking each one up by id in source and
 * checking its type. It attaches no listeners. Any id missing from the layout makes the
 * constructor throw. unbind leaves every field assigned.
 */
package com.telvario.tpp.mvp.view.activity;

import android.view.View;
import android.widget.TextView;

import com.telvario.tpp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrgBasicInfoActivity_ViewBinding implements Unbinder {
    public OrgBasicInfoActivity_ViewBinding(OrgBasicInfoActivity target, View source) {
        target.orgName = Utils.findRequiredViewAsType(source, R.id.orgName, "field 'orgName'", TextView.class);
        target.orgCode = Utils.findRequiredViewAsType(source, R.id.orgCode, "field 'orgCode'", TextView.class);
        target.legalName = Utils.findRequiredViewAsType(source, R.id.legalName, "field 'legalName'", TextView.class);
        target.legalIdNumber = Utils.findRequiredViewAsType(source, R.id.legalIdNumber, "field 'legalIdNumber'", TextView.class);
        target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
        target.contactNumbder = Utils.findRequiredViewAsType(source, R.id.contactNumbder, "field 'contactNumbder'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
