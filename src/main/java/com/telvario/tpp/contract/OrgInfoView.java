/*
 * Declares no callbacks beyond BaseView; implementing it only marks the type.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.framework.contract.BaseView;

public interface OrgInfoView extends BaseView {
}
