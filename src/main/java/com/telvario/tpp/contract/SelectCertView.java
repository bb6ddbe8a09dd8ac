/*
 * Certificate picker callbacks: show the catalogue entries, or close after saving and ask for a
 * refresh.
 */
package com.telvario.tpp.contract;

import com.telvario.tpp.bean.SelectCerBean;
import com.telvario.tpp.framework.contract.BaseView;

import java.util.List;

public interface SelectCertView extends BaseView {

    void finishWithRefresh();

    void showCertList(List<SelectCerBean> list);
}
