/*
 * Gives WebTabFragment index 0, which a BarFragmentEvent must match, and its first page.
 */
package com.telvario.tpp.fragment;

import com.telvario.tpp.http.Urls;

/**
 * Tab 0: the portal's 首页 page.
 */
public class HomeFragment extends WebTabFragment {

    @Override
    protected int bar() {
        return 0;
    }

    @Override
    protected String url() {
        return Urls.URL_MIAN;
    }
}
