/*
 * Gives WebTabFragment index 1, which a BarFragmentEvent must match, and its first page.
 */
package com.telvario.tpp.fragment;

import com.telvario.tpp.http.Urls;

/**
 * Tab 1: the portal's 申报 page.
 */
public class SecondTabFragment extends WebTabFragment {

    @Override
    protected int bar() {
        return 1;
    }

    @Override
    protected String url() {
        return Urls.URL_DECLARE;
    }
}
